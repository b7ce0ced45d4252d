/**
 * Assembles a German help page for the limited-resource scheduling heuristic as one string s,
 * built by appending fourteen segments in order. For each segment, one row of sfv records its
 * start offset, its end offset and a style code. Each start is read from s.length() before the
 * append and each end after it, so the rows tile s without gaps from 0 to its final length. Titel
 * and ok are set alongside, and every field used here is inherited from Seitentext.
 */
class HT241 extends Seitentext {

	HT241() {
		ok = true;
		int i = 0;
		// One row per appended segment, fourteen in all; a fifteenth append writing sfv[14] would
		// throw ArrayIndexOutOfBoundsException.
		sfv = new int[14][3];
		Titel = "Beschränkte-Einsatzmittel-Heuristik";
		// The first segment starts at 0 and "\nAllgemeines\n\n" has 14 characters, so row 0
		// becomes {0, 14, 1}; code 1 is given to the section headings.
		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		// The start is captured before s is reassigned; reading it after the concatenation would
		// make the row begin at its own end and cover nothing.
		sfv[i][0] = s.length();
		s = s
				+ "In der Kapazitätsplanung werden der Kapazitätsbedarf, der sich aus den geplanten Mengen ergibt, und die zur Verfügung stehende Kapazität miteinander verglichen. Stellt man Über- bzw. deutliche Unterauslastungen fest, so sind Anpassungsmaßnahmen zu ergreifen.\n\nIn der TOOLBOX sind zwei Heuristiken der Terminanpassung realisiert, bei der ein vorteilhafter Kapazitätsbedarf durch zeitliche Verschiebung ausgewählter Arbeitsgänge angestrebt wird.\n\nDie Beschränkte-Einsatzmittel-Heuristik hat das Ziel, eine minmale Projektdauer unter der Restriktion einer vorgegebenen Kapazitätsschranke zu erreichen.\n\n\n";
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
				+ "Für diese Seite können die Daten der Arbeitsgänge nicht direkt eingegeben werden, sondern sind mit Hilfe der Buttons oben links aus den Seiten der Durchlaufterminierung (vorherige Seite, Button ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "CPM";
		sfv[i][1] = s.length();
		// Button captions such as CPM, Niv.-Heur. and Regeln get code 4; a three-character caption
		// like CPM yields a row whose end exceeds its start by exactly 3.
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s = s + ") oder der Nivellierungsheuristik (nächste Seite, Button ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Niv.-Heur.";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s = s + ") zu importieren.\n\nRechts oben befinden sich ein Textfeld und ein Button. Die ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Kapazität";
		sfv[i][1] = s.length();
		// Code 3 goes to named terms like Kapazität and alphab. Name, kept apart from the button
		// captions marked 4.
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " ist die Schranke, die vom Kapazitätsbedarf in keiner Periode überstiegen werden darf. Der Button ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "Regeln";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " öffnet einen Dialog, in dem man Reihenfolge und Orientierung (min/max) der Regeln festlegen kann, mit deren Hilfe der Vorgang ausgewählt wird, der auf einen späteren Termin verschoben werden soll, um die Kapazitätsschranke einzuhalten. Es können auch Regeln entfernt bzw. aktiviert werden. Findet sich eine vom Nutzer gewünschte Regel nicht in den Vorschlägen wieder, so kann die Regel ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s = s + "alphab. Name";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s = s
				+ " verwendet werden, die die Vorgänge nach ihrem Namen sortiert. Der Name (Eingabe auf der Seite Durchlaufterminierung) kann dann das neue Kriterium enthalten (z.B. Kosten).\n\nIm linken Teil des Bildschirms sind das Gantt- und das Belastungsdiagramm abgebildet. Das erstere gibt auf der horizontalen Achse die zeitliche Einordnung der Vorgänge wieder. In vertikaler Richtung sind die Vorgänge anhand ihrer Nummern angeordnet, wodurch der Nutzer die graphische Reihenfolge beliebig festlegen kann. Das untere Diagramm überprüft die Einhaltung der Schranke. Unzulässige Bedarfe werden hier rot dargestellt.\n\nIm rechten Teil kann zwischen den Schritten des Verfahrens hin- und hergeschaltet werden. Eine Erklärung zum Geschehen im aktuell gewählten Schritt findet sich im großen Textbereich unter den Buttons.";
		sfv[i][1] = s.length();
		// The last row has no following i++, so i ends at 13, the final index of the array.
		sfv[i][2] = 0;
	}
}
