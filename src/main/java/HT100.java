// Hilfetext fuer Verfahren ABC - Analyse

class HT100 extends Seitentext {

	HT100() {

		ok = true;

		int i = 0;

		// Holds start offset, end offset and style code for each appended segment, in append
		// order; no row past index 32 may be written.
		sfv = new int[33][3];

		Titel = "ABC-Analyse";

		// The section headings "Allgemeines", "Ein- und Ausgabedaten" and "Verfahren" all use code
		// 1.
		sfv[i][0]=0; s = "\nAllgemeines\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=1; i++;

		sfv[i][0]=s.length(); s = s + "Die ABC-Analyse wird in der Beschaffung verwendet, um Materialien nach deren Bedeutung f\u00fcr den Umsatz in Gruppen einzuteilen. Das Ziel dieser Gruppenbildung ist es, die zahlreichen materialbezogenen T\u00e4tigkeiten in ihrem Aufwand der Gruppenzugeh\u00f6rigkeit und damit der Bedeutung des betrachteten Materials anzupassen. Dadurch wird eine Konzentration auf wesentliche Vorg\u00e4nge erm\u00f6glicht.\n\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Ein- und Ausgabedaten\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=1; i++;

		// Text before a marked word ends with its leading space or line break, so the next segment
		// starts exactly at the marked word.
		sfv[i][0]=s.length(); s = s + "Die Seite besteht aus drei Teilen: dem Kopfbereich, der Tabelle und der Lorenzkurve.\n\nDer ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		// The names of the page areas, Kopfbereich, Tabelle and Lorenzkurve, get code 2.
		sfv[i][0]=s.length(); s = s + "Kopfbereich";
		sfv[i][1]=s.length(); sfv[i][2]=2; i++;

		sfv[i][0]=s.length(); s = s + " enthält die Buttons ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		// Button names get code 4; "Gruppen festlegen" and "Produkte löschen" each appear twice,
		// with a separate row each time.
		sfv[i][0]=s.length(); s = s + "Gruppen festlegen";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;

		sfv[i][0]=s.length(); s = s + " und ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Produkte löschen";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;

		sfv[i][0]=s.length(); s = s + ".\n\nDurch Betätigen des Buttons ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Gruppen festlegen";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;

		sfv[i][0]=s.length(); s = s + " wird ein Dialog geöffnet, in dem Sie grenzenbezogene Einstellungen vornehmen können:\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		// The names of the dialog settings, Bezug, Grenzen and Toleranz, get code 3, and so does
		// Gini-Index further down.
		sfv[i][0]=s.length(); s = s + "Bezug";
		sfv[i][1]=s.length(); sfv[i][2]=3; i++;

		sfv[i][0]=s.length(); s = s + " der Grenzen auf Umsätze oder Artikelzahl.\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Grenzen";
		sfv[i][1]=s.length(); sfv[i][2]=3; i++;

		sfv[i][0]=s.length(); s = s + ": Anzahl und Höhe der ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		// Although it has its own row, the quoted word "Gruppengrenzen" keeps code 0, so it looks
		// like the text around it.
		sfv[i][0]=s.length(); s = s + "\"Gruppengrenzen\"";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + " in Prozent. Es sind maximal zehn Gruppen erlaubt. Die Gruppengrenzen sind durch Komma, Semikolon, Punkt oder Minus zu trennen und müssen ganzzahlig sein.\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Toleranz";
		sfv[i][1]=s.length(); sfv[i][2]=3; i++;

		sfv[i][0]=s.length(); s = s + ": prozentualer Anteil am Umsatz eines Artikels, der die Gruppengrenze höchstens überragen darf, ohne dass dieser Artikel bereits der nächsten Gruppe zugeordnet wird.\n\nDurch Klicken auf den Button ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Produkte löschen";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;

		sfv[i][0]=s.length(); s = s + " werden nach nochmaliger Sicherheitsabfrage alle bereits eingegebenen Produkte gelöscht.\n\nDie ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Tabelle";
		sfv[i][1]=s.length(); sfv[i][2]=2; i++;

		sfv[i][0]=s.length(); s = s + " enthält in sortierter Reihenfolge alle bereits eingegebenen Produkte.\n\nDurch Klicken auf eine Zeile öffnet sich eine Dialogbox, in der Name, Preis und Menge des Produktes eingegeben werden können. Der Button ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		// "Del" gets code 4 and spans 3 characters from its start offset.
		sfv[i][0]=s.length(); s = s + "Del";
		sfv[i][1]=s.length(); sfv[i][2]=4; i++;

		sfv[i][0]=s.length(); s = s + " löscht das ausgewählte Produkt.\n\nDie ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Lorenzkurve";
		sfv[i][1]=s.length(); sfv[i][2]=2; i++;

		// The colour notes (rot, blau) stay in plain code 0 text.
		sfv[i][0]=s.length(); s = s + " dient der grafischen Darstellung der Umsatzkonzentration (rot). Weiterhin werden auch die Grenzen angezeigt (blau). Der auf [0;1] normierte ";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Gini-Index";
		sfv[i][1]=s.length(); sfv[i][2]=3; i++;

		sfv[i][0]=s.length(); s = s + " ist ein weiteres Maß für die Umsatzkonzentration.\n\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=0; i++;

		sfv[i][0]=s.length(); s = s + "Verfahren\n\n";
		sfv[i][1]=s.length(); sfv[i][2]=1; i++;

		// The final segment skips i++, and its end offset is the full length of s.
		sfv[i][0]=s.length(); s = s + "Für jedes Produkt wird der Umsatz sowie der prozentuale Umsatzanteil ermittelt.\n\nDaraufhin werden die Produkte in absteigender Reihenfolge nach ihrem Umsatz sortiert und die Umsatzanteile und die Artikelzahl kumuliert.\n\nÜberschreitet der kumulierte Umsatzanteil bzw. die kumulierte Artikelzahl die vorher festgelegte Grenzen inklusive der Toleranz, erfolgt der Gruppenwechsel.\n\nAchtung! Bei zu geringer Artikelzahl ist oft keine sinnvolle Einteilung in Gruppen möglich, es sollte daher stets deutlich mehr Artikel als Gruppen geben.";
		sfv[i][1]=s.length(); sfv[i][2]=0;

		}

	}
