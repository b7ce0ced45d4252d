/*
 * Opens a Swing file-open dialog with no parent and ignores the result.
 */
import javax.swing.JFileChooser;

public class test2 {
    test2() {
    }

    public static void main(String args[]) { //------------------------
        new test2();
        JFileChooser jfc = new JFileChooser();
        jfc.showOpenDialog(null);
    } //main
} //Klasse
