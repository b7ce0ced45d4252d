/*
 * Searches a grid of parameters on its own thread for the combination with the smallest weighted
 * score. run steps entries of pod.ver from 0 in steps of 0.01, recomputes pod.forecastModel for
 * vnr at each point and scores row vnr - 1 of fmp.matrix with the weights pod.is[1] to pod.is[5].
 * Aktion 1 varies ver[4] and ver[5], and Aktion 2 varies ver[4] to ver[6]. Afterwards the model
 * matrix is reset from amk, either the best or the old values go back into ver, and the result is
 * shown; clearing goon cancels the search and restores the old values.
 */
import java.awt.Cursor;

class SPVFaden implements Runnable {

	/**
	 * Non-null while a search thread is held; start and stop use it so only one thread runs at a
	 * time.
	 */
	Thread lauf;
	int Aktion;
	Toolbox boss;
	/**
	 * run checks this flag and, once it is false, restores the saved parameters and ends early.
	 */
	boolean goon = true;
	boolean hold = false;

	ParoptDialog pod;
	float[][] amk;
	
	SPVFaden( Toolbox parent, int Akt, ParoptDialog podc, 
			float[][] amkc ) {
		Aktion = Akt;
		boss = parent;
		pod = podc;
		amk = amkc;
		}

	/**
	 * Creates and starts a thread only when none is held, so a second call during a search does
	 * nothing.
	 */
	public void start() {
		if ( lauf == null ) {
			lauf = new Thread( this );
			lauf.start();
			}
		}

