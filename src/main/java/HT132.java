//******************************************************************************
class HT132 extends Seitentext {
  //============================================================================
  HT132() {
    // Same scheme as the other page constructors: i indexes sfv rows, and each row brackets the
    // text appended between reading its start and its end.
    int i=0;
    ok=true;
    // Sized for 17 rows, while rows 0 to 15 are filled below. Adding more than one further segment
    // requires a larger first dimension.
    sfv=new int[17][3];
    Titel="Saisonbereinigung";
        sfv[i][0]= 0;           
                // Assignment resets s, which is what makes the hard-coded start offset 0 in the
                // row above valid.
                s=
"\n"
+"Allgemeines\n"
+"\n";

        sfv[i][1]= s.length();           
        sfv[i][2]= 1;             //Ueberschriftenformat
         i++;
        sfv[i][0]= s.length(); 
                s+=
"Die Saisonbereinigung mit Hilfe gleitender Durchschnitte versucht, die einer schwankenden Zeitreihe zugrunde liegende schwankungsfreie Reihe zu ermitteln. Hierbei sind sowohl das additive Modell als auch das multiplikative Modell abgebildet.\n"
+"\n"
+"\n";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        // A new heading segment begins exactly where the preceding standard paragraph ended. Its
        // two trailing newlines are part of the heading range.
        sfv[i][0]= s.length(); 
                s+=
"Ein- und Ausgabedaten\n"
+"\n";

        sfv[i][1]= s.length();           
        sfv[i][2]= 1;             //Ueberschriftenformat
         i++;
        sfv[i][0]= s.length(); 
                s+=
"Die Anzahl der Perioden, über die die Saisonbereinigung durchgeführt werden soll, wird mit dem Button ";

        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        s+="Periodenzahl";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        sfv[i][0]= s.length(); 
                s+=
" festgelegt.\n"
+"\n"
+"Durch Betätigen der Schaltfläche ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        s+="Daten von Prognoseseite";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 4;         //Cursiv
         i++;
        sfv[i][0]= s.length(); 
                s+=
" werden die Verbrauchsdaten aus der Seite \"Verbrauchsorientierte Prognoseverfahren\" übernommen.\n"
+"\n"
+"Die ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        // Format 3 (orange) marks the field label here, while the button names on this page use
        // format 4.
        s+="Zykluslänge";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 3;         //Orange
         i++;
        sfv[i][0]= s.length(); 
                s+=
" lässt sich über ein Textfeld (rechts oben) einstellen. Zur Durchführung der Saisonbereinigung sind mindestens die Daten von zwei Zyklen notwendig.\n"
+"\n"
+"In der zweiten Zeile der Tabelle (blau) lassen sich die bekannten ";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
        // This label gets format 0, the same as its neighbours. Consecutive rows may share a
        // format, and the text still renders as one continuous standard run split across three
        // rows.
        s+="Verbräuche";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        sfv[i][0]= s.length(); 
                // A single literal with no continuation lines. Its length alone decides where the
                // following "Del" segment starts.
                s+=
" der Vergangenheitsperioden eingeben. Durch Klicken auf eines der Felder wird hierfür ein Dialog geöffnet. Durch Betätigen des Buttons ";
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
" werden der Wert der ausgewählten Periode und die Werte aller Folgeperioden gelöscht.\n"
+"\n"
+"Die restlichen Zeilen der Tabelle enthalten die Zwischen- und Endergebnisse der beiden Modelle der Saisonbereinigung.\n"
+"\n"
+"\n";
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
         i++;
        // Heading segment for the method description. Its start is the end of the preceding
        // standard block, including that block's two blank lines.
        sfv[i][0]= s.length(); 
                s+=
"Verfahren\n"
+"\n";

        sfv[i][1]= s.length();           
        sfv[i][2]= 1;             //Ueberschriftenformat
         i++;
        sfv[i][0]= s.length(); 
                // The numbered steps are plain text inside one standard segment. Line breaks in
                // the literal give the list layout, and no sfv rows are needed per step.
                s+=
"Additives Modell:\n"
+"1) Bestimmumg der zentrierten Mittelwerte über eine Zykluslänge für alle Werte (glatte Komponente)\n"
+"2) Ermittlung des Restterms durch Subtraktion der glatten Komponente vom Periodenwert\n"
+"3) Mittelung der Restterme aller Perioden mit gleicher Position im jeweiligen Zyklus\n"
+"4) Normierung aller Mittelungen, so dass ihre Summe Null ergibt.\n"
+"5) Subtraktion des normierten Wertes von den Periodenwerten mit gleicher Position im jeweiligen Zyklus\n"
+"\n"
+"Multiplikatives Modell:\n"
+"1) Bestimmung der zentrierten Mittelwerte über eine Zykluslänge für alle Werte (glatte Komponente)\n"
+"2) Ermittlung des Restterms durch Division der Periodenwerte durch die glatten Komponenten\n"
+"3) Mittelung der Restterme aller Perioden mit gleicher Position im jeweiligen Zyklus\n"
+"4) Normierung aller Mittelungen, so dass ihr Produkt Eins ergibt\n"
+"5) Division der Periodenwerte durch die Normierung mit der gleichen Position";
        // The final row closes at the full length of s, so the last segment reaches the end of the
        // page text.
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;             //Standardformat
                    }
  //============================================================================
}
//******************************************************************************
