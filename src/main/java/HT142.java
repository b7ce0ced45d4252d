/**
 * Builds a German help page on dynamic order-quantity calculation by appending pieces of text to
 * the inherited string s and recording each piece as one row of the inherited table sfv. Each row
 * holds the piece's start offset, its end offset and an integer code, and the counter i moves on
 * by one after each row, so rows follow text order. Every start is read from s.length() before the
 * append and every end right after it, so the pieces cover s back to back with no gap or overlap.
 * The constructor also sets the inherited flag ok and the title Titel.
 */
class HT142 extends Seitentext
{

    HT142()
    {
        ok = true;

        int i = 0;

        // There are exactly 31 rows, one for each segment written below (indices 0 to 30). Adding
        // a segment without raising this count makes the last write throw
        // ArrayIndexOutOfBoundsException, and removing one leaves a trailing row of zeros.
        sfv = new int[31][3];
        Titel = "Dynamische Bestellrechnung";

        // The first segment starts at 0 because s is assigned here rather than appended to, which
        // also replaces any earlier contents of the inherited string.
        sfv[i][0] = 0;
        s =
"\n"
        +"Allgemeines\n\n";

        // Offsets count chars, so each escaped umlaut adds one. Here "\n" plus "Allgemeines\n\n"
        // is 1 + 11 + 2 = 14, which gives row 0 the range 0 to 14 and row 1 a start of 14.
        sfv[i][1] = s.length();
        // Code 1 is given to the three section titles of this page (rows 0, 2 and 18); the other
        // codes used are 0, 2, 3 and 4.
        sfv[i][2] = 1;

        i++;

        // The start is read before the append so it equals the previous row's end; reading it
        // afterwards would give an empty range.
        sfv[i][0] = s.length();

        s += "Variiert der Bedarf eines Materials zwischen den Perioden, "
         +"so sind dynamische Verfahren der Bestellrechnung anzuwenden. "
         +"Hierf\u00FCr existieren exakte Verfahren und verschiedene Heuristiken. "
         +"Auf Basis dieser Berechnungen wird ermittelt, in welcher Periode eine Bestellung"
         +" ausgel\u00F6st wird und f\u00FCr welche Folgeperioden mitbestellt werden soll. "
         +"Die dabei entstehenden Kosten setzen sich aus den Bestellkosten und der Summe der"
         +" Lagerhaltungskosten der Einzelbedarfe \u00FCber die jeweilige Lagerzeit zusammen.\n\n"

         +"In der TOOLBOX werden ein exaktes Verfahren sowie vier Heuristiken angeboten:\n"
         +" - Gleitende wirtschaftliche Losgr\u00F6\u00DFe (GWL)\n"
         +" - Part-Period-Verfahren (PPV)\n"
         +" - Silver/Meal (S&M)\n"
         +" - Groff\n\n\n";

        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();

        s += "Ein- und Ausgabedaten\n\n";

        sfv[i][1] = s.length();
        sfv[i][2] = 1;

        i++;

        sfv[i][0] = s.length();
        s += "Die Anzahl der Perioden, \u00FCber die die Bestellrechnung durchgef\u00FChrt werden soll,"
                +" wird \u00FCber den Button ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        // Control names, here the button label and later the checkbox label, sit in their own
        // code-4 rows between the code-0 sentence pieces.
        s += "Periodenzahl";
        sfv[i][1] = s.length();
        sfv[i][2] = 4;

        i++;

        sfv[i][0] = s.length();
        s += " festgelegt.\n\nDie Checkbox ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "bei Gleichheit nach vorn";
        sfv[i][1] = s.length();
        sfv[i][2] = 4;

        i++;

        sfv[i][0] = s.length();
        s += " bestimmt, ob in den Verfahren bei \u00DCbereinstimmung der zu vergleichenden"
                +" Variablen die Bestellung in der fr\u00FCheren oder sp\u00E4teren Periode ausgef\u00FChrt"
                +" werden soll.\n\nDie ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        // Terms inside a sentence get their own short code-3 rows, so a sentence becomes
        // alternating code-0 and code-3 rows that still join end to start.
        s += "fixen Kosten";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += " je Bestellvorgang sowie die pro St\u00FCck und Periode entstehenden"
                +" Lagerkosten (";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "Lager(haltungskosten)satz";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += ") werden \u00FCber die beiden Textfelder rechts oben eingegeben.\n\n"
                +"In der zweiten Zeile der Tabelle (blau) k\u00F6nnen die ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "Periodenbedarfe";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += " eingetragen werden.\n\nIn den folgenden Zeilen werden die ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "Bestellpolitiken";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += " und jeweils entstehenden ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "Kosten";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += " angezeigt. Bei den Heuristiken sind unterhalb der Bestellmengen auch die"
                +" heuristikspezifischen Kriterien abgebildet.\n\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();

        s += "Verfahren\n\n";

        sfv[i][1] = s.length();
        sfv[i][2] = 1;

        i++;

        sfv[i][0] = s.length();
        // The split falls inside the word Exaktes: only Exakt gets code 3, and the next row
        // carries the remaining "es" with code 0, so row boundaries need not match word edges.
        s += "Exakt";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += "es Verfahren:\n\nDieses Verfahren beruht auf der Bestimmung kostenminimaler Wege"
                +" in einem gerichteten Graphen. Die Knoten stellen dabei die Perioden dar und die"
                +" Pfeile zwischen den Knoten die Kosten, die "
                +" entstehen, wenn in der betrachteten Periode (=Startknoten) alle Bedarfe bis zur"
                +" Zielperiode (=Zielknoten-1) bestellt werden.\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        // This is the only code-2 row; its line break is left to the start of the next row, so
        // that newline lies in the code-0 range.
        s += "Heuristiken:";
        sfv[i][1] = s.length();
        sfv[i][2] = 2;

        i++;

        sfv[i][0] = s.length();
        s += "\nBei allen Heuristiken werden jeweils solange zuk\u00FCnftige Periodenbedarfe zu den"
                +" Bestellmengen hinzugef\u00FCgt, bis ein heuristikspezifisches Kriterium nicht mehr"
                +" erf\u00FCllt ist. In der Periode, deren Bedarf nicht mehr hinzugef\u00FCgt werden darf,"
                +" wird neu bestellt. Die Heuristiken sind deshalb unabh\u00E4ngig von den in noch sp\u00E4teren"
                +" Perioden entstehenden Bedarfen.\n\n"
                +"Gleitende wirtschaftliche Losgr\u00F6\u00DFe (";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        // Each abbreviation (GWL, PPV, S & M, Groff) forms its own code-3 row, while the opening
        // parenthesis ends the preceding code-0 row and the closing one starts the following row.
        s += "GWL";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += "):\nDieses Verfahrens basiert darauf, dass im klassischen statischen EOQ-Modell"
                +" die Funktion der Durchschnittskosten je St\u00FCck im Optimum minmal wird. Die"
                +" Bestellmenge wird deshalb solange um ganze Bedarfe zuk\u00FCnftiger Perioden erh\u00F6ht,"
                +" bis die durschnittlichen Kosten pro St\u00FCck steigen.\n\n"
                +"Part-Period-Verfahren (";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "PPV";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += "):\nDieses Verfahren basiert auf der Tatsache, dass im klassischen statischen"
                +" Modell im Optimum die bestellfixen Kosten gleich den Lagerkosten sind. Die"
                +" Bestellmenge wird deshalb solange erh\u00F6ht, bis die bestellfixen Kosten kleiner sind"
                +" als die Lagerkosten dieses Bestellloses.\n\n"
                +"Silver-Meal-Verfahren (";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "S & M";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;


        i++;

        sfv[i][0] = s.length();
        s += "):\nIm Optimum des klassischen statischen Modells sind die durschnittlichen"
                +" Kosten pro Zeiteinheit minimal. Die Bestellmenge wird deshalb solange erh\u00F6ht,"
                +" bis die durchschnittlichen Kosten pro Zeiteinheit steigen.\n\n"
                +"Groff-Verfahren (";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        s += "Groff";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += "):\n"
                +"Im klassischen statischen Modell ist die marginale Verringerung der bestellfixen"
                +" Kosten pro St\u00FCck (BK') im Optimum gleich dem marginalen Anstieg der"
                +" durchschnittlichen Lagerkosten pro St\u00FCck (LK').\n"
                +"Die Bestellmenge wird deshalb (n\u00E4herungsweise) solange erh\u00F6ht, bis BK' gr\u00F6\u00DFer ist"
                +" als LK'.";
        // The final row closes at the end of s with no trailing newline, and i stays at 30, so
        // every allocated row is used.
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

    }

}
