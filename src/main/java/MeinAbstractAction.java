import javax.swing.AbstractAction;

/**
 Basisklasse für Actions mit Zugriff auf die Toolbox
  */

abstract class MeinAbstractAction extends AbstractAction  {
  /**
   * Subclasses reach the Toolbox through this field.
   */
  Toolbox boss;

  MeinAbstractAction(Toolbox cb)  {
    boss=cb;
  }

}
