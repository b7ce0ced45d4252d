/**
 * Builds the help page for the 3-opt improvement step of the travelling salesman tour. The
 * constructor sets the title, sets ok to true, and assembles the German page text in s one piece
 * at a time. Around each append it records the length of s into a row of sfv. Each row therefore
 * holds the start offset, the end offset and a style code for one contiguous stretch of the text.
 */
class HT375 extends Seitentext {
   HT375 () {
      ok = true;
      int i = 0;
      // There is one row of {start, end, code} per segment. The text here has 22 segments, so the
      // row count must stay at least that high; one more segment than rows makes the next write
      // throw ArrayIndexOutOfBoundsException.
      sfv = new int[23][3];

      Titel = "TSP - 3-opt-Verfahren";

      // The first start is a literal 0 because the next line assigns s instead of appending to it.
      // The first piece is "\n" plus "Allgemeines\n\n", which is 1 + 11 + 2 = 14 characters, so
      // row 0 becomes {0, 14, 1}.
      sfv[i][0] = 0;
         s = "\n" +
                "Allgemeines\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      // The start is read before the append and the end after it. The end of one row therefore
      // equals the start of the next, and the rows cover s with no gaps or overlap. Reading both
      // offsets after the append would give empty ranges.
      sfv[i][0] = s.length();
         s += "Das 3-opt-Verfahren ist ein Verbesserungsverfahren für das Travelling Salesman Problem (TSP). " +
                 "Es geht dabei von einer bereits bestehenden Rundreise aus, die z.B. mit einem Eröffnungsverfahren " +
                 "ermittelt wurde.\n\n\n";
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
      // Code 3 is given to single terms set apart from the surrounding prose. Prose segments get
      // 0, and the section titles get 1.
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " (links) erstellt werden muss.\n\n" +
                 "Dieser Graph muss (stark) zusammenhängend sein, d.h. jeder Knoten ist von jedem anderen Knoten aus " +
                 "erreichbar. Im ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Ausgabebereich";
      sfv[i][1] = s.length();
      // This term gets code 0, like the prose around it, so it is not set apart here even though
      // it has its own row.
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
                 "Weiterhin werden auf Grundlage des direkt zuvor ausgewählten Eröffnungsverfahrens die jeweiligen ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Verbesserungen";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " und die dabei ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "eingesparten Kosten";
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
      // The button caption gets code 4, which keeps it distinct from the other set-apart terms.
      sfv[i][2] = 4;
      i++;
      sfv[i][0] = s.length();
         s += " startet eine Animation, die den ermittelten Weg verdeutlicht.\n\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Verfahren\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      sfv[i][0] = s.length();
         s += "Das 3-opt-Verfahren prüft in jeder Iteration, ob durch das Entfernen dreier \"Kanten\" aus der Tour " +
                 "und Einfügen von drei neuen \"Kanten\" eine Verbesserung erzielt werden kann. Wird eine Verbesserung " +
                 "gefunden, so wird der Tausch durchgeführt und das Verfahren startet von vorn.\n";
      sfv[i][1] = s.length();
      // After the last segment, i is not advanced, so i ends on the index of the final filled row.
      sfv[i][2] = 0;
   }
}
