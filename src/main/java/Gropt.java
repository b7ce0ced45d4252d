/*
 * A serializable holder for saved integer, float and colour options.
 */
import java.io.Serializable;
import java.util.Vector;

//Gespeicherte Grafik-Optionen

class Gropt implements Serializable
{
    Vector ints;
    Vector floats;
    Vector colors;
    
    /**
     * Stores the given vectors as they are.
     */
    Gropt(Vector ci, Vector cf, Vector cc)
    {
        this.ints=ci;
        this.floats=cf;
        this.colors=cc;
    }
    Gropt() {};
}
