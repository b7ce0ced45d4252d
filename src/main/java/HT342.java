/**
 * Builds the explanatory page for the maximum flow procedure, using the same segment scheme as the
 * feasible-flow page. Each append to s is framed by reading s.length() before and after, and the
 * result is stored with a format code as one row of sfv. Headings use code 1, plain text 0, and
 * the words set apart in the text use 3 or 4. The step list at the end is the longest segment and
 * is kept as one row with format 0.
 */
class HT342 extends Seitentext {

  HT342() {

    // There is no failing branch here, so ok is set unconditionally.
    ok = true;
    int i = 0;

    // each row: start offset, end offset and format of one text segment
    sfv = new int[18][3];

    // Joined with " - ", the title reads "Flussprobleme - Maximaler Fluss".
    Titel = "Flussprobleme"+" - "+"Maximaler Fluss";

    // The first row starts at 0. "\n" + "Allgemeines" + "\n\n" is 14 characters long, so row 0
    // ends at 14 and row 1 starts there.
    sfv[i][0] = 0;
    s = "\n"+"Allgemeines"+"\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 1;
    i++;

    sfv[i][0] = s.length();

    s = s + "Um Flussprobleme bearbeiten zu können, muss der Graph ein Flussgraph sein. Flussgraphen sind spezielle gerichtete Graphen, deren Pfeile zusätzlich durch einen minimal und einen maximal zulässigen Fluss gekennzeichnet sind (Toolbox-Notation: \"Kosten (Minimalfluss, aktueller Fluss, Maximalfluss)\". Erster Schritt zur Ermittlung eines maximalen Flusses ist die Bestimmung eines zulässigen Flusses, der nur dann der Nullfluss ist, wenn die Minimalflüsse aller Pfeile Null sind. Darauf folgt das Verfahren von Busacker-Gowen.\n\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    // "Ein- und Ausgabedaten" plus two newlines is 23 characters, so this heading row ends 23 past
    // its start.
    s = s + "Ein- und Ausgabedaten"+"\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 1;
    i++;

    sfv[i][0] = s.length();

    s = s + "Grundlage des Verfahrens ist ein Flussgraph, der auf der ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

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
    // Within this page, format 4 is given only to this segment.
    s = s + "Bewertungen";
    sfv[i][1] = s.length();
    sfv[i][2] = 4;
    i++;

    sfv[i][0] = s.length();

    s = s + ". Dort können Sie auch die minimal und maximal zulässigen Flüsse eingeben.\n\nDer Flussgraph muss genau eine Quelle und eine Senke enthalten und antisysmmetrisch sein.\n\nIm Ausgabebereich (rechts) werden für alle Pfeile der ermittelte ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    // The trailing comma is part of this 6-character segment, so it gets format 3 together with
    // the word.
    s = s + "Fluss,";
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

    s = s + " ausgegeben. Weiterhin werden für den Graphen der ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    // The 14-character phrase contains a space, so one row can format several words at once.
    s = s + "maximale Fluss";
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

    // Because no row follows the final segment, i is not incremented and stays at 17. The 18 rows
    // of sfv are all used, so adding a segment means enlarging that allocation.
    s = s + "1) Ermittle einen zulässigen Anfangsfluss.\n2) Konstruiere den zugehörigen Inkrementgraphen H. Der Inkrementgraph ist ein Hilfsgraph, der aller Knoten des ursprünglichen Graphen enthält. Desweiteren werden wie folgt Pfeile eingesetzt: Für jeden Pfeil im Ursprungsgraphen, bei dem eine Flussvergrößerung möglich ist (Fluss kleiner als Maximalkapazität), füge im Inkrementgraphen einen gleichgerichteten Pfeil (Vorwärtspfeil) hinzu. Dieser Pfeil trägt eine Residualkapazität (= Differenz aus Maximalkapazität und aktuellem Fluss) und eine Kostenbewertung (=c(i,j) aus Ursprungsgraphen). Für jeden Pfeil im Ursprungsgraphen, bei dem eine Flussverringerung möglich ist (Fluss größer als Mindestkapazität), füge im Inkrementgraphen einen entgegengerichteten Pfeil (Rückwärtspfeil) hinzu. Dieser Pfeil trägt eine Residualkapazität (= Differenz aus Fluss und Mindestkapazität) und eine Kostenbewertung (=-c(i,j) aus Ursprungsgraphen).\n3) Bestimme in H einen kostenminimalen Weg von der Quelle zur Senke. Existiert kein solcher Weg ist der maximale Fluss erreicht. Das Verfahren bricht dann hier ab.\n4) Berechne die Flusskapazität f+ auf dem ermittelten Weg (Minimum der Maximalkapazitäten).\n5) Bestimme den neuen Fluss der Pfeile im Ursprungsgraphen, die an dem kostenminimalen Weg beteiligt sind: Handelt es sich im Inkrementgraphen um einen Vorwärtspfeil, erhöhe den aktuellen Fluss um die Flusskapazität f+, handelt es sich um einen Rückwärtspfeil, verringere den Fluss um die Flusskapazität f+.\n6) Gehe zurück zu Schritt 2).";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;

  }

}
