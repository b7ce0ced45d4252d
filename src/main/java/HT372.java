/**
 * Assembles the help page for Christofides' tour heuristic the same way: literal pieces are
 * appended to s in reading order, and each piece gets a row in sfv of start offset, end offset and
 * code. Code 1 marks the three headings, 3 selected output terms, 4 both the menu path and the
 * button label, and 0 the rest; ok and Titel are set too.
 */
class HT372 extends Seitentext {
	HT372() {
		ok = true;
		int i = 0;
                // Each append below needs its own row, so the first dimension must grow with any
                // added segment.
                sfv = new int[21][3];
		Titel = "TSP - Verfahren von Christofides";

		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		s += "Das Verfahren von Christofides ist ein Er\366ffnungsverfahren für das symmetrische Travelling Salesman Problem (STSP; für alle (i,j) gilt: c(i,j)=c(j,i)) .Das Travelling Salesman Problem (TSP) sucht nach einer kostenminimalen Rundreise, so dass alle Knoten mindestens einmal durchlaufen werden. Falls der Graph die Dreiecksungleichung erfüllt (s. Menüpunkt ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Graph/Dreiecksungleichung";
		sfv[i][1] = s.length();
		// Code 4 here marks a menu path rather than a button, so this code is not tied to buttons
		// alone.
		sfv[i][2] = 4;
		i++;

		sfv[i][0] = s.length();
		s += "), ist das Ergebins des  Verfahrens von Christofides maximal um 50% schlechter als die optimale Lösung.\n\n\n";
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
		// The octal escape is a single char, so s.length() grows by 13 for this piece and the
		// row's end is its start plus 13.
		s += "Zeichenfl\344che";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;

		sfv[i][0] = s.length();
		s += " (links) erstellt werden muss.\n\nDieser Graph muss zusammenhängend sein, d.h. jeder Knoten ist von jedem anderen Knoten aus erreichbar. Im ";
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
		// Worked example: if this piece starts at offset n, its row becomes {n, n + 9, 3}, and the
		// next piece starts at n + 9.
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
		s += " startet eine Animation, die den Weg verdeutlicht.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;

		sfv[i][0] = s.length();
		s += "Verfahren\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;

		sfv[i][0] = s.length();
		s += "1) Bestimme ein Minimalgerüst T in G.\n2) Ermittle die Menge V' aller Knoten im Minimalgerüst, die mit einer ungeraden Zahl von Kanten verbunden sind.\n3) Bilde einen vollständigen Graphen G'=(V',E',c'), der genau die ermittelte Menge der Knoten enthält und wo die Kantenbewertungen c'(i,j) der Länge der minimalen Kette in G von i nach j entsprechen.\n4) Bestimme ein minimales Summen-Matching in G'. Füge die Kanten des minimalen Summen-Matchings zum Minimalgerüst hinzu.\n5) Bestimme eine Euler-Tour im erweiterten Minimalgerüst. (siehe Chinese Postman Problem)\n6) Bestimme einen in dieser Euler-Tour enthaltenen Hamilton-Kreis (kürzester Zyklus, in dem jeder Knoten GENAU einmal durchlaufen wird).";

		// The final piece omits i++, so these writes close the row its start was stored in.
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
	}
}
