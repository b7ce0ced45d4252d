/*
 * Builds a Swing panel that takes four numeric inputs for one product and shows lot size, cycle
 * and period cost in three result columns. When a field loses focus or Enter is pressed in it,
 * nimmZahlen parses the text with gibZahl and checks its range. A valid value is stored in the
 * matching bid field and rechne is called, which recomputes every result and rewrites the labels.
 * The bid fields are the state shared by these methods, and activeField with the two borders
 * tracks which input is being edited. rechne and nimmZahlen write to labels and fields that exist
 * only after the constructor has run.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class PP1 extends InsPanel implements FocusListener, ActionListener
{
  /**
   * activeField is the input whose text focusLost validates; focusGained sets it and the
   * constructor starts it at demandInput.
   */
  JTextField demandInput, setupCostInput, holdingCostInput, productionRateInput, activeField;
  /**
   * These hold values at scale argument 10; the values shown to the user are rebuilt from them at
   * two decimals. The -1.0 seeds for columns 2 and 3 are never shown directly, because the
   * constructor puts " - " in those labels.
   */
  bid demand = new bid("200.0",10),setupCost = new bid("400.0",10),holdingCost = new bid("1.0",10),productionRate = new bid("0.0",10),
    orderQuantity1 = new bid("400.0",10),cyclePeriod1 = new bid("2",10),costWithoutVc1 = new bid("400.0",10),
    orderQuantity2 = new bid("-1.0",10),cyclePeriod2 = new bid("-1.0",10),costWithoutVc2 = new bid("-1.0",10),
    orderQuantity3 = new bid("-1.0",10),cyclePeriod3 = new bid("-1.0",10),costWithoutVc3 = new bid("-1.0",10);

  /**
   * Null is the lower bound in nimmZahlen; infinity is the production rate at or above which
   * rechne copies column 1 into columns 2 and 3.
   */
  final bid Null = new bid("0"), infinity = new bid("10e8");
  int roundingMode = BigDecimal.ROUND_HALF_UP;

  Toolbox boss;

  Border normalBorder, activeBorder;

  GregorLabel lotSizeLabel1, lotSizeLabel2, lotSizeLabel3, cycleLabel1, cycleLabel2, cycleLabel3, periodCostLabel1, periodCostLabel2, periodCostLabel3;
  GregorLabel titleLabel, inputHeaderLabel, demandLabel, fixedCostLabel, holdingCostLabel, productionRateLabel, outputHeaderLabel, passOnLabel, policyLabel1, policyLabel2, policyLabel3,
    orderQuantityLabel, cyclePeriodLabel, costWithoutVcLabel;
  JTextField pronam;

  //Constructor
  PP1(Toolbox toolbox)
  {
    // Narrow screens, where boss.sw is below 1000, get smaller fonts and tighter row gaps; the
    // font choice also decides which preset font each input field gets.
    super(20,20,20,10);
    setLayout(new BorderLayout(0,40));
    boss = toolbox;
    int fontSize=18;
    int titleFontSize=28;
    int rowGap=30;
    if (boss.sw < 1000)
    {
      fontSize=14;
      titleFontSize=24;
      rowGap=25;
    }

    InsPanel titleWestPanel = new InsPanel(0,0,0,0);
    pronam = new JTextField("LD_1",10);
    pronam.setHorizontalAlignment(JTextField.CENTER);
    titleWestPanel.add(pronam);
    InsPanel titlePanel = new InsPanel(0,0,0,0);
    titlePanel.setLayout(new BorderLayout(5,0));
    titleLabel = new GregorLabel("Statische 1-Produkt-Losgrößenrechnung",titleFontSize);
    titleLabel.setHorizontalAlignment(JLabel.CENTER);
    titlePanel.add("West",titleWestPanel);
    titlePanel.add("Center",titleLabel);
    titlePanel.add("East",new JLabel("                                                "));
    add("North",titlePanel);

    InsPanel inputPanel = new InsPanel(0,0,0,0);
    inputPanel.setLayout(new BorderLayout(10,20));
    inputHeaderLabel = new GregorLabel("Eingangsgrößen",fontSize);
    inputHeaderLabel.setHorizontalAlignment(JLabel.CENTER);
    Border etchedBorder = new EtchedBorder(EtchedBorder.RAISED);
    inputHeaderLabel.setBorder(etchedBorder);
    inputPanel.add("North",inputHeaderLabel);

    InsPanel leftPanel = new InsPanel(0,0,0,0); // with 4 labels
    leftPanel.setLayout(new GridLayout(4,1,10,rowGap));
    inputPanel.add("West",leftPanel);
    InsPanel rightPanel = new InsPanel(0,0,0,0); // with 4 input fields
    rightPanel.setLayout(new GridLayout(4,1,10,rowGap));
    inputPanel.add("East",rightPanel);
    demandLabel = new GregorLabel("Bedarf (d)",fontSize);
    leftPanel.add(demandLabel);
    // The displayed default is made from the model value at two decimals, so the field shows the
    // same form nimmZahlen writes back later.
    bid demandText = new bid(demand+"",2);
    demandInput=new JTextField(demandText+"",5);
    if(fontSize==18) demandInput.setFont(demandLabel.font18);
    else demandInput.setFont(demandLabel.font14);
    demandInput.setHorizontalAlignment(JTextField.CENTER);
    demandInput.addFocusListener(this);
    demandInput.addActionListener(this);
    JPanel demandCar = new JPanel();
    demandCar.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    demandCar.add(demandInput);
    // The range 0.01 to 1E6 given here matches what nimmZahlen accepts for this field once the
    // value is rounded to two places.
    demandCar.add(new Meingabe(boss,demandInput,0.01,1E6,false,true));
    rightPanel.add(demandCar);
    fixedCostLabel = new GregorLabel("Rüstkosten (R)",fontSize);
    leftPanel.add(fixedCostLabel);
    bid setupCostText = new bid(setupCost+"",2);
    setupCostInput=new JTextField(setupCostText+"",5);
    if(fontSize==18) setupCostInput.setFont(fixedCostLabel.font18);
    else setupCostInput.setFont(fixedCostLabel.font14);
    setupCostInput.setHorizontalAlignment(JTextField.CENTER);
    setupCostInput.addFocusListener(this);
    setupCostInput.addActionListener(this);
    JPanel setupCar = new JPanel();
    setupCar.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    setupCar.add(setupCostInput);
    setupCar.add(new Meingabe(boss,setupCostInput,0.01,1E6,false,true));
    rightPanel.add(setupCar);
    holdingCostLabel = new GregorLabel("Lagersatz (CL)",fontSize);
    leftPanel.add(holdingCostLabel);
    bid holdingCostText = new bid(holdingCost+"",2);
    holdingCostInput=new JTextField(holdingCostText+"",5);
    if(fontSize==18) holdingCostInput.setFont(holdingCostLabel.font18);
    else holdingCostInput.setFont(holdingCostLabel.font14);
    holdingCostInput.setHorizontalAlignment(JTextField.CENTER);
    holdingCostInput.addFocusListener(this);
    holdingCostInput.addActionListener(this);
    JPanel holdingCar = new JPanel();
    holdingCar.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    holdingCar.add(holdingCostInput);
    holdingCar.add(new Meingabe(boss,holdingCostInput,0.01,1E6,false,true));
    rightPanel.add(holdingCar);
    productionRateLabel = new GregorLabel("Produktionsrate (p)",fontSize);
    leftPanel.add(productionRateLabel);
    productionRateInput=new JTextField("0.0",5);
    if(fontSize==18) productionRateInput.setFont(productionRateLabel.font18);
    else productionRateInput.setFont(productionRateLabel.font14);
    productionRateInput.setHorizontalAlignment(JTextField.CENTER);
    productionRateInput.addFocusListener(this);
    productionRateInput.addActionListener(this);
    JPanel productionCar = new JPanel();
    productionCar.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    productionCar.add(productionRateInput);
    // This lower bound is 0.0, not 0.01, because nimmZahlen accepts a production rate of exactly
    // zero.
    productionCar.add(new Meingabe(boss,productionRateInput,0.0,1E6,false,true));
    rightPanel.add(productionCar);

    InsPanel outputPanel = new InsPanel(0,0,0,0);
    outputPanel.setLayout(new BorderLayout(10,20));
    InsPanel outputHeaderPanel = new InsPanel(0,0,0,0);
    outputHeaderPanel.setLayout(new BorderLayout(10,20));
    outputHeaderPanel.setBorder(etchedBorder);
    // The output header takes the input header's height so the two etched bars line up; its width
    // comes from getWidth, which is the current size of the panel.
    Dimension preferredSize = outputHeaderPanel.getPreferredSize();
    preferredSize.height=inputHeaderLabel.getPreferredSize().height;
    preferredSize.width=outputHeaderPanel.getWidth();
    outputHeaderPanel.setPreferredSize(preferredSize);
    outputHeaderLabel =  new GregorLabel("  Ausgabe:",fontSize);
    outputHeaderLabel.setHorizontalAlignment(JLabel.CENTER);
    outputHeaderPanel.add("West",outputHeaderLabel);
    passOnLabel = new GregorLabel("              Produktweitergabe",fontSize);
    passOnLabel.setHorizontalAlignment(JLabel.CENTER);
    outputHeaderPanel.add("Center",passOnLabel);
    outputPanel.add("North",outputHeaderPanel);
    InsPanel outputGridPanel = new InsPanel(0,0,0,0);
    // GridLayout fills the grid row by row, so the order of add calls fixes the layout. The first
    // row is an empty cell and the three policy headers; each later row is a row label followed by
    // the values for columns 1, 2 and 3.
    outputGridPanel.setLayout(new GridLayout(4,4,10,rowGap));
    outputGridPanel.add(new JLabel());
    policyLabel1 = new GregorLabel("p = unendlich",fontSize);
    policyLabel1.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(policyLabel1);
    policyLabel2 = new GregorLabel("offen",fontSize);
    policyLabel2.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(policyLabel2);
    policyLabel3 = new GregorLabel("geschlossen",fontSize);
    policyLabel3.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(policyLabel3);
    orderQuantityLabel = new GregorLabel("Losgröße (q)",fontSize);
    outputGridPanel.add(orderQuantityLabel);
    bid orderQuantityText = new bid(orderQuantity1+"",2);
    lotSizeLabel1 = new GregorLabel(" "+orderQuantityText+" ",fontSize);
    lotSizeLabel1.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(lotSizeLabel1);
    lotSizeLabel2 = new GregorLabel(" - ",fontSize);
    lotSizeLabel2.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(lotSizeLabel2);
    lotSizeLabel3 = new GregorLabel(" - ",fontSize);
    lotSizeLabel3.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(lotSizeLabel3);
    cyclePeriodLabel = new GregorLabel("Produktionszyklus (T)",fontSize);
    outputGridPanel.add(cyclePeriodLabel);
    bid cyclePeriodText = new bid(cyclePeriod1+"",2);
    cycleLabel1 = new GregorLabel(" "+cyclePeriodText+" ",fontSize);
    cycleLabel1.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(cycleLabel1);
    cycleLabel2 = new GregorLabel(" - ",fontSize);
    cycleLabel2.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(cycleLabel2);
    cycleLabel3 = new GregorLabel(" - ",fontSize);
    cycleLabel3.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(cycleLabel3);
    costWithoutVcLabel = new GregorLabel("Periodenkosten (K)",fontSize);
    outputGridPanel.add(costWithoutVcLabel);
    bid costText = new bid(costWithoutVc1+"",2);
    periodCostLabel1 = new GregorLabel(" "+costText+" ",fontSize);
    periodCostLabel1.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(periodCostLabel1);
    periodCostLabel2 = new GregorLabel(" - ",fontSize);
    periodCostLabel2.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(periodCostLabel2);
    periodCostLabel3 = new GregorLabel(" - ",fontSize);
    periodCostLabel3.setHorizontalAlignment(JLabel.CENTER);
    outputGridPanel.add(periodCostLabel3);
    outputPanel.add("Center",outputGridPanel);

    InsPanel centerPanel1 = new InsPanel(0,0,0,0);
    centerPanel1.setLayout(new BorderLayout(0,0));
    InsPanel centerPanel2 = new InsPanel(0,0,0,0);
    centerPanel2.setLayout(new BorderLayout(40,0));
    centerPanel2.add("West",inputPanel);
    centerPanel2.add("Center",outputPanel);
    centerPanel1.add("North",centerPanel2);
    add("Center",centerPanel1);

    // The default border must be saved before any field gets activeBorder; focusLost restores this
    // saved border.
    normalBorder = demandInput.getBorder();
    activeBorder = new LineBorder(Color.red,2);
    demandInput.setBorder(activeBorder);
    activeField = demandInput;
  }

  public void focusGained(FocusEvent e)
  {
    // Every field shares this listener, so the source decides which field gets the red border and
    // becomes activeField. Selecting all its text lets a new value overwrite the old one.
    if(e.getSource()instanceof JTextField)
    {

      boolean ok =true;
      if ( ok )
      {
        ((JTextField)e.getSource()).setBorder(activeBorder);
        activeField = ((JTextField)((JTextField)e.getSource()));
        activeField.selectAll();
      }
    }
  }

  public void focusLost(FocusEvent e)
  {
    if(e.getSource()instanceof JTextField)
    {
      boolean ok = true;
      // Validation runs only when boss.aktiv is set. It checks activeField rather than the event
      // source. If the value is rejected, the red border stays and nimmZahlen has already asked
      // for focus back.
      if (boss.aktiv) ok = nimmZahlen(activeField);
      if (ok) activeField.setBorder(normalBorder);
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource()instanceof JTextField)
    {
      // Enter validates and recalculates just like leaving the field, but the border is left
      // unchanged.
      nimmZahlen(((JTextField)((JTextField)e.getSource())));
    }
  }

  /**
   * Column 1 is always computed. Columns 2 and 3 are computed only when productionRate is above
   * demand and below infinity; at or above infinity they copy column 1; otherwise they show " - ".
   * With the default rate of 0, for example, only column 1 has numbers.
   */
  void rechne()
  {
    bid x = new bid("1");
    orderQuantity1 = setupCost.mal(demand);
    orderQuantity1 = orderQuantity1.mal(new bid("2",10));
    orderQuantity1 = orderQuantity1.durch(holdingCost);
    // The square root goes through double, so the result carries only double precision. new
    // BigDecimal(double) keeps the exact binary expansion, and setScale then rounds it to 10
    // places half-up.
    orderQuantity1 = new bid(""+new BigDecimal(Math.sqrt(orderQuantity1.doubleValue())).setScale(10,BigDecimal.ROUND_HALF_UP),10);

    cyclePeriod1 = orderQuantity1.durch(demand);

    costWithoutVc1 = setupCost.mal(new bid("2",10));
    costWithoutVc1 = costWithoutVc1.mal(demand);
    costWithoutVc1 = costWithoutVc1.mal(holdingCost);
    costWithoutVc1 =  new bid(""+new BigDecimal(Math.sqrt(costWithoutVc1.doubleValue())).setScale(10,BigDecimal.ROUND_HALF_UP),10);

    if(productionRate.comp(demand)>0)
    {
      if(productionRate.comp(infinity)<0)
      {
        orderQuantity2 = setupCost.mal(demand);
        orderQuantity2 = orderQuantity2.mal(new bid("2",10));
        orderQuantity2 = orderQuantity2.durch(holdingCost);
        // Column 2 divides by x, which is built here from 1 with minus; column 3 rebuilds x from 1
        // with plus, so the same variable is used for two different factors.
        x = x.minus(demand.durch(productionRate));
        orderQuantity2 = orderQuantity2.durch(x);
        orderQuantity2 = new bid(""+new BigDecimal(Math.sqrt(orderQuantity2.doubleValue())).setScale(10,BigDecimal.ROUND_HALF_UP),10);

        cyclePeriod2 = orderQuantity2.durch(demand);

        costWithoutVc2 = holdingCost.mal(orderQuantity2);
        costWithoutVc2 = costWithoutVc2.durch(new bid("2",10));
        costWithoutVc2 = costWithoutVc2.mal(x);
        costWithoutVc2 = costWithoutVc2.plus(setupCost.mal(demand.durch(orderQuantity2)));

        orderQuantity3 = setupCost.mal(demand);
        orderQuantity3 = orderQuantity3.mal(new bid("2",10));
        orderQuantity3 = orderQuantity3.durch(holdingCost);
        // x must be reset here; otherwise the column 3 factor would start from the column 2 value.
        x = new bid("1");
        x = x.plus(demand.durch(productionRate));
        orderQuantity3 = orderQuantity3.durch(x);
        orderQuantity3 = new bid(""+new BigDecimal(Math.sqrt(orderQuantity3.doubleValue())).setScale(10,BigDecimal.ROUND_HALF_UP),10);

        cyclePeriod3 = orderQuantity3.durch(demand);

        costWithoutVc3 = holdingCost.mal(orderQuantity3);
        costWithoutVc3 = costWithoutVc3.durch(new bid("2",10));
        costWithoutVc3 = costWithoutVc3.mal(x);
        costWithoutVc3 = costWithoutVc3.plus(setupCost.mal(demand.durch(orderQuantity3)));
      }
      else
      {
        orderQuantity2 = new bid(""+orderQuantity1,10);
        cyclePeriod2 = new bid(""+cyclePeriod1,10);
        costWithoutVc2 = new bid(""+costWithoutVc1,10);
        orderQuantity3 = new bid(""+orderQuantity1,10);
        cyclePeriod3 = new bid(""+cyclePeriod1,10);
        costWithoutVc3 = new bid(""+costWithoutVc1,10);
      }

      // Each result is stored at full scale and rounded half-up to two places only for display.
      lotSizeLabel2.setText(" "+orderQuantity2.setScale(2,roundingMode)+" ");
      cycleLabel2.setText(" "+cyclePeriod2.setScale(2,roundingMode)+" ");
      periodCostLabel2.setText(" "+costWithoutVc2.setScale(2,roundingMode)+" ");
      lotSizeLabel3.setText(" "+orderQuantity3.setScale(2,roundingMode)+" ");
      cycleLabel3.setText(" "+cyclePeriod3.setScale(2,roundingMode)+" ");
      periodCostLabel3.setText(" "+costWithoutVc3.setScale(2,roundingMode)+" ");
    }
    else
    {
      lotSizeLabel2.setText(" - ");
      cycleLabel2.setText(" - ");
      periodCostLabel2.setText(" - ");
      lotSizeLabel3.setText(" - ");
      cycleLabel3.setText(" - ");
      periodCostLabel3.setText(" - ");
    }
    lotSizeLabel1.setText(" "+orderQuantity1.setScale(2,roundingMode)+" ");
    cycleLabel1.setText(" "+cyclePeriod1.setScale(2,roundingMode)+" ");
    periodCostLabel1.setText(" "+costWithoutVc1.setScale(2,roundingMode)+" ");
  }

  /**
   * Returns whether the text in jtf was accepted. On rejection it restores the last stored value
   * in the field, keeps focus there, calls boss.piep(3), and skips rechne, so the model and the
   * results stay unchanged.
   */
  boolean nimmZahlen(JTextField jtf)
  {
    boolean ok = true;
    bid f = gibZahl(jtf.getText());
    bid x = new bid("1000000",10);
    if(jtf==productionRateInput)
    {
      // The production rate may be anywhere from 0 to 1000000 inclusive, checked on the unrounded
      // value. A gibZahl result of -1 fails this check.
      if(f.comp(Null)<0|f.comp(x)>0)
      {
        ok = false;
        jtf.requestFocus();
        jtf.selectAll();
        boss.piep(3);
      }
    }
    else
    {
      // For the other fields, the value rounded to two places must be above zero. For example,
      // 0.004 rounds to 0.00 and is rejected, while 0.005 rounds half-up to 0.01 and is accepted.
      // The upper limit is checked on the unrounded value.
      if(new bid(""+f.setScale(2,roundingMode),2).comp(Null)<=0|f.comp(x)>0)
      {
        ok = false;
        jtf.requestFocus();
        jtf.selectAll();
        boss.piep(3);
      }
    }
    // Accepted input is cut to two decimals before it is stored, so a typed 12.345 becomes 12.35
    // both in the model and in the field.
    f = new bid(""+f.setScale(2,roundingMode),2);
    if(jtf==demandInput)
    {
      if(!ok) f = new bid(""+demand.setScale(2,roundingMode),2);
      else demand = new bid(""+f,10);
    }
    else if(jtf==setupCostInput)
    {
      if(!ok) f = new bid(""+setupCost.setScale(2,roundingMode),2);
      else setupCost = new bid(""+f,10);
    }
    else if(jtf==holdingCostInput)
    {
      if(!ok) f = new bid(""+holdingCost.setScale(2,roundingMode),2);
      else holdingCost = new bid(""+f,10);
    }
    else if(jtf==productionRateInput)
    {
      if(!ok) f = new bid(""+productionRate.setScale(2,roundingMode),2);
      else productionRate = new bid(""+f,10);
    }
    // The field always ends with a two-decimal value: the new one if it was accepted, the previous
    // stored one if not.
    jtf.setText(""+f);
    if (ok) rechne();
    else jtf.selectAll();
    return ok;
  }

  /**
   * Parses user text into a bid at scale 10. A comma is accepted as the decimal point, so "1,5"
   * becomes 1.5. Empty or unparsable text returns -1, which nimmZahlen rejects for every field.
   */
  bid gibZahl(String s)
  {
    bid xf = new bid("0",10);
    s = s.trim();
    s = s.replace(',','.');

    if (s.length() > 0)
    {
      try
      {
        if (s.length()>1)
        {
          // For example, "007" becomes "7" and "00" becomes "0", while "0.5" is kept because its
          // second character is the point. The loop stops at one character, so a lone zero is
          // never stripped to an empty string.
          String ss = s.substring(0,1);
          // strip leading zeros unless the number starts with "0."
          if(ss.equals("0")&&!s.substring(1,2).equals("."))
          do
          {
            s=s.substring(1,s.length());
            ss = s.substring(0,1);
          }
          while(s.length()>1&ss.equals("0"));
        }
        // Surrounding spaces were trimmed above, but any other stray character makes BigDecimal
        // throw NumberFormatException, which the catch turns into -1.
        BigDecimal x = new BigDecimal(s);
        xf = new bid(""+x.setScale(10,roundingMode),10);
      }
      catch (NumberFormatException n)
      {
        xf = new bid("-1",10);
      }
    }
    else
    {
      xf = new bid("-1",10);
    }
    return xf;
  }
}
