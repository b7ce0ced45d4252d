/**
 * Builds the explanatory page for checking a transportation tableau before optimisation, using the
 * same segment scheme as the flow pages. Each append to s is bracketed by s.length() readings, and
 * the resulting start offset, end offset and format code are stored as the next row of sfv. Menu
 * paths are marked with format 4, other highlighted terms with 3, and headings with 1.
 */
class HT350 extends Seitentext {

  HT350() {

    // There is no failing branch here, so ok is set unconditionally.
    ok = true;
    int i = 0;

    // each row: start offset, end offset and format of one text segment
    sfv = new int[25][3];

    // The title reads "Transportprobleme - Tableautest".
    Titel = "Transportprobleme"+" - "+"Tableautest";

    // The opening heading is 14 characters long, so row 0 is {0, 14, 1}.
    sfv[i][0] = 0;
    s = "\n"+"Allgemeines"+"\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 1;
    i++;

    sfv[i][0] = s.length();

    s = s + "Das Tableau stellt üblicherweise den Ausgangspunkt der Optimierung dar und sollte deshalb vor der Rechnung überprüft werden.\n\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Ein- und Ausgabedaten"+"\n\n";
    sfv[i][1] = s.length();
    sfv[i][2] = 1;
    i++;

    sfv[i][0] = s.length();

    s = s + "Grundlage des Verfahrens ist ein Graph, der auf der ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Zeichenfläche";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " (links) erstellt werden muss.\n\nWeiterhin müssen Angebot und Bedarf der Knoten eingegeben sein. Dies erfolgt im Menüpunkt ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    // Both occurrences of this menu path use format 4, the same code given to
    // "Graph/Graphendaten".
    s = s + "Graph/Knotendaten";
    sfv[i][1] = s.length();
    sfv[i][2] = 4;
    i++;

    sfv[i][0] = s.length();

    s = s + ". Das im ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Ausgabebereich";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();

    s = s + " (rechts) dargestellte Tableau zeigt in der obersten Zeile (Spaltenkopf) alle Bedarfsknoten und in der linken Spalte (Zeilenkopf) alle Angebotsknoten.\n\nIn der Mitte werden die für den Transport einer Einheit jeweils anfallenden Kosten dargestellt. Basis dieser Kosten sind die ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Bewertungen";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " oder die kürzesten ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Entfernungen";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + " nach Floyd, was im Menü ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Graph/Graphendaten";
    sfv[i][1] = s.length();
    sfv[i][2] = 4;
    i++;

    sfv[i][0] = s.length();

    s = s + " eingestellt werden kann.\n\nWerden für das Tableau die Bewertungen verwendet, so können die Kostenwerte auch direkt im Tableau mit Linksklick eingegeben bzw. geändert werden. Neue Kanten/Pfeile werden ggf. automatisch in den Graphen eingetragen.\n\nDie Angebots- bzw. Nachfragemengen (\"a\" bzw. \"b\") der Knoten werden am rechten bzw. unteren Rand dargestellt.\n\nFalls die Summe der Angebote nicht der Gesamtnachfrage entspricht, fügt das Programm selbsttätig ein virtuelles Angebot bzw. eine virtuelle Nachfrage in das Tableau ein und kennzeichnet die entsprechende Zeile bzw. Spalte mit ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    // The escaped quotes belong to the segment, so this row spans 3 characters: quote, V, quote.
    s = s + "\"V\"";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + ". Die zugehörigen Kosten sind Lagerkosten (";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    // "Kosten 1" is 8 characters long, so this row ends 8 past its start. The parenthesis before
    // it stays in the preceding plain row.
    s = s + "Kosten 1";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + ") bzw. Fehlmengenkosten (";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Kosten 2";
    sfv[i][1] = s.length();
    sfv[i][2] = 3;
    i++;

    sfv[i][0] = s.length();

    s = s + "), die ebenfalls unter ";
    sfv[i][1] = s.length();
    sfv[i][2] = 0;
    i++;

    sfv[i][0] = s.length();
    s = s + "Graph/Knotendaten";
    sfv[i][1] = s.length();
    sfv[i][2] = 4;
    i++;

    sfv[i][0] = s.length();

    s = s + " eingegeben werden können.";
    sfv[i][1] = s.length();
    // This final segment is row 23, so rows 0 to 23 are written. Row 24 of the 25 allocated is not
    // written here and keeps its default zeros; a new segment can use that row without enlarging
    // sfv.
    sfv[i][2] = 0;

  }

}
