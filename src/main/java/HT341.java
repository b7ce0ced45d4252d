/**
 * Builds one page of explanatory text on finding a feasible initial flow, held in the inherited
 * fields s, sfv, Titel and ok. The constructor appends one segment at a time to s. Around each
 * append it records the segment's start offset, end offset and format code in the next row of sfv,
 * so the rows cover s from 0 to its full length with no gaps or overlaps. Format 1 is used for the
 * three section headings.
 */
class HT341 extends Seitentext {

  HT341() {

    // There is no failing branch here, so ok is set unconditionally.
    ok = true;
    // i is the next row of sfv to fill; it advances after every segment except the last.
    int i = 0;

    // each row: start offset, end offset and format of one text segment
    sfv = new int[18][3];

    Titel = "Flussprobleme"+" - "+"Zulässiger Ausgangsfluss";

    // Assigning rather than appending makes the page independent of any earlier value of s.
    // Example: "\n" + "Allgemeines" + "\n\n" has 1 + 11 + 2 = 14 characters, so row 0 becomes {0,
    // 14, 1} and the next segment starts at 14.
    sfv[i][0] = 0;
    s = "\n"+"Allgemeines"+"\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 1;
    i++;

    // Start offsets come from s.length() before the append and end offsets after it, so a
    // segment's wording can change without recalculating any offsets.
    sfv[i][0] = s.length();

    s = s + "Um Flussprobleme bearbeiten zu können, muss der Graph ein Flussgraph sein. Flussgraphen sind spezielle gerichtete Graphen, deren Pfeile zusätzlich durch einen minimal und einen maximal zulässigen Fluss gekennzeichnet sind (Toolbox-Notation: \"Kosten (Minimalfluss, aktueller Fluss, Maximalfluss)\". Erster Schritt zur Ermittlung eines maximalen Flusses ist die Bestimmung eines zulässigen Flusses, der nur dann der Nullfluss ist, wenn die Minimalflüsse aller Pfeile Null sind.\n\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Ein- und Ausgabedaten"+"\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 1;
    i++;

    sfv[i][0] = s.length();

    s = s + "Grundlage des Verfahrens ist ein Flussgraph, der auf der ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    // A single word gets its own row so it can carry format 3; this splits the surrounding text
    // into separate rows.
    sfv[i][0] = s.length();
    s = s + "Zeichenfläche";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " (links) erstellt werden muss. Veränderungen des Graphen sind in diesem Modus jedoch nicht gestattet, da das Programm selbst einige temporäre Veränderungen vornimmt. Bitte erstellen Sie deshalb den Graphen im Modus ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Bewertungen";
    sfv[i][1] = s.length();
    sfv[i][2] = 4;
    i++;

    sfv[i][0] = s.length();

    s = s + ". Dort können Sie auch die minimal und maximal zulässigen Flüsse eingeben (durch Mausklick auf die Bewertungsmatrix).\n\nDer Flussgraph muss genau eine Quelle und eine Senke enthalten und antisysmmetrisch sein.\n\nBei Unzulässigkeit des Nullflusses fügt das Programm zwei neue Knoten ein, die in die linke bzw. rechte obere Ecke platziert werden, aber von Hand verschoben werden können.\n\nIm Ausgabebereich werden für alle Pfeile der ermittelte ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Anfangsfluss,";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " sowie die dafür entstehenden ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Kosten";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " ausgegeben. Weiterhin werden für den Gesamtgraphen der ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Anfangsfluss";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " von der Quelle zur Senke und die dafür anfallenen ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Kosten";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " angezeigt.\n\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Verfahren"+"\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 1;
    i++;

    sfv[i][0] = s.length();

    s = s + "1) Berechne für jeden Knoten die Nettomindestmenge (die Differenz aus der Summe aller hineinfließender und der Summe aller herausfließender Mindestmengen).\n2) Füge eine zusätzliche Senke eS und eine zusätzliche Quelle eQ ein\n3) Überprüfe für jeden Knoten, ob die Nettomindestmenge Null ist. Wenn größer Null (mehr Zufluss als Abfluss), füge einen neuen Pfeil zur Senke eS mit Mindestkapazität Null und Maximalkapazität in Höhe der Nettomindestmenge hinzu. Wenn kleiner Null (mehr Abfluss als Zufluss), füge einen neuen Pfeil von der Quelle eQ mit Mindestkapazität Null und Maximalkapazität in Höhe des Betrags der Nettomindestmenge hinzu. Wenn gleich Null, tue nichts\n4) Bei allen Pfeilen: Senke die Maximalkapazität um die Mindestkapazität und setze die Mindestkapazität auf Null.\n5) Füge einen Pfeil von der Senke S zur Quelle Q hinzu mit einer Mindestkapazität von Null und einer Maximalkapazität von unendlich.\n6) Bestimme im so ermittelten Flussgraphen den maximalen Fluss, z.B. mit dem Algorithmus von Busacker-Gowen.";
    // Rows 0 to 17 fill all 18 allocated rows, so another segment needs a larger sfv allocation or
    // its write throws ArrayIndexOutOfBoundsException.
    sfv[i][1] = s.length();
    sfv[i][2] = 0;

  }

}