	public void run() {

		// ver is the dialog's own array, not a copy, so every step below writes the trial values
		// straight into pod.ver.
		float[] ver = pod.ver;
		int vnr = pod.vnr;
		int i1 = pod.is[1];
		int i2 = pod.is[2];
		int i3 = pod.is[3];
		int i4 = pod.is[4];
		int i5 = pod.is[5];
		float beal = 0.0F;
		// The best score starts at 1e10, so the first score below it is recorded; if no score is
		// lower, the best values stay 0.
		float befm = 10000000000.0F;
		float bebe = 0.0F;
		float bega = 0.0F;
		float alal, alga, albe;
		if ( Aktion == 1 ) {
			alga = ver[ 4 ];
			albe = ver[ 5 ];
			ver[ 5 ] = 0.0F;
			// The outer loop runs ver[5] over 0.00 to 1.00 inclusive and the inner loop runs
			// ver[4] over 0.00 to 0.99, giving 101 × 100 = 10,100 evaluations.
			do {
				try { Thread.sleep( 10 ); }
				catch ( InterruptedException e ) {}
				ver[ 4 ] = 0.0F;
				do {
					pod.forecastModel.resmi( vnr - 1 );
					pod.forecastModel.fmp.rechne( vnr );
					// The score is the absolute value of column 0 times i1, plus columns 1 to 4
					// times i2 to i5; a weight of 0 drops that column.
					float akfm = Math.abs(
						pod.forecastModel.fmp.matrix[ vnr - 1 ][ 0 ] * i1 );
					akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 1 ] * i2;
					akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 2 ] * i3;
					akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 3 ] * i4;
					akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 4 ] * i5;
					if ( akfm < befm ) {
						befm = akfm;
						bega = ver[ 4 ];
						bebe = ver[ 5 ];
						}
					ver[ 4 ] += 0.01F;
					// Rounding to two decimals after each step stops float drift from piling up,
					// e.g. 0.07999999 becomes 0.08, so the grid stays on hundredths.
					ver[ 4 ] = ( float ) ( 0.01 * Math.round(
						100.0F * ver[ 4 ] ) );
					// Checked after every evaluation here, so a cancel takes effect within one
					// step.
					if ( ! goon ) {
						ver[ 4 ] = alga;
						ver[ 5 ] = albe;
						pod.forecastModel.aktmatrix = boss.kopie( amk );
						pod.forecastModel.aktua( true, vnr );
						boss.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
						stop();
						return;
						}
					} while ( ver[ 4 ] < 1.0F );
				pod.progressBar.setValue( Math.round(
					100.0F * ver[ 5 ] ) );
				ver[ 5 ] += 0.01F;
				ver[ 5 ] = ( float ) ( 0.01 * Math.round(
					100.0F * ver[ 5 ] ) );
				} while ( ver[ 5 ] <= 1.0F );
			boss.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
			bebe = ( float ) ( 0.01 * Math.round(
				100.0F * bebe ) );
			bega = ( float ) ( 0.01 * Math.round(
				100.0F * bega ) );
			pod.forecastModel.aktmatrix = boss.kopie( amk );
			// With cbEAÜ selected the best pair stays in ver; otherwise the saved values are
			// written back.
			if ( pod.cbEAÜ.isSelected() ) {
				ver[ 4 ] = bega;
				ver[ 5 ] = bebe;
				}
			else {
				ver[ 4 ] = alga;
				ver[ 5 ] = albe;
				}
			// verk holds the best values whatever cbEAÜ chose, and it goes to neuV as an entry
			// numbered one past Verfahren.size() only when cbNVE is selected.
			float[] verk = boss.kopie( ver );
			verk[ 4 ] = bega;
			verk[ 5 ] = bebe;
			if ( pod.cbNVE.isSelected() ) {
				pod.forecastModel.neuV( verk,
					pod.forecastModel.Verfahren.size() + 1,
					pod.sw );
				}
			pod.forecastModel.aktua( true, vnr );

			// The dialog is closed before the result text is built in German, then replaced by
			// English when sprache is 1.
			sbid
					sb  = new sbid( bega + "", 2 ),
					sb2 = new sbid( bebe + "", 2 );
			pod.machzu();
			Meldung hellistoonlyseeheaven = new Meldung( boss,
				"Beste gefundene Parameter-Kombination: " +
						"ga=" + sb + " ; be=" + sb2 );
			if ( boss.sprache == 1 )
				hellistoonlyseeheaven =
						new Meldung( boss,
					"Best found parameter combination: " +
							"ga=" + sb + " ; be=" + sb2 );
			hellistoonlyseeheaven.setVisible( true );
			}

		else if ( Aktion == 2 ) {
			alal = ver[ 4 ];
			albe = ver[ 5 ];
			alga = ver[ 6 ];
			ver[ 6 ] = 0.0F;
			// Three nested loops each run from 0.00 to 0.99, with ver[6] outermost and ver[4]
			// innermost, giving 100³ = 1,000,000 evaluations.
			do {
				try { Thread.sleep( 10 ); }
				catch ( InterruptedException e ) {}
				ver[ 5 ] = 0.0F;
				do {
					ver[ 4 ] = 0.0F;
					do {
						pod.forecastModel.rewin( vnr - 1 );
						pod.forecastModel.fmp.rechne( vnr );
						float akfm = Math.abs( 
							pod.forecastModel.fmp.matrix[ vnr - 1 ][ 0 ] * i1 );
						akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 1 ] * i2;
						akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 2 ] * i3;
						akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 3 ] * i4;
						akfm += pod.forecastModel.fmp.matrix[ vnr - 1 ][ 4 ] * i5;
						if ( akfm < befm ) {
							befm = akfm;
							beal = ver[ 4 ];
							bebe = ver[ 5 ];
							bega = ver[ 6 ];
							}
						ver[ 4 ] += 0.01F;
						ver[ 4 ] = ( float ) ( 0.01 * Math.round(
							100.0F * ver[ 4 ] ) );
						} while ( ver[ 4 ] < 1.0F );
					ver[ 5 ] += 0.01F;
					ver[ 5 ] = ( float ) ( 0.01 * Math.round(
						100.0F * ver[ 5 ] ) );
					} while ( ver[ 5 ] < 1.0F );
				ver[ 6 ] += 0.01F;
				ver[ 6 ] = ( float ) ( 0.01 * Math.round(
					100.0F * ver[ 6 ] ) );
				pod.progressBar.setValue(
					Math.round( 100.0F * ver[ 6 ] ) );
				// Cancelling is checked only after each outer step, i.e. after every 10,000
				// evaluations, and because ver[6] is stepped first the progress bar shows 1 to
				// 100.
				if ( ! goon ) {
					ver[ 4 ] = alal;
					ver[ 5 ] = albe;
					ver[ 6 ] = alga;
					pod.forecastModel.aktmatrix = boss.kopie( amk );
					pod.forecastModel.aktua( true, vnr );
					boss.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
					stop();
					return;
					}
				} while ( ver[ 6 ] < 1.0F );
			boss.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

			beal = ( float ) ( 0.01 * Math.round(
				100.0F * beal ) );
			bebe = ( float ) ( 0.01 * Math.round(
				100.0F * bebe ) );
			bega = ( float ) ( 0.01 * Math.round(
				100.0F * bega ) );
			pod.forecastModel.aktmatrix = boss.kopie( amk );
			if ( pod.cbEAÜ.isSelected() ) {
				ver[ 4 ] = beal;
				ver[ 5 ] = bebe;
				ver[ 6 ] = bega;
				}
			else {
				ver[ 4 ] = alal;
				ver[ 5 ] = albe;
				ver[ 6 ] = alga;
				}
			// Unlike in Aktion 1, pod.sw goes through boss.kopie before it reaches neuV.
			float[] verk = boss.kopie( ver );
			float[][] swk = boss.kopie( pod.sw );
			verk[ 4 ] = beal;
			verk[ 5 ] = bebe;
			verk[ 6 ] = bega;
			if ( pod.cbNVE.isSelected() ) {
				pod.forecastModel.neuV( verk,
						pod.forecastModel.Verfahren.size() + 1, swk );
				}
			pod.forecastModel.aktua( true, vnr );

			sbid
				sb  = new sbid( beal + "", 2 ),
				sb2 = new sbid( bebe + "", 2 ),
				sb3 = new sbid( bega + "", 2 );
			pod.machzu();
			Meldung hellistoonlyseeheaven =	new Meldung( boss,
					"Beste gefundene Parameter-Kombination: " +
					"al=" + sb + " ; be=" + sb2 + " ; ga=" + sb3 );
			if ( boss.sprache == 1 )
				hellistoonlyseeheaven =	new Meldung( boss,
					"Best found parameter combination: " +
					"al=" + sb + " ; be=" + sb2 + " ; ga=" + sb3 );
			hellistoonlyseeheaven.setVisible( true );
			}
		stop();
		}

	/**
	 * Clears lauf so start can launch a new thread; Thread.stop is called only from another
	 * thread, so the call at the end of run just clears the field.
	 */
	public void stop() {
		if ( lauf != null ) { 
		Thread t = lauf;
		lauf = null;
		if ( t != Thread.currentThread() )
			t.stop();
		}}
	}
