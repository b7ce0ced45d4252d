/**
 * Builds a German help page for the add heuristic of discrete location planning, using the same
 * scheme as HT392. Text pieces are appended to s, and each piece gets an sfv row of start offset,
 * end offset and tag, written in that order before i advances. ok and Titel are set first. Because
 * every offset is taken from s.length(), editing any string shifts only the numbers computed after
 * it and needs no manual recount.
 */
class HT398 extends Seitentext
{
	HT398()
	{
		ok=true;

		int i=0;
	  // Room for 39 rows, of which 28 segments are written, so up to 11 more segments fit before
	  // sfv[i] goes out of bounds.
	  sfv=new int[39][3];

		Titel="Diskrete Standortplanung - Add-Algorithmus";

		// Row 0 starts at 0 because s is assigned here rather than appended. The 14-character
		// heading gives the row {0, 14, 1}.
		sfv[i][0]=0;
		s="\nAllgemeines\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=1;

		sfv[i][0]=s.length();
		s+="Die diskrete Standortplanung behandelt die Bestimmung einer kostenoptimalen Auswahl "+
        "aus einer gegebenen Menge potenzieller Depots. Der Add-Algorithmus ist eine Heuristik, "+
      	"die schrittweise zus\u00e4tzliche Depots er\u00f6ffnet, solange die Kosten dadurch "+
      	"gesenkt werden k\u00f6nnen.\n\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Ein- und Ausgabedaten\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=1;

		sfv[i][0]=s.length();
		s+="Grundlage des Add-Algorithmus ist eine Menge von Kunden- bzw. Depotstandorte, das "+
			  "durch einen ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		// This phrase has its own row with tag 0, the same tag as the rows on either side, so it
		// can be edited or retagged without touching its neighbours.
		s+="gerichteten oder ungerichteten Graphen";
		sfv[i][1]=s.length();
    sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+=" auf der ";
		sfv[i][1]=s.length();
    sfv[i++][2]=0;

    sfv[i][0]=s.length();
		s+="Zeichenfl\u00e4che";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" dargestellt wird.\n\nDie ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Bedarfe";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" (Gewichte) der Nachfrager sowie die fixen Kosten (";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="'Kosten 1'";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

    sfv[i][0]=s.length();
		s+=") eines Depots werden unter dem Men\u00fcpunkt ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Graph/Knotendaten";
		sfv[i][1]=s.length();
		sfv[i++][2]=4;

    sfv[i][0]=s.length();
		// Each escaped quote and each umlaut escape counts as one character, and the embedded
		// newlines and list dashes belong to this same segment. The row's end is therefore its
		// start plus the length of the whole concatenated block.
		s+=" eingegeben. (Nat\u00fcrlich m\u00fcssen die fixen 'Kosten1' dabei exakt die gleiche "+
      	"Einheit (also z.B. Euro je Woche) haben wie die variablen Kosten, die als "+
      	"Kantenbewertungen einflie\u00dfen.)\n\n"+
      	"Anf\u00e4nglich ist jeder Knoten zugleich Kunde und potenzieller Standort. Durch die "+
      	"Eingabe von \" inf \" als fixe Kosten wird der Knoten aus der Liste potenzieller Standorte "+
      	"entfernt. Falls die Summe aller Nachfragemengen>0 ist, kann durch die Eingabe von \"0\" "+
      	"als Nachfragemenge dieser Knoten aus der Liste der Kunden entfernt werden.\n\n"+
      	"Ein vorliegendes Tableau mit getrennten Depot- und Kundenmengen kann deshalb "+
      	"folgenderma\u00dfen umgesetzt werden: \n"+
			" - Lege f\u00fcr jeden Kunden und f\u00fcr jedes pot. Depot jeweils einen Knoten an "+
         "(f\u00fcr pot. Depots, die auch Kunden sind, reicht ein Knoten).\n"+
         " - Alle Knoten, die Kunden darstellen, erhalten einen Bedarf (=Gewicht) > 0 (bei "+
         "Gleichgewichtung z.B. \"1\") und 'Kosten 1' (=Fixkosten) von \"inf\".\n"+
         " - Alle Depotknoten erhalten die jeweiligen Fixkosten und einen Bedarf von \"0\".\n\n"+
      	"Die f\u00fcr das Verfahren verwendeten Transportkosten zwischen den Knoten sind "+
      	"entweder die Bewertungen oder die Entfernungen nach Floyd, was im Men\u00fcpunkt ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
    s+="Graph/Graphendaten";
		sfv[i][1]=s.length();
		sfv[i++][2]=4;

		sfv[i][0]=s.length();
    // Appended directly after the tag-4 menu path, so its start equals that row's end and no gap
    // appears between the two segments.
    s+=" eingestellt werden kann. Diese Transportkosten werden dann, falls die Summe aller "+
     	"Nachfrage>0 ist, mit der jeweiligen Nachfragemenge des Kundens multipliziert, um "+
      "eine Gewichtung zu erm\u00f6glichen.\n\n"+
  		"Die nach dem Verfahren ermittelten ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
    s+="Standorte";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
    s+=" f\u00fcr die Depots werden im ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
    s+="Ausgabebereich";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
    s+=" angegeben.\nZus\u00e4tzlich erfolgt die Ausgabe der anfallenden ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
    s+="Kosten";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
    s+=", des Anteils der ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
    s+="fixen Kosten";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
    s+=" sowie der bei den Depot jeweils anfallenden variabeln Kosten ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		// The abbreviation Kv is a separate two-character row, so its end is exactly its start
		// plus 2.
		sfv[i][0]=s.length();
    s+="Kv";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
    s+=" und der von ihnen bedienten ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
    s+="Kunden";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
    // The closing newlines form the last row, whose end equals the final s.length(). Text appended
    // after it would not be covered by any sfv row.
    s+=".\n\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;
  }
}
