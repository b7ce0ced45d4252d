/**
 * Builds one help page for the distribution logistics module as a single string s plus a table sfv
 * that cuts that string into consecutive segments. The constructor appends each piece of German
 * text to s and records in one sfv row where the piece starts, where it ends and an integer code
 * for it; codes 0 to 4 occur, with 0 on running prose. Rows are written strictly in order through
 * the local counter i, so each row's start equals the previous row's end and the rows cover s from
 * offset 0 to its final length with no gap or overlap. The fields ok, sfv, Titel and s are not
 * declared in this class, so they come from Seitentext or one of its ancestors.
 */
class HT300 extends Seitentext {
  HT300() {
    // The flag is set before any text is built, and nothing later in this constructor reads or
    // changes it.
    ok = true;
    // i is the row being filled; it is incremented only after a row's end and code are written and
    // before the next start is read, so start, end and code of one row always describe the same
    // piece.
    int i = 0;
    // Capacity is fixed at 100 rows of {start, end, code}. This page fills rows 0 to 91, so rows
    // 92 to 99 keep Java's default zeros. Adding more than eight further pieces would make sfv[i]
    // throw ArrayIndexOutOfBoundsException, since the array does not grow.
    sfv = new int[100][3];
    Titel = "Modul Distributionslogistik";
    // The first piece assigns s instead of appending, which discards whatever s held before, so
    // offset 0 is the start of this page's text. The string has 14 characters (one newline, 11
    // letters, two newlines), giving row 0 = {0, 14, 1}.
    sfv[i][0]=0; s =
        "\nAllgemeines\n\n";
    // Code 1 appears only on this opening heading; later section headings use code 2.
    sfv[i][1]=s.length(); sfv[i][2]=1;
    i++;
    // Each start is read from s.length() before the append and each end after it, so a row marks
    // the half-open range [start, end) and s.substring(start, end) returns exactly the piece
    // added. This row starts at 14, where row 0 ended.
    sfv[i][0]=s.length(); s = s +
        "Da die hier implementierten Verfahren der Distributionslogistik auf einem Graphen als wesentlichen Bestandteil "+
        "basieren, wurden diese Verfahren auf einer gemeinsamen Seite realisiert. Diese Seite ist horizontal in zwei Bereiche "+
        "geteilt: Ein ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Zeichenbereich";
    // Code 3 is used for names of screen areas, menus and menu paths, as here and later for Graph
    // / Graphendaten.
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    // Unicode escapes such as the one for ü become single characters at compile time, so offsets
    // count them as one. This piece is 25 characters long, fewer than its escaped source spelling
    // suggests.
    sfv[i][0]=s.length(); s = s + " f\u00fcr den Graphen und ein ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Ausgabebereich";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        " (rechts). Die Aufteilung des Bildschirms zwischen beiden Bereichen kann der Nutzer durch Ziehen des Trennbalkens "+
        "mit der Maus selbst bestimmen.\n\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Zeichenbereich:\n\n";
    // Code 2 marks section headings. The trailing newlines sit inside the heading's range, so they
    // carry code 2 as well.
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Der obere Teil des Zeichenbereichs beinhaltet verschiedene Bedienelemente, deren Funktionen im Folgenden kurz "+
        "erkl\u00e4rt werden sollen:\n\n"+
        "Checkbox ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Raster";
    // Code 4 is used for names of single controls and keys: this checkbox label, later Name,
    // Entf-Taste and Abbruch. The type word Checkbox in front of it stays in the preceding code-0
    // piece.
    sfv[i][1]=s.length(); sfv[i][2] = 4;
    i++;
    // Each control description ends with the type word of the next control, so the following
    // code-4 row begins right after that word.
    sfv[i][0]=s.length(); s = s +
        ": Bewirkt bei Selektion die Rundung der Koordinaten neu gesetzter und bewegter Knoten auf Vielfache "+
        "der aktuellen Rasterweite (s. Erkl\u00e4rung der Men\u00fcs weiter unten).\n\n"+
        "Checkbox ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Namen zeigen";
    sfv[i][1]=s.length(); sfv[i][2] = 4;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Schaltet die Darstellung evtl. eingegebener Knotennamen ein und aus.\n\n"+
        "Checkbox ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Graph \u00e4ndern";
    sfv[i][1]=s.length(); sfv[i][2] = 4;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Verhindert im deselektierten Zustand jegliche Mauseingaben auf der Zeichenfl\u00e4che.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // This control name has no type word in front of it; the previous code-0 piece ends with a
    // blank line instead.
    sfv[i][0]=s.length(); s = s + "Graphenliste";
    sfv[i][1]=s.length(); sfv[i][2] = 4;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Dient dem Erzeugen neuer Graphen und dem Wechsel zwischen bereits erzeugten Graphen.\n\n"+
        "Button ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Name";
    sfv[i][1]=s.length(); sfv[i][2] = 4;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": \u00d6ffnet einen Dialog zur Umbenennung des aktuellen Graphen.\n\n"+
        "Unterhalb dieser Bedienleiste befindet sich die eigentliche Zeichenfl\u00e4che (wei\u00df). Auf ihr kann mit "+
        "der Maus ein Graph eingegeben werden. Die dazu notwendigen Schritte werden durch folgende Aktionen erf\u00fcllt:\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The headings for mouse actions end with one newline instead of two, and that newline lies
    // inside the code-2 range.
    sfv[i][0]=s.length(); s = s + "Knoten setzen:\n";
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Mausklick (rechts) auf ein Gebiet ohne Knoten\n\n"+
        "Die Knotenzahl wird durch das Programm auf maximal 999 begrenzt. Ist jedoch die \u00dcbersichtlichkeit "+
        "und Handhabbarkeit der Graphendarstellung entscheidend, so wird eine praktische Grenze deutlich fr\u00fcher "+
        "erreicht.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Knoten verschieben:\n";
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Klick (rechts) auf einen Knoten und Ziehen mit gedr\u00fcckter rechter Maustaste. Ist dieser Knoten "+
        "Teil der aktuellen Selektion (gr\u00fcn), wird die gesamte Selektion verschoben.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Kante setzen:\n";
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Klick (links) auf Startknoten (Knoten wird gr\u00fcn), dann Klick auf Zielknoten\n\n"+
        "Nachdem man eine Kante auf diese Weise gezeichnet hat, wird aus der Entfernung zwischen Start- und Zielknoten "+
        "(mit Hilfe der L\u00e4ngeneinheit, einstellbar im Men\u00fc ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The parentheses around this menu path stay in the surrounding code-0 pieces, so only the
    // path itself carries code 3.
    sfv[i][0]=s.length(); s = s + "Graph / Graphendaten";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ") ein Vorschlagswert f\u00fcr die L\u00e4nge berechnet und als Kantenbewertung dargestellt. Dieser "+
        "Wert wird der Kante aber noch nicht fest zugewiesen, was zur Folge hat, dass man mit dem \u00c4ndern "+
        "der graphischen L\u00e4nge der Kante (durch Verschiebung eines Knotens) zugleich auch deren Bewertung "+
        "\u00e4ndert. Graphen mit einfacher Kostenstruktur lassen sich auf diese Weise schnell und bequem "+
        "erzeugen. Feste Wertzuweisungen sind im Modus ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // Here the parenthesised menu name lies inside the code-3 range, unlike the Graph /
    // Graphendaten reference above.
    sfv[i][0]=s.length(); s = s + "Bewertungen (Men\u00fc Berechungen)";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        " durch Mausklick auf die Kantenbewertung in der Matrix (rechts) m\u00f6glich. Auf diese Weise "+
        "k\u00f6nnen auch neue Kanten erzeugt werden.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Knoten benennen:\n";
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Doppelklick (rechts) oder Vierfachklick (links) auf einen Knoten \u00f6ffnet den Namensdialog. Dort kann "+
        "auch zwischen acht verschiedenen Positionen des Namens relativ zum Knoten gew\u00e4hlt werden sowie die "+
        "weiteren Knotendaten eingegeben werden (s.u.: Punkt Knotendaten).\n\n"+
        "Im Gegensatz zu Kanten k\u00f6nnen Knoten auch direkt im Graphen gel\u00f6scht werden. Dazu w\u00e4hlt "+
        "man einen Knoten an (Knoten wird gr\u00fcn) und bet\u00e4tigt die ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The key name gets code 4 like the checkbox labels. The next row, the full stop with two
    // newlines, is 3 characters of code 0.
    sfv[i][0]=s.length(); s = s + "Entf-Taste";
    sfv[i][1]=s.length(); sfv[i][2] = 4;
    i++;
    sfv[i][0]=s.length(); s = s + ".\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // This heading and the following text are appended after the Entf-Taste sentence, still inside
    // the Zeichenbereich section.
    sfv[i][0]=s.length(); s = s +
        "Koordinatensystem:\n";
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Das eingeblendete Koordinatensystem (s.u.) kann mit der Maus verschoben werden. Geschieht dies mit der "+
        "linken Taste, so werden nur die Achsen verschoben. Wird jedoch die rechte Maustaste benutzt, werden auch "+
        "alle Knoten verschoben.\n\n"+
        "Ist mindestens ein Knoten momentan nicht sichtbar, so wird ein blaues Dreieck in der oberen linken Ecke angezeigt.\n\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Ausgabebereich:\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Das Aussehen des rechten Teils des Bildschirms ist abh\u00e4ngig vom aktuell gew\u00e4hlten Verfahren. "+
        "Er wird daher jeweils gesondert bei der Vorstellung der Verfahren erkl\u00e4rt (Men\u00fc ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The menu path is a separate code-3 row; the closing parenthesis and full stop open the next
    // code-0 piece.
    sfv[i][0]=s.length(); s = s + "Hilfe / Hilfe zum aktuellen Verfahren";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s + ").\n\n"+
        "Gemeinsam ist jedoch allen Verfahren eine Statuszeile auf der H\u00f6he der oberen Begrenzung der "+
        "Zeichenfl\u00e4che. In dieser Statuszeile werden das gew\u00e4hlte Verfahren und m\u00f6gliche "+
        "Mauseingaben angezeigt. Diese Angabe soll die Orientierung des Nutzers unterst\u00fctzen, da aufgrund "+
        "der gemeinsamen Seite f\u00fcr alle Verfahren dieses Moduls eine sofortige Verdeutlichung des aktuell "+
        "gew\u00e4hlten Verfahrens weniger gegeben ist, als es in den anderen Modulen der Fall ist.\n\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Men\u00fcfunktionen:\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 2;
    i++;
    sfv[i][0]=s.length(); s = s +
        "Im Modul Distributionslogistik gibt es nicht nur die selbsterkl\u00e4renden Men\u00fcs zum Wechsel des Moduls und zur Verfahrensauswahl. Zus\u00e4tzlich sind noch die zwei weiteren Men\u00fcs ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The two menu names in this sentence are separate code-3 rows joined by the 5-character
    // code-0 row " und ", which keeps the rows contiguous.
    sfv[i][0]=s.length(); s = s + "Graph";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s + " und ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Extras";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        " vorhanden, deren Funktionen im Folgenden kurz erkl\u00e4rt werden sollen.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // Graph appears again here as the heading of its menu section, with code 3 rather than the
    // heading code 2.
    sfv[i][0]=s.length(); s = s + "Graph";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s + ":\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Graphendaten";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": \u00d6ffnet ein Fenster zur Manipulation der graphenbezogenen Daten: Namen, Kantenl\u00e4nge, "+
        "Rasterweite, Lage des Koordinatensystems sowie einige Einstellungen zu verschiedenen Verfahren.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Knotendaten";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": \u00d6ffnet ein Fenster zur Manipulation der knotenbezogenen Daten. Das betrifft den Namen, "+
        "die Koordinaten, die Knotenmengen, -zeiten und -kosten. Alle Zahlen m\u00fcssen positiv und "+
        "ganzzahlig sein. Alternativ zum Scrollbalken k\u00f6nnen f\u00fcr die Bewegung in der Knotenmenge "+
        "auch die Tasten verwendet werden (Pfeiltasten, Bild auf/ab). In den Men\u00fcs dieses Fensters "+
        "k\u00f6nnen au\u00dferdem Knoten eingegeben und gel\u00f6scht, sowie ein Fenster aufgerufen werden, "+
        "das die Bedeutung der Variablen erkl\u00e4rt.\n\n"+
        "Sollen Knoten in diesem Fenster eingegeben werden (statt mit der Maus in der Zeichenfl\u00e4che), "+
        "so werden sie generell mit den Initialkoordinaten (20,20) versehen.\n\n"+
        "Die knotenbezogenen Daten k\u00f6nnen auch per Men\u00fc aus der Austauschmatrix (Schnittstelle zu "+
        "anderen Anwendungen) importiert oder per Button im Spaltenkopf zuf\u00e4llig festgelegt werden.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // Two menu entries share one code-3 row, so the comma between them lies inside that range.
    sfv[i][0]=s.length(); s = s + "Kante/Pfeil l\u00f6schen "+
        ", Knoten l\u00f6schen";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Ruft einen Dialog zur L\u00f6schung des gew\u00fcnschten Elements auf.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Graph leeren";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": L\u00f6scht alle Knoten und Kanten inklusive der zu ihnen geh\u00f6rigen Daten.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Graph l\u00f6schen";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Leert den Graphen und entfernt ihn aus der Graphenliste.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Graph duplizieren";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": F\u00fcgt eine Kopie des aktuell betrachteten Graphen in die Graphenliste ein.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Pfeil(e) drehen";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Alle (oder einzelne) Pfeile gerichteter Graphen k\u00f6nnen (unter Angabe des momentanen Start- "+
        "und Zielknotens) die Richtung wechseln.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Aktion mit Selektion";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Dieses Untermen\u00fc bietet zahlreiche M\u00f6glichkeiten zum bequemen Bearbeiten der "+
        "Graphenstruktur. Ein hier gew\u00e4hlter Men\u00fcpunkt bezieht sich stets auf die momentan "+
        "gew\u00e4hlten Knoten (gr\u00fcn dargestellt, w\u00e4hlen mit der Maus per Einrahmen, zus\u00e4tzliche "+
        "mit gedr\u00fcckter STRG-Taste). \"Interne Kanten\" sind dabei die Kanten bzw. Pfeile, "+
        "deren Start- und Endknoten in der Knotenselektion enthalten sind, wogegen \"inzidente Kanten\" "+
        "auch die Kanten bzw. Pfeile umfassen, bei denen nur Start- oder Endknoten ausgew\u00e4hlt wurde.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "topolog. Sortierung";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Nach Anwahl dieses Men\u00fcpunktes werden die Knotennummern neu vergeben. Die "+
        "Knotendaten werden davon nicht beeinflusst, d.h. sie 'wandern' nicht mit der Nummer. Ist "+
        "der Graph nicht frei von Zyklen, so erscheint eine entsprechende Fehlermeldung.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Dreiecksungleichung";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    // This code-0 piece also holds the paragraph on graph types and ends with the lead-in to the
    // label format, so the next row starts right after "Form ".
    sfv[i][0]=s.length(); s = s +
        ": Der momentan dargestellte Graph wird auf Einhaltung der Dreiecksungleichung "+
        "(F\u00fcr alle paarweise verschiedenen Knoten i,j,k gilt: c(i,j) <= c(i,k) + c(k,j) ) "+
        "\u00fcberpr\u00fcft. Ist das Algorithmusfenster aktiviert, wird die Liste der "+
        "Knotenverbindungen, deren Entfernung k\u00fcrzer als die Direktverbindung ist, "+
        "ausgegeben. (Im Gegensatz zu den Verfahren im Men\u00fc Berechnungen erfolgt hier jedoch "+
        "keine automatische Aktualisierung bei \u00c4nderung des Graphens.)\n\n"+
        "Die letzten drei Men\u00fcpunkte des Men\u00fcs Graph legen die Art des Graphen fest. In der "+
        "TOOLBOX werden ungerichtete, gerichtete und Flussgraphen unterst\u00fctzt. Ein Wechsel der "+
        "Graphenart ist jederzeit m\u00f6glich. Dabei muss aber beachtet werden, dass bei einer "+
        "Transformation von einer der beiden letzteren Arten in einen ungerichteten Graphen der "+
        "l\u00e4ngere von zwei gegenl\u00e4ufigen Pfeilen gel\u00f6scht wird.\n\n"+
        "Die Kantenbeschriftungen der Flussgraphen haben die Form ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The label format is one code-3 range over the whole expression, including its parentheses
    // and commas.
    sfv[i][0]=s.length(); s = s + "c(i,j) (Lampda(i,j), Phi(i,j), Kappa(i,j) )";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ". Die erste Zahl steht f\u00fcr die Kosten des Pfeils und die drei eingeklammerten Zahlen sind die Flusswerte in der Reihenfolge minimaler Fluss, aktueller Fluss und maximaler Fluss.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Extras";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ":\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Algorithmus-Fenster \u00f6ffnen";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": \u00d6ffnet das Algorithmus-Fenster, in dem bei jedem Verfahrensdurchlauf die "+
        "Zwischenergebnisse dargestellt werden. Dadurch steigen allerdings die Rechenzeiten "+
        "insbesondere bei gro\u00dfem Datenumfang deutlich an.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Optikeditor";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": \u00d6ffnet ein Fenster, in dem die Optik der Graphen mit Hilfe von 26 Einstellm\u00f6glichkeiten "+
        "individuell festgelegt und als Optikschema abgespeichert werden kann. Dadurch ergeben "+
        "sich mehr M\u00f6glichkeiten, die Toolbox zur Generierung von Bilddateien der Graphen "+
        "zu verwenden (MS Windows: per Druck-Taste Bild erzeugen und per STRG+V in ein "+
        "Malprogramm (z. B. Paint) einf\u00fcgen).\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Raster festlegen";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Hiermit l\u00e4sst sich die aktuelle Rasterweite einstellen und die Linien k\u00f6nnen "+
        "ausgeblendet und in ihrer Helligkeit ver\u00e4ndert werden. Schlie\u00dflich kann auch noch "+
        "ein Koordinatensystem auf Basis des Rasters angezeigt werden. Einstellm\u00f6glichkeiten "+
        "f\u00fcr den Ursprung finden sich im Men\u00fc ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // This row covers the end of the menu path Graph / Graphendaten with its blank line and also
    // the name of the next menu entry. All of that text carries code 3, and no code-0 row
    // separates the two.
    sfv[i][0]=s.length(); s = s +
        "Graph / Graphendaten.\n\n"+
        "automatischer L\u00e4ngen-Dialog";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Bewirkt, dass sofort nach jeder Zeichnung einer Kante in der Zeichenfl\u00e4che nach "+
        "deren fest zugewiesener L\u00e4nge gefragt wird.\n\n"+
        "Diese Option ist besonders dann hilfreich, wenn der einzugebene Graph bereits als Abbildung "+
        "vorliegt. Durch Bet\u00e4tigen von ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The button name gets code 4; the sentence around it is split into two code-0 rows.
    sfv[i][0]=s.length(); s = s + "Abbruch";
    sfv[i][1]=s.length(); sfv[i][2] = 4;
    i++;
    sfv[i][0]=s.length(); s = s +
        " im Bewertungsdialog bleibt die gerade gezeichnete Kante ohne feste Kosten.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Matriximport";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": \u00d6ffnet einen Dialog zum Austausch von Bewertungsmatrizen zwischen der Toolbox und "+
        "Tabellenkalkulationen (z.B. Excel). Markieren Sie zum Importieren einer Matrix den "+
        "gew\u00fcnschten Bereich im Quellprogramm, dr\u00fccken Sie die Kopier-Taste(n) (PC: STRG+C), "+
        "klicken auf das Tabellenelement (1,1) in der Zieltabelle und bet\u00e4tigen Sie die "+
        "Einf\u00fcgetaste(n) (PC: STRG+V). Zu beachten ist, dass bei ungerichteten Graphen die linke "+
        "untere H\u00e4lfte der Matrix ignoriert wird. Au\u00dferdem k\u00f6nnen alle Elemente (i,j) "+
        "mit i=j nicht ge\u00e4ndert werden. Analog k\u00f6nnen durch Markierung anderer Zellen als "+
        "(1,1) auch Teile von Graphen importiert werden.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The escaped characters in this entry name count as single characters, so its range is 20
    // characters long.
    sfv[i][0]=s.length(); s = s + "Zeichenfl\u00e4chengr\u00f6\u00dfe";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s +
        ": Die Gr\u00f6\u00dfe der Zeichenfl\u00e4che kann mit Hilfe dieses Men\u00fcpunkts auch \u00fcber "+
        "den sichtbaren Bereich hinaus erweitert werden. Momentan nicht angezeigte Gebiete k\u00f6nnen "+
        "dann mit Hilfe des kleinen Buttons in der linken oberen Ecke der Zeichenfl\u00e4che "+
        "betrachtet werden.\n\n";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Ohne-Bild-Modus";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    // This code-0 piece ends mid-sentence. The mode names that finish it are appended as separate
    // rows below.
    sfv[i][0]=s.length(); s = s +
        ": Die Zeichenfl\u00e4che wird ausgeblendet und der Ausgabebereich auf die gesamte Breite "+
        "der Anwendung erweitert. Dieser Men\u00fcpunkt ist haupts\u00e4chlich f\u00fcr die Arbeit mit "+
        "\u00fcbergro\u00dfen Tabellen gedacht, die sich bei hoher Knotenzahl in den Berechnungsmodi ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    // The three mode names alternate with short code-0 joiners: ", " of 2 characters and " und "
    // of 5. Together with the closing words, this tail takes six rows, indices 86 to 91.
    sfv[i][0]=s.length(); s = s + "Bewertungen";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s + ", ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Entfernungen";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    sfv[i][0]=s.length(); s = s + " und ";
    sfv[i][1]=s.length(); sfv[i][2] = 0;
    i++;
    sfv[i][0]=s.length(); s = s + "Wegematrix";
    sfv[i][1]=s.length(); sfv[i][2] = 3;
    i++;
    // The final piece has no trailing newline, so s ends with the full stop.
    sfv[i][0]=s.length(); s = s + " ergeben.";
    // The last row ends at the final length of s, and i is not incremented after it, so i stops at
    // 91. Because i is local, the count of filled rows is not kept once the constructor returns,
    // and only the zero rows from 92 onward follow.
    sfv[i][1]=s.length(); sfv[i][2] = 0;
  }
}
