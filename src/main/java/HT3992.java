/**
 * Builds the help page for the capacitated drop heuristic of discrete location planning by setting
 * Titel and appending German text pieces to s one at a time. For each piece, sfv[i][0] records the
 * length of s before the append and sfv[i][1] the length after, so each row is a half-open
 * character range; for example, the first row is {0, 14, 1} because "\nAllgemeines\n\n" has 14
 * characters. sfv[i][2] holds a style code: 1 on the two heading pieces, 3 on terms such as
 * "Angebote" or "Kosten", 4 on the menu paths, 0 elsewhere.
 */
class HT3992 extends Seitentext {

	HT3992() {
		ok = true;
		int i = 0;
		sfv = new int[42][3];
		Titel = "Diskrete Standortplanung - Drop (kapazitiert)";

		sfv[i][0] = 0;
		s = "\n" + "Allgemeines" + "\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
			
			sfv[i][0] = s.length();
			s = s+"Die diskrete Standortplanung behandelt die Bestimmung einer kostenoptimalen Auswahl aus einer gegebenen Menge potenzieller Depots. Der Drop-Algorithmus ist eine Heuristik, die von einem Zustand ausgeht, in dem alle potenziellen Depots genutzt werden und dann schrittweise Depots schließt, solange die Kosten dadurch gesenkt werden können.\n" + "\n" + "Der entscheidende Unterschied zum unkapazitierten Drop-Algorithmus ist die Vorgabe einer Kapazität je Standort. Dadurch muss in jedem Teilschritt ein Transportproblem (s. MODI-Verfahren) gelöst werden." + "\n\n\n";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

		sfv[i][0] = s.length();
		s += "Ein- und Ausgabedaten" + "\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		
			sfv[i][0] = s.length();
			s = s+"Grundlage des Drop-Algorithmus ist eine Menge von Kunden- bzw. Depotstandorte, das durch einen ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s += "gerichteten oder ungerichteten Graphen";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s += " auf der ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s += "Zeichenfläche";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+" dargestellt wird.\n\nDie ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"Angebote";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+" (Kapazitäten) und die fixen Kosten (";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"'Kosten 1'";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+") der potenziellen Standorte sowie die ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"Bedarfe";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+" der Nachfrager werden unter dem Menüpunkt ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s +="Graph/Knotendaten";
			sfv[i][1] = s.length();
			sfv[i][2] = 4;
			i++;

			sfv[i][0] = s.length();
			s = s+" eingegeben.\n\nAlle Knoten mit Angebot werden als potenzieller Standort interpretiert, alle Knoten mit Bedarf als Kunde." + "\n" + "\n" + "Die für das Verfahren verwendeten Transportkosten zwischen den Knoten sind entweder die Bewertungen oder die Entfernungen nach Floyd, was im Menüpunkt ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s += "Graph/Graphendaten";
			sfv[i][1] = s.length();
			sfv[i][2] = 4;
			i++;

			sfv[i][0] = s.length();
			s = s+" eingestellt werden kann. Diese Transportkosten bedeuten Kosten pro Bedarfseinheit.\n\nDie nach dem Verfahren ermittelten ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"Standorte";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+" für die Depots werden im ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s += "Ausgabebereich";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+" angegeben.\n"+"Zusätzlich erfolgt die Ausgabe der anfallenden ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"Kosten";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+", des Anteils der ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"fixen Kosten";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+" sowie der bei den Depot jeweils anfallenden variabeln Kosten ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"Kv";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+", der von ihnen bedienten ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"Kunden";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;
			i++;

			sfv[i][0] = s.length();
			s = s+" [Menge bei geteilter Bedienung in Klammern] und der daraus resultierenden ";
			sfv[i][1] = s.length();
			sfv[i][2] = 0;
			i++;

			sfv[i][0] = s.length();
			s = s+"Auslastung."+"\n";
			sfv[i][1] = s.length();
			sfv[i][2] = 3;


	}

}
