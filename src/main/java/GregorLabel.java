/*
 * A JLabel with black Times New Roman text, plain style, at a chosen or default size.
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

//Label in Times New Roman mit wählbarer Schriftgröße

public class GregorLabel extends JLabel
{
	Font font14, font18,font28;


	/**
	 * Sizes 14, 18 and 28 use the prebuilt fonts; any other size gets a new font.
	 */
	GregorLabel(String str, int fs)
	{
		super(str);
		font14 = new Font("Times New Roman",Font.PLAIN,14);
		font18 = new Font("Times New Roman",Font.PLAIN,18);
		font28 = new Font("Times New Roman",Font.PLAIN,28);
		
		this.setForeground(Color.black);
		if (fs==14) this.setFont(font14);
		else if (fs==18) this.setFont(font18);
		else if (fs==28) this.setFont(font28);
		else this.setFont(new Font("Times New Roman",Font.PLAIN,fs));
	}

	/**
	 * Without a size the label uses 18 points.
	 */
	GregorLabel(String str)
	{
		super(str);
		font14 = new Font("Times New Roman",Font.PLAIN,14);
		font18 = new Font("Times New Roman",Font.PLAIN,18);
		font28 = new Font("Times New Roman",Font.PLAIN,28);
		this.setForeground(Color.black);
		this.setFont(font18);
	}


}
