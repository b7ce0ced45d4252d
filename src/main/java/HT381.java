/**
 * Builds the help page that explains the savings values for the vehicle routing problem. The
 * constructor sets the title and ok, then grows s piece by piece. For each piece it records {start
 * offset, end offset, style code} in sfv, using the length of s before and after that piece.
 */
class HT381 extends Seitentext {
   HT381 () {
      ok = true;
      int i = 0;
      // The text has 16 segments, so the array needs at least 16 rows. Writing more rows than it
      // has throws ArrayIndexOutOfBoundsException.
      sfv = new int[18][3];

      Titel = "Vehicle Routing Problem - Savings anzeigen";

      // The first piece, "\n" plus "Allgemeines\n\n", is 14 characters long and yields row {0, 14,
      // 1}. Every later start is the previous end.
      sfv[i][0] = 0;
         s = "\n" +
                "Allgemeines\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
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
         s += "Grundlage des Verfahrens ist ein Graph, der auf der ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Zeichenfläche";
      sfv[i][1] = s.length();
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " (links) erstellt werden muss.\n\n" +
                 "Dieser Graph muss (stark) zusammenhängend sein, d.h. jeder Knoten ist von jedem anderen Knoten aus erreichbar.\n\n" +
                 "Im ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Ausgabebereich";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += " werden die verschiedenen ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Savings";
      sfv[i][1] = s.length();
      // The term "Savings" gets code 3 so it is set apart from the surrounding prose, which is
      // coded 0.
      sfv[i][2] = 3;
      i++;
      sfv[i][0] = s.length();
         s += " der Größe nach sortiert angezeigt. Ein Saving ist die Strecke, die eingespart werden kann, wenn " +
	         "zwei Initial-Pendeltouren ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "kombiniert";
      sfv[i][1] = s.length();
      // This word has its own row but code 0, so it renders like the prose around it. Changing its
      // appearance only needs this code changed.
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += " werden.\n\n" +
                 "Der Standort des Depots D kann unter dem Menüpunkt ";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Graph/Graphendaten";
      sfv[i][1] = s.length();
      // The menu path gets code 4, the same code the other pages give to button captions.
      sfv[i][2] = 4;
      i++;
      sfv[i][0] = s.length();
         s += " geändert werden.\n\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 0;
      i++;
      sfv[i][0] = s.length();
         s += "Verfahren\n\n";
      sfv[i][1] = s.length();
      sfv[i][2] = 1;
      i++;
      sfv[i][0] = s.length();
         // The displayed formula can be checked with g = 1 and f = 0. With d(i,D) = 5, d(D,j) = 4
         // and d(i,j) = 3, the saving is s = 5 + 4 − 3 = 6.
         s += "Auf dieser Seite werden lediglich die Savingswerte s angezeigt. Sie werden folgendermaßen bestimmt: "
	         + "s(i,j)=d(i,D)+d(D,j)-g*d(i,j)+f*|d(i,D)-d(D,j)|.\n" +
                 "Die Variablen g und f sind die Parameter nach Paessens (1981), die im Standard-Savingsverfahren die Werte " + 
		 "g=1 und f=0 haben. Sie können rechts oben im Toolbox-Fenster verändert werden, sind aber kein Teil der " + 
		 "Graphendaten und werden daher nicht abgespeichert.";
      sfv[i][1] = s.length();
      // The final segment ends at the full length of s, and i is left on its index.
      sfv[i][2] = 0;
   }
}
