/**
 * Builds a German help page on Dijkstra's shortest-path algorithm. The body is assembled by
 * appending pieces to s. For each piece, the next row of sfv records its start and end offset in s
 * and a style number. Headings use style 1, plain text 0, and highlighted terms 3. The word for
 * the arrow keys is the only piece given style 4. Each start is read from s.length() before the
 * append and each end after it, so the recorded ranges sit next to each other in text order.
 */
class HT312 extends Seitentext
{
    HT312()
    {
      int index=0;
      ok=true;

      // The array is allocated with 17 rows. Writing past its last row would throw
      // ArrayIndexOutOfBoundsException.
      sfv=new int[17][3];
      Titel="Kürzeste Wege - Algorithmus von Dijkstra";

       sfv[index][0]=0;
       // s is set rather than appended to, so this heading row spans 0 to 14.
       s="\nAllgemeines\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       s=s+"Der Algorithmus von Dijkstra ist ein Baumalgorithmus und dient der Bestimmung kürzester Wege von einem Startknoten (\"Wurzel\") zu allen anderen Knoten.\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Ein- und Ausgabedaten\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       s=s+"Grundlage des Verfahrens ist ein (Di)Graph, der auf der ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Zeichenfläche";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" (links) erstellt werden muss.\n\nBei jeder Änderung des Graphen wird sofort der Algorithmus von Dijkstra neu durchgeführt.\n\nIm ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Ausgabebereich";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" (rechts) werden dargestellt: ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       // A single style-3 row can cover a whole phrase. Here it includes commas and spaces,
       // because the range is just the phrase's start and end offsets.
       s=s+"der Startknoten, die Zielknoten, die Entfernung";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" und der jeweilige ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Vorgänger";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" des Zielknotens.\n\nMit den beiden ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       // This is the one row on this page with style 4.
       s=s+"Pfeiltasten";
       sfv[index][1]=s.length();
       sfv[index][2]=4;
       index++;

       sfv[index][0]=s.length();
       s=s+" (rechts oben) kann der Startknoten ausgewählt werden.\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Verfahren\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       // The final row holds all the numbered steps as one style-0 range.
       s=s+"1) Erstelle eine Menge M, die nur die Wurzel q enthält. Setze alle Entfernungen d(q,j) auf unendlich.\n2) Wähle den Knoten i aus M, der die geringste Entfernung d(q.i) zur Wurzel hat. Eliminiere den Knoten i aus M.\n3) Fallunterscheidung für alle Nachfolger j von i:\n  a) j ist nicht Element von M und d(q,j) ist unendlich (j noch nicht von q aus erreicht) --> d(q,j) = d(q,i) + c(i,j), Füge j zu M hinzu.\n  b) j ist nicht Element von M aber d(q,j) ist nicht unendlich (j war bereits markiert) --> Wähle nächstes j oder gehe zur nächsten Iteration.\n  c) j ist Element von M und der Weg über i ist kürzer als der bisherige ( d(q,i) + c(i,j) < d(q,j) ) --> d(q,j) = d(q,i) + c(i,j). Außerdem wird i zum Vorgänger von j.\n4) M ist keine leere Menge --> gehe zu 2), ansonsten endet das Verfahren.";
       sfv[index][1]=s.length();
       // After this row nothing is appended, so index is not advanced.
       sfv[index][2]=0;
    }
}
