//******************************************************************************
class HT131 extends Seitentext {
  //============================================================================
  HT131() {
    // Segment counter. Before each append it is the row of sfv that describes the next piece of
    // text, and it is incremented after that row's end offset and format are set.
    int i=0;
    ok=true;
    // One row per text segment: column 0 is the start offset in s, column 1 is the end offset
    // (exclusive), and column 2 is the format code. The rows written here run from 0 to 17, so the
    // first dimension must stay at least 18. Adding a segment without enlarging it throws
    // ArrayIndexOutOfBoundsException when the constructor runs.
    sfv=new int[19][3];
    Titel="Verbrauchsorientierte Prognoseverfahren";
        // The first segment starts at a hard-coded 0. That is correct only because the next
        // statement assigns s instead of appending to it.
        sfv[i][0]= 0;           
                // Plain assignment rather than +=, so any earlier content of s is discarded and
                // all offsets below count from the start of this page's text.
                s=
"\n"
+"Allgemeines\n"
+"\n";

        // End offset is read after the append. For "\nAllgemeines\n\n" it is 1+11+2 = 14, so the
        // heading covers characters 0 to 13 and the next segment starts at 14.
        sfv[i][1]= s.length();           
        sfv[i][2]= 1;             //Ueberschriftenformat
         i++;
        // Each start offset is read before its append and equals the previous row's end offset, so
        // the segments tile s without gaps or overlap. Swapping this line with the append below
        // would give an empty range.
        sfv[i][0]= s.length(); 
                s+=
"Verbrauchsorientierte Prognoseverfahren sind stochastische Verfahren, die auf Basis des Verbrauchs in der Vergangenheit Schätzwerte für den Verbrauch in der Zukunft errechnen. Hierbei kommen je nach Bedarfsverlauf verschiedene Verfahren zum Einsatz.\n"
+"\n"
+"In der TOOLBOX wurden folgende Verfahren implementiert:\n"
+"Konstanter Verlauf:\n"
+"     Gleitende Durchschnitte\n"
+"     Exponentielle Glättung erster Ordnung\n"
+"Konstanter Verlauf mit sporadischen Bedarfen:\n"
+"     Croston-Verfahren\n"
+"     Croston-Modifikation nach Syntetos & Boylan (S/B)\n"
+"     Croston-Modifikation nach Leven & Segerstedt (L/S)\n"
+"     Croston-Modifikation nach Syntetos (Syn)\n"
+"Trendmäßiger Verlauf:\n"
+"     Exponentielle Glättung zweiter Ordnung\n"
+"     Adaptives Verfahren von Smith\n"
+"Saisonaler Verlauf:\n"
+"     Verfahren von Winters\n"
+"\n"
+"\n";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
                s+=
"Ein- und Ausgabedaten\n"
+"\n";

        sfv[i][1]= s.length();           
        sfv[i][2]= 1;             //Ueberschriftenformat
         i++;
        sfv[i][0]= s.length(); 
                s+=
"Die Anzahl der Perioden über die die Prognose durchgeführt werden soll, wird mit den Button ";

        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        // A short inline segment is cut out of the running sentence so that only the button label
        // gets format 4. The surrounding standard segments end and resume at its exact boundaries.
        sfv[i][0]= s.length(); 
        s+="Periodenzahl";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        sfv[i][0]= s.length(); 
                s+=
" festgelegt.\n"
+"\n"
+"Die Schaltfläche ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        s+="Wertereihen als Graphik";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        sfv[i][0]= s.length(); 
                s+=
" öffnet ein Auswahlfenster, in dem festgelegt werden kann, welche der verfügbaren Datenreihen (linke Liste) in einem Diagramm dargestellt werden sollen (rechte Liste). Zwischen den beiden Listen befinden sich Buttons zur Übernahme einzelner Reihen bzw. zur Übernahme aller Prognosereihen.\n"
+"\n"
+"Über den Button ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        s+="Rundungsmodus";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        sfv[i][0]= s.length(); 
                // Escaped quotes inside the literal are single characters of s, so each \" adds
                // exactly one to every later offset.
                s+=
" gelangt man in einen Dialog, in dem man die Art der Rundung für die Prognosewerte und die Hilfsgrößen in jeder Periode festlegen kann.\n"
+"Achtung! Das multiplikative Verfahren nach Winters ist mit auf \"0\" gerundeten Saisonkomponenten s nicht durchführbar. Ein s=0 wird daher auf \"0.01\" gesetzt.\n"
+"\n"
+"Durch Aktivierung der Checkbox ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        s+="Hilfsgrößen zeigen";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        sfv[i][0]= s.length(); 
                s+=
" wird eingestellt, dass nicht nur die reinen Prognosewerte, sondern auch bestimmte Hilfsgrößen angezeigt werden. Bei der exponentiellen Glättung zweiter Ordnung sind das die Werte der Glättung erster und zweiter Ordnung S(1) und S(2), bei Smith zusätzlich die mittlere Abweichung MA, die mittlere absolute Abweichung MAA und die adaptive Glattungsgröße alpha (al), sowie beim Verfahren von Winters die Schätzer für den Achsenabschnitt a, die Steigung b und den Saisoneinfluss s.\n"
+"\n"
+"Die zweite Zeile in der Tabelle (blau) enthält die tatsächlichen Verbrauchsdaten der Vergangenheit. Durch Klicken auf ein Feld erscheint ein Dialog zur Zahleneingabe. In diesem Fenster kann statt der Werteingabe auch durch Klicken auf den ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        s+="Del";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        sfv[i][0]= s.length(); 
                s+=
"-Button der Inhalt des Feldes gelöscht und dieses Feld als erste Zukunftsperiode festgelegt werden.\n"
+"\n"
+"Die Auswahl eines Prognoseverfahrens erfolgt über Klicken auf den Schriftzug ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        // The orange range includes both quote characters. "\"(neues Verf.)\"" adds 15 to
        // s.length(): 13 for the text in parentheses and 2 for the quotes.
        s+="\"(neues Verf.)\"";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 3;         //Orange
         i++;
        sfv[i][0]= s.length(); 
                // One segment can span several paragraphs. Format changes only where a new sfv row
                // begins, not at line breaks.
                s+=
" in der Verfahrensliste (links) bzw. durch Klicken (linke Maustaste) auf ein bereits ausgewähltes Prognoseverfahren. Auf diese Weise lässt sich eine beliebige Anzahl verschiedener Prognoseverfahren in beliebiger Reihenfolge gleichzeitig darstellen und miteinander vergleichen. In dem erscheinenden Dialog können das Prognoseverfahren ausgewählt, die zugehörigen Parameter eingegeben und die gewünschten Startwerte eingestellt werden. (Die üblichen Parameter \"alpha\", \"beta\" und \"gamma\" werden hier stellenweise durch \"al\", \"be\" bzw. \"ga\" abgekürzt.)\n"
+"\n"
+"Weiterhin können die Parameter alpha, beta und gamma automatisch optimiert werden, indem man mit der rechten Maustaste (oder per CTRL/STRG+linke Maustaste) auf ein Verfahren in der linken Liste klickt. Optimierungziel ist dabei ein möglichst geringer Fehlerwert, dessen Gewichtung der fünf Fehlermaße selbst festgelegt werden kann. (Achtung: Bei Vorkommen von Bedarfswerten der Höhe Null kann der MRAD nicht gewählt werden.)\n"
+"\n"
+"Die zum jeweiligen Verfahren gehörigen Prognosewerte und ggf. die Hilfsgrößen werden in der Tabelle ab der dritten Zeile dargestellt.\n"
+"\n"
+"Am rechten Bildrand lassen sich ausgewählte Fehlermaße für jedes Prognoseverfahren anzeigen. Durch Klicken auf den zugehörigen Button (anfangs mit dem Namen ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        s+="TUK";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        // Last segment of the page. It is opened like the others, and its end offset is set after
        // the final append.
        sfv[i][0]= s.length(); 
                s+=
") öffnet sich eine Dialogbox, in der eine beliebige Menge aus fünf angebotenen Fehlermaßen ausgewählt werden kann. Außerdem kann festgelegt werden, ab welcher Periode die Prognosen frühestens in die Berechnung der Fehlermaße einbezogen werden.\n"
+"\n"
+"Achtung! Beim Speichern/Laden können die Menge der Prognoseverfahren und die Periodendaten auch getrennt gespeichert bzw. geladen werden. Der gewünschte Typ kann im Laden/Speichern-Dialog gewählt werden.";
        // There is no i++ after this row, so i finishes at 17, the index of the last row written.
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
                    }
  //============================================================================
}
//******************************************************************************
