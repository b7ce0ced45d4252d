/** Text der Hilfeseite Transportprobleme - Nordwesteckenregel */
class HT351 extends Seitentext
{
 /** Konstruktor der Klasse */
 HT351() 
  { //Text einlesen
   // i is the row index into sfv. Each piece of text appended to s gets one row holding its start
   // offset in s, its end offset (exclusive) and a style code.
   int i = 0;
   ok = true;
   // This constructor writes fourteen segments into rows 0 to 13, so 15 rows are enough. Adding
   // another segment without enlarging the array would throw an ArrayIndexOutOfBoundsException.
   sfv=new int[15][3];
   
   Titel="Transportprobleme - Nordwesteckenregel";
   
   // The first segment starts at 0, and s is assigned here rather than appended to. The heading
   // with its leading newline and two trailing newlines is 14 characters long, so row 0 becomes
   // {0, 14, 1}.
   sfv[i][0] = 0;
   s="\nAllgemeines\n\n";
   sfv[i][1]=s.length();
   // In this page, section headings (Allgemeines, Ein- und Ausgabedaten, Verfahren) carry code 1,
   // and plain running text carries code 0.
   sfv[i][2] = 1;
   i++;
   
   // The start offset is read before the append and the end offset after it. Each segment
   // therefore starts exactly where the previous one ended, and the rows cover s without gaps or
   // overlaps. Reading both after the append would give an empty range.
   sfv[i][0] = s.length();
   s+=
 "Die Nordwesteckenregel dient der Ermittlung einer Startlösung für "+
         "die MODI-Optimierung bei Transportproblemen.\n\n\n";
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
   // Single highlighted terms get code 3. Zeichenfläche is 13 characters, so this row's end offset
   // is its start offset plus 13.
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
   // Menu paths get code 4, as does the longer path Berechnung/ Transportprobleme/ Tableautest
   // further down.
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 ". Das im Ausgabebereich angezeigte Tableau zeigt die Transportmengen, "+
         "die sich nach der Nordwesteckenregel ergeben. "+
         "(Zur Beschreibung des Tableaus siehe Hilfetext zum Menüpunkt ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Berechnung/ Transportprobleme/ Tableautest";
   sfv[i][1]=s.length();
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 ".)\n\nUnter dem Tableau werden die ";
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
   s+=
 " angegeben, die gemäß der Nordwesteckenregel anfallen würden.\n\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Verfahren\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 1;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Die Nordwesteckenregel verteilt, beginnend mit der linken oberen Ecke "+
         "des Tableaus, die Transportmengen ohne Beachtung der Kosten.\n\n"+
         "1) Erstelle eine Matrix mit m*n Elementen (m=Anzahl der Angebote, n=Anzahl der Bedarfe). Setze die Laufvariable i auf 1 und die Laufvariable j auf 1.\n"+
               "2) Ermittle das Minimum von Angebot in i und Bedarf in j (x(i,j)=min(a(i), b(j)) und trage es in die Zelle (i,j) ein. Verringere das Angebot in i und den Bedarf in j um x(i,j) (a(i)=a(i)-x(i,j); b(j)=b(j)-x(i,j)).\n"+
               " a) Ist das Angebot in i Null, erhöhe die Laufvariable i um 1 und gehe zu 2) (nächste Zeile).\n"+
               " b) Ist der Bedarf in j Null, erhöhe die Laufvariable j um 1 und gehe zu 2) (nächste Spalte).\n"+
               "c) Ist i=m und j=n (rechtere untere Ecke erreicht) endet das Verfahren.";
   
   
   // The final segment closes the page without incrementing i, so i stays at 13, the index of the
   // last row filled.
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
  }
}
