/** Text der Hilfeseite Transportprobleme - Handeingabe */
class HT359 extends Seitentext
{
 /** Konstruktor der Klasse */
 HT359() 
  { //Text einlesen
   // i is the row index into sfv. Each row holds a segment's start offset in s, its exclusive end
   // offset and its style code.
   int i = 0;
   ok = true;
   // Twenty segments occupy rows 0 to 19 of the 21 allocated. Adding segments needs a larger
   // array, or the write throws an ArrayIndexOutOfBoundsException.
   sfv=new int[21][3];
   
   Titel="Transportprobleme - Handeingabe";
   
   // s is assigned here, so the page always begins with the 14-character heading, recorded as row
   // {0, 14, 1}.
   sfv[i][0] = 0;
   s="\nAllgemeines\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 1;
   i++;
   
   // Each row takes its start offset before the append and its end offset after it. Consecutive
   // segments therefore share their boundary offsets and tile s completely.
   sfv[i][0] = s.length();
   s+=
 "Neben der Nordwesteckenregel und der Spaltenminimum-Methode besteht in der "+
         "TOOLBOX auch die Möglichkeit, eine beliebige Startlösung für "+
         "die MODI-Optimierung einzugeben.\n\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;
   
   sfv[i][0] = s.length();
   s+=
 "Ein- und Ausgabedaten\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 1;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Grundlage des Verfahrens ist ein Graph, der auf der ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Zeichenfläche";
   sfv[i][1]=s.length();
   sfv[i][2] = 3;
   i++;

   sfv[i][0] = s.length();
   s+=
 " (links) erstellt werden muss.\n\nWeiterhin müssen Angebot und Bedarf der Knoten "+
         "eingegeben werden. Dies erfolgt unter dem Menüpunkt ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Graph/Knotendaten";
   sfv[i][1]=s.length();
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 ". Das im ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Ausgabebereich";
   sfv[i][1]=s.length();
   // On this page Ausgabebereich is emphasised with code 3.
   sfv[i][2] = 3;
   i++;

   sfv[i][0] = s.length();
   s+=
 " angezeigte Tableau zeigt in der obersten Zeile alle Knoten, die einen Bedarf "+
         "haben und in der linken Spalte alle Knoten, die ein Angebot haben.\n\n"+
         "In der Matrix werden die Transportmengen dargestellt. "+
         "Initialzustand ist die Lösung gemäß der Nordwesteckenregel.\n\n"+
         "Es besteht nun die Möglichkeit, die Daten per Hand zu ändern, wobei zwei Möglichkeiten "+
         "angeboten werden. Ist die Checkbox ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   // The checkbox labels inkr. and direkt are recorded as separate segments with code 4, the code
   // also used for the menu path Graph/Knotendaten.
   s+=
 "inkr.";
   sfv[i][1]=s.length();
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 " gewählt, wird bei Mausklick links (rechts) auf die jeweilige Zelle die Tansportmenge um die Zahl im Textfeld rechts daneben erhöht (gesenkt). "+
         "Ist dagegen die Checkbox ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "direkt";
   sfv[i][1]=s.length();
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 " ausgewählt, öffnet sich bei Mausklick auf eine Zelle der Matrix ein Eingabedialog.\n\n"+
         "Werden die Knotennummern und -mengen farbig dargestellt, so sind die Restriktion(en) der entsprechenden Zeile(n) bzw. Spalte(n) "+
         "verletzt. Rot bedeutet dabei Überschuss, Gelb Mangel. "+
         "Erscheint ein ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   // The quotes are part of the text, so this segment is 3 characters long: quote, #, quote. It is
   // emphasised with code 3, like the quoted minus sign further down.
   s+=
 "\"#\"";
   sfv[i][1]=s.length();
   sfv[i][2] = 3;
   i++;

   sfv[i][0] = s.length();
   // This long explanation stays in one code 0 segment. Only the quoted symbol after it starts a
   // new row.
   s+=
 " in der linken oberen Ecke das Tableaus, so entspricht die Anzahl der Basisvaraiblen nicht m+n-1 (m=Anzahl der Anbieter, n=Anzahl der Nachfrager). Wurden nicht alle farbigen Elemente entfernt oder bilden die "+
         "Basisvariablen einen sog. \"elementaren Kreis\", wenn die MODI-Optimierung gestartet wird, so ist die Startlösung nicht zulässig und es wird an ihrer Stelle "+
         "die Nordwesteckenregel verwendet.\n\n"+
         "Nichtbasisvariablen sind durch ein ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "\"-\"";
   sfv[i][1]=s.length();
   sfv[i][2] = 3;
   i++;

   sfv[i][0] = s.length();
   s+=
 " gekennzeichnet.\n\nUnter dem Tableau werden die ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Gesamtkosten";
   sfv[i][1]=s.length();
   sfv[i][2] = 3;
   i++;

   sfv[i][0] = s.length();
   // This is the last segment. Since it is not followed by i++, i ends at 19, the index of the
   // final filled row.
   s+=
 " angegeben, die gemäß der eingegebenen Lösung anfallen würden.\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
  }
}
