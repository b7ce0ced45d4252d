// Hilfetext Beschaffungslogistik

class HT099 extends Seitentext {

	HT099() {

		ok = true;

		int i = 0;

		// Seven rows, one for each of the seven segments appended below; writing an eighth would
		// throw.
		sfv = new int[7][3];

		Titel = "Modul Beschaffungslogistik";

		sfv[i][0]=0; s = "\nHier k\u00f6nnen Sie unter den im Modul Beschaffungslogistik implementierten Verfahren ausw\u00e4hlen. Klicken Sie dazu entweder auf einen der Buttons oder w\u00e4hlen Sie im Men\u00fc ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;
		// Menu names get code 4; this row ends 10 characters after it starts, the length of
		// "Berechnung".
		sfv[i][0]=s.length(); s = s + "Berechnung";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;
		sfv[i][0]=s.length(); s = s + ".\n\nAlternativ k\u00f6nnen Sie auch per Tastendruck STRG + Bild auf / Bild ab zwischen den Verfahren wechseln (Modulwechsel per STRG+Links/Rechts).\n\nDas Men\u00fc ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;
		sfv[i][0]=s.length(); s = s + "Austauschmatrix (AM)";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;
		// Linking text between marked names keeps code 0.
		sfv[i][0]=s.length(); s = s + " enthält Möglichkeiten zum Datenaustausch mit anderen Anwendungen (MS-Windows: per STRG+C / STRG+V) sowie zwischen den verschiedenen Verfahren der Toolbox.\n\nÜber das Menü ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;
		sfv[i][0]=s.length(); s = s + "Modul";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;
		sfv[i][0]=s.length(); s = s + " können Sie zu einem anderen Modul wechseln oder zur Modulübersicht zurückkehren.";
		// The final end offset equals the length of the whole text.
		sfv[i][1]=s.length(); sfv[i][2]=0;

		}

	}
