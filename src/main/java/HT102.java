/**
 * Builds the German help page titled "Dispositionsstufenverfahren". The constructor appends text
 * to s segment by segment and fills one sfv row per segment with its start offset, end offset and
 * style number. Each start comes from s.length() before the append and each end after it, so the
 * rows cover s contiguously from 0 to its final length. Section headings use style 1; the area
 * labels "Kopfbereich:", "linke Tabelle" and "rechte Tabelle" use style 2. Dialog field names use
 * style 3, button and checkbox names use style 4, and running text uses style 0.
 */
class HT102 extends Seitentext { 
	
	HT102(){
		// ii counts the rows written so far. The constructor closes 32 segments, which stays
		// within the 33 rows allocated. A segment beyond the thirty-third row would throw
		// ArrayIndexOutOfBoundsException.
		int ii = 0;
		// each row of sfv: start offset, end offset and format style of one text segment
		sfv = new int[33][3];
		ok = true;
		Titel = "Dispositionsstufenverfahren";

		// Offset 0 is written directly because the next statement assigns s rather than appending
		// to it.
		sfv[ii][0]=0;
		s="\nAllgemeines\n\n";
		// "\nAllgemeines\n\n" has 14 characters, so the first row is {0, 14, 1}.
		sfv[ii][1]=s.length();
		sfv[ii][2]=1;
		
		ii++;
		// From here on, each start is read before the concatenation, so it equals the end offset
		// of the row before it.
		sfv[ii][0]=s.length();
		s=s+
			"Das Dispositionsstufenverfahren ermittelt bei Vorliegen eines Primärbedarfsplanes den Gesamtbedarf an Zwischenprodukten und Materialien für die kommenden Perioden. Hierbei können disponible Bestände und Vorlaufverschiebungen berücksichtigt werden. Die sich ergebenden Nettobedarfe können zu Losen zusammengefasst werden, wozu verschiedene heuristische Regeln einsetzbar sind.\n\n\n";
			// The end is read only after the whole multi-line concatenation has run. The full
			// paragraph, including its three trailing newlines, therefore forms a single style-0
			// row.
			sfv[ii][1]=s.length();
			sfv[ii][2]=0;

		ii++;
		sfv[ii][0]=s.length();
		s=s+"Ein- und Ausgabedaten\n\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=1;
			
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Die Seite \"Dispositionsstufenverfahren\" ist in drei Bereiche geteilt: einem Kopfbereich und zwei Tabellen.\n\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
			
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Kopfbereich:\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=2;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+
			"Erster Schritt beim Dispositionsstufenverfahren ist die Festlegung der Dispositionsstufen. Sie werden in der TOOLBOX zusammen mit der Produktionsstruktur aus einem vorliegenden Gozintographen im Modul Distribution oder aus der Direktbedarfsmatrix (s. zweites Verfahren) übernommen. Hierzu klicken Sie bitte auf den Button ";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		// The button label gets a row of its own. The body rows around it end and resume with the
		// spaces and punctuation that surround the label.
		sfv[ii][0]=s.length();
		s=s+"Graph";
		sfv[ii][1]=s.length();
		sfv[ii][2]=4;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+" bzw. auf den Button ";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
			
		ii++;
		sfv[ii][0]=s.length();
		s=s+"DBM";
		sfv[ii][1]=s.length();
		sfv[ii][2]=4;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+" (für Direktbedarfsmatrix).\n\nAußerdem kann die Anzahl der Perioden angegeben werden, über die das Dispositionsstufenverfahren eingesetzt werden soll. Hierzu dient der Button ";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Periodenzahl";
		sfv[ii][1]=s.length();
		sfv[ii][2]=4;
		
		ii++;
		sfv[ii][0]=s.length();
		// A segment may begin with punctuation. Here the period after "Periodenzahl" is body text,
		// not part of the style-4 label.
		s=s+".\n\nDer Button ";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Produkte leeren";
		sfv[ii][1]=s.length();
		sfv[ii][2]=4;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+" setzt alle Produkte auf den Initialzustand zurück (kein Bestand, VLV=0, Regel Los-für-Los).\n\nMit der Checkbox ";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Bedarfe einzeln";
		sfv[ii][1]=s.length();
		sfv[ii][2]=4;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+" wird festgelegt, ob die Primär- und Sekundärbedarfe angezeigt werden sollen. Ist diese Checkbox deaktiviert, ist keine Eingabe oder Änderung von Primärbedarfen möglich.\n\nDie ";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;


		ii++;
		sfv[ii][0]=s.length();
		// Unlike "Kopfbereich:", this style-2 label sits inside a running sentence, with body
		// segments on both sides.
		s=s+"linke Tabelle";
		sfv[ii][1]=s.length();
		sfv[ii][2]=2;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+
			" enthält die Produkte nach Dispositionsstufen geordnet. Durch Klicken auf eines der Felder ihrer rechten Spalte öffnet sich ein Fenster, in dem folgende Daten eingegeben werden können:\n\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Namen:";
		sfv[ii][1]=s.length();
		sfv[ii][2]=3;
		
		ii++;
		// Each style-3 field name is followed by a body row that starts with a space and ends with
		// "\n", so the next field name starts on a new line.
		sfv[ii][0]=s.length();
		s=s+" Zwei Zeichenketten mit je maximal sechs Zeichen\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Vorlauf:";
		sfv[ii][1]=s.length();
		sfv[ii][2]=3;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+" Die Vorlaufverschiebung gibt an, wieviele Perioden für die Produktion bzw. Beschaffung dieses Produktes einzuplanen sind.\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Disponibler Bestand:";
		sfv[ii][1]=s.length();
		sfv[ii][2]=3;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+" Der disponible Bestand gibt an, wieviele Einheiten des Produktes zur freien Verfügung stehen.\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Losbildung:";
		sfv[ii][1]=s.length();
		sfv[ii][2]=3;
		
		ii++;
		// The whole list of lot-sizing rules is one style-0 row built from several literals joined
		// with +. Each "\n-->" starts a new item, but no row separates the items, so they all
		// share one style.
		sfv[ii][0]=s.length();
		s=s+
			" Die Losbildungs-Regel legt fest, wie die Lose ermittelt werden. Hierbei besteht folgende Auswahl:\n-->"+
			" Los für Los: Jedes Los entspricht genau dem Nettobedarf.\n-->"+
			" Feste Losgröße: Jedes Los ist ein Vielfaches der angegebenen Heuristik-Konstante\n-->"+
			" Mindestlosgröße: Jedes Los muss mindestens so groß sein wie die angegebene Heuristik-Konstante."+
			"\n-->"+
			" Feste Eindeckzeit: Jedes Los wird enthält zusätzlich die Bedarfe für eine bestimmte Zahl folgender Perioden."+
			"\n-->"+
			" Fester Auflagerythmus: Lose werden in gegebenen Abständen aufgelegt." +
			"\n-->"+
			" Handeingabe: Aufteilung der Lose manuell - Achtung! Wenn der Bedarf nicht erfüllt wird, färbt sich der entsprechende Schriftzug in der linken Tabelle gelb.\n";
		// This end offset covers every item of the list, up to the "\n" after the manual-entry
		// warning.
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"Heuristik-Konstante:";
		sfv[ii][1]=s.length();
		sfv[ii][2]=3;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+
			" Alle beschriebenen heuristischen Regeln (außer Los-für-Los) benötigen eine Zahl zu ihrer genauen Bestimmung (Zeit bzw. Menge). Die Konstante dient dieser näheren Definition der heuristischen Regeln.\n\nDie ";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+"rechte Tabelle";
	
		// The end offset is read after the append, so this row spans exactly "rechte Tabelle"
		// despite the blank line before it.
		sfv[ii][1]=s.length();
		sfv[ii][2]=2;
		
		ii++;
		// This body row runs from the table description through the scrolling buttons and ends
		// with three newlines before the next heading.
		sfv[ii][0]=s.length();
		s=s+
			" enthält für alle Perioden die Bedarfe und Lose der Produkte aus der linken Tabelle. Die Primärbedarfe (blau) können durch Mausklick geändert werden.\n\n"+
			"Für beide Tabellen existieren Buttons zum Scrollen, wobei die vertikale Richtung in drei verschiedenen Sprungweiten geschaltet werden kann:"+
			" nächste Stufe, nächstes Produkt und nächste Zeile.\n\n\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=0;
	
		ii++;
		sfv[ii][0]=s.length();
		// "Verfahren" is the last style-1 heading on the page.
		s=s+"Verfahren\n\n";
		sfv[ii][1]=s.length();
		sfv[ii][2]=1;
		
		ii++;
		sfv[ii][0]=s.length();
		s=s+
			"Das Dispositionsstufenverfahren führt, beginnend mit der Stufe Null, für jede Dispisitionsstufe folgende Schritte durch:\n\n"+
			"1) Ermittlung des Bruttobedarfs durch Zusammenfassung der Sekundärbedarfe mit dem Primärbedarf unter Berücksichtigung der Vorlaufverschiebung\n\n"+
			"2) Ermittlung des Nettobedarfs durch Abzug des disponiblen Bestandes\n\n"+
			"3) Zusammenfassung der Nettobedarfe verschiedener Perioden zu Losen gemäß der ausgewählten Regel";
			// The final segment has no trailing newline, so its end offset equals the total length
			// of s.
			sfv[ii][1]=s.length();
			sfv[ii][2]=0;
		

	}
}
