/**
 * Fills a help page in the same [start, end, code] layout, with 24 segments instead of 22. The
 * text explains the heuristic, the page's controls and tables, and the numbered procedure. Text is
 * only ever appended to s, and each row's offsets are read around those appends. The order of the
 * blocks below is therefore the order of the rows and of the text. Four control labels get code 4,
 * five names get code 3, the three headings get code 1, and the remaining rows get code 0.
 */
class HT206 extends Seitentext {

	
	HT206 () {	
		// Row counter; it runs from 0 to 23, matching the 24 rows allocated for sfv.
		int		i;

		ok       = true;
		i        = 0;

		// If there are more segments than rows, the extra write throws. If there are fewer, the
		// unused rows stay [0, 0, 0] from Java's default int values.
		sfv = new int [24][3];

		Titel    = "Heuristik nach Campbell, Dudek & Smith";


		// This heading is the same as on the Johnson page and s is assigned afresh here, so this
		// row is again [0, 14, 1].
		sfv [i][0]  = 0;
		s = "\nAllgemeines\n\n";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 1;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Das Verfahren von Campbell, Dudek & Smith wird zur Ermittlung eines Maschinendurchlaufplanes mit einer möglichst kleinen Zykluszeit im m-Maschinen-Fall und bei n Aufträgen in der " +
				"Fließfertigung verwendet. Fließfertigung bedeutet, dass jeder Auftrag auf jeder Maschine genau einmal bearbeitet wird und dass die Reihenfolge, in der die Aufträge die " +
				"Maschinen durchlaufen, für alle Produkte gleich ist (hier: immer M1,M2,M3,...,Mm).";

		// This second paragraph is appended before the row's end is read, so both paragraphs and
		// the trailing newlines form one code-0 row.
		s = s + "\n\n" +	
				"Kern der Heuristik von Campbell, Dudek & Smith ist die Schaffung künstlicher 2-Maschinen-Probleme, die dann mit dem Verfahren von Johnson gelöst werden. Unter den so ermittelten " +
				"Reihenfolgen wird diejenige mit der kleinsten Zykluszeit ausgewählt.";

		s = s + "\n\n\n";	
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;


		sfv [i][0]  = s.length ();
		// The heading row is 23 positions long: 21 chars of text plus the two newlines it
		// includes.
		s = s + "Ein- und Ausgabedaten\n\n";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 1;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Mit dem Button ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		// The first of four code-4 labels on this page; the others are the checkbox, Export and
		// the delete button.
		s = s + "Maschinenzahl";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 4;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " kann die Anzahl der durchlaufenen Maschinen geändert werden. Die Maschinenzahl muss " +
				"exakt den vorliegenden Daten entsprechen, d.h. es dürfen keine überzähligen Maschinen angezeigt werden.";

		// The row opened after "Maschinenzahl" closes only after "Die Checkbox ", so it spans the
		// end of one paragraph and the start of the next.
		s = s + "\n\n" +	
				"Die Checkbox ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "nach Rang sortieren";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 4;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " bestimmt, ob die Aufträge in der Tabelle gemäß ihrer Reihenfolge dargestellt werden sollen, in der sie auf den Maschinen bearbeitet werden.";

		s = s + "\n\n" +	
				"Der Button ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		// Only the word Export is code 4; the explanation that follows goes into the next code-0
		// row.
		s = s + "Export";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 4;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " dient dazu, ein bestimmtes 2-Maschinenproblem zur Seite des Johnson-Verfahrens zu exportieren. Auf diese Weise kann man sich auch diejenigen Reihenfolgevorschläge ausgeben lassen, die eine schlechtere Zykluszeit generieren.";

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
		// This row runs from the remark about the button's position through the start of the next
		// paragraph, up to the quoted row name.
		s = s + " (rechts oben) entfernt alle bereits eingegebenen Aufträge.";

		s = s + "\n\n" +	
				"In der linken Tabelle werden die Aufträge aufgelistet. Hier können auch durch einen Klick auf die Zeile ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		// The same quoted row name as on the Johnson page, again marked with code 3.
		s = s + "(neuer Auftrag)";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " zusätzliche Aufträge eingegeben werden, bzw. durch Klick auf vorhandene Aufträge diese geändert oder gelöscht werden. Es erscheint ein Dialog, " +
				"in dem der ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Name";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " des Auftrags und die benötigten ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "Bearbeitungszeiten";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " eingegeben werden können.";

		// Two whole paragraphs join one code-0 row with no code-3 or code-4 segment between them,
		// before "zugehörige Zykluszeit" is split off.
		s = s + "\n\n" +	
				"In der rechten Tabelle sind die Bearbeitungszeiten nochmals dargestellt. Diese können hier auch direkt durch Mausklick geändert werden.";

		s = s + "\n\n" +	
				"Unterhalb der rechten Tabelle befindet sich die Zeile ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		s = s + "zugehörige Zykluszeit";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		// The text gives m-1 two-machine problems, which is why the last machine column has no
		// value in this row.
		s = s + ". Die Werte dieser Zeile geben an, welche Zykluszeit durch die Reihenfolge erreicht wird, die das 2-Maschinenproblem vorschlägt, das die gleiche Nummer wie die darüber stehende Maschine hat. Es gibt (m-1) 2-Maschinenprobleme, weshalb bei der letzten Maschine (m) kein Wert in dieser Zeile steht.";

		s = s + "\n\n" +	
				"In der Zeile ";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;

		sfv [i][0]  = s.length ();
		// The fifth and last code-3 segment on this page.
		s = s + "Freie Maschinenzeit";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 3;
		i++;

		sfv [i][0]  = s.length ();
		s = s + " wird für jede Maschine die Summe der Zeit ausgegeben, in der sie durch den besten gefundenen Reihefolgeplan nicht belegt ist.";

		s = s + "\n\n" +	
				"Im Maschinenbelegungsdiagramm unterhalb der Tabellen wird die Belegung jeder Maschine angezeigt. Eine Zeile entspricht hier einer Maschine, " +
				"die Aufträge sind als farbige Balken dargestellt.";

		// The blank lines before the "Verfahren" heading stay in this code-0 row, as on the
		// Johnson page.
		s = s + "\n\n\n";	
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 0;
		i++;


		sfv [i][0]  = s.length ();
		// This heading has no trailing newline; the following row starts with "\n\n".
		s = s + "Verfahren";
		sfv [i][1]  = s.length ();
		sfv [i][2]  = 1;
		i++;

		sfv [i][0]  = s.length ();
		// The five steps form one row. They describe a loop with v running from 1 to m-1: A sums
		// the first v machines and B the last v.
		s = s + "\n\n0) Setze v = 1." +
				"\n\n" + 
				"1) Bilde ein 2-Maschinenproblem mit den Maschinen A und B, wobei gilt: Bearbeitungszeit auf A für jeden Auftrag ist die Summe der Bearbeitungszeiten auf den Maschinen 1 bis v, für " +
				"Maschine B die Summe der Zeiten auf den Maschinen m-v+1 bis m." +
				"\n\n" + 
				"2) Löse dieses 2-Maschinen-Problem mit Hilfe des Johnson-Verfahrens." +
				"\n\n" + 
				"3) Für die so ermittelte Reihenfolge wird die Zykluszeit bestimmt." +
				"\n\n" + 
				"4) Falls v < m - 1: erhöhe v um 1 und gehe zu Schritt 1), sonst: wähle aus allen bisher bestimmten Reihenfolgen diejenige mit der kleinsten Zykluszeit.";
		sfv [i][1]  = s.length ();
		// The last row, index 23, is not followed by i++, so it fills the 24-row array exactly.
		sfv [i][2]  = 0;
	}
}
