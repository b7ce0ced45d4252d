/**
 * Builds the German help page for the edge-rating matrix mode by appending sixteen segments to s
 * and logging, per segment, its start offset, end offset and style code in sfv. The codes used are
 * 0 for running text, 1 for the two section headings, 2 for the subheadings on free and fixed
 * edges, and 3 for named terms and symbols; no segment uses 4. Offsets stay contiguous because
 * each start is the previous segment's end.
 */
class HT301 extends Seitentext {

	HT301() {
		ok = true;
		int i = 0;
		sfv = new int[16][3];
		Titel = "Bewertungen";
		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ "Der Modus Bewertungen ist eigentlich kein Verfahren, sondern lediglich die Darstellung einer Matrix mit den Bewertungen der Kanten bzw. Pfeile des (Di)Graphen. Diese Bewertungen können z. B. entstehende Kosten, zurückzulegende Strecken oder auch die benötigte Zeit widerspiegeln.\n\nDie (ab einer Knotenzahl von mindestens 2) im Ausgabebereich (rechts) abgebildete Tabelle enthält die Startknoten in den Zeilen und die Zielknoten in den Spalten.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Ein- und Ausgabedaten\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s = s + "Grundlage der Bewertungsmatrix ist ein (Di)Graph, der auf der ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Zeichenfläche";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " (links) erstellt werden muss.\n\nBei jeder Änderung des Graphen wird sofort die Bewertungsmatrix angepasst.\n\nExistiert keine Kante / kein Pfeil, so wird in dem entsprechenden Feld ein \"";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		// The escaped quotes sit in the neighbouring plain segments, so this row spans only the
		// single hyphen, and the next body segment begins with the closing quote.
		sfv[i][0] = s.length();
		s = s + "-";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ "\" angezeigt, was für unendliche Kosten steht.\n\nDie Kanten bzw. Pfeile sind entweder frei oder fest.\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Freie Kanten/Pfeile:";
		sfv[i][1] = s.length();
		// Subheading rows take code 2; their line break is placed at the start of the next body
		// segment, so it stays outside the code-2 range.
		sfv[i][2] = 2;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ "\nDie Bewertung freier Kanten/Pfeile kann durch Ziehen des Start- oder Zielknotens mit der rechten Maustaste geändert werden. Die Bewertung wird aus der Entfernung von Start- und Zielknoten ermittelt. Wieviele Pixel dabei einer Bewertungseinheit entsprechen, kann im Menü ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Graph / Graphendaten";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s = s + " eingestellt werden.\n\nFreie Kanten/Pfeile werden im Zeichenbereich mit einem ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		// The asterisk is its own one-character segment with code 3, so only that symbol is marked
		// and not the surrounding sentence.
		s = s + "*";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " hinter der Bewertungszahl gekennzeichnet. Alle im Graphen durch Verbinden der Knoten angelegten Kanten/Pfeile sind anfangs 'frei'.\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Feste Kanten/Pfeile:";
		sfv[i][1] = s.length();
		sfv[i][2] = 2;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ "\nBewertungen können durch Mausklick auf die Matrix neu angelegt bzw. geändert werden. Diese Bewertungen sind fest, d.h. sie sind unabhängig von der graphischen Darstellung des Graphen.\n\nEine feste Kante (Pfeil) kann im Bewertungsdialog (Klick auf Zahl in Matrix) wieder in eine freie Kante (Pfeil) umgewandelt werden, indem statt einer Zahl ein Stern (*) eingegeben wird.\n";
		sfv[i][1] = s.length();
		// Row 15 is the last; sfv[15][1] holds the full length of s.
		sfv[i][2] = 0;

	}
}
