/**
 * Constructs a German help page on dynamic lot sizing by appending text sections to s one after
 * another. For each section it records where the section starts and ends in s, plus a format code,
 * in a row of sfv. Headings get code 1 and plain text code 0. Code 4 marks the quoted button and
 * checkbox labels, and code 3 marks the input terms.
 */
class HT203 extends Seitentext {
	HT203(){
		ok=true;
		// each row of sfv: start offset, end offset and format code of one section of s
		 sfv = new int[16][3];
        // Index of the sfv row being filled. It rises by one after each section, from 0 up to 15.
        int nsec = 0;
        Titel="Dynamische Losgrößenrechnung";
        
            // The first section starts at 0 because the next line assigns s anew instead of
            // appending to it.
            sfv[nsec][0] = 0;
            s = "\nAllgemeines\n\n";
            // "\nAllgemeines\n\n" is 14 characters long, so row 0 becomes [0, 14, 1].
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 1;
            nsec++;
            // Each start offset is taken before the append and each end offset after it. So every
            // section ends exactly where the next one begins, and together the sections cover all
            // of s with no gaps.
            sfv[nsec][0] = s.length();
            s = s + "Variiert der Bedarf eines Materials zwischen den Perioden so sind dynamische "
      			  +"Verfahren der Losgrößenrechnung anzuwenden. Hierfür existieren exakte Verfahren sowie verschiedene "
      			  +"Heuristiken. Auf Basis dieser Berechnungen wird ermittelt, in welcher Periode die Produktion eines "
      			  +"Loses erfolgt und für welche Folgeperioden mitproduziert werden soll.\n\n\n";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 0;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "Ein- und Ausgabedaten";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 1;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "\n\nDie Anzahl der Perioden, über die die Losgrößenrechnung durchgeführt werden soll, "
            +"wird mit den Button ";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 0;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "Periodenzahl";
            sfv[nsec][1] = s.length();
            // Code 4 is applied only to the label text, so the surrounding sentence rows stay at
            // code 0.
            sfv[nsec][2] = 4;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + " festgelegt.\n\nDie Checkbox ";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 0;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "bei Gleichheit nach vorn";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 4;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + " bestimmt, ob in den Verfahren bei Übereinstimmung der zu vergleichenden "
            		    +"Variablen die Produktion in der früheren oder späteren Periode ausgeführt werden soll.\n\n"
            		    +"Die ";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 0;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "Rüstkosten";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 3;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + " sowie die pro Stück und Periode entstehenden Lagerkosten (";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 0;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "Lager(haltungskosten)satz";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 3;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + ") werden über die beiden Felder rechts oben eingegeben.\n\n"
                +"In der zweiten Zeile der Tabelle (blau) können die ";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 0;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "Bedarf";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 3;
            nsec++;
            sfv[nsec][0] = s.length();
            // This continues the word started in the previous section, so only "Bedarf" carries
            // code 3 and the ending "e" is plain text.
            s = s + "e eingetragen werden.\n\n"
                +"In den folgenden Zeilen werden die Unterteilung in Lose und die dadurch jeweils "
                +"entstehenden Kosten angezeigt. Bei den Heuristiken sind außerdem unterhalb der Produktionsmengen "
                +"die heuristikspezifischen Kriterien abgebildet.\n\n\n";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 0;
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "Verfahren\n\n";
            sfv[nsec][1] = s.length();
            sfv[nsec][2] = 1;
            // This increment moves nsec to 15, the last row of the 16 allocated. One more section
            // would throw ArrayIndexOutOfBoundsException unless sfv is enlarged.
            nsec++;
            sfv[nsec][0] = s.length();
            s = s + "Aufgrund der identischen mathematischen Struktur kommen die gleichen Verfahren zu "
                        +"Einsatz, die bereits im Modul Beschaffungslogistik: Dynamische Bestellrechnung "
                        +"beschrieben wurden.";
            sfv[nsec][1] = s.length();
            // nsec is not incremented after the final section, since no further row is needed.
            sfv[nsec][2] = 0;
        
	}
}
