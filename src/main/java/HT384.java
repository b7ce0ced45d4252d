/**
 * Builds the German help page for the savings heuristic with customer time windows, in the same
 * form as the plain savings page. Text is appended to the inherited string s, and the inherited
 * table sfv gets one {start, end, style} row per piece. Starts and ends are read from s.length()
 * around each append, so the rows are contiguous and in text order.
 */
class HT384 extends Seitentext {

	HT384 () {
		ok=true;
		int i	=	0;
	
		Titel = "Vehicle Routing Problem inklusive Zeitfenster";
		// 34 rows fit exactly: i is incremented 33 times below and the final row takes index 33;
		// one more span needs a larger array.
		sfv = new int[34][3];
		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		// The heading is 14 chars long, so this row becomes {0, 14, 1} and the next span starts at
		// 14.
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s += "Das Savings-Verfahren ist ein einstufiges, heuristisches Verfahren zur Tourenplanung (Vehicle Routing Problem, VRP). Hier wird es inklusive der Erweiterung um Kundenzeitfenster durchgef\u00fchrt.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Ein- und Ausgabedaten\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		// This body span runs up to the menu path, which gets style 4 as on the plain savings
		// page.
		s += "Es gelten die gleichen Bedingungen wie beim einfachen Savings-Verfahren (siehe dort). Zus\u00e4tzlich sind hierbei jedoch noch im Men\u00fcpunkt ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Graph/Knotendaten";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s += " die Kundenzeitfenster mit ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		// Each of the three time-window fields is its own style-3 span, separated by style-0 rows
		// holding only the joining text.
		s += "fr\u00fchestem Ankunftszeitpunkt (fr. Ank.)";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		// A two-char row, start to start plus 2, covering just the comma and space.
		s += ", ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "sp\u00e4testem Ankunftszeitpunkt (sp. Ank.)";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " und ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Standzeit (StZ)";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		// Two appends share this span; its end is read only after the second one, just before the
		// output-area label.
		s += " anzugeben.\n\n";
		s += "Sind alle Daten in korrekter Weise eingetragen, werden im ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Ausgabebereich";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += " folgende Ergebnisse angezeigt: ";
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
		s += " des eingesetzten LKW , die auf der Tour anfallenden ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Kosten";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " sowie das ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		// Zeitfenster appears twice, and each occurrence has its own row, because rows point at
		// positions in s and not at words.
		s += "Zeitfenster";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " der Tour. Ist die ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Kehr-Tour";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " (Tour in umgekehrter Reihenfolge) zul\u00e4ssig, so wird auch ihr ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Zeitfenster";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		// Both sentences about tour duration and the Paessens parameters fall into the same
		// style-0 span closed after them.
		s += " ausgegeben.\n\nDie Zeitdauer jeder einzelnen Tour wird dagegen nur im Algorithmusfenster ausgegeben.\n";
		s += "\nBeim Savings-Verfahren mit Zeitfenstern k\u00f6nnen ebenfalls die Paessens-Parameter g und f per Hand oder per automatischer Optimierung ver\u00e4ndert werden (siehe einfaches Savingsverfahren).\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Verfahren\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		// Final body span; i is not incremented after it, so it stays at 33.
		s += "Das Verfahren entspricht dem einfachen Savings-Verfahren (s. dort). Es muss jedoch zus\u00e4tzlich die Einhaltung der Kundenzeitfenster \u00fcberpr\u00fcft werden.\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
	}

}
