/**
 * Builds the German help page for the levelling heuristic by appending ten text segments to s in
 * order. For each segment, sfv gets a row of start offset, end offset and style code, so the rows
 * cover s contiguously from 0 to its final length. The layout matches the limited-resource
 * heuristic page, with the captions BEM-Heur. and Termin in place of the others.
 */
class HT242 extends Seitentext {

	HT242() {
		ok = true;
		int i = 0;
		// Ten rows, one for each of the ten appends below; indices 0 to 9 are each filled exactly
		// once.
		sfv = new int[10][3];
		Titel = "Nivellierungs-Heuristik";
		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ "In der Kapazitätsplanung werden der Kapazitätsbedarf, der sich aus den geplanten Mengen ergibt, und die zur Verfügung stehende Kapazität miteinander verglichen. Stellt man Über- bzw. deutliche Unterauslastungen fest, so sind Anpassungsmaßnahmen zu ergreifen.\n\nIn der TOOLBOX sind zwei Heuristiken der Terminanpassung realisiert, bei der ein vorteilhafter Kapazitätsbedarf durch zeitliche Verschiebung ausgewählter Arbeitsgänge angestrebt wird.\n\nDie Nivellierungs-Heuristik hat das Ziel, eine möglichst gleichmäßige, d. h. möglichst wenig schwankende Belastung der Kapazität zu erreichen, ohne eine gegebene Gesamtdauer des Projekts zu überschreiten.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Ein- und Ausgabedaten\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ "Für diese Seite können die Daten der Arbeitsgänge nicht direkt eingegeben werden, sondern sind mit Hilfe der Buttons oben links aus den Seiten der Durchlaufterminierung (Button ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "CPM";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s = s + ") oder der Beschränkten-Einsatzmittel-Heuristik (Button ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "BEM-Heur.";
		sfv[i][1] = s.length();
		// Plain text between captions gets code 0; only the two headings use 1, and only CPM,
		// BEM-Heur. and Termin use 4.
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s = s + ") zu importieren.\n\nÜber das Textfeld ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Termin";
		sfv[i][1] = s.length();
		// Termin names a text field, yet it is marked 4 like the button captions rather than 3.
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " (rechts oben) kann die Zeit eingestellt werden, über die die Belastung verteilt werden soll.\n\nIm linken Teil des Bildschirms sind das Gantt- und das Belastungsdiagramm abgebildet. Das erstere gibt auf der horizontalen Achse die zeitliche Einordnung der Vorgänge wieder. In vertikaler Richtung sind die Vorgänge anhand ihrer Nummern angeordnet, wodurch der Nutzer die graphische Reihenfolge beliebig festlegen kann. Das untere Diagramm stellt den aktuellen Verlauf des Kapazitätsbedarfs über die Zeit dar.\n\nIm rechten Teil kann zwischen den Schritten des Verfahrens hin- und hergeschaltet werden. Eine Erklärung zum Geschehen im aktuell gewählten Schritt findet sich im großen Textbereich unter den Buttons.";
		sfv[i][1] = s.length();
		// The final end offset equals s.length(), so the last row reaches the end of the full
		// text.
		sfv[i][2] = 0;
	}
}
