/**
 * Assembles the help page for Akl's tour heuristic: literal pieces are appended to the inherited
 * string s in reading order, and for each one a row of sfv records start offset, end offset and a
 * code. Headings carry code 1, selected output terms 3, the button label 4 and other text 0; ok
 * and Titel are set as well.
 */
class HT373 extends Seitentext {
	HT373() {
		ok = true;
		int i = 0;
                // One row per appended piece, in order; adding a piece without enlarging this
                // dimension makes the sfv[i] write throw ArrayIndexOutOfBoundsException.
                sfv = new int[19][3];
		Titel = "TSP - Verfahren von Akl";

		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		// This text ends in three newlines that belong to this span, so the gap before the next
		// heading is part of the code-0 piece.
		s += "Das Verfahren von Akl ist ein Er\366ffnungsverfahren für das Asymmetrische Travelling Salesman Problem (ATSP; für mindestens ein (i,j) gilt: c(i,j)<>c(j,i)) .Das Travelling Salesman Problem (TSP) sucht nach einer kostenminimalen Rundreise, so dass alle Knoten mindestens einmal durchlaufen werden.\n\n\n";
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
		s += " (links) erstellt werden muss.\n\nDieser Graph muss stark zusammenhängend sein, d.h. jeder Knoten ist von jedem anderen Knoten aus erreichbar. Im ";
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
		s += " startet eine Animation, die den Weg anzeigt.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Verfahren\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		// The closing newline lies inside this last span, so its end equals the full length of s.
		s += "1) Bestimme den dem gerichteten Graphen G' zugeordneten ungerichteten Graphen G. Bewerte die Kanten jeweils mit der minimalen Bewertung der u.U. beiden Pfeile (c(i,j)=min(c(i,j), c(j,i)).\n2) Bestimme ein Minimalgerüst T in G.\n3) Transformiere T zum entsprechenden Minimalgerüst T' in G'.\n4) Bestimme eine kostenminimale Erweiterung von T' zu einem Euler-Graphen T* durch Lösen eines Transportproblems.\n5) Bestimme eine Euler-Tour in T* (siehe Chinese Postman Problem).\n6) Bestimme einen in dieser Euler-Tour enthaltenen Hamilton Zyklus (kürzester Zyklus, in dem jeder Knoten GENAU einmal durchlaufen wird).\n";

		// No i++ follows, leaving i on the row whose start was written above.
		sfv[i][1] = s.length();
		sfv[i][2] = 0;

	}
}
