/**
 * Holds an int and prints it as its decimal string.
 */
class EInt{
  int x;
  EInt(int x){
    this.x = x;
  } 
  public String toString(){
    return Integer.toString(x);
  }
}
