/*
 * Modal dialog that reads and writes the rounding settings held in p31. Forecast values use the
 * group er0, er1, er2, which sets runs2 and rrep2; intermediates use zr0, zr1, zr2 plus znr, which
 * set zrunden, runs and rrep. The constructor preselects boxes from p31's current values, and Ok
 * writes the choices back, closes the dialog, then calls p31.aktua( true, 0 ). Texts are German
 * when sprache is 0 and English when it is 1.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.border.EtchedBorder;

class Runwin extends JDialog implements ActionListener {

	Toolbox boss;
	BP31 p31;
	JCheckBox znr;
	JCheckBox zr0;
	JCheckBox zr1;
	JCheckBox zr2;
	JCheckBox er0;
	JCheckBox er1;
	JCheckBox er2;

	KButton ok;

	Runwin( Toolbox cb, BP31 cp31 ) {
		super( cb, "Rundung", true );
		boss = cb;
		// The German title passed to super is replaced only when sprache is 1.
		if ( boss.sprache == 1 )
			setTitle( "Rounding" );
		p31 = cp31;
		setDefaultCloseOperation( DISPOSE_ON_CLOSE );
		setResizable( false );

		InsPanel cbp = new InsPanel( 3, 3, 3, 5 );
		cbp.setLayout( new GridLayout( 9, 1, 10, 0 ) );

		InsPanel p01 = new InsPanel( 3, 3, 3, 3 );
		p01.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 1 ) );
		if ( boss.sprache == 0 )
			p01.add( new GregorLabel( "Prognosewerte runden auf:",
			    16 ) );
		else if ( boss.sprache == 1 )
			p01.add( new GregorLabel( "Round forecast values to:",
			    16 ) );
		cbp.add( p01 );

		InsPanel p02 = new InsPanel( 3, 3, 3, 3 );
		p02.setLayout( new FlowLayout( FlowLayout.LEFT, 25, 1 ) );
		// The German box is replaced before it is added, so only one box of each pair reaches the
		// panel; a runs2 of 1, 10 or 100 preselects integers, one decimal or two decimals.
		er0 = new JCheckBox(	" ganze Zahlen" );
		if ( boss.sprache == 1 )
			er0 = new JCheckBox(	" integers" );
		if ( p31.runs2 == 1 )
			er0.setSelected( true );
		p02.add( er0 );
		cbp.add( p02 );

		InsPanel p03 = new InsPanel( 3, 3, 3, 3 );
		p03.setLayout( new FlowLayout( FlowLayout.LEFT, 25, 1 ) );
		er1 = new JCheckBox(	" 1 Nachkommastelle" );
		if ( boss.sprache == 1 )
			er1 = new JCheckBox(	" 1st decimal place" );
		if ( p31.runs2 == 10 )
			er1.setSelected( true );
		p03.add( er1 );
		cbp.add( p03 );

		InsPanel p04 = new InsPanel( 3, 3, 3, 3 );
		p04.setLayout( new FlowLayout( FlowLayout.LEFT, 25, 1 ) );
		er2 = new JCheckBox(	" 2 Nachkommastellen" );
		if ( boss.sprache == 1 )
			er2 = new JCheckBox(	" 2nd decimal place" );
		if ( p31.runs2 == 100 )
			er2.setSelected( true );
		p04.add( er2 );
		cbp.add( p04 );

		InsPanel p11 = new InsPanel( 3, 3, 3, 3 );
		p11.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 1 ) );
		if ( boss.sprache == 0 )
			p11.add( new GregorLabel( "Hilfsgrößen runden auf:",
			    16 ) );
		else if ( boss.sprache == 1 )
			p11.add( new GregorLabel( "Round intermediates to:",
			    16 ) );
		cbp.add( p11 );

		InsPanel p12 = new InsPanel( 3, 3, 3, 3 );
		p12.setLayout( new FlowLayout( FlowLayout.LEFT, 25, 1 ) );
		zr0 = new JCheckBox(	" ganze Zahlen" );
		if ( boss.sprache == 1 )
			zr0 = new JCheckBox(	" integers" );
		// Intermediate boxes are preselected only while zrunden is on; when it is off, znr is
		// checked instead.
		if ( ( p31.zrunden ) && ( p31.runs == 1 ) )
			zr0.setSelected( true );
		p12.add( zr0 );
		cbp.add( p12 );

		InsPanel p13 = new InsPanel( 3, 3, 3, 3 );
		p13.setLayout( new FlowLayout( FlowLayout.LEFT, 25, 1 ) );
		zr1 = new JCheckBox(	" 1 Nachkommastelle" );
		if ( boss.sprache == 1 )
			zr1 = new JCheckBox(	" 1st decimal place" );
		if ( ( p31.zrunden ) && ( p31.runs == 10 ) )
			zr1.setSelected( true );
		p13.add( zr1 );
		cbp.add( p13 );

		InsPanel p14 = new InsPanel( 3, 3, 3, 3 );
		p14.setLayout( new FlowLayout( FlowLayout.LEFT, 25, 1 ) );
		zr2 = new JCheckBox(	" 2 Nachkommastellen" );
		if ( boss.sprache == 1 )
			zr2 = new JCheckBox(	" 2nd decimal place" );
		if ( ( p31.zrunden ) && ( p31.runs == 100 ) )
			zr2.setSelected( true );
		p14.add( zr2 );
		cbp.add( p14 );

		InsPanel p15 = new InsPanel( 3, 3, 3, 3 );
		p15.setLayout( new FlowLayout( FlowLayout.LEFT, 25, 1 ) );
		znr = new JCheckBox(	" nicht runden" );
		if ( boss.sprache == 1 )
			znr = new JCheckBox(	" do not round" );
		if ( ! p31.zrunden )
			znr.setSelected( true );
		p15.add( znr );
		cbp.add( p15 );

		// Each ButtonGroup lets at most one of its boxes be selected, so forecast and intermediate
		// rounding are chosen independently; if runs2 or runs holds any other value, no box in
		// that group starts selected.
		ButtonGroup bg = new ButtonGroup();
		bg.add( znr );
		bg.add( zr0 );
		bg.add( zr1 );
		bg.add( zr2 );

		ButtonGroup bg2 = new ButtonGroup();
		bg2.add( er0 );
		bg2.add( er1 );
		bg2.add( er2 );


		InsPanel bp = new InsPanel( 1, 1, 1, 1 );
		bp.setLayout( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
		ok = new KButton(	" Ok ", 6, 6, 4, 4 ) ;
		ok.addActionListener( this );
		ok.setFont( boss.font16 );
		bp.add( ok );

		getContentPane().setLayout( new BorderLayout( 2, 1 ) );
		cbp.setBorder( new EtchedBorder( 0 ) );
		InsPanel cbpt = new InsPanel( 3, 3, 3, 3 );
		cbpt.setLayout( new BorderLayout( 0, 0 ) );
		cbpt.add( "Center", cbp );
		getContentPane().add( "Center", cbpt );
		getContentPane().add( "South", bp );
		setSize( 200, 317 );
		pack();
		// Places the dialog 280 pixels left of the owner's right edge and 40 below its top, so the
		// owner must be showing on screen when this runs.
		Point eck = boss.getLocationOnScreen();
		eck.x += boss.getWidth() - 280;
		eck.y += 40;
		setLocation( eck );
		}

	public void actionPerformed( ActionEvent e ) {
		if ( e.getSource() == ok ) {

			// rrep is always set to 1 / runs, e.g. runs 100 gives 0.01; when znr is chosen, runs
			// and rrep keep their old values and only zrunden turns false.
			p31.zrunden = ! znr.isSelected();
			if ( zr0.isSelected() ) {
				p31.runs = 1;
				p31.rrep = 1.0;
				}
			else if ( zr1.isSelected() ) {
				p31.runs = 10;
				p31.rrep = 1.0 / 10;
				}
			else if ( zr2.isSelected() ) {
				p31.runs = 100;
				p31.rrep = 1.0 / 100;
				}

			// If no forecast box is selected, runs2 and rrep2 stay as they were.
			if ( er0.isSelected() ) {
				p31.runs2 = 1;
				p31.rrep2 = 1.0;
				}
			else if ( er1.isSelected() ) {
				p31.runs2 = 10;
				p31.rrep2 = 1.0 / 10;
				}
			else if ( er2.isSelected() ) {
				p31.runs2 = 100;
				p31.rrep2 = 1.0 / 100;
				}

			// The dialog is disposed before p31.aktua runs with the new settings.
			machzu();
			p31.aktua( true, 0 );
			}
		}

	void machzu() {
		setVisible( false );
		dispose();
		}
	}
