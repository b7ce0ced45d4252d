/**
 * Builds the German help page for Floyd's all-pairs distance method by appending fourteen
 * segments, including a step-by-step description of the triple algorithm, to s. For each segment,
 * sfv receives one row with its start offset, end offset and style code. Each start is read from
 * s.length() before an append and each end after it, so row i+1 always begins where row i ends.
 */
class HT302 extends Seitentext {

	HT302() {
		ok = true;
		int i = 0;
		// Fourteen rows for the fourteen appends; index 12 holds the third heading, which opens
		// the procedure section.
		sfv = new int[14][3];
		Titel = "Entfernungen - Floyd";
		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ "Das Verfahren von Floyd (Tripelalgorithmus) ist ein Matrixalgorithmus, der zur Ermittlung der kürzesten (bzw. längsten) Entfernungen zwischen allen Knoten eines Graphen dient. Sein Ergebnis entspricht somit einem für jeden Knoten durchgeführten Baumalgorithmus.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Ein- und Ausgabedaten\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s = s + "Grundlage des Verfahrens ist ein gerichteter oder ungerichteter Graph, der auf der ";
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
				+ " (links) erstellt werden muss. Er darf keine negativen (bzw. bei maximalen Wegen keine positiven) Zyklen enthalten, da sonst keine minimalen (bzw. maximalen) Entfernungen bestimmbar sind. Bei der Existenz solcher Zyklen wird ein rotes \"Z\" links oben in der Matrix eingeblendet.\n\nOb minimale oder maximale Entfernungen ermittelt werden, kann mit Hilfe der Schalter ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "min. Entf. / max. Entf.";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " oberhalb der Ausgabedaten festgelegt werden. Bei jeder Änderung des Graphen wird sofort das Verfahren von Floyd durchgeführt. Die resultierende ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Entfernungsmatrix";
		sfv[i][1] = s.length();
		// Entfernungsmatrix is marked 2, the code the edge-rating page uses for its subheadings.
		sfv[i][2] = 2;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " wird im Ausgabebereich (rechts) angezeigt.\n\nJede Zahl entspricht hierbei der minimalen (bzw. maximalen) Entfernung von einem Knoten (Zeile) zu einem anderen Knoten (Spalte). Ist ein Knoten von einem anderen aus nicht erreichbar, so steht ein ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		// Unlike the rating page, this segment includes both escaped quotes, so its styled range
		// spans three characters: quote, hyphen, quote.
		s = s + "\"-\"";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " im entsprechenden Feld.\n\nDurch Klicken auf ein beliebiges Feld in der Matrix wird der dazugehörige Weg in der Zeichenfläche grün hervorgehoben. Der Startknoten wird schwarz hervorgehoben.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Verfahren (hier: min. Entfernungen)\n\n";
		sfv[i][1] = s.length();
		// The third heading, with code 1, introduces the procedure text that ends the page.
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		// This final body segment holds the numbered steps with embedded line breaks; they all
		// fall within one code-0 row, because style is recorded per segment and not per line.
		s = s
				+ "Der Tripelalgorithmus überprüft für alle Knotenpaare (i,j), ob ein Umweg über einen dritten Knoten k günstiger ist als der bisher günstigste Weg:\n1) Erstelle die Bewertungsmatrix D mit d(i,j)=0 für i=j; d(i,j)=c(i,j) falls es eine solche Kante / einen solchen Pfeil gibt; d(i,j)=unendl. sonst\nErstelle eine Vorgängermatrix W mit w(i,j)=i falls i=j oder es eine Kante / einen Pfeil (i,j) gibt; w(i,j)=unendl. sonst\n2) Für alle Knoten k=1..n führe folgende Schritte aus:\n Überprüfe für alle anderen Knotenpaare (i,j), ob ein Umweg über den Knoten k günstiger ist. (d(i,j)>d(i,k)+d(k,j))\n Wenn ja, dann setze die neue Entfernung in die Bewertungsmatrix ein (d(i,j)=d(i,k)+d(k,j)) und ändere den Vorgänger in der Vorgängermatrix auf k (w(i,j)=k)\n Wenn nein, dann überprüfe das nächste Knotenpaar bzw. gehe zum nächsten Knoten.\n3) Das Verfahren ist beendet, wenn jeder Knoten k=1..n durchlaufen wurde.";
		sfv[i][1] = s.length();
		// No i++ follows the last row, so i ends at 13, the final index of the array.
		sfv[i][2] = 0;
	}
}
