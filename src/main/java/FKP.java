/*****************************************************
**                     F K P                         **
*****************************************************/

class FKP extends FOb {
  /**
   * Starts at 0.5; the inherited kopie() returns a plain FOb without it.
   */
  double lage=0.5;
}
