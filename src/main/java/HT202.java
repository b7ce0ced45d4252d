/**
 * Builds a German help page on static multi-product lot sizing with a power-of-two policy, using
 * the same scheme as HT201n. Text pieces are appended to the inherited s, and each piece gets a
 * row in sfv with its start offset, end offset and style code. Rows are filled in text order and
 * tile s contiguously, so row k's end always equals row k+1's start.
 */
class HT202 extends Seitentext
{
	HT202()
	{
		// i counts filled rows. 45 of the 46 segments advance it, so it finishes at 45, the index
		// of the last row.
		int i=0;
		ok=true;
		// each row: start offset, end offset and font style of one text segment
		sfv=new int[46][3];

		// The title is held in Titel rather than in s, so it is not covered by any sfv row.
		Titel="Statische Mehrprodukt-Losgrößenplanung";

		// Assigning rather than appending resets s and anchors row 0 at offset 0. The 14-character
		// heading gives row 0 the values {0, 14, 1}.
		sfv[i][0]=0; s="\nAllgemeines\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=1;i++;

		// The paragraph ends with three newlines. That places the blank lines before the next
		// heading in this code-0 row instead of inside the code-1 heading.
		sfv[i][0]=s.length(); s+="Bei der statischen Mehrprodukt-Losgrößenplanung werden konstante Losgrößen für mehrere Produkte festgelegt, die eine gemeinsame Ressource nutzen und deshalb nicht isoliert optimiert werden können. Die Power-of-Two-Politik ist eine Heuristik, die den optimalen gemeinsamen Zyklus auf Potenzen von 2 rundet. Dadurch ergibt sich ein einfacher zu handhabender Plan.\n\n\n";
		sfv[i][1]=s.length();sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Ein- und Ausgabedaten\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=1;i++;

		// "Die Checkbox " is 13 characters long, trailing space included. That space belongs to
		// the code-0 row, so the code-4 checkbox label starts exactly at its first letter.
		sfv[i][0]=s.length(); s+="Die Checkbox ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		// The label "AZ t >= 1 erzwingen" appears twice, here and again in the "Lose einplanen"
		// paragraph. Each occurrence is its own row at its own offsets, so changing one text
		// leaves the other row unaffected.
		sfv[i][0]=s.length(); s+="AZ t >= 1 erzwingen";
		sfv[i][1]=s.length(); sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" (links oben) beschränkt den Auflagezyklus auf Werte >= 1, d. h. die Produkte werden pro Periode nur maximal einmal aufgelegt.\n\nDurch Betätigen des Buttons ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Produkte löschen";
		sfv[i][1]=s.length(); sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" werden alle Eingabedaten gelöscht.\n\nDie Tabelle in der Mitte der Seite ist in einen linken und einen rechten Bereich aufgeteilt.\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Linker Bereich:";
		sfv[i][1]=s.length(); sfv[i][2]=2;i++;

		sfv[i][0]=s.length(); s+="\n\nIm linken Teil erfolgt die Darstellung der Eingabedaten. Ein neues Produkt kann durch einen Klick auf die Zeile ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		// Code 3 marks captions and symbols. Here it covers the literal row caption "(neues
		// Produkt)" and, two rows later, the list of input field names.
		sfv[i][0]=s.length(); s+="(neues Produkt)";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=" eingegeben werden. Daraufhin erscheint ein Dialog, in dem Eingabefelder für ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Bedarf d, Produktionsrate p, Rüstkosten R und Lager(haltungskosten)satz c";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=" dieses Produkts enthalten sind.\n\nWollen Sie die Daten für ein bereits eingegebenes Produkt ändern oder löschen (Button ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Del";
		sfv[i][1]=s.length(); sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" ), klicken Sie auf die jeweilige Zeile im linken Bereich der Tabelle.\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Rechter Bereich:";
		sfv[i][1]=s.length(); sfv[i][2]=2;i++;

		// The result legend is built from pairs: a code-3 symbol row, then a code-0 row that
		// starts with ": " and ends with a newline. This places each symbol at the start of a
		// fresh line.
		sfv[i][0]=s.length(); s+="\n\nIm rechten Teil der Tabelle erfolgt die Darstellung der produktbezogenen Ergebnisse:\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="A";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Zwischenergebnis bei der Berechnung der Lösgrößen\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="AH h";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Auflagehäufigkeit h = Anzahl der Lose im Zyklus\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="AZ t";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Auflagezyklus t = zeitlicher Abstand zwischen den Losen\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Los q";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Menge der pro Los hergestellten Produkte\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="PD tp";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Produktionsdauer tp = zeitliche Beanspruchung der Ressource pro Los\n\nAllgemeine Ergebnisse sind im unteren Bereich der Seite dargestellt:\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		// A second code-3 "A" row at a later offset. Identical symbol text in two places produces
		// two independent rows.
		sfv[i][0]=s.length(); s+="A";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Zwischenergebnis bei der Berechung des gemeinsamen Zykluses\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="R";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Summe aller Rüstkosten im Zyklus\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		// Symbols such as "T(POT)" and "K (ex)" are styled as a whole, parentheses and inner space
		// included, because the row's range covers every appended character.
		sfv[i][0]=s.length(); s+="T(POT)";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": Von der Power-of-Two-Politik verwendete Zykluslänge\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="K(POT)";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": durch T(POT) entstehende Rüst- und Lagerkosten pro Periode\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="T(ex)";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		sfv[i][0]=s.length(); s+=": exakte Länge des Zyklus (=rechnerisch optimaler Zyklus)\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="K (ex)";
		sfv[i][1]=s.length(); sfv[i][2]=3;i++;

		// This segment ends with "Button " so the code-4 label "Lose einplanen" follows on the
		// same line. The preceding blank lines also belong to this code-0 row.
		sfv[i][0]=s.length(); s+=": durch T(ex) entstehende Rüst- und Lagerkosten pro Periode\n\nBei deutlich voneinander abweichenden T(ex) und T(POT) und bei Auflagezyklen (AZ) von t<1 wird eine Verringerung der Basisperiode empfohlen (z. B. von Tage auf Stunden), wodurch entsprechende Änderungen bei d, p und c vorzunehmen sind.\n\n\nButton ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="Lose einplanen";
		sfv[i][1]=s.length(); sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" (unten rechts):\n\nFür die Funktion dieses Buttons muss die Checkbox ";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		sfv[i][0]=s.length(); s+="AZ t >= 1 erzwingen";
		sfv[i][1]=s.length(); sfv[i][2]=4;i++;

		sfv[i][0]=s.length(); s+=" angewählt sein. Es öffnet sich ein Fenster mit einer Darstellung des ersten Schrittes zur Ermittlung einer Aufteilung der Lose im Zyklus. Die Zulässigkeit der abgebildeten Aufteilung ist noch nicht gewährleistet, hier kann eine weiterführende Analyse durch den Nutzer erfolgen (z.B. Verschieben von Losen).\n\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0;i++;

		// The "Verfahren" heading is code 1 like "Allgemeines", but it has no newlines of its own.
		// Its line breaks come from the neighbouring code-0 rows.
		sfv[i][0]=s.length(); s+="Verfahren";
		sfv[i][1]=s.length(); sfv[i][2]=1;i++;

		// The whole procedure, all six numbered steps with their formulas, sits in one code-0 row,
		// so none of its symbols get separate styling. Each middle dot "·" is a single character
		// in s and adds one to the end offset.
		sfv[i][0]=s.length(); s+="\n\n1) Errechne für jedes Produkt j separat\nA(j) = 1 / 2 · CL(j) · d(j) · ( 1 - d(j) / p(j) )\n und\nx(j) = Wurzel ( A(j) / R(j) )\n\n2) Ermittle h(j) so, dass h(j) näherungsweise proportional zu x(j) und zugleich eine Potenz von 2 ist ( 1, 2, 4, 8, 16, ...)\n\n3) Errechne R = Summe ( h(j) · R(j) ) über alle j und A = Summe ( A(j) / h(j) ) über alle j\n\n4) Berechne die optimale Zykluslänge T(ex) = Wurzel ( R / A )\n\n5) Ermittle T(POT): Runde T(ex) auf eine 2-er Potenz\n\n6) Errechne t(j) = T(POT) / h(j), sowie tp(j)=d(j)*t(j)/p(j) und q(j)=tp(j)*p(j)";
		// The last row has no i++. sfv was sized 46 to match the segment count exactly, so a new
		// segment needs that size raised; otherwise writing row 46 throws
		// ArrayIndexOutOfBoundsException.
		sfv[i][1]=s.length(); sfv[i][2]=0;
	}
}
