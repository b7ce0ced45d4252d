/**
 * Assembles the help page for the best-successor tour heuristic as one string in the inherited
 * field s. Literal pieces are appended in reading order, and each piece gets a row in sfv holding
 * its start offset, end offset and a code. Headings get code 1, selected terms code 3, the button
 * label code 4 and all other text 0; ok and Titel are set alongside.
 */
class HT371 extends Seitentext {
	HT371() {
		ok = true;
		int i = 0;
		// Rows are filled in append order from index 0; adding a segment needs a larger first
		// dimension here, or writing sfv[i] throws ArrayIndexOutOfBoundsException.
		sfv = new int[19][3];
		Titel = "TSP - Verfahren des besten Nachfolgers";

		sfv[i][0] = 0;
		// Assigning instead of using += drops any earlier content, so offsets start at 0;
		// "\nAllgemeines\n\n" is 1 + 11 + 2 = 14 chars, giving row {0, 14, 1}.
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		// Start is read before the append and end after it, so each start equals the previous end,
		// and editing a literal shifts all later offsets automatically.
		sfv[i][0] = s.length();
		s += "Das Verfahren des besten Nachfolgers ist ein Er\366ffnungsverfahren für das Travelling Salesman Problem (TSP). Das TSP sucht nach einer kostenminimalen Rundreise, so dass alle Knoten mindestens einmal durchlaufen werden. Das Verfahren ist sowohl für symmetrische TSP (STSP; für alle (i,j) gilt: c(i,j)=c(j,i)) als auch für asymmetrische TSP (ATSP) geeignet.\n\n\n";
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
		s += " startet eine kleine Animation, in der der ermittelten Weg demonstriert wird.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Verfahren\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		s += "1) Bestimme einen beliebigen Startknoten.\n2) Bestimme denjenigen Nachfolger des \"letzten\" Knotens in der Rundreise, der nicht bereits Teil der Rundreise ist und zu dem die Entfernung minimal ist. Bei Gleichheit der Entfernungen wähle einen beliebigen Knoten. Füge diesen Knoten an das Ende der Rundreise an.\n3) Wurden alle Knoten durchlaufen, bricht das Verfahren ab. Sonst gehe zu 2).";

		sfv[i][1] = s.length();
		sfv[i][2] = 0;
	}
}
