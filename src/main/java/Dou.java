/**
 * Wraps a double and prints it with Java's default double-to-string conversion.
 */
class Dou{
  double x;
  Dou(double cx){
    x = cx;
  }
  public String toString(){
    String sd = x +"";
    return sd;
  }
}
