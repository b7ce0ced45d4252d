/**
 * Builds the German help page for the Jackson two-machine job-shop sequencing tool as one string
 * s, with a table sfv of styled ranges over it. The constructor appends segments to s in reading
 * order. For each segment it writes a row holding the start offset, the end offset and a style
 * code, so consecutive rows tile s with no gaps or overlaps. The style codes used are 1 for
 * headings, 0 for body text, 4 for button and checkbox captions, and 3 for table-row, dialog-field
 * and column labels. The inherited fields ok, Titel, s and sfv are all assigned within this
 * constructor.
 */
class HT207 extends Seitentext {
    HT207() {
        ok = true;
        int i = 0;
        // Exactly 34 rows are allocated and exactly 34 are filled below. A new segment needs this
        // count raised, or its sfv[i] write throws ArrayIndexOutOfBoundsException. Removing a
        // segment without lowering the count leaves an unfilled row at the end.
        sfv = new int[34][3];

        Titel = "Werkstattfertigung - Verfahren von Jackson";

        // The start is a literal 0 because the next line assigns s rather than appending to it.
        // That string is 14 characters long (newline, eleven letters, two newlines), so this
        // heading row becomes {0, 14, 1}.
        sfv[i][0] = 0;
        s        =    "\nAllgemeines\n\n";
        sfv[i][1] = s.length();
        sfv[i++][2] = 1;  // Ueberschrift


        // Every segment follows the same order: read s.length() as the start before appending,
        // append, then read s.length() again as the end. Swapping these steps would shift the
        // offsets. Because i advances only on the style write, all three writes land in the same
        // row. Here the start is 14, matching the previous end.
        sfv[i][0] = s.length();
        s        +=    "Das Verfahren von Jackson dient der Ermittlung der Auftragsreihenfolge mit der "+
        		"kleinsten Zykluszeit im Zwei-Maschinen-Fall und bei n Auftr\u00e4gen in der Werkstattfertigung (Job Shop). "+
        		"Werkstattfertigung bedeutet, dass jeder Auftrag einen individuellen Weg durch die Fertigung nehmen kann, "+
        		"die Reihenfolge, in der die Auftr\u00e4ge die Maschinen durchlaufen, also unterschiedlich sein kann.\n\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text


        sfv[i][0] = s.length();
        s        +=    "Ein- und Ausgabedaten\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 1;  // Ueberschrift


        sfv[i][0] = s.length();
        s        +=    "Die Checkbox sortieren: Rang auf ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        // The letter gets its own row so that only it takes code 4. It adds one character, so the
        // row spans from its start to its start plus 1.
        s        +=    "A";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 4;  // Schlagwort
        sfv[i][0] = s.length();
        s        +=    " bestimmt, ob die Auftr\u00e4ge in der Tabelle gem\u00e4\u00df ihrer Reihenfolge dargestellt werden sollen, " +
        		"in der sie auf der Maschine A bearbeitet werden. Analoges gilt f\u00fcr die Checkbox sortieren: Rang auf ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "B";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 4;  // Schlagwort
        sfv[i][0] = s.length();
        s        +=    " daneben. Ist keins der beiden K\u00e4stchen aktiviert, so werden die Auftr\u00e4ge gem\u00e4\u00df der "+
        		"Reihenfolge ihrer Eingabe dargestellt.\n\nDer Button ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        // Each Unicode escape becomes one char, so this caption adds 16 characters and the row's
        // end is its start plus 16.
        s        +=    "Auftr\u00e4ge l\u00f6schen";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 4;  // Schlagwort
        sfv[i][0] = s.length();
        s        +=    " entfernt alle bereits eingegebenen Auftr\u00e4ge.\n\nIn der Tabelle werden alle Ein- und Ausgabedaten "+
        		"dargestellt. Jede Zeile steht f\u00fcr einen Auftrag. Zur Erstellung eines neuen Auftrags klicken Sie bitte auf die Zeile ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "(neuer Auftrag)";
        sfv[i][1] = s.length(); 
        // Code 3 is used for this table-row label, while the checkbox and button captions above
        // use code 4.
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ". Daraufhin erscheint ein Dialog, in dem der ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Name";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ", die ben\u00f6tigte ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Zeit auf Maschine A";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ", die ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Zeit auf Maschine B";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    " und die Maschinenfolge (";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Zuerst auf A/B";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ") eingegeben werden k\u00f6nnen. Zum \u00c4ndern oder L\u00f6schen eines Auftrages klicken Sie auf die entsprechende Zeile.\n\n"+
        		"Zur Ausgabe in der Tabelle kommen folgende Angaben:\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        // From here the column legend alternates a code 3 column label with a code 0 description.
        // Each description ends in a newline, so every label begins a new line.
        s        +=    "R(A)";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ": Rang des Auftrags auf Maschine A\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "R(B)";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ": Rang des Auftrags auf Maschine B\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Name";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ": Name des Auftrags\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Zeit auf A / B";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ": Bearbeitungszeiten des Auftrags\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Zuerst";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        s        +=    ": Maschinenfolge des Auftrags\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
        sfv[i][0] = s.length();
        s        +=    "Beginn / Ende (A)/(B)";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;
        sfv[i][0] = s.length();
        // The three concatenated literals, including the paragraph about the occupancy chart, form
        // one text segment, so the end written next covers all of them.
        s        +=    ": Beginn bzw. Ende der Bearbeitung dieses Auftrags " +
        		"auf den Maschinen\n\nIm Maschinenbelegungsdiagramm am unteren Rand wird die Belastung der Maschinen nochmals "+
        		"graphisch verdeutlicht. Jeder Auftrag hat seine individuelle Farbe.\n\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        // Unlike the first heading, this one carries no trailing newlines. The line break after it
        // belongs to the following code 0 range, which begins with two newlines.
        s        +=    "Verfahren";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 1;  // Ueberschrift


