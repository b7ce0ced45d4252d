//******************************************************************************
class HT141 extends Seitentext {
  //============================================================================
  HT141() {
    int i=0;
    ok=true;
    // Ten segments are written below (rows 0 to 9), so this array is filled exactly. Any added
    // segment needs a larger first dimension.
    sfv=new int[10][3];
    Titel="Statische Bestellrechnung";
        sfv[i][0]= 0;           
                // Whole heading as one literal. Its length is 14 ("\n" + 11 letters + "\n\n"),
                // which becomes the end of row 0 and the start of row 1.
                s="\nAllgemeines\n\n";

        sfv[i][1]= s.length();           
        sfv[i][2]= 1;             //Ueberschriftenformat
         i++;
        sfv[i][0]= s.length(); 
        s+="Ist der Bedarf pro Periode konstant, kann man die Formeln der statischen Bestellrechnung verwenden. Es sind lediglich der Bedarf pro Periode, die fixen Bestellkosten und die pro Stück und Periode anfallenden Lagerkosten (\"Lager(haltungskosten)satz\") notwendig. Die Bestellpolitik besteht aus Bestellungen konstanter Höhe in einem festen Abstand. Dieses Problem nennt sich EOQ (Economic Order Quantity).\n\nNeben diesem Grundmodell ist zusätzlich eine Variante mit erlaubten Fehlmengen abgebildet, bei der die Angabe von Fehlmengenkosten pro Stück und Zeiteinheit nötig ist.\n\n\n";
        
        sfv[i][1]= s.length();           
        // From here on the format codes carry no inline comments. They follow the same convention
        // as the other pages: 0 standard, 1 heading, 3 orange.
        sfv[i][2]= 0;
         i++;
        sfv[i][0]= s.length();
        s+="Ein- und Ausgabedaten\n\n";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 1;
         i++;
        sfv[i][0]= s.length();
        s+="Die Eingabefelder für ";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;
         i++;
        sfv[i][0]= s.length();
        // The list of input symbols is split into its own segment so that only it gets format 3.
        // The following sentence resumes as standard text at the end offset recorded below.
        s+="den Bedarf (d), die Bestellkosten (C0), den Lager(haltungskosten)satz (CL) sowie die Fehlmengenkosten (CF)";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 3;
         i++;
        sfv[i][0]= s.length();
        s+=" befinden sich auf der linken Seite (in kleinen Fenstern: oben).\n\nRechts daneben (in kleinen Fenstern: darunter) werden jeweils die Ergebnisse für beide Varianten dargestellt. Zur Ausgabe kommen dabei ";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;
         i++;
        sfv[i][0]= s.length();
        s+="die Bestellmenge (q), die Bestellperiode (T), die entstehenden Kosten (K) sowie das Bestellniveau (S).";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 3;
         i++;
        sfv[i][0]= s.length();
        // This segment begins with two newlines. Those line breaks therefore belong to standard
        // text, not to the orange range before it.
        s+="\n\nBei der Variante mit Fehlmengen werden außerdem ";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;
         i++;
        sfv[i][0]= s.length();
        // The \" in T\" is one character of s, so this segment is one character longer than its
        // visible symbol count suggests.
        s+="die Leerzeit (T\") und die maximale Fehlmenge (s)";
        
        sfv[i][1]= s.length();           
        sfv[i][2]= 3;
         i++;
        sfv[i][0]= s.length();
        s+=" ausgegeben.\n\nZusätzlich können noch die variablen Kosten VC (z.B. Stückpreis) eingegeben werden, die, multipliziert mit der Bedarfsmenge, zu den Kosten der Bestellpolitik (K) addiert werden und die Gesamtkosten (Kosten mit VC, K+) ergeben.";
        
        // Closing row. Its end offset equals the full length of s, covering the last standard
        // segment through the end of the page.
        sfv[i][1]= s.length();           
        sfv[i][2]= 0;
                    }
  //============================================================================
}
//******************************************************************************
