/**
 * Builds a German help page on simplex-based production program planning by appending text pieces
 * one at a time to the inherited string s. For each piece it records a row in sfv holding the
 * piece's start offset, end offset and a style code. Both offsets are read from s.length(), just
 * before and just after each append. So the rows follow text order and tile s with no gaps or
 * overlaps: each row's end equals the next row's start.
 */
class HT201n extends Seitentext
{
	HT201n()
	{
		// i is the next free row of sfv. Every segment except the last advances it, so when the
		// constructor finishes it points at the final row, index 31.
		int i=0;
		// Sets the inherited ok flag; nothing later in this constructor sets it back.
		ok=true;
		// each row: start offset, end offset and font style of one text segment
		sfv=new int[32][3];

		// Titel is stored apart from s, so the page heading takes up no range in s and has no row
		// in sfv.
		Titel="Produktionsprogrammplanung";

		// The first segment assigns s instead of appending to it, which discards any earlier text
		// and fixes row 0 at offset 0. "\nAllgemeines\n\n" is 14 characters long, so row 0 becomes
		// {0, 14, 1} and the next row starts at 14.
		sfv[i][0]=0; s="\nAllgemeines\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=1;i++;

		// Every segment follows the same order: read s.length() as the start, append, then read
		// s.length() again as the end. If the first two steps were swapped, the start would equal
		// the end and the row would cover nothing.
		sfv[i][0]=s.length(); s+="Im Rahmen der operativen Produktionsprogrammplanung kann das Simplex-Verfahren eingesetzt werden. Hierbei wird eine lineare Zielfunktion unter Berücksichtigung verschiedener Restriktionen optimiert.\n\n\n";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Ein- und Ausgabedaten\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=1;i++;

		sfv[i][0]=s.length(); s+="Die Seite ist in einen oberen und einen unteren Bereich geteilt.\n\n";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		// Code 2 marks the two area labels, "Oberer Bereich:" and later "Unterer Bereich:". The
		// newlines that separate each label from its body sit in the following code-0 segment,
		// outside the styled range.
		sfv[i][0]=s.length(); s+="Oberer Bereich:";
		sfv[i][1]=s.length(); sfv[i][2]=2;i++;

		sfv[i][0]=s.length(); s+="\n\nIn der Mitte werden die Zielfunktion und die Restriktionen dargestellt. Diese können auf drei verschiedene Weisen eingegeben bzw. geändert werden:\n\n1) Inkrementell - mit Mausklick links (rechts) können die Werte erhöht (gesenkt) werden. Für diesen Modus muss die Checkbox ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		// Control names inside a sentence, such as "inkr.", "direkt" and "jetzt", each get their
		// own code-4 row. The sentence around them is split into a code-0 row before and a code-0
		// row after.
		sfv[i][0]=s.length(); s+="inkr.";
		sfv[i][1]=s.length(); sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" aktiviert sein (rechts neben den Nebenbedingungen). Um welchen Betrag die angeklickte Zahl jeweils steigt bzw. sinkt, kann im Feld rechts daneben festgelegt werden.\n\n2) Direkt - Wenn die Checkbox ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="direkt";
		sfv[i][1]=s.length();sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" gewählt ist, öffnet sich bei Klick auf eine Zahl in den Gleichungen ein Dialog zur Eingabe des gewünschten Wertes.\n\n3) Als Text - bei Mausklick auf den Schriftzug ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		// Code 3 is used for symbol-like tokens, here "ZF" and "NB x" and later "bx" and "cx".
		sfv[i][0]=s.length(); s+="ZF";
		sfv[i][1]=s.length();sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=" bzw. ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="NB x";
		sfv[i][1]=s.length();sfv[i][2]=3;i++;

		// Each escaped quote around "<=", "=" and ">=" is a single character in s, so the end
		// offset counts it like any other character.
		sfv[i][0]=s.length(); s+=" öffnet sich ein Dialog, in dessen Textfeld die komplette Gleichung in Textform eingegeben werden kann. Dabei muss das vorgegebene Format eingehalten werden.\nHier können über den mittleren Button auch Restriktionen einzeln entfernt werden.\n\nBei Klick auf die Gleichungszeichen bzw. die Optimierungsrichtung können auch diese geändert werden. Restriktionen mit \"<=\", \"=\" und \">=\" können beliebig kombiniert werden.\n\nRechts neben den Restriktionen befinden sich die Buttons ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Variablen";
		sfv[i][1]=s.length();sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" (=Spalten der NB-Matrix) und ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Restriktionen";
		sfv[i][1]=s.length();sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" (=Zeilen der NB-Matrix). Damit kann die Anzahl der jeweiligen Elemente geändert werden. (Die Möglichkeit, einzelne Restriktionen gezielt zu löschen, finden Sie bei Mausklick auf den zugehörigen Zeilenkopf.)\n\nZusätzlich können neue Spalten und Zeilen auch bequem per Mausklick auf die erste leere Spalte bzw. Zeile angelegt werden.\n\n";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Unterer Bereich:";
		sfv[i][1]=s.length(); sfv[i][2]=2;i++;

		sfv[i][0]=s.length(); s+="\n\nHier werden die Ergebnisse des Verfahrens ausgegeben. Ob bei jeder Änderung der Eingabedaten die Lösung aktualisiert wird, kann rechts mit der Checkbox ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="ständig";
		sfv[i][1]=s.length();sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" eingestellt werden. Auch eine manuelle Auslösung des Verfahrens ist möglich (Button ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="jetzt";
		sfv[i][1]=s.length();sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+="). \n\nIm linken Teil des unteren Bereichs wird das Simplex-Tableau dargestellt. Mit Hilfe der darüber liegenden Buttons kann zwischen den einzelnen Schritten des Verfahrens hin- und hergeschaltet werden. Zum aktuellen Schritt gehörige Pivotspalten und -zeilen sind im Tableau grün hervorgehoben. Ob bei Gleichheit des Auswahlkriteriums für die Pivotzeile der minimale oder der maximale ";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Index";
		sfv[i][1]=s.length();sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" verwendet wird, kann mit den Checkboxen in der rechten oberen Ecke eingestellt werden.\n\nIm Textbereich rechts neben dem Tableau wird der momentan abgebildete Schritt kommentiert bzw. die Lösung ausgegeben. Dabei werden für die Sensitivitätsanalyse folgende Variablenbedeutungen verwendet:\n\n";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="bx";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=":  Restriktionswert der Zeile x (\"Rechte Seite\", unterhalb von \"Min!\" / \"Max!\")\n";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="cx";
		sfv[i][1]=s.length();sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=":  Zielfunktionskoeffizient der Spalte x\n\nDie angegebenen Grenzwerte können dabei zum oberen oder zum unteren Bereich gehören, eine stets gültige Regel gibt es aufgrund der Rundung bei der Ausgabe nicht.\n\n\n";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		// Unlike the first heading, "Verfahren" carries no newlines of its own. The blank lines
		// before it end the previous segment, and the ones after it begin the next.
		sfv[i][0]=s.length(); s+="Verfahren";
		sfv[i][1]=s.length();sfv[i][2]=1;i++;

		// The escaped apostrophe in "LP1\'" is one character in s.
		sfv[i][0]=s.length(); s+="\n\nDie Simplexmethode wurde hier in der Version des Zwei-Phasen-Verfahrens implementiert. Dabei wird bei Unzulässigkeit des Nullvektors zuerst versucht, eine gültige Ausgangslösung zu finden, indem ein Hilfproblem LP1\' gelöst wird (Phase 1). Danach folgt die eigentliche Optimierung (Phase 2).";
		// The last row has no i++ because no segment follows it. sfv has exactly 32 rows, so
		// adding a segment anywhere means raising that size; otherwise writing the extra row
		// throws ArrayIndexOutOfBoundsException.
		sfv[i][1]=s.length(); sfv[i][2]=0;
	}
}
