/**
 * Builds the German help page for the Weiszfeld-Miehle method on the Weber location problem, by
 * the same scheme as the routing pages. Pieces are appended to the inherited string s, and each
 * gets an inherited sfv row holding its start offset, end offset and style code. The text has two
 * headed sections and, unlike the routing pages, no procedure section.
 */
class HT391 extends Seitentext {

	HT391 () {
		ok=true;
		int i	=	0;
	
		Titel = "Weber-Problem - Weiszfeld-Miehle-Verfahren";
		// The table is sized before any row is written; i must stay below 33 for every row written
		// here.
		sfv = new int[33][3];
		sfv[i][0] = 0;
		s = "\nAllgemeines\n\n";
		// Same 14-char heading as the routing pages, giving the row {0, 14, 1}.
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		// Three appends form one style-0 body span, whose end is read only after the third.
		s += "Das einfache Weber-Problem dient der Bestimung des Standortes eines Depots in einer homogenen Fl\u00e4che, so dass die Nachfrager transportkostenoptimal bedient werden.\n\n";
		s += "Transportkostenkriterien sind hierbei nur die Entfernungen Depot - Knoten sowie die Nachfrage der Knoten.\n\n";
		s += "Das Weiszfeld-Miehle-Verfahren ist ein iteratives Verfahren zur L\u00f6sung des einfachen Weber-Problems. Es n\u00e4hert sich dem optimalen Punkt bis ein Abbruchkriterium erreicht ist.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Ein- und Ausgabedaten\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 1;
		i++;
		sfv[i][0] = s.length();
		s += "Grundlage des Weiszfeld-Miehle-Verfahrens ist eine beliebige Anzahl von Knoten (Nachfragern) auf der ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Zeichenfl\u00e4che";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += ". Kanten bzw. Pfeile gehen hier NICHT in die Berechnung ein, da die Entfernungen zwischen den Knoten ausschlie\u00dflich durch ihre Koordinaten bestimmt sind.\n\n";
		s += "Die ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Bedarfe";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " (=Gewichte) der Nachfrager werden unter dem Men\u00fcpunkt ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Graph/Knotendaten";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		// The end of this span is taken after a second append, so it also covers the sentence on
		// the stopping bound.
		s += " eingegeben. Sollte f\u00fcr keinen der Knoten eine Nachfrage eingegeben sein, wird angenommen, dass diese f\u00fcr alle Knoten gleich ist.\n\n";
		s += "Weiterhin ist eine Abbruchschranke anzugeben, die angibt, wie weit sich der Standort des Depots in der letzten Iteration maximal bewegt haben darf. Dies erfolgt unter dem Men\u00fcpunkt ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Graph/Graphendaten";
		sfv[i][1] = s.length();
		sfv[i][2] = 4;
		i++;
		sfv[i][0] = s.length();
		s += ".\n\nDer nach dem Verfahren ermittelte optimale Standort f\u00fcr ein Depot wird in der ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Zeichenfl\u00e4che";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		s += " durch ein ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		// Style 2 occurs only here in these three pages, on the description of the depot marker.
		s += "X in einem gr\u00fcnen Kreis";
		sfv[i][1] = s.length();
		sfv[i][2] = 2;
		i++;
		sfv[i][0] = s.length();
		s += " eingezeichnet.\n\nIm ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Ausgabebereich";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += " werden der ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Standort";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		// Two appends share one span, so the end offset is read after the second sentence.
		s += " des Depots in Pixeln bzw. in Rasterabschnitten angegeben, wobei die linke obere Ecke (0,0) entspricht.\n";
		s += "Zus\u00e4tzlich erfolgt die Ausgabe des ";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
		i++;
		sfv[i][0] = s.length();
		s += "Zielfunktionswertes";
		sfv[i][1] = s.length();
		sfv[i][2] = 3;
		i++;
		sfv[i][0] = s.length();
		// Last row; its end equals the final length of s, so the rows together span the whole
		// text.
		s += " in Pixeln bzw. in Rasterabschnitten. Dieser entspricht der Summe der gewichteten euklidischen Distanzen vom Depot zu allen Knoten.\n\n\n";
		sfv[i][1] = s.length();
		sfv[i][2] = 0;
	}

}
