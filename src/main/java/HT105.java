/**
 * Builds a German help page on stochastic inventory control as one string s, plus a table sfv that
 * cuts s into consecutive spans, each with a number tag. Each block appends text and records its
 * span. Column 0 takes s.length() before the append, column 1 takes it after, column 2 gets the
 * tag, and then i moves to the next row. Because each start is read right after the previous end,
 * the spans follow one another with no gaps or overlaps. The tags follow the text: 1 on section
 * headings, 3 on input and result names, 4 on checkbox names, and 0 on running text.
 */
class HT105 extends Seitentext
	{
	/**
	 * Fills every field in one pass. The rows must be written in text order, since each start
	 * offset is simply the length of s at that moment.
	 */
	HT105()
		{
			ok=true;
		int i=0;
		// Holds 27 rows, indices 0 to 26, one per block below, so the table is filled exactly.
		// Adding a span without enlarging the array throws ArrayIndexOutOfBoundsException at the
		// new row.
		sfv=new int[27][3];		
		Titel="Stochastische Lagerhaltung";
		// The first span starts at 0 because s is assigned here rather than appended. The heading
		// "\nAllgemeines\n\n" is 14 characters, so this row becomes {0, 14, 1} and the next row
		// starts at 14.
		sfv[i][0]=0;
			s="\nAllgemeines\n\n";
			// Offsets count the chars of s as String.length() does, so an umlaut such as ä in
			// later spans counts as one.
			sfv[i][1]=s.length();
			sfv[i][2]=1;	
			i++;
		sfv[i][0]=s.length();
			// A whole multi-sentence span carries one tag, and the line breaks inside it do not
			// start a new row.
			s+="Die stochastische Lagerhaltung ist besonders bei geringwertigen Gütern eine Alternative zur aufwändigen Bedarfsrechnung. Hierbei sind verschiedene Bestellpolitiken denkbar. Implementiert sind die (s,q) - Politik, bei der bei Erreichen oder Unterschreiten eines bestimmten Lagerbestandes s immer eine konstante Menge q bestellt wird, sowie die (t,S" + " )- Politik, bei der in regelmäßigen Abständen t die Summe aus disponiblen Bestand und Sicherheitsbestand auf einen Sollbestand S aufgefüllt wird. Weiterhin wird unterschieden nach Alpha-Servicegrad und Beta-Servicegrad. Ersterer gibt die Wahrscheinlichkeit an, dass in einer Periode keine Fehlmengen auftreten. Letzterer gibt an, welcher Teil der Gesamtnachfrage erwartungsgemäß vom Bestand gedeckt werden kann.\n\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();
			s+="Ein- und Ausgabedaten\n\n";	
			sfv[i][1]=s.length();
			sfv[i][2]=1;	
		i++;
		sfv[i][0]=s.length();
			s+="Im oberen Bildbereich befinden sich sechs Eingabefelder sowie drei Checkboxen:\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;	
		i++;
		sfv[i][0]=s.length();
			s+="Servicegrad (%)";
			sfv[i][1]=s.length();
			// Tag 3 marks only the field name. The explanation after it gets its own tag-0 row, so
			// the two parts are told apart purely by offset.
			sfv[i][2]=3;	
		i++;
		sfv[i][0]=s.length();
			s+=" ist das Maß für die angetrebte Lieferbereitschaft (Bereich: 50%..99,99%).\n\n";
			sfv[i][1]=s.length();			
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();
			s+="Art: ";
			sfv[i][1]=s.length();
			sfv[i][2]=3;	
		i++;
		sfv[i][0]=s.length();
			s+="Alpha";
			sfv[i][1]=s.length();
			// Alpha and Beta get tag 4 each, with the separator " / " as its own tag-0 row between
			// them, so three rows cover "Alpha / Beta".
			sfv[i][2]=4;	
		i++;
		sfv[i][0]=s.length();
			s+=" / ";
			sfv[i][1]=s.length();
			sfv[i][2]=0;	
		i++;
		sfv[i][0]=s.length();
			s+="Beta";
			sfv[i][1]=s.length();
			sfv[i][2]=4;	
		i++;
		sfv[i][0]=s.length();
			s+=": Über diese Checkboxen lässt sich auswählen, nach welchem Servicegrad vorgegangen werden soll.\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;		
		i++;
		sfv[i][0]=s.length();
			s+="Fixe Kosten, Lagersatz und Bedarf";
			sfv[i][1]=s.length();
			sfv[i][2]=3;	
		i++;
		sfv[i][0]=s.length();
			s+=": entsprechen in ihrer Bedeutung dem klassischen statischen Modell. (siehe Seite \"statische Bestellmengenrechnung\")\n\n";
			sfv[i][1]=s.length();			
			sfv[i][2]=0;		
		i++;
		sfv[i][0]=s.length();
			s+="Lieferzeit";
			sfv[i][1]=s.length();
			sfv[i][2]=3;	
		i++;
		sfv[i][0]=s.length();
			s+=": gibt an, wieviel Zeit zwischen dem Auslösen und dem Eintreffen einer Bestellung vergeht.\n\n";
			sfv[i][1]=s.length();			
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();
			s+="Standardabweichung";
			sfv[i][1]=s.length();
			sfv[i][2]=3;	
		i++;
		sfv[i][0]=s.length();
			// This span ends mid-sentence with "Checkbox " so that the checkbox name in row 17 can
			// be tagged on its own. The sentence then continues in row 18.
			s+=": ist ein Maß für die Abweichung des Bedarfes in einer Zeiteinheit (ausgehend von einer Normalverteilung und von Unabhängigkeit der Periodenbedarfe).\n\nDurch Aktivieren der Checkbox ";
			sfv[i][1]=s.length();
			sfv[i][2]=0;		
		i++;
		sfv[i][0]=s.length();
			s+="Mengen runden";
			sfv[i][1]=s.length();
			sfv[i][2]=4;	
		i++;
		sfv[i][0]=s.length();
			// The + joins two literals into one span, so both paragraphs share tag 0 and a single
			// row.
			s+=" wird eingestellt, dass Sicherheitsbestände, Bestellpunkt und Auffüllgrenze auf ganze Zahlen gerundet werden.\n\n"+
				"Im unteren Bildbereich sind die Ergebnisse der beiden Politiken abgebildet:\n\nBei der ";
			sfv[i][1]=s.length();
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();
			s+="(s,q) - Politik";
			sfv[i][1]=s.length();
			sfv[i][2]=3;	
		i++;
		sfv[i][0]=s.length();
			s+=" sind dies die Bestellmenge und der Bestellpunkt sowie der Sicherheitsfaktor und der Sicherheitsbestand.\n\nBei der ";
			sfv[i][1]=s.length();
			sfv[i][2]=0;	
		i++;
		sfv[i][0]=s.length();
			s+="(t,S) - Politik"; 
			sfv[i][1]=s.length();
			sfv[i][2]=3;	
		i++;
		sfv[i][0]=s.length();
			s+=" handelt es sich um den Bestellzyklus und die Auffüllgrenze sowie ebenfalls den Sicherheitsfaktor und den Sicherheitsbestand.\n\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;		
		i++;
		sfv[i][0]=s.length();
			s+="Fehlermeldungen\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=1;
		i++;
		sfv[i][0]=s.length();	
			s+="Da zwischen Sicherheitsfaktor und Alpha bzw. Beta kein einfacher formelmäßiger Zusammenhang besteht, ist für k eine Vertafelung implementiert. Diese Vertafelung beschränkt sich jedoch auf das Intervall [ 0 ; 4 ]. Wird dieses Intervall"+
					" übertreten, erscheint eine entsprechende Meldung. Die angezeigten Ergebnisse beziehen sich dann auf den jeweiligen Randwert des Intervalls.\n\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();	
			s+="Verfahren\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=1;
		i++;
		sfv[i][0]=s.length();	
			// The last span, built from four concatenated literals, fills row 26 and closes the
			// table with no trailing blank lines.
			s+="(s,q) - Politik:\n\n1) Berechnung der optimalen Bestellmenge q nach dem klassischen statischen Modell (EOQ)\n\n2) Ermittlung des Sicherheitsfaktors k aus dem Servicegrad\n\n3) Berechnung des Sicherheitsbestandes aus dem Sicherheitsfaktor\n\n"+
				"4) Bestimmung des Bestellpunktes s durch Addition des Sicherheitsbestandes mit dem erwarteten Verbrauch während die Lieferzeit\n\n"+
					  "(t,S) - Politik:\n\n1) Berechung des optimalen Bestellzyklus T nach dem klassischen statischen Modell (EOQ)\n\n2) Ermittlung des Sicherheitsfaktors k aus dem Servicegrad\n\n"+				 		
			"3) Berechnung des Sicherheitsbestandes aus dem Sicherheitsfaktor\n\n4) Bestimmung der Auffüllgrenze S durch Addition des Sicherheitsbestandes mit dem erwarteten Verbrauch während der Summe aus Lieferzeit und Zykluslänge";
			sfv[i][1]=s.length();
			sfv[i][2]=0;
		}
}
