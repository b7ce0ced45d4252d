/**
 * Assembles the help page for the 2-opt improvement procedure by appending literal pieces to s in
 * reading order and giving each a row in sfv of start offset, end offset and code. Beyond the
 * shared layout it adds two more code-3 terms, for improvements and saved costs. Headings use 1,
 * the button label 4 and other text 0; ok and Titel are set too.
 */
class HT374 extends Seitentext {
	HT374() {
		ok = true;
		int i = 0;
                // Each appended piece takes one row, so any inserted piece needs this first
                // dimension raised.
                sfv = new int[23][3];
		Titel = "TSP - 2-opt-Verfahren";

		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		s += "Das 2-opt-Verfahren ist ein Verbesserungsverfahren für das Travelling Salesman Problem (TSP). Es geht dabei von einer bereits bestehenden Rundreise aus, die z.B. mit einem Eröffnungsverfahren ermittelt wurde.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Ein- und Ausgabedaten\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		s += "Grundlage des Verfahrens ist ein Graph, der auf der ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Zeichenfl\344che";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;

		sfv[i][0] = s.length();
		s += " (links) erstellt werden muss.\n\nDieser Graph muss (stark) zusammenhängend sein, d.h. jeder Knoten ist von jedem anderen Knoten aus erreichbar. Im ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Ausgabebereich";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += " werden die ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Rundreise";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;

		sfv[i][0] = s.length();
		s += ", der gesamte daf\374r zur\374ckzulegende ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Weg";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;

		sfv[i][0] = s.length();
		s += " sowie die daf\374r anfallenden ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Kosten";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;

		sfv[i][0] = s.length();
		s += " angezeigt.\n\nWeiterhin werden auf Grundlage des direkt zuvor ausgewählten Eröffnungsverfahrens die jeweiligen ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Verbesserungen";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;

		sfv[i][0] = s.length();
		s += " und die dabei ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		// Worked example: this piece is 12 + 1 + 6 = 19 chars, so its row is {n, n + 19, 3} for
		// start n, and the following " angezeigt" piece starts at n + 19.
		s += "eingesparten Kosten";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;

		sfv[i][0] = s.length();
		// Start is taken from s.length() before appending, so it always equals the previous row's
		// end and the spans leave no gaps.
		s += " angezeigt.\n\nDer Button ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Weg zeigen";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;

		sfv[i][0] = s.length();
		s += " startet eine Animation, die den ermittelten Weg verdeutlicht.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Verfahren\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		s += "Das 2-opt-Verfahren prüft in jeder Iteration, ob durch das Entfernen zweier \"Kanten\" aus der Tour und Einfügen von zwei neuen \"Kanten\" eine Verbesserung erzielt werden kann. Wird eine Verbesserung gefunden, so wird der Tausch durchgeführt und das Verfahren startet von vorn.\n";

		// The last piece is closed without i++, so i stays on its row and its end equals the total
		// length of s.
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
	}
}
