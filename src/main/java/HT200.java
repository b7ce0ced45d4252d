/**
 * Builds the German help page for the production-logistics module by appending text pieces to the
 * inherited string s and recording each piece in sfv as a start offset, an end offset and a code,
 * with every start equal to the previous end.
 */
class HT200 extends Seitentext
{
    HT200()
    {
        ok = true;

        int i = 0;

        // Seven rows match the seven pieces, indices 0 to 6.
        sfv = new int[7][3];

        Titel = "Modul Produktionslogistik";

        sfv[i][0] = 0;

        s = "\n"
        +"Hier k\u00f6nnen Sie unter den im Modul Produktionslogistik implementierten Verfahren"
        +" ausw\u00e4hlen. Klicken Sie dazu entweder auf einen der Buttons oder w\u00e4hlen Sie im Men\u00fc ";

        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();

        // The menu names Berechnung, Austauschmatrix (AM) and Modul are each isolated in a code-4
        // row between code-0 text rows.
        s += "Berechnung";

        sfv[i][1] = s.length();
        sfv[i][2] = 4;

        i++;

        sfv[i][0] = s.length();

        s += ".\n\nAlternativ k\u00f6nnen Sie auch per Tastendruck STRG + Bild auf / Bild ab"
        +" zwischen den Verfahren wechseln (Modulwechsel per STRG+Links/Rechts)."
        +"\n\nDas Men\u00fc ";

        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();

        s += "Austauschmatrix (AM)";

        sfv[i][1] = s.length();
        sfv[i][2] = 4;

        i++;

        sfv[i][0] = s.length();

        s += " enth\u00e4lt M\u00f6glichkeiten zum Datenaustausch mit anderen "
        +"Anwendungen (MS-Windows: per STRG+C / STRG+V) sowie zwischen den verschiedenen "
        +"Verfahren der Toolbox.\n\n"

        +"\u00dcber das Men\u00fc ";

        sfv[i][1] = s.length();
        sfv[i][2] = 0;

        i++;

        sfv[i][0] = s.length();

        s += "Modul";

        sfv[i][1] = s.length();
        sfv[i][2] = 4;

        i++;

        sfv[i][0] = s.length();
        s += " k\u00f6nnen Sie zu einem anderen Modul wechseln oder zur Modul\u00fcbersicht zur\u00fcckkehren.";
        sfv[i][1] = s.length();
        sfv[i][2] = 0;

    }
}
