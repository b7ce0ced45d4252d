/** Text der Hilfeseite Transportprobleme - MODI-Optimierung */
class HT353 extends Seitentext
{
 /** Konstruktor der Klasse */
 HT353() 
  { //Text einlesen
   // i counts segments. Each sfv row records where a segment begins and ends in s and which style
   // code it gets.
   int i = 0;
   ok = true;
   // This page has eighteen segments in rows 0 to 17, so the 19 rows hold them all. Extra segments
   // would need a larger first dimension.
   sfv=new int[19][3];
   
   Titel="Transportprobleme - MODI-Optimierung";
   
   // The text is started by assignment rather than appended. The 14-character heading therefore
   // occupies offsets 0 to 14 with heading code 1.
   sfv[i][0] = 0;
   s="\nAllgemeines\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 1;
   i++;
   
   // Every segment follows the same order: the start offset is read from s.length() before the
   // append and the end offset after it. This makes consecutive rows share a boundary; changing
   // the order would leave zero-length or overlapping ranges.
   sfv[i][0] = s.length();
   s+=
 "Das MODI-Verfahren (MOdifiziertes DIstributionsverfahren) dient der Lösung des klassischen "+
         "Transportproblems mit m Anbietern und n Nachfragern. Es sucht diejenige Verteilung "+
         "der Transportmengen, die am kostengünstigsten ist.\n\n\n";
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
   // This body segment ends with the words Das im, so that the following term begins exactly at
   // this row's end offset.
   s+=
 ". Die MODI-Optimierung basiert auf einer Anfangslösung, die zuvor mit einem "+
         "Eröffnungsverfahren erstellt worden sein muss. Wurde keine solche Anfangslösung "+
         "direkt zuvor erstellt, wählt das Programm automatisch die Nordwesteckenregel.\n\n"+
         "Das im ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Ausgabebereich";
   // Unlike Zeichenfläche and Gesamtkosten, this term is stored as its own segment but with code
   // 0. It is therefore styled like the running text around it.
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 " angezeigte Tableau zeigt in der obersten Zeile alle Bedarfsknoten "+
         "und in der linken Spalte alle Angebotsknoten.\n\n"+
         "In der Matrix werden die Transportmengen dargestellt.\n\n"+
         "Zur besseren Nachvollziehbarkeit kann über den Button ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Zum Anfang";
   sfv[i][1]=s.length();
   // The button labels Zum Anfang and Schritt vor are marked with code 4, the same code used for
   // menu paths.
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 " zur Anfangslösung zurückgekehrt und über den Button ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Schritt vor";
   sfv[i][1]=s.length();
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 " jeder Iterationsschritt angezeigt werden.\n\nUnter dem Tableau werden die ";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Gesamtkosten";
   sfv[i][1]=s.length();
   // Gesamtkosten gets emphasis code 3. Its 12 characters make this row's end offset exceed its
   // start offset by 12.
   sfv[i][2] = 3;
   i++;

   sfv[i][0] = s.length();
   s+=
 " angegeben, die nach der momentan angezeigten Verteilung der "+
         "Tansportmengen anfallen würden.\n\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   s+=
 "Verfahren\n\n";
   // The Verfahren heading is the last code 1 segment on the page.
   sfv[i][1]=s.length();
   sfv[i][2] = 1;
   i++;

   // The five algorithm steps form one concatenated string and so a single code 0 segment. The
   // escaped quotes around + and - become ordinary characters of s and count towards its length.
   sfv[i][0] = s.length();
   s+=
 "1) Markiere in der Kostenmatrix alle c(i,j), für die c(i,j) Basisvariablen "+
               "sind. Berechne die Dualvariablen u(i),v(j) aus u(i)+v(j)=c(i,j) "+
               "wobei u(1)=0 unter ausschließlicher Verwendung der markierten c(i,j).\n"+
               "2) Berechne für alle Nichtbasisvariablen x(i,j) die \"Opportunitätskosten\" "+
               "c*(i,j)=c(i,j)-u(i)-v(j). Sind alle c*(i,j) größer/gleich Null, so sind alle Nebenbedingungen "+
               "eingehalten, es liegt eine optimale Lösung vor, das Verfahren bricht ab. "+
               "Ist mindestens ein c*(i,j) kleiner Null, so ist eine Verbesserung möglich. "+
               "Gibt es c*(i,j) gleich Null, so gibt es andere optimale Lösungen.\n"+
               "3) Führe einen Basistausch durch. Bestimme dazu das minimale c*(i,j): "+
                                "c(u,v)=min(c(i,j)). Markiere das Feld x(u,v) mit einem \"+\". "+
                                "Bestimme einen Kreis, beginnend und endend bei x(u,v) "+
                                "in der Matrix und markiere die Variablen abwechselnd "+
                                "mit \"-\" und \"+\". Dies ist die Menge der von der "+
                                "Mengenänderung betroffenen Basisvariablen.\n"+
               "4) Ermittle die kleinste mit einem \"-\" markierte Basisvariable. "+
                 "Alle Basisvariablen mit einem \"+\" werden um diesen Wert erhöht. "+
                 "Alle Basisvariablen mit einem \"-\" werden um diesen Wert gesenkt.\n"+
               "5) Gehe zu 1).";
   
   
   // The last segment is not followed by i++, so i remains 17, the final row written.
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
  }
}
