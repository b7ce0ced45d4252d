/**
 * Builds the German help page for the Drop heuristic of discrete location planning as one string
 * in the inherited field s, and splits it into styled segments recorded in the inherited table
 * sfv. Each step saves the length of s, appends a piece, saves the new length and a style code,
 * then advances i, so row i of sfv is {start, end, code} for one piece. Consecutive rows share
 * their boundary offsets, so the rows cover s from 0 to its final length in order. Titles use code
 * 1, inline terms code 3, the two menu paths code 4, other pieces code 0.
 */
class HT399 extends Seitentext {

    HT399() {
        ok = true;
        int i = 0;
        // Only as many segments as rows can be recorded; a segment stored at index 39 or beyond
        // would throw ArrayIndexOutOfBoundsException.
        sfv = new int[39][3];
        Titel = "Diskrete Standortplanung - Drop-Algorithmus";
        sfv[i][0] = 0;
        // Assignment instead of appending restarts s, which is why the first start offset is a
        // literal 0 instead of s.length().
        s = "\nAllgemeines\n\n";
        // Worked example: "\nAllgemeines\n\n" has 14 characters, so row 0 is {0, 14, 1} and row 1
        // begins at offset 14.
        sfv[i][1] = s.length();
        sfv[i][2] = 1;
        i++;
        // Capturing the length before the append makes this row start exactly where row 0 ended.
        sfv[i][0] = s.length();
        s = s
                + "Die diskrete Standortplanung behandelt die Bestimmung einer kostenoptimalen Auswahl aus einer gegebenen Menge potenzieller Depots. Der Drop-Algorithmus ist eine Heuristik, die von einem Zustand ausgeht, in dem alle potenziellen Depots genutzt werden und dann schrittweise Depots schließt, solange die Kosten dadurch gesenkt werden können.\n\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Ein- und Ausgabedaten\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 1;
        i++;
        // The sentence is cut into rows so each term inside it can get its own style code without
        // touching the prose around it.
        sfv[i][0] = s.length();
        s = s
                + "Grundlage des Drop-Algorithmus ist eine Menge von Kunden- bzw. Depotstandorte, das durch einen ";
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
        s = s + "Bedarfe";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " (Gewichte) der Nachfrager sowie die fixen Kosten (";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "'Kosten 1'";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + ") eines Depots werden unter dem Menüpunkt ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        // Code 4 marks the menu path, the same code used for Graph/Graphendaten further down.
        sfv[i][0] = s.length();
        s = s + "Graph/Knotendaten";
        sfv[i][1] = s.length();
        sfv[i][2] = 4;
        i++;
        sfv[i][0] = s.length();
        // The escaped \" sequences put literal quote marks into the text, and each counts as one
        // character toward the offsets, as does every \n and umlaut.
        s = s
                + " eingegeben. (Natürlich müssen die fixen 'Kosten1' dabei exakt die gleiche Einheit (also z.B. Euro je Woche) haben wie die variablen Kosten, die als Kantenbewertungen einfließen.)\n\nAnfänglich ist jeder Knoten zugleich Kunde und potenzieller Standort. Durch die Eingabe von \" inf \" als fixe Kosten wird der Knoten aus der Liste potenzieller Standorte entfernt. Falls die Summe aller Nachfragemengen>0 ist, kann durch die Eingabe von \"0\" als Nachfragemenge dieser Knoten aus der Liste der Kunden entfernt werden.\n\nEin vorliegendes Tableau mit getrennten Depot- und Kundenmengen kann deshalb folgendermaßen umgesetzt werden: \n - Lege für jeden Kunden und für jedes pot. Depot jeweils einen Knoten an (für pot. Depots, die auch Kunden sind, reicht ein Knoten).\n - Alle Knoten, die Kunden darstellen, erhalten einen Bedarf (=Gewicht) > 0 (bei Gleichgewichtung z.B. \"1\") und 'Kosten 1' (=Fixkosten) von \"inf\".\n - Alle Depotknoten erhalten die jeweiligen Fixkosten und einen Bedarf von \"0\".\n\nDie für das Verfahren verwendeten Transportkosten zwischen den Knoten sind entweder die Bewertungen oder die Entfernungen nach Floyd, was im Menüpunkt ";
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
                + " eingestellt werden kann. Diese Transportkosten werden dann, falls die Summe aller Nachfrage>0 ist, mit der jeweiligen Nachfragemenge des Kundens multipliziert, um eine Gewichtung zu ermöglichen.\n\nDie nach dem Verfahren ermittelten ";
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
        // Inline output terms such as Kosten, fixen Kosten, Kv and Kunden each occupy their own
        // row with code 3, with the connecting text in code 0 rows between them.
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
        s = s + " sowie der bei den Depot jeweils anfallenden variabeln Kosten ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Kv";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        sfv[i][0] = s.length();
        s = s + " und der von ihnen bedienten ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
        i++;
        sfv[i][0] = s.length();
        s = s + "Kunden";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;
        i++;
        // This closing segment ends the page; no i++ follows, so i rests on the last row written
        // and its end offset is the full length of s.
        sfv[i][0] = s.length();
        s = s + ".\n\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;
    }
}
