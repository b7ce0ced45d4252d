/**
 * Builds the help page for the successive insertion opening heuristic for the travelling salesman
 * problem. It sets the title and ok, then appends the page text to s in pieces. For each piece it
 * stores {start, end, style code} in the next row of sfv, using the length of s before and after
 * the append.
 */
class HT377 extends Seitentext {
   HT377 () {
      ok = true;
      int i = 0;
      // The text below has 18 segments, so at least 18 rows are needed. Adding a segment without
      // enlarging the array overflows it on the next write.
      sfv = new int[19][3];

      Titel = "TSP - Sukzessive Einbeziehung";

      // Row 0 starts at 0 because s is freshly assigned, not appended to. Its 14-character heading
      // piece gives {0, 14, 1}.
      sfv[i][0] = 0;
         s = "\n" +
                "Allgemeines\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      // Reading s.length() before the append and again after it makes each row's end equal the
      // following row's start.
      sfv[i][0] = s.length();
         s += "Die Sukzessive Einbeziehung ist ein Eröffnungsverfahren für das Travelling Salesman Problem " +
                 "(STSP und ATSP). Das Travelling Salesman Problem (TSP) sucht nach einer kostenminimalen Rundreise, " +
                 "so dass alle Knoten mindestens einmal durchlaufen werden.\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Ein- und Ausgabedaten\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      sfv[i][0] = s.length();
         s += "Grundlage des Verfahrens ist ein Graph, der auf der ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Zeichenfläche";
      sfv[i][1] = s.length();
      // Code 3 marks terms set apart from the prose, which is coded 0. Headings use 1.
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " (links) erstellt werden muss.\n\n" +
                 "Dieser Graph muss zusammenhängend sein, d.h. jeder Knoten ist von jedem anderen Knoten aus " +
                 "erreichbar. Im ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Ausgabebereich";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += " werden die ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Rundreise";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += ", der gesamte dafür zurückzulegende ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Weg";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " sowie die dafür anfallenden ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Kosten";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " angezeigt.\n\n" +
                 "Der Button ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Weg zeigen";
      sfv[i][1] = s.length();
      // Button labels get code 4.
      sfv[i][2] = 4;
      i++;
      sfv[i][0] = s.length();
         s += " startet eine Animation, die den Weg verdeutlicht.\n\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Verfahren\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      sfv[i][0] = s.length();
         // All four numbered algorithm steps are one appended string, so they form a single
         // segment with one code. Setting a step apart would require splitting this append into
         // separate rows.
         s += "1) Bestimme einen beliebigen Startknoten k und den Knoten x, der von k am weitesten entfernt liegt. " +
                 "Initialtour: k-x-k.\n" +
                 "2) Ermittle zu allen Knoten, die nicht in der Rundreise sind, die minimale Entfernung zu den Knoten " +
                 "der Rundreise. Wähle den Knoten mit der maximalen Enfernung.\n" +
                 "3) Füge den Knoten der Rundreise hinzu, wobei jede mögliche Position innerhalb der Rundreise " +
                 "überprüft und die kostengünstigste ausgewählt wird.\n" +
                 "4) Gehe zu Schritt 2).\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
   }
}
