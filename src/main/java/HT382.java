/**
 * Builds the help page for the vehicle fleet view of the vehicle routing problem. It sets the
 * title and ok, then appends the page text to s in pieces. For each piece it records {start, end,
 * style code} in a new row of sfv, using the length of s before and after the append. The rows
 * mark where headings, prose, set-apart terms and button captions lie in the text.
 */
class HT382 extends Seitentext {
   HT382 () {
      ok = true;
      int i = 0;
      // The text below has 22 segments, so the array needs at least that many rows. One segment
      // beyond the row count throws on the write.
      sfv = new int[23][3];

      Titel = "Vehicle Routing Problem - Fuhrpark zeigen";
	
      // The opening piece is 14 characters long and starts at 0 because s is assigned here, not
      // appended to. This gives row 0 = {0, 14, 1}.
      sfv[i][0] = 0;
         s = "\n" +
                "Allgemeines\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      // The start is taken before each append and the end after it, so consecutive rows share a
      // boundary offset.
      sfv[i][0] = s.length();
         s += "Das Savings-Verfahren ist ein einstufiges heuristisches Verfahren zur Tourenplanung (Vehicle Routing Problem VRP). " + 
                 "Ausgehend von einem Depot sollen alle anderen Knoten versorgt werden.\n\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Ein- und Ausgabedaten\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      sfv[i][0] = s.length();
         // This output section starts directly with "Im ", without the drawing-surface paragraph
         // that precedes it on the other pages.
         s += "Im ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Ausgabebereich";
      sfv[i][1] = s.length();
      // Here "Ausgabebereich" gets code 3, so it is set apart, unlike on pages that code it 0.
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " werden die eingerichteten LKW des Fuhrparks angezeigt. " +
                 "Zur Ausgabe kommen hierbei die Gesamtzahl der ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Fahrzeuge";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " und die ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Gesamtkapazität";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " sowie die ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Fahrzeugzahl";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += ", unterteilt nach den verschiedenen ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Ladeklassen";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += ".\n\n" +
	         "Über die Buttons ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "neuer LKW";
      sfv[i][1] = s.length();
      // Both button captions, this one and "Entfernen", get code 4. Each needs its own row because
      // the plain " und " between them is coded 0.
      sfv[i][2] = 4;
      i++;
      sfv[i][0] = s.length();
         s += " und ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Entfernen";
      sfv[i][1] = s.length();
      sfv[i][2] = 4;
      i++;
      sfv[i][0] = s.length();
         s += " können LKWs zum Fuhrpark hinzugefügt bzw. aus ihm gelöscht werden. Hierbei sind jeweils ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         // The input fields named here get code 3, like the other set-apart terms.
         s += "Anzahl";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " und ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Kapazität";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " anzugeben.";
      sfv[i][1] = s.length();
      // This last segment takes code 0. i is not advanced after it, so i ends on the index of the
      // final filled row.
      sfv[i][2] = 0;
   }
}
