/**
 * Builds the German help page titled "Gesamtbedarfsrechnung". The constructor grows s one piece at
 * a time, and each piece gets one sfv row that holds its start offset, its end offset and a style
 * number. Each start is read from s.length() before the append and each end after it, so the rows
 * cover s in order with no gaps or overlaps. Section headings get style 1, running text gets 0,
 * button and checkbox names get 4, and quoted error messages get 3.
 */
class HT101 extends Seitentext { 
	
	HT101(){
		// ii is the next free row of sfv and advances after each segment is closed. Nineteen
		// segments are written below, which fits the 20 rows allocated. Any segment beyond the
		// twentieth would throw ArrayIndexOutOfBoundsException.
		int ii = 0;
		// each row of sfv: start offset, end offset and format style of one text segment
		sfv = new int[20][3];
		ok = true;
		Titel = "Gesamtbedarfsrechnung";
	
		// The first start is written as the literal 0 because the next statement assigns s
		// outright instead of appending to it.
		sfv[ii][0] = 0;
		s = "\nAllgemeines\n\n";
		// "\nAllgemeines\n\n" has 1 + 11 + 2 = 14 characters, so this row becomes {0, 14, 1} and
		// the following segment starts at 14.
		sfv[ii][1] = s.length();
		sfv[ii][2] = 1;
		ii++;
		// The start must be read before s is extended. Reading it after the append would make it
		// equal to the end offset and leave an empty range.
		sfv[ii][0] = s.length();
		s = s + "Die Gesamtbedarfsmatrix (auch: Verflechtungsbedarfsmatrix) besteht aus den Gesamtbedarfskoeffizienten, die angeben, wieviele Einheiten eines Materials insgesamt (direkt und indirekt) in ein Produkt einfließen. Der Gesamtbedarfsvektor gibt an, wieviele Einheiten an Material und Produkten bei vorgegebenem Primärbedarf benötigt werden.\n\n\n";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
        ii++;
		sfv[ii][0] = s.length();
		s = s + "Ein- und Ausgabedaten\n\n";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 1;
		ii++;
		sfv[ii][0] = s.length();
		// The sentence breaks off before the button label so that the label can carry its own
		// style. The trailing space stays in this body segment.
		s = s + "Die Direktbedarfsmatrix (links oben) kann nicht per Hand eingegeben werden. Sie wird aus einem Gozintographen übernommen, der im Modul Distribution angelegt worden sein muss. Der Gozintograph muss hierbei ein zyklenfreier Digraph mit mind. drei Knoten sein. Die Pfeilbewertungen geben an, in welchen Mengen ein Material direkt in die Produktion eines übergeordneten Produkts eingeht. Durch Klicken auf den Button ";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "DBM aus Graph";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 4;
		ii++;
		sfv[ii][0] = s.length();
		s = s + " wird die Direktbedarfsmatrix aus dem Gozintographen erstellt.\n\nDer Primärbedarfsvektor (links unten) gibt an, welche Primärbedarfe an Materialien und Produkten bestehen. Durch Klicken auf ein Tabellenfeld öffnet sich ein Dialog zur Eingabe.\nBei jeder Dateneingabe werden sofort die Gesamtbedarfsmatrix (rechts oben)  und der Gesamtbedarfsvektor (rechts unten) aktualisiert.\n\nSind mehr Materialien und Produkte vorhanden als angezeigt werden können, kann mit den ";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "Navigationsbuttons";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 4;
		ii++;
		sfv[ii][0] = s.length();
		s = s + " am Rand der Matrizen gescrollt werden.\n\nDie Checkbox ";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "Navigation koppeln";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 4;
		ii++;
		sfv[ii][0] = s.length();
		s = s + " (rechts oben) bestimmt, ob hierbei immer analog beide Matrizen gescrollt werden.\n\nDie Checkbox ";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "Namensanfänge";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 4;
		ii++;
		sfv[ii][0] = s.length();
		s = s + " schaltet zwischen der Anzeige der Knotennummern und der Namen der Knoten des Gozintographen im Tabellenkopf.\n\n\n";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "Fehlermeldungen\n\n";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 1;
		ii++;
		sfv[ii][0] = s.length();
		// The quote characters are part of the appended text, so they fall inside the style-3
		// range together with the message.
		s = s + "\"Ungerichteter Graph nicht geeignet\"";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 3;
		ii++;
		sfv[ii][0] = s.length();
		// The explanation begins with "\n", so the line break after the quoted message is styled
		// as body text.
		s = s + "\nDiese Fehlermeldung erscheint, wenn der aktuelle Graph im Modul Distribution ungerichtet ist. Ein Gozintograph gibt an, welche Menge eines (untergeordneten) Matererials in ein (übergeordnetes) Produkt eingeht und muss deshalb gerichtet sein.\n\n";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
		ii++;
        sfv[ii][0] = s.length();
		s = s + "\"Zuvor bitte im Modul Distribution Gozintograph mit mind. 3 Knoten erstellen\"";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 3;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "\nDie Direktbedarfmatrix wird aus einem Gozintographen generiert, der im Modul Distribution (s. Menüleiste) eingegeben werden muss.\n\n";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 0;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "\"Graph nicht zyklenfrei\"";
		sfv[ii][1] = s.length();
		sfv[ii][2] = 3;
		ii++;
		sfv[ii][0] = s.length();
		s = s + "\nDer momentan im Modul Distributionslogistik dargestellte Graph ist nicht zyklenfrei und kann deshalb kein Gozintograph sein.";
		sfv[ii][1] = s.length();
		// The last segment has no trailing line break, and its end offset equals the final length
		// of s.
		sfv[ii][2] = 0;
	}
	
}
