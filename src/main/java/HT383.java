/**
 * Builds a German help page on the savings heuristic for vehicle routing, as one string plus a
 * table of character ranges. The constructor appends text to the inherited field s piece by piece.
 * Around each piece it records, in the inherited table sfv, the offset where the piece starts, the
 * offset where it ends and a style code. Each row's start is read right after the previous row's
 * end, so the rows tile s in text order without gaps.
 */
class HT383 extends Seitentext {

	/**
	 * All the work happens here: the title, text and span table are complete as soon as the object
	 * is constructed.
	 */
	HT383 () {
		ok=true;
		// i is the sfv row being filled; it advances only after that row's end offset and style
		// are written.
		int i	=	0;
	
		Titel = "Vehicle Routing Problem - Tourenplan erstellen";
		// 32 rows fit exactly: i is incremented 31 times below, so the last row uses index 31.
		// Adding a span without enlarging this array throws ArrayIndexOutOfBoundsException at the
		// extra row.
		sfv = new int[32][3];
		// Each row is {start, end, style}, with offsets counted in chars of s. The first start is
		// 0 because the next line assigns s fresh instead of appending.
		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		// Worked number: the heading is one newline, eleven letters and two newlines, so its
		// length is 14 and the row becomes {0, 14, 1}; the next row starts at 14.
		sfv[i][1] = s.length();
		// Style 1 is given to each of the three section headings in this text, while plain body
		// text gets 0.
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s += "Das Savings-Verfahren ist ein einstufiges heuristisches Verfahren zur Tourenplanung (Vehicle Routing Problem, VRP). Ausgehend von einem Depot sollen alle anderen Knoten versorgt werden, wobei davon ausgegangen wird, dass nicht alle Kunden in einer Tour angefahren werden k\u00f6nnen (z.B. aufgrund von Zeit- oder Kapazit\u00e4tsbeschr\u00e4nkungen). Das Savings-Verfahren ist besonders f\u00fcr symmetrische Netze geeignet.\n\n\n";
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
		// The escaped umlaut is a single char, so this piece adds 13 to the length even though its
		// source spelling is longer.
		s += "Zeichenfl\u00e4che";
		sfv[i][1] = s.length();
		// Style 3 is given to key terms, here and for each result name listed further on.
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		// Several appends can sit between one start and one end, so a single span may cover many
		// sentences; the end must be read only after the last append it should include.
		s += " (links) erstellt werden muss.\n\n";
		s += "Dieser Graph muss (stark) zusammenh\u00e4ngend sein, d.h. jeder Knoten ist von jedem Knoten aus erreichbar.\n\n";
		s += "Weiterhin m\u00fcssen unter dem Men\u00fcpunkt ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Graph/Knotendaten";
		sfv[i][1] = s.length();
		// Style 4 is used for menu paths and for the OPT button label.
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s += " die Bedarfsmengen der Knoten sowie unter ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Berechnung/Fuhrpark zeigen";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s += " der Fuhrpark eingerichtet sein. Au\u00dferdem sollte unter ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Graph/Graphendaten";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s += " der korrekte Depotknoten \u00fcberpr\u00fcft werden (Standard: Knoten 1). Im gleichen Men\u00fc lassen sich eine maximale Zeitdauer jeder Tour und der Faktor f\u00fcr die Umrechnung der Kantenl\u00e4ngen in eine Zeitdauer eingeben.\n\n";
		s += "Sind alle Daten in korrekter Weise eingetragen, werden im ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Ausgabebereich";
		sfv[i][1] = s.length();
		// This span keeps style 0 like its neighbours, so it is a separate row without a different
		// style.
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += " folgende Ergebnisse angezeigt: die ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Anzahl der Touren";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += ", die anfallenden ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Gesamtkosten";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " (=Summe der gefahrenen Kanten) und die ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Kapazit\u00e4tsauslastung";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " des Fuhrparks. Weiterhin werden f\u00fcr jede Tour angezeigt: der ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Weg";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " der Tour, die ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "genutzte Kapazit\u00e4t";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " des eingesetzten LKW und die auf der Tour anfallenden ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Kosten";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += ".\n\nDie Zeitdauer jeder einzelnen Tour wird dagegen nur im Algorithmusfenster ausgegeben.\n\n";
		s += "Bei \u00c4nderung der ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Paessens-Parameter g und f";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " (rechts oben im Toolbox-Fenster) wird das Verfahren neu gestartet und die ver\u00e4nderten Ergebnisse angezeigt. Mit Hilfe der Schaltfl\u00e4che ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "OPT";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s += " (ebenfalls rechts oben im Toolbox-Fenster) kann die beste Kombination f\u00fcr g und f ermittelt werden, entweder in Bezug auf minimale Gesamtkosten oder mit dem Ziel m\u00f6glichst weniger Einzeltouren.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Verfahren\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		// The numbered steps are appended as one body span, and every step must be added before
		// the closing end offset is taken, or the later text falls outside any row.
		s += "1) Bilde alle Pendeltouren T(i)=[D,i,D].\n";
		s += "2) Berechne alle Savings und sortiere sie beginnend mit dem H\u00f6chsten in einer Liste L.\n";
		s += "3) Ermittle den h\u00f6chsten Savingswert s(i,j) aus L. Sind zwei Werte identisch, w\u00e4hle das Saving, bei dem die Kunden die kleinere Entfernung zueinander haben.\n";
		s += "Wird durch die entsprechende Kombination von Touren weder das Zeit- noch die Kapazit\u00e4tsrestriktion der Tour verletzt, werden die Touren zusammengelegt.\n";
		s += "Eliminiere das Saving s(i,j) aus L\nIst L eine leere Menge, bricht das Verfahren ab.\nSonst gehe zu 4).\n";
		sfv[i][1] = s.length();
		// No i++ follows this last row, so i stops at 31, the last valid index of the 32-row
		// table.
		sfv[i][2] = 0;
	}

}
