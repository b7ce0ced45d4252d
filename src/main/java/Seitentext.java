/**
 * Eine Klasse für eine Hilfetextseite
 * Diese Klasse gibt einfach nur an, was für Trägertexte zur Verfügung stehen
 * muß, wobei das "Überrahmen" dieser Texte halbautomatisiert ist, damit
 * verschiedene Layouts möglich sind, die Texte aber nur <I>eine</I> Gestalt haben
 */
class Seitentext {
	/**
	 * Subclasses overwrite these; the defaults show when a page sets nothing.
	 */
	String s="(leerer Hilfetext)";
	String Titel="(leerer Titel)";
	// Absatzformate: Position, Formatart (vgl. SeitenHilfe)
	int[][] fv;
	// Zeichenformate: Anfang, Ende, Formatart (vgl. SeitenHilfe)
	int[][] sfv;
	/**
	 * Left false, the title gets the rework suffix.
	 */
	boolean ok=false;
}
