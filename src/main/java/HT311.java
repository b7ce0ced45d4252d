/**
 * Builds a German help page on minimum spanning trees, covering the Kruskal and Prim procedures.
 * Text pieces are appended to s one after another. For each piece, the next row of sfv records its
 * start and end offset in s and a style number. The page uses four styles: 1 for the section
 * headings, 0 for body text, 3 for highlighted terms and the quoted error message, and 2 for the
 * two algorithm labels. The twenty-two rows are filled in text order, and each row begins where
 * the previous one ended.
 */
class HT311 extends Seitentext
{
    HT311()
    {
      int index=0;
      ok=true;

      // Twenty-two rows, exactly one per block. An extra block without a larger array would throw
      // ArrayIndexOutOfBoundsException.
      sfv=new int[22][3];
      Titel="Minimales Gerüst";

       sfv[index][0]=0;
       // Setting s here, rather than appending, gives the first row the range 0 to 14.
       s="\nAllgemeines\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       s=s+"Ein Gerüst ist ein zusammenhängender, kreisfreier Teilgraph, der alle Knoten des Graphen enthält. Ein minimales Gerüst ist also der Teilgraph, der alle Knoten so miteinander verbindet, dass die Summe der Bewertungen der Kanten minimal wird..\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Ein- und Ausgabedaten\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       s=s+"Grundlage des Verfahrens ist ein ungerichteter Graph, der auf der ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Zeichenfläche";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" (links) erstellt werden muss. Gerichtete Graphen eignen sich nicht für die hier implementierten Verfahren.\n\nBei jeder Änderung des Graphen wird sofort das Minimale Gerüst nach ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       // "Kruskal" gets a style-3 row of its own, 7 characters long. The word " und nach " between
       // it and "Prim" is a separate style-0 row, so only the two names are highlighted.
       s=s+"Kruskal";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" und nach ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Prim";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" ermittelt. Zur Ausgabe kommen hierbei die ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Gerüstlänge";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+", die Anzahl der ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Kanten";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" sowie die Kanten und ihre Länge in der Reihenfolge, in der sie nach den beiden Verfahren ermittelt werden.\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       // Headings include their two trailing newlines, so each style-1 range ends with the blank
       // line after the heading.
       s=s+"Fehlermeldungen\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       // The quoted error message keeps its trailing newline inside the style-3 range. The
       // explanation then starts as a new style-0 row on the next line.
       s=s+"\"Graph nicht zusammenhängend\"\n";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+"Es sind nicht alle Knoten von allen anderen Knoten aus erreichbar. Durch das Zeichnen neuer Verbindungen kann dieser Zustand aufgehoben werden.\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Verfahren\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       // The algorithm label is a style-2 row with no newline in it. The blank line after the
       // label starts the following style-0 row, so the label's range ends at the colon.
       s=s+"Kruskal-Algorithmus:";
       sfv[index][1]=s.length();
       sfv[index][2]=2;
       index++;

       sfv[index][0]=s.length();
       s=s+"\n\n1) Erstelle neuen Teilgraphen mit allen Knoten ohne Kanten.\n2) Wähle aus dem Ursprungsgraphen die Kante mit minimaler Bewertung. Füge diese Kante dem Teilgraphen hinzu und entferne sie aus dem Ursprungsgraphen.\n3) Teste den Teilgraphen auf Kreisfreiheit.\n a) Teilgraph enthält Kreis, dann entferne letzte Kante wieder und gehe zurück zu 2).\n b) Teilgraph ist kreisfrei, dann gehe zu 4).\n4) Vergleich Anzahl der Kanten des Teilgraphs mit Anzahl der Knoten des Teilgraphen.\n a) Anzahl Kanten um eins kleiner als Anzahl Knoten, dann Ende des Verfahrens\n b) Anzahl Kanten um mehr als eins kleiner als Anzahl Knoten, dann gehe zu 2)\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       // The Prim label repeats the same layout: a style-2 label row, followed by one style-0 row
       // with the numbered steps.
       s=s+"Prim-Algorithmus:";
       sfv[index][1]=s.length();
       sfv[index][2]=2;
       index++;

       sfv[index][0]=s.length();
       s=s+"\n\n1) Erstelle neuen Teilgraphen mit allen Knoten ohne Kanten.\n2) Wähle aus dem Ursprungsgraphen die Kante mit minimaler Bewertung, die einen noch isolierten Knoten (im Teilgraphen) mit einem anderen bereits verbundenen Knoten (im Teilgraphen) verbindet. Sind alle Knoten isoliert, verbinde mit dem Knoten \"1\".\n3) Sind noch isolierte Knoten vorhanden, gehe zu 2), ansonsten endet das Verfahren.";
       sfv[index][1]=s.length();
       // This is the last row, so index is not advanced.
       sfv[index][2]=0;
    }
}
