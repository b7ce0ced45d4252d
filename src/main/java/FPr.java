/**
**********************************************************
**                     F P R                            **
**********************************************************
**/

class FPr extends FOb {
  /**
   * a starts at 0.0 and vlv at 0.
   */
  double a;
  int vlv;
}
/* Ende Class FPr */
