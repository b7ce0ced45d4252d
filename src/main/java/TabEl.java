//Datenelement aus Nummer und Wert

class TabEl
{
  int nr;
  float tp;
  
  TabEl(int cnr,float ctp)
  {
    nr=cnr; tp=ctp;
  }
  
  /**
   * Formats as (nr,tp); nr 3 with tp 1.5 gives (3,1.5).
   */
  public String toString()
  {
    String s="("+nr+","+tp+")";
    return s;
  }
}
