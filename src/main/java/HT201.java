/**
 * Builds the German help page for single-product lot sizing. Each piece of text is appended to the
 * inherited string s and logged in sfv with its start offset, end offset and code, so consecutive
 * rows share a boundary and together span all of s. The constructor also sets the inherited flag
 * ok and the title Titel.
 */
class HT201 extends Seitentext
{

    HT201()
    {
        ok = true;

        int i = 0;

        // Nine rows are filled in order from 0 to 8; a tenth piece would need a larger table.
        sfv = new int[9][3];
        Titel = "Ein-Produkt-Losgr\u00f6\u00dfenrechnung";

        sfv[i][0] = 0;
        s = "\n"
        +"Allgemeines\n\n";

        // "\n" plus "Allgemeines\n\n" is 1 + 11 + 2 chars, giving row 0 the range 0 to 14.
        sfv[i][1] = s.length();
        sfv[i][2] = 1;

        i++;

        sfv[i][0] = s.length();

        s += "Dieses Verfahren wird eingesetzt, wenn nur ein Produkt mit konstantem Bedarf zu "
                +"planen ist.\nEs sind lediglich der Bedarf pro Periode, die fixen R\u00FCstkosten und"
                +" die pro St\u00FCck und Periode anfallenden Lagerkosten (\"Lager(haltungskosten)satz\")"
                +" notwendig. Die Produktionspolitik besteht aus Losen konstanter H\u00F6he in einem festen"
                +" Zeitabstand.\n\n"
                +"In der TOOLBOX sind drei Varianten der Berechnung implementiert:\n"
                +" a) unendliche Produktionsgeschwindigkeit\n b) offene Produktweitergabe\n c) geschlossene Produktweitergabe\n\n"
                +"Bei der offenen Produktion wird jede Mengeneinheit sofort nach Herstellung an den Bedarf weitergegeben. "
                +"Bei der geschlossenen Produktion wird dagegen immer nur das komplette Los weitergegeben.\n\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();

        s += "Ein- und Ausgabedaten\n\n";

        sfv[i][1] = s.length();
        sfv[i][2] = 1;

        i++;

        sfv[i][0] = s.length();

        s += "Die Eingabefelder f\u00fcr ";

        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();
        // The input symbols d, R, CL and p form one code-3 row that ends in a space.
        s += "den Bedarf d, die R\u00fcstkosten R, den Lager(haltungskosten)satz CL sowie die Produktionsrate p ";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();
        s += " befinden sich auf der linken Seite. Dabei gilt: p > d, andernfalls werden "
                +"die Ergebnisse nur f\u00fcr den Fall \"unendliche Produktionsgeschwindigkeit\" ermittelt.\n\n"
                +"Rechts daneben werden jeweils die Ergebnisse f\u00fcr die drei genannten Varianten"
                +" dargestellt: ";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();

        // The three result lines and the three newlines after them all fall inside this code-3
        // row, so the section break is part of its range.
        s += "\n - optimale Losgr\u00f6\u00dfe q"
                +"\n - optimaler Produktionszyklus T"
                +"\n - minimale Kosten pro Periode K\n\n\n";
        sfv[i][1] = s.length();
        sfv[i][2] = 3;

        i++;

        sfv[i][0] = s.length();

        s += "Verfahren\n\n";

        sfv[i][1] = s.length();
        sfv[i][2] = 1;

        i++;

        sfv[i][0] = s.length();

        // The last row holds the three formulas and runs to the end of s with no trailing newline.
        s += "Die Formel f\u00fcr die optimale Losgr\u00f6\u00dfe bei unendlicher Produktionsrate lautet:"
                +"\n   q = Wurzel ( 2 \u00B7 R \u00B7 d / c )\n"
                +"   mit R = R\u00fcstkosten, d = Bedarf, c = Lagerhaltungskostensatz\n\n"
                +"Offene Produktion:\n"
                +"   q = Wurzel ( 2 \u00B7 R \u00B7 d / ( c \u00B7 ( 1 - d / p ) ) )\n"
                +"   mit p = Produktionsrate\n\n"
                +"Geschlossene Produktion:\n"
                +"   q = Wurzel ( 2 \u00B7 R \u00B7 d / ( c \u00B7 ( 1 + d / p ) ) )";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

    }

}
