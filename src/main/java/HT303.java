/**
 * Builds a German help page on Floyd's path-matrix method. The page text goes into s, the page
 * title goes into Titel, and ok is set to true. Each piece of text is appended to s in turn. For
 * each piece, one row of sfv records where it starts in s, where it ends, and a style number.
 * Headings take style 1, body text takes 0, and highlighted terms take 3. Because each start is
 * read just before the append and each end just after, the rows cover s end to end with no gaps or
 * overlaps.
 */
class HT303 extends Seitentext
{
    HT303()
    {
      // index is the next row of sfv to fill. Each block writes that row and then advances it, so
      // the row order matches the text order.
      int index=0;
      ok=true;

      // There are twelve rows, one for each block below. Adding a block without enlarging this
      // array makes its first write throw ArrayIndexOutOfBoundsException.
      sfv=new int[12][3];
      Titel="Wegematrix - Floyd";

       // The first block sets s instead of appending to it, so the range starts at 0.
       // "\nAllgemeines\n\n" is 14 characters long, so this row becomes {0, 14, 1}.
       sfv[index][0]=0;
       s="\nAllgemeines\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       // The start must be read before the concatenation and the end after it. Here that gives a
       // start of 14, exactly where row 0 ended. Reading both after the append would record an
       // empty range.
       sfv[index][0]=s.length();
       s=s+"Das Verfahren von Floyd (Tripelalgorithmus) ist ein Matrixalgorithmus, der zur Ermittlung der kürzesten Entfernungen zwischen allen Knoten eines Graphen dient. Sein Ergebnis entspricht somit einem für jeden Knoten durchgeführten Baumalgorithmus.\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Ein- und Ausgabedaten\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       s=s+"Grundlage des Verfahrens ist ein gerichteter oder ungerichteter Graph, der auf der ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Zeichenfläche";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" (links) erstellt werden muss.\n\nBei jeder Änderung des Graphen wird sofort das Verfahren von Floyd durchgeführt.\n\nDie resultierende ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Wegematrix";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" wird im Ausgabebereich (rechts) angezeigt.\n\nJede Zahl entspricht hierbei dem Vorgänger des letzten Knotens auf dem kürzesten Weg von einem Knoten (Zeile) zu einem anderen Knoten (Spalte). Ist ein Knoten von einem anderen aus nicht erreichbar, so steht ein ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       // The quoted dash is its own row so that it can take style 3 on its own. Its range is
       // exactly three characters: quote, dash, quote.
       s=s+"\"-\"";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" im entsprechenden Feld.\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Verfahren\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       s=s+"Der Tripelalgorithmus überprüft für alle Kontenpaare (i,j), ob ein Umweg über einen dritten Knoten k günstiger ist als der bisher günstigste Weg:\n1) Erstelle die Bewertungsmatrix D mit d(i,j)=0 für i=j; d(i,j)=c(i,j) falls es eine solche Kante / einen solchen Pfeil gibt; d(i,j)=unendl. sonst\nErstelle eine Vorgängermatrix W mit w(i,j)=i falls i=j oder es eine Kante / einen Pfeil (i,j) gibt; w(i,j)=unendl. sonst\n2) Für alle Knoten k=1..n tue nun folgendes:\n Überprüfe für alle anderen Knotenpaare (i,j), ob ein Umweg über den Knoten k günstiger ist. (d(i,j)>d(i,k)+d(k,j))\n Wenn ja, dann setze die neue Entfernung in die Bewertungsmatrix ein (d(i,j)=d(i,k)+d(k,j)) und ändere den Vorgänger in der Vorgängermatrix auf k (w(i,j)=k)\n Wenn nein, dann überprüfe das nächste Knotenpaar bzw. gehe zum nächsten Knoten.\n3) Das Verfahren ist beendet, wenn jeder Knoten k=1..n durchlaufen wurde.";
       sfv[index][1]=s.length();
       // The last block does not advance index, because all twelve rows are now filled. Any
       // segment added after this one needs index++ here and a larger array.
       sfv[index][2]=0;
    }
}
