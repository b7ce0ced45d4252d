/**
 * Builds a German help page on acceptance sampling and test-plan construction by Peach/Littauer,
 * in the same way. Text is appended to s piece by piece, and each piece's start offset, end offset
 * and tag go into the next row of sfv. Starts are read from s.length() just before each append, so
 * the 28 spans follow one another without gaps. Tag 1 marks section headings, 2 the two area
 * subheadings, 3 the input and output names, 4 the options button name, and 0 running text.
 */
class HT106 extends Seitentext
	{
	/**
	 * The rows must be filled in the same order as the text is appended, since every start offset
	 * is the current length of s.
	 */
	HT106()
		{
		ok=true;
		int i=0;
		// Holds 28 rows, indices 0 to 27, one per block below. A new span needs a larger array, or
		// the write to the extra row fails with ArrayIndexOutOfBoundsException.
		sfv=new int[28][3];
		Titel="Qualitätssicherung";
		// s is assigned, not appended, so the first span starts at 0. "\nAllgemeines\n\n" is 14
		// characters, which gives the row {0, 14, 1}.
		sfv[i][0]=0;
			s="\nAllgemeines\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=1;
		i++;
		sfv[i][0]=s.length();
			s+="Zur effizienten Abwicklung der Eingangsprüfung ist insbesondere bei Kleinteilen hoher Stückzahl die Vollprüfung ungeeignet. Deshalb greift man auf die statistische Qualitätssicherung zurück, bei der aus einer Menge N (Lieferlos) eine Stichprobe n"+
					" geprüft wird. Sind von diesen n Stück mehr als c defekt, wird das Los abgelehnt.\n\nDas Verfahren von Peach/Littauer dient dazu, einen Prüfplan zu ermitteln, der zwei vorher gegebene Bedingungen L(p1) und L(p2) erfüllt.\n\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();
			s+="Ein- und Ausgabedaten\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=1;
		i++;
		sfv[i][0]=s.length();
			s+="Die Seite ist in einen oberen und einen unteren Bereich geteilt.\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();
			s+="Oberer Bereich:";
			sfv[i][1]=s.length();
			// Tag 2 appears only on the two area subheadings, this one and "Unterer Bereich:". The
			// blank lines after each subheading belong to the following tag-0 span, not to the
			// tagged text.
			sfv[i][2]=2;
		i++;
		sfv[i][0]=s.length();
			s+="\n\nLinks wird die OC-Funktion dargestellt, die die Wahrscheinlichkeit L der Annahme des Loses in Abängigkeit von dessen Fehlerquote p angibt. Der Button ";
			sfv[i][1]=s.length();
			sfv[i][2]=0;
		i++;
		sfv[i][0]=s.length();
			s+="Optionen";
			sfv[i][1]=s.length();
			// The button name is tagged on its own. The span before it ends with "Der Button ",
			// and the span after it continues the same sentence.
			sfv[i][2]=4;
		i++;
		sfv[i][0]=s.length();
			s+=" legt fest, welche der drei implementierten OC-Funktionen angezeigt werden. Außerdem lässt sich die Anzeige des Poisson-Punktes an/abstellen und die rechte Grenze des Wertebereichs der X-Achse einstellen.\n\n"+
				"Rechts werden folgende Werte ein- bzw. ausgegeben:\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="Fehlerquote (%) p";
			sfv[i][1]=s.length();
			// From here on, name and description alternate, tag 3 then tag 0, giving one pair of
			// rows per displayed value, up to row 21.
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			s+=": gibt den (unbekannten) Anteil schlechter Teile im Los an\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="Stichprobe n";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			s+=": Anzahl der geprüften Teile\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="Max. Fehlerzahl c";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			s+=": tolerierte Anzahl defekter Teile in der Stichprobe\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="L* (Poisson-V.)";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			s+=": Annahmewahrscheinlichkeit des Loses, ermittelt mit der Poisson-Verteilung\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="L (binomial)";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			s+=": Annahmewahrscheinlichkeit des Loses, ermittelt mit der Binomial-Verteilung\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="Losgröße N";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			s+=": Umfang des Loses\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="L (hypergeom.)";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			// Three literals make one span, so the note on the adjusted p and the remark on
			// updating the drawing both fall under tag 0 in row 21.
			s+=": Annahmewahrscheinlichkeit des Loses, ermittelt mit der hypergeometrischen Verteilung\nHinter dieser Größe wird ein weiteres p angegeben. Dieses p ist der Wert, mit dem die hypergeometrische Verteilung tatsächlich rechnet. Das liegt darin"+
					" begründet, dass sie nur definiert ist, wenn p·N=M eine ganze Zahl ergibt.\n\n"+
				    "Sobald eine dieser Größen geändert wird, aktualisiert sich die Ausgabe im Zeichenbereich (links).\n\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0; 
		i++;
		sfv[i][0]=s.length();
			s+="Unterer Bereich:";
			sfv[i][1]=s.length();
			sfv[i][2]=2; 
		i++;
		sfv[i][0]=s.length();
			s+="\n\nIm unteren Bereich findet die Prüfplankonstruktion nach Peach/Littauer statt.\n\n"+
					"Links werden die Restriktionen für die gewünschte OC-Funktion eingestellt:\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;  
	  // This follows the same pattern as the other blocks despite the indentation: i moves to row
	  // 24 before its start is recorded.
	  i++;
	  sfv[i][0]=s.length();
			s+="p1 , L(p1)";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			s+=": Die erste Restriktion gibt für ein p (=X-Achse) die Annahmewahrscheinlichkeit an, die für dieses p mindestens erreicht werden soll.\n\n";
			sfv[i][1]=s.length();
			sfv[i][2]=0;  
		i++;
		sfv[i][0]=s.length();
			s+="p2 , L(p2)";
			sfv[i][1]=s.length();
			sfv[i][2]=3;
		i++;
		sfv[i][0]=s.length();
			// The closing span, four literals long, fills row 27, the last row of the 28-row
			// table; it contains the p1, p2 rule and the chi-square note.
			s+=": Die zweite Restriktion gibt für ein p (=X-Achse) die Annahmewahrscheinlichkeit an, die für dieses p maximal erreicht werden soll.\n\n"+
				"Dabei gilt: p1<p2. Aufgrund der stark ansteigenden Rechenzeit bei Annäherung von p1 an p2 muss der Abstand (p2-p1) mindestes 0,5% betragen.\n\n"+
				"Rechts werden der Prüfplan, bestehen aus n und c, und einige Zwischenergebnisse ausgegeben. Dafür ist eine Vertafelung der Chi-Quadrat-Verteilung mit Interpolation der Zwischenwerte implementiert, weshalb die Rechnung u.U. nicht 100%ig exakt ist.\n\n"+
			 	"Achtung! Die Ergebnisse des Verfahrens werden nicht automatisch in den oberen Bereich der Seite übertragen.";
			sfv[i][1]=s.length();
			sfv[i][2]=0;  
		}
	}