        sfv[i][0] = s.length();
        // The six numbered steps form a single text segment, so none of them is styled on its own.
        // Styling one step separately would need its own row and a larger allocation above.
        s        +=    "\n\n1) Bilde die Menge ZA aller Auftr\u00e4ge, die zuerst auf Maschine A bearbeitet werden "+
        		"und die Menge ZB aller Auftr\u00e4ge, die zuerst auf Maschine B bearbeitet werden.\n"+
    			 "\n2) Bilde die Teilmenge der Auftr\u00e4ge aus ZA, die l\u00e4nger auf Maschine B als auf Maschine A laufen und "+
    			 "sortiere diese Menge nach steigender Bearbeitungszeit auf Maschine A.\n"+
    			 "\n3) Bilde die Restmenge zu ZA und sortiere sie nach fallender Bearbeitungszeit auf Maschine "+
    			 "B und h\u00e4nge das Ergebnis an die in Schritt 2) sortierte Menge an.\n"+
    			 "\n4) Bilde die Teilmenge der Auftr\u00e4ge aus ZB, die l\u00e4nger auf Maschine A als auf Maschine B laufen und "+
    			 "sortiere diese Menge nach steigender Bearbeitungszeit auf Maschine B.\n"+
    			 "\n5) Bilde die Restmenge zu ZB und sortiere sie nach fallender Bearbeitungszeit auf Maschine "+
    			 "A und h\u00e4nge das Ergebnis an die in Schritt 4) sortierte Menge an.\n"+
    			 "\n6) Berechne die Anfangs- und Endzeiten. Dabei gilt, dass die sortierten Auftr\u00e4ge AZ vor denen aus "+
    			 "BZ auf Maschine A bearbeitet werden und visa versa. Ein Auftrag kann erst auf einer Maschine bearbeitet "+
    			 "werden, wenn er selbst bereitsteht und sein Vorg\u00e4nger auf dieser Maschine beendet ist."; 

        // This last row ends at the full length of s, so the ranges cover the whole string.
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text
    }}
