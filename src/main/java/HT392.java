/**
 * Builds a German help page about Cooper's method for the multi-Weber problem. It appends text
 * pieces to the inherited string s and, for each piece, records a row in sfv with its start
 * offset, its end offset and a small integer tag. The constructor sets ok and Titel, then runs a
 * fixed sequence of steps. In each step the start is read from s.length() before the append and
 * the end after it, so consecutive rows abut and together cover s from 0 to its final length.
 */
class HT392 extends Seitentext
{
	HT392()
	{
		ok=true;

		// i is the next free row of sfv. Each segment takes exactly three assignments, in start,
		// end, tag order, and the sfv[i++] on the tag line closes the row and advances i.
		int i=0;
		// Gives room for 33 rows of three ints. The segments below fill 30 of them, so more than
		// three further segments would throw ArrayIndexOutOfBoundsException at sfv[i].
		sfv=new int[33][3];

		Titel="Multi-Weber-Problem - Verfahren von Cooper";

		// The first segment assigns s rather than appending, so any earlier content of s is
		// dropped. The heading is 14 characters long, so this row becomes {0, 14, 1} and the next
		// start is 14.
		sfv[i][0]=0;
		s="\nAllgemeines\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=1;

		sfv[i][0]=s.length();
		// Offsets count Java chars, so each Unicode escape for an umlaut or sharp s adds exactly
		// one to s.length(), like any plain letter.
		s+="Das Multi-Weber-Problem behandelt die Bestimmung der Standorte mehrerer Depots "+
			  "in einer homogenen Fl\u00e4che, so dass die Nachfrager transportkostenoptimal bedient "+
			  "werden.\n\nTransportkostenkriterien sind hierbei nur die Entfernungen "+
			  "Depot - Knoten sowie die Nachfrage der Knoten.\n\nDas Verfahren von "+
			  "Cooper ist ein iteratives Verfahren zur L\u00f6sung des Multi-Weber-Problems, "+
			  "wobei nicht immer das Optimum erreicht wird.\n\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Ein- und Ausgabedaten\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=1;

		sfv[i][0]=s.length();
		s+="Grundlage des Verfahrens von Cooper ist eine beliebige Anzahl von Knoten "+
			  "(Nachfragern) auf der ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		// A single word gets its own row so its tag can differ from the prose around it.
		// Zeichenfläche is 13 characters, so this row ends at its start plus 13.
		sfv[i][0]=s.length();
		s+="Zeichenfl\u00e4che";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=". Kanten bzw. Pfeile gehen hier NICHT in die Berechnung ein, da die Entfernungen "+
			  "zwischen den Knoten ausschlie\u00dflich durch ihre Koordinaten bestimmt sind.\n\n"+
			  "Die ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Bedarfe";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" (Gewichte) der Nachfrager werden unter dem Men\u00fcpunkt ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		// The two menu paths are the only rows tagged 4 in this page. Changing one tag alters only
		// that row, while the offsets stay the same.
		sfv[i][0]=s.length();
		s+="Graph/Knotendaten";
		sfv[i][1]=s.length();
		sfv[i++][2]=4;

		sfv[i][0]=s.length();
		s+=" eingegeben. Sollte f\u00fcr keinen der Knoten eine Nachfrage eingegeben "+
			  "sein, wird angenommen, dass diese f\u00fcr alle Knoten gleich ist.\n\nWeiterhin "+
			  "sind die ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Anzahl der Depots";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=", sowie eine ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Abbruchschranke";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" anzugeben, die angibt, wie weit sich der Standort des Depots in der letzten "+
			  "Iteration maximal bewegt haben darf. Dies erfolgt unter dem Men\u00fcpunkt ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Graph/Graphendaten";
		sfv[i][1]=s.length();
		sfv[i++][2]=4;

		sfv[i][0]=s.length();
		s+=".\n\nF\u00fcr das Verfahren von Cooper sind Initialstandorte zu w\u00e4hlen, die in der "+
			  "TOOLBOX automatisch in die Knoten mit den h\u00f6chsten Nummern gelegt werden.\n\n"+
			  "Die nach dem Verfahren ermittelten ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Standorte";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" f\u00fcr die Depots werden in der ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Zeichenfl\u00e4che";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" durch eine ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		// Tag 2 is used only for this phrase and for the closing tip heading. The offsets still
		// come from s.length() as for every other row.
		s+="Zahl in einem gr\u00fcnen Kreis gekennzeichnet";
		sfv[i][1]=s.length();
		sfv[i++][2]=2;

		sfv[i][0]=s.length();
		s+=". Welche Knoten den einzelnen Depots zugeordnet sind, ist anhand der kleinen "+
			  "roten Zahl an den jeweiligen Knoten bzw. im Algorithmusfenster ersichtlich.\n\n"+
			  "Im ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Ausgabebereich";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+=" werden die ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Koordinaten";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" der Depots in Pixeln bzw. in Rasterabschnitten angegeben.\n\n"+
			  "Zus\u00e4tzlich erfolgt die Ausgabe des ";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Zielfuntionswertes";
		sfv[i][1]=s.length();
		sfv[i++][2]=3;

		sfv[i][0]=s.length();
		s+=" in Pixeln bzw. in Rasterabschnitten. Dieser entspricht der "+
			  "Summe der gewichteten euklidischen Distanzen von allen Knoten zum "+
			  "jeweils n\u00e4chgelegenen Depot.\n\n\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;

		sfv[i][0]=s.length();
		s+="Tipp:\n";
		sfv[i][1]=s.length();
		sfv[i++][2]=2;

		// The last segment fixes the final end offset, which equals s.length() when the
		// constructor returns. Any text appended to s after this row would lie outside every
		// recorded segment.
		sfv[i][0]=s.length();
		s+="Die mit dem Verfahren von Cooper generierte L\u00f6sung h\u00e4ngt u.U. sehr "+
			"von den Initialstandorten ab. Es ist deshalb sinnvoll, verschiedene Initialstandorte "+
			"zu testen. Dies kann in der TOOLBOX folgenderma\u00dfen geschehen:\n"+
			"1. Nachfrage>0 f\u00fcr alle Kundenstandorte eingeben.\n"+
			"2. Zus\u00e4tzlich so viele Knoten mit Nachfrage=0 dem Graphen hinzuf\u00fcgen, wie "+
			"Depots gesucht sind.\n"+
			"3. Durch Verschieben der \u00fcberz\u00e4hligen Knoten kann die Initiall\u00f6sung "+
			"variiert werden.";
		sfv[i][1]=s.length();
		sfv[i++][2]=0;
	}
}
