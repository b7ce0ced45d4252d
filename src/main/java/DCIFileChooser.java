/*
 * File chooser whose open-button caption is taken from the application's text table in its current
 * language.
 */
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

//********************************************************
class DCIFileChooser extends JFileChooser {
//********************************************************  
    public DCIFileChooser (Toolbox theApp) { 
		super();
        UIManager.put("FileChooser.openButtonText", theApp.texte[86][theApp.sprache]); 
        // Reapplies the UI so this already built chooser shows the caption just set.
        SwingUtilities.updateComponentTreeUI(this);
    }
} // END class DCIFileChooser
