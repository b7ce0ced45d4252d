/**
**********************************************************
**                     F L A                            **
**********************************************************
**/

class FLa extends FOb {
  /**
   * AB and PB start at 0.0 as plain fields.
   */
  double AB,PB;
}
/* Ende Class FLa */
