/**
 * Builds the German help page for the multi-product dynamic lot-sizing tool as one string s, with
 * a parallel table sfv of styled ranges. Segments are appended in reading order, and each gets a
 * row of start offset, end offset and style code, so consecutive rows tile s. The style codes here
 * are 1 for main headings, 2 for the upper, middle and lower area subheadings, 4 for control
 * captions, 3 for input and row labels, and 0 for body text. Titel and ok are assigned once,
 * before the text is built.
 */
class HT208 extends Seitentext {
    HT208() {
        ok = true;
        int i = 0;
        // Exactly 32 rows are allocated and exactly 32 are filled. Adding a segment requires
        // raising this count, or its sfv[i] write throws ArrayIndexOutOfBoundsException.
        sfv = new int[32][3];

        Titel = "Dynamische Mehrprodukt-Losgr\u00f6\u00dfenplanung";

        // Offset 0 holds because s is assigned, not appended, on the next line. The 14-character
        // heading gives the row {0, 14, 1}.
        sfv[i][0] = 0;
        s        =    "\nAllgemeines\n\n";
        sfv[i][1] = s.length();
        sfv[i++][2] = 1;  // Ueberschrift


        // Reading the length before and after the append is what makes start and end exact.
        // Because i advances only on the style write, the three writes share one row, and this row
        // starts at 14.
        sfv[i][0] = s.length();
        s        +=    "Bei der dynamischen Mehrprodukt-Losgr\u00f6\u00dfenplanung werden Losgr\u00f6\u00dfen f\u00fcr "+
            "mehrere Produkte festgelegt, die eine gemeinsame Ressource nutzen und deshalb nicht isoliert optimiert "+
            "werden k\u00f6nnen. Hierf\u00fcr wurde in der Toolbox das heuristische Verfahren nach Dixon-Silver "+
            "implementiert.\n\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text


        sfv[i][0] = s.length();
        s        +=    "Ein- und Ausgabedaten\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 1;  // Ueberschrift

        // ----- oben
        sfv[i][0] = s.length();
        // This subheading keeps its two newlines inside its own code 2 range. The other two
        // subheadings leave their newlines to the text that follows. Moving the newlines changes
        // which style the blank lines fall under.
        s        +=    "Oberer Bereich\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 2;  // Ueberschrift2

        sfv[i][0] = s.length();
        // Caption-and-description pairs like this one put the colon and the explanation in a
        // separate code 0 row, so only the caption gets code 4.
        s        +=    "Periodenzahl";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 4;  // Schlagwort

        sfv[i][0] = s.length();
        s        +=    ": Hier kann die Anzahl der betrachteten Perioden ver\u00e4ndert werden.\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        // The escaped umlaut counts as one char, so this caption row spans 16 characters.
        s        +=    "Produkte l\u00f6schen";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 4;  // Schlagwort

        sfv[i][0] = s.length();
        s        +=    ": Entfernt alle eingegebenen Produkte.\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        // --------------- mitte
        sfv[i][0] = s.length();
        s        +=    "Mittlerer Bereich";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 2;  // Ueberschrift2

        sfv[i][0] = s.length();
        s        +=    "\n\nLinks werden die Produkte dargestellt und durch Mausklick "+
            "ver\u00e4ndert. Ein neues Produkt kann durch einen Klick auf die Zeile ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        s        +=    "(neues Produkt)";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        s        +=    " eingegeben werden. Daraufhin erscheint ein Dialog, in dem "+
            "Eingabefelder f\u00fcr ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        // All four field names share one code 3 row, so the commas and the word between them also
        // take that style.
        s        +=    "Name, Kapazit\u00e4tsbedarf pro ME a, R\u00fcstkosten R und Lager(haltungskosten)satz c";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        s        +=    " dieses Produkts enthalten sind. "+
            "Der Button ";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        s        +=    "Del";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 4;  // Schlagwort

        sfv[i][0] = s.length();
        s        +=    " entfernt das momentan gew\u00e4hlte Produkt.\n\n"+
            "In der Mitte werden die Bedarfe je Produkt und Periode d (blau) und die durch das "+
            "Verfahren ermittelten Losgr\u00f6\u00dfen q (gr\u00fcn) abgebildet. Die Bedarfe werden durch "+
            "Mausklick auf das jeweilige Tabellenelement eingegeben.\n\nRechts werden die durch die Lose "+
            "verursachten R\u00fcst- und Lagerhaltungskosten abgebildet.\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        // ----------------  unten
        sfv[i][0] = s.length();
        s        +=    "Unterer Bereich";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 2;  // Ueberschrift2

        sfv[i][0] = s.length();
        s        +=    "\n\nLinks unten werden die einzelnen Schritte erkl\u00e4rt. Durch Doppelklick "+ 
        "auf diesen Text kann er auch in einem gr\u00f6\u00dferen Fenster betrachtet werden.\n\n"+ 
        "Unterhalb der Bedarfstabelle werden die pro Periode zur Verf\u00fcgung stehende "+
        "Kapazit\u00e4t (";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        s        +=    "k-Angebot";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        s        +=    ") (Eingabe durch Klick auf den Schriftzug oder den periodenbezogenen Wert) "+
        "und weitere Gr\u00f6\u00dfen angezeigt:\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        // The capacity rows below alternate a code 3 label with a code 0 explanation ending in a
        // newline, giving one line per displayed quantity.
        s        +=    "k-Bedarf (d)";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        s        +=    ": Theoretisch ben\u00f6tigte Kapazit\u00e4t bei Los-f\u00fcr-Los-Produktion "+
            "(q:=d)\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text


        sfv[i][0] = s.length();
        s        +=    "kumuliert";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        s        +=    ": Zeitlich kumulierte theoretisch ben\u00f6tigte Kapazit\u00e4t\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text


        sfv[i][0] = s.length();
        s        +=    "rekursiv (D)";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        s        +=    ": Zur L\u00f6sbarkeit des Problems bis zu dieser Periode mindestens "+
            "zu verbrauchende Kapazit\u00e4t\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text


        sfv[i][0] = s.length();
        s        +=    "k-Bedarf (q)";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        // Each backslash-quote pair becomes a single quote character in s and counts once toward
        // the end offset.
        s        +=    ": Tats\u00e4chlich durch die Losbildung verbrauchte Kapazit\u00e4t. "+
            "- Dieser Wert kann u.U., bedingt durch die Ganzzahligkeit der Lose und "+
            "den eingegebenen Kapazit\u00e4tskoeffizienten a, auch geringf\u00fcgig "+
            "gr\u00f6\u00dfer sein als die zur Verf\u00fcgung stehende Kapazit\u00e4t "+
            "(um maximal ein \"a\").\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

        sfv[i][0] = s.length();
        s        +=    "";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 3;

        sfv[i][0] = s.length();
        // This paragraph starts exactly at the previous end. The blank line before it comes from
        // the two newlines that close the earlier text segment.
        s        +=    "Im rechten unteren Teil wird schlie\u00dflich die Summe der "+
            "dar\u00fcber abgegbildeten Einzelkosten \u00fcber alle Produkte angezeigt.\n\n\n";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text



        sfv[i][0] = s.length();
        s        +=    "Verfahren";
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 1;  // Ueberschrift


        // All procedure steps, including the indented sub-steps A, B and C, form one code 0 range.
        // It begins with the newlines that follow the heading.
        sfv[i][0] = s.length();
        s        +=    "\n\n1) Vorleistung: Ermittle den Mindest-"+
            " Kapazit\u00e4tsverbrauch D f\u00fcr jede Periode. \n"+
            "\n2) F\u00fchre f\u00fcr jede Periode folgende drei Schritte A, B und C aus:\n"+
            "\n A) Plane den Restbedarf der aktuellen Periode ein.\n"+
            "\n B) Pr\u00fcfe, ob durch das Vorziehen ganzer zuk\u00fcnftiger Lose "+
            "die Kosten gesenkt werden k\u00f6nnen. Zur Pr\u00fcfung der Vorteilhaftigkeit "+
            "wird das Silver-Meal-Kriterium verwendet.\n"+
            "\n C) Falls der bisherige, kumulierte Kapazit\u00e4tsverbrauch kleiner als D ist, "+
            "m\u00fcssen weitere (Teil-)Lose vorgezogen werden."; 

        // The final end equals the length of the finished s.
        sfv[i][1] = s.length(); 
        sfv[i++][2] = 0;  // Text

    }}
