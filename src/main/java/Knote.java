/*
 * Holds one node: position x, y, a name and integer attributes, serializable as a whole; klon
 * returns a field-by-field copy. OrtY starts at -1, and the other attributes start at 0.
 */
import java.io.Serializable;

class Knote implements Serializable {
      String name = new String();
      int x, y, Angebot = 0, Nachfrage = 0, OrtX = 0, OrtY = -1, Ko1 = 0, Ko2 = 0, a = 0, b = 0, s = 0;
  // Konstruktor aus x,y und Name
   Knote(int cx, int cy, String cName) {
      x = cx;
      y = cy;
      name = cName;
   }
   
   Knote(int cx, int cy) {
      x = cx;
      y = cy;
      name = "";
   }

   /**
    * Every field is copied; name is shared, which is harmless because String is immutable.
    */
   public Knote klon() {
     Knote kn = new Knote(0, 0); kn.x = this.x; kn.y = this.y; kn.name = this.name;
     kn.OrtX = this.OrtX; kn.OrtY = this.OrtY; kn.Angebot = this.Angebot;
     kn.Nachfrage = this.Nachfrage; kn.Ko1 = this.Ko1; kn.Ko2 = this.Ko2;
     kn.a = this.a; kn.b = this.b; kn.s = this.s;
     return kn;
   }
} // class Knote
