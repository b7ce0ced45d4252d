/**
 * Help page that supplies no text or ranges of its own.
 */
class HT99 extends Seitentext {
}
