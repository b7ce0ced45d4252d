/** Text der Hilfeseite Transportprobleme - Spaltenminimum-Methode */
class HT352 extends Seitentext
{
 /** Konstruktor der Klasse */
 HT352() 
  { //Text einlesen
   // Each segment of s is described by one row of sfv: start offset, exclusive end offset and
   // style code. i advances by one after every segment except the last.
   int i = 0;
   ok = true;
   // Fourteen segments fill rows 0 to 13, which fits the 15 rows allocated. The row count must
   // grow whenever a segment is added, or the next write runs past the array.
   sfv=new int[15][3];
   
   Titel="Transportprobleme - Spaltenminimum-Methode";
   
   // s is assigned, not appended to, for the first segment, so the page text always begins with
   // this heading. At 14 characters it yields row {0, 14, 1}.
   sfv[i][0] = 0;
   s="\nAllgemeines\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 1;
   i++;
   
   // Start offsets are taken before each append and end offsets after it. The rows therefore chain
   // end to start with no gaps. This introduction is longer than the one on the Nordwesteckenregel
   // page, so every later offset here is shifted relative to that page.
   sfv[i][0] = s.length();
   s+=
 "Die Spaltenminimum-Methode dient der Ermittlung einer Startlösung für "+
         "die MODI-Optimierung bei Transportproblemen. Sie ist aufwändiger "+
         "als die Nordwesteckenregel, generiert aber zumeist bessere "+
         "Lösungen.\n\n\n";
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
   // Code 3 marks a single emphasised term inside running text. The same code is used for
   // Gesamtkosten, whose 12 characters give a row spanning 12 offsets.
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
   // Menu paths such as Graph/Knotendaten (17 characters) are stored with code 4.
   sfv[i][2] = 4;
   i++;

   sfv[i][0] = s.length();
   s+=
 ". Das im Ausgabebereich angezeigte Tableau zeigt die Transportmengen, "+
         "die sich nach der Spaltenminimummethode ergeben. "+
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
 " angegeben, die gemäß der Spaltenminimummethode anfallen würden.\n\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
   i++;

   sfv[i][0] = s.length();
   // The Verfahren heading is the last segment with code 1. Everything after it is one large code
   // 0 segment.
   s+=
 "Verfahren\n\n";
   sfv[i][1]=s.length();
   sfv[i][2] = 1;
   i++;

   // The whole step-by-step description is built as a single concatenated string, so it forms
   // exactly one segment. Its embedded newlines and numbering are part of the text itself and are
   // not reflected in sfv.
   sfv[i][0] = s.length();
   s+=
 "Die Spaltenminimum-Methode verteilt die Transportmengen unter Beachtung der Kosten. "+
         "Dabei wird in der jeweiligen Spalte zuerst die Zeile mit den geringsten "+
         "Transportkosten gewählt.\n\n"+
         "1) Erstelle eine Matrix mit m*n Elementen (m=Anzahl der Angebote, n=Anzahl der Bedarfe).\n"+
               "2) Suche eine unmarkierte Spalte k mit dem geringsten Index (links).\n"+
               "3) Suche in der Transportkostenmatrix dasjenige Feld c(h,k) in der gewählten Spalte k, "+
               "das die geringsten Kosten aufweist und dessen Zeile noch unmarkiert ist. "+
               "Ist die Wahl nicht eindeutig, wähle das Element mit dem kleinsten Zeilenindex.\n"+
                        "4) Ermittle für das gewählte Feld das Minimum aus (Rest-)Angebot in Zeile h "+
                        "und (Rest-)Bedarf in Spalte k. Setze in das Feld x(h,k) das ermittelte Minimum ein "+
                        "(x(h,k)=min(a(h),b(k)). "+
                        "Verringere das Angebot in h und den Bedarf in k um x(h,k) "+
                        "(a(h)=a(h)-x(h,k); b(k)=b(k)-x(h,k).\n"+
                        "5)a) Markiere die Spalte k, falls der Restbedarf b(k) Null ist und "+
                        "noch mindestens eine weitere Spalte unmarkiert ist.\n"+
                        "   b) Markiere die Zeile h, falls der Restbedarf b(k) ungleich Null "+
                        "und das Restangebot a(h) Null ist oder wenn sowohl Restbedarf b(k) und "+
                        "Restangebot a(k) Null sind und die Spalte k nicht markiert wurde.\n"+
               "6) Sind alle Zeilen markiert und nur noch eine Spalte unmarkiert, "+
               "endet das Verfahren.\n";
   
   
   // No i++ follows this segment, so i stays at 13, the last row written.
   sfv[i][1]=s.length();
   sfv[i][2] = 0;
  }
}
