import javax.swing.JTable;

/**
**********************************************************
**            F O K U S F A D E N                    *****
**********************************************************
**
Ein Thread für die verzögerte Fokussetzung und Zellauswahl
in einer Tabelle (Zeile i1, Spalte i2, jeweils ab 1 gezählt)
**
**/

class FocusFaden implements Runnable {
	Thread lauf;
	JTable tar;
	int i1,i2;

	/**
	 * i1, i2 and tar must be set before start(). A thread is started only while none is stored.
	 */
	public void start() {
	if (lauf==null) {
	 lauf = new Thread(this);
	 lauf.start();
	}//if
}

public void run(){
		try{Thread.sleep(100);} catch (InterruptedException e){}
		tar.requestFocus();
		// i1 and i2 count from 1: i1 = 1 selects row index 0. Both must be at least 1. The column
		// is set before the row, after a 100 ms wait.
		tar.setColumnSelectionInterval(i2-1,i2-1);
		tar.setRowSelectionInterval(i1-1,i1-1);
		stop();
}

public void stop() {
	if (lauf!=null) {
		lauf.stop();
		lauf=null;
	}//if
}

}
