/**
 * Builds a German help page on scheduling with the critical path method by appending text segments
 * to the inherited string s, one after another. For each segment, a row of sfv records three
 * values: the offset where the segment starts in s, the offset just past its end, and a small
 * integer code for the segment's kind. The title goes into Titel, and ok is set to true. All the
 * work happens in the constructor, which writes each field once. The order of the blocks matters,
 * because each row's offsets come from the length of s at the moment that segment is added.
 */
class HT204 extends Seitentext
{
  HT204()
  {
    ok=true;
    // There are exactly 74 rows, one per segment added below. Column 0 is the start offset, column
    // 1 is the end offset (exclusive), and column 2 is the kind code. Adding a segment without
    // enlarging this array throws ArrayIndexOutOfBoundsException inside the constructor. A row
    // that is never filled keeps Java's default values {0,0,0}.
    sfv = new int[74][3];
    // anzahl is the index of the next free row in sfv. It rises by one after each segment, except
    // after the last.
    int anzahl=0;

    Titel = "Durchlaufterminierung mit CPM";
    
    // The first row hard-codes start 0 because the next line assigns s outright instead of
    // appending to it. Any earlier content of s is discarded here.
    sfv[anzahl][0]=0;
    // "\nAllgemeines\n\n" is 1 + 11 + 2 = 14 chars long, so this row becomes {0, 14, 1} and the
    // next segment starts at offset 14.
    s="\nAllgemeines\n\n";
    sfv[anzahl][1]=s.length();
    // Code 1 is given to the top-level headings only: this one, "Ein- und Ausgabedaten" and
    // "Verfahren".
    sfv[anzahl][2]=1; anzahl++;
      
    // The start is read before the append, so it always equals the previous row's end. The
    // segments therefore tile s with no gaps or overlaps.
    sfv[anzahl][0]=s.length();
    s=s+"Die Durchlaufterminierung dient der Bestimmung der Anfangs- und Endtermine für jeden Arbeitsvorgang sowie der kürzesten Projektdauer. Grundlage dafür ist ein Netzplan, der die Ablaufstruktur des Projekts darstellt. In der TOOLBOX werden Vorgangspfeilnetze (VPN) verwendet, die jeden Arbeitsvorgang als Pfeil abbilden. Die Knoten stellen Ereignisse dar.\n\nEin Projekt enthält immer einen Anfangsknoten (Quelle, = Beginn des Projekts) und einen Endknoten (Senke, = Ende des Projekts). Alle weiteren Knoten stellen Ereignisse während des Projektes dar (z.B. Tätigkeit x wurde beendet, y kann begonnen werden).\n\nVon besonderem Interesse sind die Vorgänge und Ereignisse, die auf dem sog. \"kritischen Weg\" liegen. Das ist die Kette von Vorgängen, die die minimale Dauer des Projekts vorgibt und deshalb den geringsten zeitlichen Spielraum (\"Puffer\") besitzt.\n\n\n";
    // The end is read after the append, so s.substring(sfv[i][0], sfv[i][1]) returns exactly this
    // segment. Lengths count UTF-16 chars, so each umlaut counts as one.
    sfv[anzahl][1]=s.length();
    // Code 0 marks running body text between highlighted segments.
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"Ein- und Ausgabedaten";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=1; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"\n\nDie Seite enthält oben einen Kopfbereich, in der Mitte eine Tabelle und im unteren Teil den Zeichenbereich.\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    // Code 2 marks the three sub-headings "Kopfbereich:", "Tabelle:" and "Zeichenbereich:". The
    // colon is inside the coded range, and the following newlines belong to the next body row.
    s=s+"Kopfbereich:";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=2; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"\n\nDie Checkboxen ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
       
    sfv[anzahl][0]=s.length();
    // Code 4 marks names of page controls: the checkboxes, the buttons "Vorgänge löschen" and
    // "Del", and the text field "Termin". "Ereignisse" is 10 chars, so this row spans start to
    // start + 10.
    s=s+"Ereignisse";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=4; anzahl++;
         
    sfv[anzahl][0]=s.length();
    // " und " carries its surrounding spaces so that the neighbouring code-4 words stay exactly
    // the word itself; the row is 5 chars wide.
    s=s+" und ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
       
    sfv[anzahl][0]=s.length();
    s=s+"Zeiten";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=4; anzahl++;
     
    sfv[anzahl][0]=s.length();
    // The + operators join these literals into a single string before it is appended, so the whole
    // passage forms one row with one code. Splitting it would need new rows.
    s=s+" bestimmen, welche dieser beiden Gruppen von"+
                 " Ausgabedaten im rechten Teil der Tabelle angezeigt wird.\n\n"+
                 "Mit dem Button ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+"Vorgänge löschen";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=4; anzahl++;
     
    sfv[anzahl][0]=s.length();
    s=s+" werden alle bereits eingegebenen "+
                 "Vorgänge verworfen.\n\nSollte ein von der minimalen Projektdauer abweichender "+
                 "Liefertermin gegeben sein, kann dieser über das Textfeld ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+"Termin";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=4; anzahl++;
       
    sfv[anzahl][0]=s.length();
    s=s+" eingegeben werden.\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
            
    sfv[anzahl][0]=s.length();
    s=s+"Tabelle:";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=2; anzahl++;
           
    sfv[anzahl][0]=s.length();
    s=s+"\n\nDer linke Teil der Tabelle enthält die Eingabedaten. Ein Mausklick auf die Zeile ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
           
    sfv[anzahl][0]=s.length();
    // Code 3 marks names of table rows, dialog fields, error messages and columns. The parentheses
    // of "(neuer Vorgang)" fall inside the range.
    s=s+"(neuer Vorgang)";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+" öffnet einen Dialog, in welchem folgende Eigenschaften des neuen Vorgangs eingegeben werden können:\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
       
    sfv[anzahl][0]=s.length();
    s=s+"Name";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
     
    sfv[anzahl][0]=s.length();
    s=s+": Name dieses Teils des Gesamtprojekts (optional)\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
           
    sfv[anzahl][0]=s.length();
    s=s+"Vorgänger";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+": Hier können die Nummern (oder Namen) derjenigen Vorgänge eingegeben werden,"+
                 " die abgeschlossen sein müssen, damit dieser Vorgang beginnen kann. Das Eingabeformat"+
                 " ist in der Textzeile unterhalb angegeben. Bei Fehleingaben werden in dieser Zeile"+
                 " je nach Fehlerart drei verschiedene Meldungen angezeigt:\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    // The five leading spaces are part of the code-3 segment, so the indent lies inside the
    // highlighted range rather than in the preceding body row, which ends with "\n".
    s=s+"     Syntax inkorrekt";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+": Die eingegebene Reihe von Vorgängern entspricht nicht dem Format a,b,c.\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"     Zyklus";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
      
    sfv[anzahl][0]=s.length();
    s=s+": Durch diese Vorgängermenge würde ein Zirkelbezug entstehen,"+
                 " das Projekt ist nicht durchführbar.\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"     Eigener Vorgänger";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
     
    sfv[anzahl][0]=s.length();
    s=s+": Ein Vorgang kann nicht sein eigenes Ende als Startbedingung haben.\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"Dauer";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+": ganzzahlige zeitliche Länge des Vorgangs\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
    
    sfv[anzahl][0]=s.length();
    s=s+"Kapazität";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+": Enthält die Beanspruchung einer gemeinsamer Ressource durch diesen Vorgang"+
                 " während seines Ablaufs. Diese Größe hat keine Bedeutung für die Durchlaufterminierung"+
                 " selbst, sondern dient lediglich als Eingabe für die anschließende Kapazitätsrechnung.\n\n"+
                 "Mit dem Button ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+"Del";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=4; anzahl++;
     
    sfv[anzahl][0]=s.length();
    // The segment starts with a space because the button name before it ended exactly at "Del".
    s=s+" wird der Vorgang gelöscht.\n\n"+
                 "Neben diesen Daten werden im linken Teil der Tabelle noch zwei weitere Angaben gemacht:\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+"SE";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
     
    sfv[anzahl][0]=s.length();
    s=s+": Startereignis dieses Vorgangs\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"ZE";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
  
    // This body row holds several paragraphs at once, because none of them contains a term that
    // needs its own code.
    sfv[anzahl][0]=s.length();
    s=s+": Zielereignis dieses Vorgangs\n\n"+
                 "Nach jeder Änderung der Eingangsdaten werden allen "+
                 "Vorgängen automatisch Start- und Zielereignisse zugeordnet. Das geschieht so, "+
                 "dass unter Einhaltung der Vorgängerbedingungen das Netz topologisch sortiert ist,"+
                 " d. h. für jeden Vorgang gilt: SE < ZE.\n\n"+
                 "Im rechten Teil der Tabelle werden wahlweise die Daten der Ereignisse oder die "+
                 "Zeiten abgebildet (s. Erläuterungen dazu oben).\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
                   
    sfv[anzahl][0]=s.length();
    // This is the same word as the code-4 row near the top, but here it gets code 3. The code
    // comes from the row, not from the text, so identical words can be coded differently.
    s=s+"Ereignisse";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+"\n\nFolgende sechs Angaben werden gezeigt:\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"Nr";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
  
    sfv[anzahl][0]=s.length();  
    s=s+": Nummer des Ereignisses - liegt dieses Ereignis auf dem kritischen Pfad,"+
                 " so wird diese Nummer rot dargestellt (ausgenommen Quelle und Senke, die immer"+
                 " auf dem kritischen Weg liegen).\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"EingV";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
    
    sfv[anzahl][0]=s.length();
    s=s+": Auflistung der in dieses Ereignis eingehenden Vorgänge\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"AusgV";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
      
    sfv[anzahl][0]=s.length();
    s=s+": Auflistung der aus diesem Ereignis ausgehenden Vorgänge\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
        
    sfv[anzahl][0]=s.length();
    s=s+"FZ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
     
    sfv[anzahl][0]=s.length();
    s=s+": frühester Zeitpunkt dieses Ereignisses\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
            
    sfv[anzahl][0]=s.length();
    s=s+"SZ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
     
    sfv[anzahl][0]=s.length();
    s=s+": spätester Zeitpunkt dieses Ereignisses unter Einhaltung der minimalen Projektdauer\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
        
    sfv[anzahl][0]=s.length();
    // "S" is a one-char segment, so its end offset is its start plus 1.
    s=s+"S";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
  
    sfv[anzahl][0]=s.length();
    s=s+": Schlupf = Differenz aus SZ und FZ\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"Zeiten";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
           
    sfv[anzahl][0]=s.length();
    // The text promises eight entries, and exactly eight code-3 column names follow (FAZ, SAZ,
    // FEZ, SEZ, GP, FP, FRP, UP), each with its own body row. The count in the text has to be kept
    // in step by hand.
    s=s+"\n\nFolgende acht Angaben werden gezeigt:\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"FAZ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
  
    sfv[anzahl][0]=s.length();
    s=s+": frühest möglicher Anfangszeitpunkt des Vorgangs\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"SAZ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
  
    sfv[anzahl][0]=s.length();
    s=s+": spätest möglicher Anfangszeitpunkt des Vorgangs bei Einhaltung der"+
                 " minimalen Gesamtprojektdauer\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
           
    sfv[anzahl][0]=s.length();
    s=s+"FEZ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
    
    sfv[anzahl][0]=s.length();
    s=s+": frühest möglicher Endzeitpunkt = FAZ + Dauer\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"SEZ";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;   
  
    sfv[anzahl][0]=s.length();
    s=s+": spätester Endzeitpunkt = SAZ + Dauer\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"GP";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
  
    sfv[anzahl][0]=s.length();
    s=s+": Gesamtpuffer\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
         
    sfv[anzahl][0]=s.length();
    s=s+"FP";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
    
    sfv[anzahl][0]=s.length();
    s=s+": Freier (Vorwärts-)Puffer\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
      
    sfv[anzahl][0]=s.length();
    s=s+"FRP";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
   
    sfv[anzahl][0]=s.length();
    s=s+": Freier Rückwärtspuffer\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
          
    sfv[anzahl][0]=s.length();
    s=s+"UP";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=3; anzahl++;
   
    sfv[anzahl][0]=s.length();
    // Three newlines end this row, which leaves a wider gap before the next sub-heading than the
    // two used between entries.
    s=s+": Unabhängiger Puffer\n\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;
    
    sfv[anzahl][0]=s.length();      
    s=s+"Zeichenbereich:";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=2; anzahl++;
   
    sfv[anzahl][0]=s.length();
    s=s+"\n\nHier wird das Vorgangspfeilnetz dargestellt. Nach jeder Änderung der relevanten "+
                 "Eingangsdaten wird das Netz aktualisiert. Die dabei generierte Darstellung ist nur "+
                 "ein grober Vorschlag und kann durch Ziehen der Knoten mit der Maus modifiziert werden.\n\n"+
                 "Bei der Berechung des Netzes kann es vorkommen, dass Scheinvorgänge eingefügt werden"+
                 " müssen. Diese Scheinvorgänge haben eine Dauer von Null und werden automatisch erzeugt."+
                 " Sie sind in der Tabelle nicht direkt änderbar, sondern nur durch Modifikation der"+
                 " Vorgänge bzw. ihrer Vorgängerbedingungen. Scheinvorgänge werden im Graphen grün dargestellt.\n\n"+
                 "Liegen Vorgänge bzw. Ereignisse auf dem kritischen Pfad, werden ihre Nummern (analog"+
                 " der Tabelle, s.o.) rot gefärbt.\n\n\n";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=0; anzahl++;   

    sfv[anzahl][0]=s.length();
    // "Verfahren" is the third and last code-1 heading and opens the final section.
    s=s+"Verfahren";
    sfv[anzahl][1]=s.length();
    sfv[anzahl][2]=1; anzahl++;
  
    sfv[anzahl][0]=s.length();
    // The method description, with its formulas, is a single code-0 row. Its line breaks and
    // indents are part of s itself, not produced by the row data.
    s=s+"\n\nJedes VPN hat einen kritischen Pfad, einen Weg von der Quelle zur Senke entlang"+
                 " dessen alle Vorgänge \"kritisch\" sind (= den minimalen Gesamtpuffer haben). Die Länge"+
                 " dieses Weges entspricht der minimal möglichen Projektdauer PD.\n\n"+
                 "Die Critical Path Method (CPM) sucht nach diesem kritischen Pfad. Dazu sind folgende Schritte notwendig:\n\n"+
                 "1) topologische Sortierung des Graphen\n\n"+
                 "2) Vorwärtsrechnung (Bestimmung von FZ, FAZ, FEZ)\n"+
                 "   a: Setze FZ(1) der Quelle auf 0\n"+
                 "   b: Für jeden weiteren Knoten j=2..n : FZ(j) = max { FZ(i) + D(i,j) }"+
                 " mit i = alle Vorgänger von j. Das Startereignis kann frühestens dann"+
                 " eintreten, wenn alle Vorgänger beendet sind.\n"+
                 "   c: Setze PD (Projektdauer) gleich FZ(n)\n"+
                 "   d: Für jeden Pfeil j=1..(n-1) setze: FAZ(j,k) = FZ(j) & FEZ(j,k) = FZ(j) + D(j,k)\n\n"+
                 "3) Rückwärtsrechnung (Bestimmung von SZ, SAZ, SEZ)\n"+
                 "   a: Setze SZ(n) = PD bzw. gleich dem gegebenen Liefertermin\n"+
                 "   b: Für jeden weiteren Knoten i=(n-1)..1 : SZ(i) = min { SZ(j) - D(i,j) } mit"+
                 " j = alle Nachfolger von i\n"+ 
                 "Hierbei muss sich ergeben: SZ(1) = 0 \n"+
                 "   c: Für jeden Pfeil i = n..2 setze: SEZ(k,i) = SZ(i) & SAZ(k,i) = SZ(i) - D(k,i)\n\n"+
                 "4) Berechnung der Pufferzeiten und Ermittlung des kritischen Weges: GP(i,j) = SAZ(i,j) - FAZ(i,j)";
    sfv[anzahl][1]=s.length();
    // This is the 74th row at index 73, and anzahl is not incremented here, so it ends at 73. A
    // segment added after this one needs an anzahl++ on this line and a larger array.
    sfv[anzahl][2]=0; 
  }
}
