/**
 * Builds the German help page for the capacitated Add heuristic of discrete location planning as
 * one string in the inherited field s, and records in the inherited table sfv how that string
 * splits into segments. The constructor appends the text piece by piece. Before each append it
 * stores the current length of s as the segment start, after it the new length as the end, then a
 * style code, so every row of sfv reads {start, end, code}. Section titles get code 1, inline
 * terms such as Angebote, 'Kosten 1' or Kv get code 3, the two menu paths get code 4, and all
 * other pieces get code 0.
 */
class HT3982 extends Seitentext {

    HT3982() {
        ok = true;
        int i = 0;
        // The row count caps how many segments may be recorded; writing a row past index 42 throws
        // ArrayIndexOutOfBoundsException, so the size has to grow whenever segments are added.
        sfv = new int[43][3];
        Titel = "Diskrete Standortplanung - Add (kapazitiert)";
        sfv[i][0] = 0;
        // The first segment starts at offset 0 because s is assigned here rather than appended to,
        // which drops whatever s held before.
        s = "\nAllgemeines\n\n";
        // Worked example: "\nAllgemeines\n\n" is 1 + 11 + 2 = 14 characters, so row 0 becomes {0,
        // 14, 1} and the next row starts at 14.
        sfv[i][1] = s.length();
        sfv[i][2] = 1;
        i++;
        // The start is read before the concatenation, so it always equals the previous row's end
        // and the segments tile s with no gaps or overlaps; reading it afterwards would produce an
        // empty range.
        sfv[i][0] = s.length();
        s = s
                + "Die diskrete Standortplanung behandelt die Bestimmung einer kostenoptimalen Auswahl aus einer gegebenen Menge potenzieller Depots. Der Add-Algorithmus ist eine Heuristik, die schrittweise zusätzliche Depots eröffnet, solange die Kosten dadurch gesenkt werden können.\n\nDer entscheidende Unterschied zum unkapazitierten Add-Algorithmus ist die Vorgabe einer Kapazität je Standort. Dadurch muss in jedem Teilschritt ein Transportproblem (s. MODI-Verfahren) gelöst werden. (Aufgrund der häufigen Unzulässigkeit der Lösung in den ersten Schritten ist jedoch der kapazitierte Add dem kapazitierten Drop oft unterlegen.)\n\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Ein- und Ausgabedaten\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 1;
        i++;
        // One sentence is spread over several rows so that each inline term can carry its own code
        // while the prose around it keeps code 0.
        sfv[i][0] = s.length();
        s = s
                + "Grundlage des Add-Algorithmus ist eine Menge von Kunden- bzw. Depotstandorte, das durch einen ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "gerichteten oder ungerichteten Graphen";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + " auf der ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Zeichenfläche";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " dargestellt wird.\n\nDie ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Angebote";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " (Kapazitäten) und die fixen Kosten (";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "'Kosten 1'";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + ") der potenziellen Standorte sowie die ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Bedarfe";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " der Nachfrager werden unter dem Menüpunkt ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        // Rows with code 4 hold only the menu paths Graph/Knotendaten and Graph/Graphendaten on
        // this page.
        sfv[i][0] = s.length();
        s = s + "Graph/Knotendaten";
        sfv[i][1] = s.length();
        sfv[i][2] = 4;
        i++;
        sfv[i][0] = s.length();
        // Each \n inside the literal counts as one character, so paragraph breaks shift every
        // later offset just like visible text.
        s = s
                + " eingegeben.\n\nAlle Knoten mit Angebot werden als potenzieller Standort interpretiert, alle Knoten mit Bedarf als Kunde.\n\nDie für das Verfahren verwendeten Transportkosten zwischen den Knoten sind entweder die Bewertungen oder die Entfernungen nach Floyd, was im Menüpunkt ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Graph/Graphendaten";
        sfv[i][1] = s.length();
        sfv[i][2] = 4;
        i++;
        sfv[i][0] = s.length();
        s = s
                + " eingestellt werden kann. Diese Transportkosten bedeuten Kosten pro Bedarfseinheit.\n\nDie nach dem Verfahren ermittelten ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Standorte";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " für die Depots werden im ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Ausgabebereich";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + " angegeben.\nZusätzlich erfolgt die Ausgabe der anfallenden ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Kosten";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + ", des Anteils der ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "fixen Kosten";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " sowie der bei den Depots jeweils anfallenden variabeln Kosten ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Kv";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + ", der von ihnen bedienten ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Kunden";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " [Menge bei geteilter Bedienung in Klammern] und der daraus resultierenden ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Auslastung";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        // The final segment is not followed by i++, so i ends on the last filled row and its end
        // offset equals the final length of s.
        sfv[i][0] = s.length();
        s = s
                + ".\n\nBeim kapazitierten Add-Algorithmus können u. U. Standorte geöffnet werden, die später redundant werden. Diese werden in der Toolbox bis zum Ende als geöffnet betrachtet und am Schluss berücksichtigt.\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
    }
}
