/**
 * Builds a German help page on the Chinese Postman Problem. It follows the same steps as the other
 * pages: append a piece of text to s, then record that piece's start offset, end offset and style
 * in the next row of sfv. The page has three headings. Inside the body text, each highlighted term
 * is a separate style-3 row between style-0 rows, so each term's range covers only the term
 * itself. All twenty rows of sfv are filled, and consecutive rows share their boundary offsets.
 */
class HT306 extends Seitentext
{
    HT306()
    {
      int index=0;
      ok=true;

      // Twenty rows, one for each appended piece. This size and the number of blocks must change
      // together.
      sfv=new int[20][3];
      Titel="Chinese Postman Problem (CPP)";

       // The first row always starts at 0, because s is set here rather than appended to.
       sfv[index][0]=0;
       s="\nAllgemeines\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       s=s+"Das Chinese Postman Problem behandelt die Ermittlung einer kürzesten Rundreise innerhalb eines Graphen, wobei jeder Pfeil bzw. jede Kante mindestens einmal durchlaufen werden muss.\n\n\n";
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
       s=s+" (links) erstellt werden muss.\n\nDer Graph muss (stark) zusammenhängend sein, d.h. jeder Knoten muss von jedem anderen Knoten aus erreichbar sein. Außerdem darf der Graph keine negativen Zyklen enthalten, da sonst keine kürzesten Wege existieren.\n\nIm ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Ausgabereich";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+" (rechts) werden die entstehenden ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       // "Gesamtkosten" adds 12 characters. If its row starts at offset e, it ends at e + 12, and
       // the next body row starts there.
       s=s+"Gesamtkosten";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       // ", der Anteil an " is 16 characters long. After a term row ending at e, this row is {e, e
       // + 16, 0}, and "Umwegen" then gets {e + 16, e + 23, 3}.
       s=s+", der Anteil an ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Umwegen";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+", eine kürzeste ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Rundreise";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" über alle Kanten sowie die ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Umwegkanten";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       // The explanation after the term sits in a style-0 row. Only the word "Umwegkanten" in the
       // previous row takes the term style.
       sfv[index][0]=s.length();
       s=s+" (Kanten, die mehrmals benutzt werden) dargestellt. Bei ungerichteten Graphen werden Umwegkanten generell zweimal benutzt, wogegen bei gerichteten Graphen die ";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       sfv[index][0]=s.length();
       s=s+"Häufigkeit";
       sfv[index][1]=s.length();
       sfv[index][2]=3;
       index++;

       sfv[index][0]=s.length();
       s=s+" der zusätzlichen Benutzung angezeigt wird.\n\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=0;
       index++;

       // This heading takes style 1, like the other headings on this page.
       sfv[index][0]=s.length();
       s=s+"Verfahren\n\n";
       sfv[index][1]=s.length();
       sfv[index][2]=1;
       index++;

       sfv[index][0]=s.length();
       // The closing paragraph ends with two newlines, and they stay inside this last style-0
       // range.
       s=s+"Zuerst wird der Graph kostenminimal zu einem Euler-Graphen erweitert. Ein Euler-Graph ist ein Graph, der eine Tour enthält, auf der jeder Pfeil bzw. jede Kante GENAU einmal benutzt wird (Euler-Tour). Danach wird in diesem Graphen eine Euler-Tour ermittelt. Diese Euler-Tour wird dann auf den ursprünglichen Graphen übertragen.\n\n";
       sfv[index][1]=s.length();
       // Nothing follows this row, so index is not advanced. It stays at 19, the last row of the
       // array.
       sfv[index][2]=0;
    }
}
