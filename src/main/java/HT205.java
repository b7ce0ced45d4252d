/**
 * Builds the text and the markup table of one help page. The constructor sets Titel and grows the
 * string s one segment at a time. For each segment it stores a row [start offset, end offset,
 * code] in sfv. Rows are written in order through the counter i, and each row's start is the
 * previous row's end, so the rows cover s from 0 to its final length with no gaps or overlap. Code
 * 1 marks the three section headings, code 4 the two control labels, code 3 the quoted dialog and
 * table names, and code 0 all other text.
 */
class HT205 extends Seitentext {

	
	HT205 () {	
		// Index of the next sfv row to fill; it ends at 21, the last index of the 22-row array.
		int		i;

		ok       = true;
		i        = 0;

		// Exactly 22 segments are recorded below, so adding a segment without raising this size
		// throws ArrayIndexOutOfBoundsException at the extra row.
		sfv = new int [22][3];

		Titel    = "Fließfertigung - Verfahren von Johnson";


		// The start is the literal 0 because the next line assigns s afresh instead of appending
		// to it. For "\nAllgemeines\n\n" (1 + 11 + 2 chars) this row becomes [0, 14, 1].
		sfv [i][0]  = 0;
		s = "\nAllgemeines\n\n";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 1;
		i++;

		// Each row takes its start from s.length() before its appends and its end after them, so
		// this code-0 row opens at 14, where the heading row closed.
		sfv [i][0]  = s.length ();
		s = s + "Das Verfahren von Johnson wird zur Ermittlung des Maschinendurchlaufplanes mit der kleinsten Zykluszeit im Zwei-Maschinen-Fall und bei n Aufträgen in der Fließfertigung (Flow Shop) verwendet. " +
				"Fließfertigung bedeutet, dass jeder Auftrag auf jeder Maschine genau einmal bearbeitet wird und dass die Reihenfolge, in der die Aufträge die Maschinen durchlaufen, für alle Produkte gleich ist " +
				"(hier: immer A-B).";

		// Several appends can feed one row, and only the length after the last of them becomes the
		// row's end.
		s = s + "\n\n" +	
				"Kern des Verfahrens ist die Regel von Johnson, wonach jeder Maschinenbelegungsplan im Hinblick auf die Zykluszeit optimal ist, bei dem ein Auftrag j genau dann vor einem Auftrag k bearbeitet wird, " +
				"wenn gilt:" +
				"\n" +	
				"   min { a(j), b(k) } <= min { b(j), a(k) }" +
				"\n" +	
				"mit a(i) = Bearbeitungszeit des Produktes i auf der Maschine A" +
				"\n" +	
				"b(i) = Bearbeitungszeit des Produktes i auf der Maschine B";

		// The three newlines stay in this code-0 row, so the blank lines before the next heading
		// never carry code 1.
		s = s + "\n\n\n";	
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;


		sfv [i][0]  = s.length ();
		// The heading row includes its own trailing "\n\n": 21 visible chars plus 2 newlines make
		// it 23 positions long.
		s = s + "Ein- und Ausgabedaten\n\n";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 1;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Die Checkbox ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		// Only the checkbox label and the button label get code 4 on this page; the words around
		// them stay code 0.
		s = s + "nach Rang sortieren";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 4;
		i++;

		sfv [i][0]  = s.length ();
		// This row ends only after "Der Button ", so the end of one paragraph and the start of the
		// next share one code-0 row.
		s = s + " bestimmt, ob die Aufträge in der Tabelle gemäß ihrer Reihenfolge dargestellt werden sollen, in der sie auf den Maschinen bearbeitet werden. Dies bedeutet eine Reihung der " +
				"Eingangsdaten anhand der Ausgabedaten.";

		s = s + "\n\n" +	
				"Der Button ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Aufträge löschen";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 4;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " entfernt alle bereits eingegebenen Aufträge.";

		s = s + "\n\n" +	
				"In der Tabelle werden alle Ein- und Ausgabedaten dargestellt. Jede Zeile steht für einen Auftrag." +
				"\n\n" +	
				"Zur Erstellung eines neuen Auftrag klicken Sie bitte auf die Zeile ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		// Code 3 covers only the quoted name itself; the full stop and the following sentence go
		// into the next code-0 row.
		s = s + "(neuer Auftrag)";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + ". Daraufhin erscheint ein Dialog, in dem der ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Name";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + ", die benötigte ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Zeit auf Maschine A";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " und die ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Zeit auf Maschine B";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		// Offsets count chars, so every umlaut or ß in these strings takes exactly one position.
		s = s + " eingegeben werden können. Zum Ändern oder Löschen eines Auftrages klicken Sie einfach auf die entsprechende Zeile." +
				"\n\n" +	
				"Sofort nach Neueingabe, Ändern oder Löschen eines Auftrages werden die Ergebnisse neu berechnet. Zur Ausgabe in der Tabelle kommen hierbei Beginn und Ende auf den beiden" +
				" Maschinen (";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Beginn(A)/Ende(A) bzw. Beginn(B)/Ende(B)";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + ").\n\nDesweiteren werden am unteren Bildschirmrand ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "die Zykluszeit, die freie Zeit der Maschine A und die freie Zeit der Maschine B";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " angezeigt.";
		// Both the paragraph about the chart and the three newlines are appended before the end is
		// read, so they close this one code-0 row.
		s = s + "\n\n" +	
				"Außerdem wird der ermittelte Maschinenbelegungsplan graphisch dargestellt. Eine Zeile entspricht hierbei einer Maschine. Blöcke gleicher Farbe gehören zum gleichen Auftrag. " +
				"Freie Maschinenzeiten werden weiß angezeigt.";
		s = s + "\n\n\n";	
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;


		sfv [i][0]  = s.length ();
		s = s + "Verfahren";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 1;
		i++;

		sfv [i][0]  = s.length ();
		// All three numbered steps and their blank lines form one code-0 row instead of one row
		// per step.
		s = s + "\n\n1) Bilde die Menge aller Aufträge, die länger auf Maschine B als auf Maschine A zu bearbeiten sind und sortiere diese Menge nach steigendem a(j)." +
				"\n\n" + 
				"2) Bilde die Restmenge und sortiere sie nach fallendem b(j). Hänge das Ergebnis an die in 1) sortierte Menge an." +
				"\n\n" + 
				"3) Berechne die Anfangs- und Endzeiten. Dabei gilt, dass ein Auftrag erst beginnen kann, wenn er selbst verfügbar und sein Vorgänger auf dieser Maschine bereits abgearbeitet ist.";
		sfv [i][1]  = s.length ();
		// No i++ follows the last row, so i stays at 21 and every row of the array is filled.
		sfv [i][2]  = 0;
	}
}
