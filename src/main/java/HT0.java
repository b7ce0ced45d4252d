// Hilfetext fuer erste Seite im allgemeinen Teil der Toolbox

class HT0 extends Seitentext {

	HT0() {

		ok = true;

		int i = 0;

		// One row per text segment appended below, six in all; each row holds the segment's start
		// offset in s, its end offset and a style code.
		sfv = new int[6][3];

		Titel = "Modul\u00fcbersicht";

		// Each step stores the current length of s as start, appends, then stores the new length
		// as end, so the segments follow each other without gaps.
		sfv[i][0]=0; s = "\nHier k\u00f6nnen Sie zwischen den drei Modulen der Toolbox w\u00e4hlen:\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "    Beschaffungslogistik\n\n    Produktionslogistik\n\n    Distributionslogistik";
		sfv[i][1]=s.length(); sfv[i][2]=1; i++;
		sfv[i][0]=s.length(); s = s + "\n\nDie jeweils implementierten Verfahren sind unter den Buttons aufgelistet.";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;
		sfv[i][0]=s.length(); s = s + "\n\nKlicken Sie zur Auswahl auf einen der Buttons oder w\u00e4hlen Sie das gew\u00fcnschte Modul \u00fcber das Men\u00fc ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;
		// The menu name "Modul" gets code 4 and spans exactly 5 characters.
		sfv[i][0]=s.length(); s = s + "Modul";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;
		sfv[i][0]=s.length(); s = s + ". Modulwechsel per Tastatur:  STRG+Links/Rechts (wenn Cursor nicht in einem Textfeld ist).\n\nF\u00fcr jedes Verfahren gibt es einen Hilfe-Text, der eine kurze Beschreibung der Funktionen auf der jeweiligen Seite enth\u00e4lt. Beachten Sie jedoch bitte, dass auf eine detaillierte Beschreibung der Verfahren meist verzichtet wurde. F\u00fcr diesen Zweck wird die interaktive CD-ROM \"BWL Lernsoftware interaktiv: Logistik\" (ISBN 3-7910-2014-5) empfohlen.";
		// The last segment skips i++, so i ends at 5 and all six rows are filled.
		sfv[i][1]=s.length(); sfv[i][2]=0;

		}

	}
