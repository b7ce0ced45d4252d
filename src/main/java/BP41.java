/*
 * Builds a Swing panel that computes the static order quantity (q = √(2·C0·d/CL)), cycle time T =
 * q/d and cost K = √(2·C0·d·CL), plus a variant that allows shortages when the shortage cost is
 * positive. Five text fields feed the demand and cost inputs. Enter or focus loss runs nimmZahlen,
 * which parses the text with gibZahl, range-checks it, stores it in the matching bid field and
 * then calls rechne. rechne recomputes every result from those shared bid fields and rewrites the
 * output labels. activeField tracks which input field currently has the red focus border.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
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

public class BP41 extends InsPanel implements FocusListener, ActionListener {

    /**
     * activeField is the input currently marked with activeBorder, and focusLost validates that
     * field rather than the event source.
     */
    JTextField demandInput, fixedCostInput, holdingCostInput, shortageCostInput, activeField, variableCostInput;
    /**
     * The startup values are consistent with each other: √(2·180·160/1) = √57600 = 240 for q,
     * 240/160 = 1.5 for T, and √(2·180·160·1) = 240 for K.
     */
    bid demand = new bid("160.0", 10);
    bid fixedCost = new bid("180.0", 10);
    bid holdingCost = new bid("1.0", 10);
    bid shortageCost = new bid("0.0", 10);
    bid variableCost = new bid("1.0", 10);
    bid orderQuantity = new bid("240.0", 10);
    bid cyclePeriod = new bid("1.5", 10);
    bid costWithoutVc = new bid("240.0", 10);
    bid shortageQuantity = new bid("0.0", 10);
    bid shortagePeriod = new bid("0.0", 10);
    bid shortageTotalCost = new bid("0.0", 10);
    bid maxStock = new bid("0.0", 10);
    /**
     * Null is the zero used for all sign and range comparisons.
     */
    final bid Null = new bid("0");
    /**
     * 10e8 equals 1e9; a shortage cost at or above it is handled by rechne as if shortages were
     * not allowed.
     */
    final bid infinity = new bid("10e8");
    /**
     * Every displayed and accepted value is rounded half-up to two decimals.
     */
    int roundingMode = BigDecimal.ROUND_HALF_UP;
    Toolbox boss;
    Border normalBorder, activeBorder;
    GregorLabel titleLabel, inputHeaderLabel, outputHeaderLabel, demandLabel, orderQuantityLabel, 
    fixedCostLabel, cyclePeriodLabel, holdingCostLabel, costWithoutVcLabel, shortageCostLabel, maxStockLabel, 
    variableCostLabel, costWithVcLabel, orderQuantityValue, orderQuantityShortageValue, cyclePeriodValue, 
    shortagePeriodValue, emptyPeriodLabel, costWithoutVcValue, shortageTotalCostValue, 
    maxStockValue, maxStockShortageValue, shortageLabel, costWithVcValue, costWithVcShortageValue;
    JTextField pronam;

BP41(Toolbox toolbox) {
    super(20, 0, 0, 0);
    setLayout(new BorderLayout(0, 10));
    boss = toolbox;
    // fs is the font size for labels and fields and gfs the title size, both reduced when boss.sw
    // is below 1000.
    int fs = 18, gfs = 28;
    if(boss.sw < 1000) {
        fs = 14; gfs = 24;
    }

    InsPanel ip01w = new InsPanel(0, 20, 0, 0);
    pronam = new JTextField("EOQ_1", 10);
    pronam.setHorizontalAlignment(JTextField.CENTER);
    ip01w.add(pronam);

    InsPanel ip01 = new InsPanel(0, 0, 0, 0);
    ip01.setLayout(new BorderLayout(5, 0));
    titleLabel = new GregorLabel("Statische Bestellrechnung", gfs);
    titleLabel.setHorizontalAlignment(JTextField.CENTER);
    ip01.add("West", ip01w);
    ip01.add("Center", titleLabel);
    ip01.add("East", new JLabel("                                                       "));
    add("North", ip01);

    InsPanel cen = new InsPanel(0, 0, 0, 0);
    cen.setLayout(new FlowLayout(FlowLayout.CENTER, 70, 30));

    InsPanel cen_l = new InsPanel(0, 0, 0, 0);
    cen_l.setLayout(new BorderLayout(10, 20));
      InsPanel l1 = new InsPanel(0, 0, 0, 0);
      l1.setLayout(new GridLayout(5, 1, 10, 20));
        cen_l.add("West", l1);

      InsPanel l2 = new InsPanel(0, 0, 0, 0);
      l2.setLayout(new GridLayout(5, 1, 10, 20));
        cen_l.add("East", l2);
    cen.add(cen_l);

    InsPanel cen_r = new InsPanel(0, 0, 0, 0);
    cen_r.setLayout(new BorderLayout(15, 20));
      InsPanel r1 = new InsPanel(0, 0, 0, 0);
      r1.setLayout(new BorderLayout(20, 10));
        cen_r.add("West", r1);
        
        InsPanel r2 = new InsPanel(0, 0, 0, 0);
        r2.setLayout(new BorderLayout(10, 10));
          cen_r.add("East", r2);

          InsPanel r11 = new InsPanel(0, 0, 0, 0);
          r11.setLayout(new GridLayout(5, 1, 10, 25));
            r1.add("West", r11);

          InsPanel r12 = new InsPanel(0, 0, 0, 0);
          r12.setLayout(new GridLayout(5, 1, 10, 25));
            r1.add("East", r12);

          InsPanel r21 = new InsPanel(0, 0, 0, 0);
          r21.setLayout(new GridLayout(5, 1, 10, 25));
            r2.add("West", r21);

          InsPanel r22 = new InsPanel(0, 0, 0, 0);
          r22.setLayout(new GridLayout(5, 1, 10, 25));
            r2.add("East", r22);
    cen.add(cen_r);

    inputHeaderLabel = new GregorLabel("Eingangsgr\u00f6\u00dfen", fs);
    inputHeaderLabel.setHorizontalAlignment(JTextField.CENTER);
    inputHeaderLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    cen_l.add("North", inputHeaderLabel);
    
    outputHeaderLabel = new GregorLabel("  Ausgabe:                ohne (=EOQ)   bzw. mit Fehlmengen              ", fs);
    outputHeaderLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    cen_r.add("North", outputHeaderLabel);

    demandLabel = new GregorLabel("Bedarf (d)", fs);
    l1.add(demandLabel);
    // Each field shows its default with two decimals, so 160 is displayed as 160.00.
    bid x = new bid("" + demand, 2);
    demandInput = new JTextField("" + x, 5);
     if(fs == 18) demandInput.setFont(demandLabel.font18); else demandInput.setFont(demandLabel.font14);
    demandInput.setHorizontalAlignment(JTextField.CENTER);
    demandInput.addFocusListener(this);
    demandInput.addActionListener(this);
    JPanel d_car = new JPanel();
    d_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    d_car.add(demandInput);
    // Each input sits with a Meingabe in a left-aligned flow panel; the 0.01 lower bound is passed
    // for demand, fixed and holding cost, and 0.0 for shortage and variable cost.
    d_car.add(new Meingabe(boss, demandInput, 0.01, 1000000.0, false, true));
    l2.add(d_car);

    orderQuantityLabel = new GregorLabel("Bestellmenge (q)", fs);
    r11.add(orderQuantityLabel);
    x = new bid("" + orderQuantity, 2);
    orderQuantityValue = new GregorLabel(" " + x + " ", fs);
    r12.add(orderQuantityValue);
    orderQuantityShortageValue = new GregorLabel(" -", fs);
    r21.add(orderQuantityShortageValue);
    // Blank panels keep the 5-row grids of r21 and r22 aligned with the label rows.
    r22.add(new JPanel());

    fixedCostLabel = new GregorLabel("fixe Kosten (C0)", fs);
    l1.add(fixedCostLabel);
    x = new bid("" + fixedCost, 2);
    fixedCostInput = new JTextField("" + x, 5);
     if(fs == 18) fixedCostInput.setFont(fixedCostLabel.font18); else fixedCostInput.setFont(fixedCostLabel.font14);
    fixedCostInput.setHorizontalAlignment(JTextField.CENTER);
    fixedCostInput.addFocusListener(this);
    fixedCostInput.addActionListener(this);
    JPanel cb_car = new JPanel();
    cb_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    cb_car.add(fixedCostInput);
    cb_car.add(new Meingabe(boss, fixedCostInput, 0.01, 1000000.0, false, true));
    l2.add(cb_car);

    maxStockLabel = new GregorLabel("Bestellniveau (S)", fs);
    r11.add(maxStockLabel);
    x = new bid("" + orderQuantity, 2);
    maxStockValue = new GregorLabel(" " + x + " ", fs);
    r12.add(maxStockValue);
    maxStockShortageValue = new GregorLabel(" -", fs);
    r21.add(maxStockShortageValue);
    shortageLabel = new GregorLabel("; Fehlmenge (s) -", fs);
    r22.add(shortageLabel);

    cyclePeriodLabel = new GregorLabel("Bestellperiode (T)", fs);
    r11.add(cyclePeriodLabel);
    x = new bid("" + cyclePeriod, 2);
    cyclePeriodValue = new GregorLabel(" " + x + " ", fs);
    r12.add(cyclePeriodValue);
    shortagePeriodValue = new GregorLabel(" -", fs);
    r21.add(shortagePeriodValue);
    emptyPeriodLabel = new GregorLabel(", davon leer (T\")  -", fs);
    r22.add(emptyPeriodLabel);

    holdingCostLabel = new GregorLabel("Lagersatz (CL)", fs);
    l1.add(holdingCostLabel);
    x = new bid("" + holdingCost, 2);
    holdingCostInput = new JTextField("" + x, 5);
     if(fs == 18) holdingCostInput.setFont(holdingCostLabel.font18); else holdingCostInput.setFont(holdingCostLabel.font14);
    holdingCostInput.setHorizontalAlignment(JTextField.CENTER);
    holdingCostInput.addFocusListener(this);
    holdingCostInput.addActionListener(this);
    JPanel cl_car = new JPanel();
    cl_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    cl_car.add(holdingCostInput);
    cl_car.add(new Meingabe(boss, holdingCostInput, 0.01, 1000000.0, false, true));
    l2.add(cl_car);

    costWithoutVcLabel = new GregorLabel("Kosten ohne VC (K)", fs);
    r11.add(costWithoutVcLabel);
    x = new bid("" + costWithoutVc, 2);
    costWithoutVcValue = new GregorLabel(" " + x + " ", fs);
    r12.add(costWithoutVcValue);
    shortageTotalCostValue = new GregorLabel(" -", fs);
    r21.add(shortageTotalCostValue);
    r22.add(new JPanel());

    shortageCostLabel = new GregorLabel("Fehlmengenkosten (CF)", fs);
    l1.add(shortageCostLabel);
    x = new bid("" + shortageCost, 2);
    shortageCostInput = new JTextField("" + x, 5);
     if(fs == 18) shortageCostInput.setFont(shortageCostLabel.font18); else shortageCostInput.setFont(shortageCostLabel.font14);
    shortageCostInput.setHorizontalAlignment(JTextField.CENTER);
    shortageCostInput.addFocusListener(this);
    shortageCostInput.addActionListener(this);
    JPanel cf_car = new JPanel();
    cf_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    cf_car.add(shortageCostInput);
    cf_car.add(new Meingabe(boss, shortageCostInput, 0.0, 1000000.0, false, true));
    l2.add(cf_car);

    variableCostLabel = new GregorLabel("Variable Kosten (VC)", fs);
    l1.add(variableCostLabel);
    x = new bid("" + variableCost, 2);
    variableCostInput = new JTextField("" + x, 5);
     if(fs == 18) variableCostInput.setFont(variableCostLabel.font18); else variableCostInput.setFont(variableCostLabel.font14);
    variableCostInput.setHorizontalAlignment(JTextField.CENTER);
    variableCostInput.addFocusListener(this);
    variableCostInput.addActionListener(this);
    JPanel vc_car = new JPanel();
    vc_car.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    vc_car.add(variableCostInput);
    vc_car.add(new Meingabe(boss, variableCostInput, 0.0, 1000000.0, false, true));
    l2.add(vc_car);

    costWithVcLabel = new GregorLabel("Kosten mit VC (K+)", fs);
    r11.add(costWithVcLabel);
    // The total including variable cost is K + VC·d, so with the defaults it starts at 240 + 1·160
    // = 400.
    x = costWithoutVc.plus(variableCost.mal(demand));
    x = new bid("" + x, 2);
    costWithVcValue = new GregorLabel(" " + x + " ", fs);
    r12.add(costWithVcValue);
    costWithVcShortageValue = new GregorLabel(" -", fs);
    r21.add(costWithVcShortageValue);
    r22.add(new JPanel());

    add("Center", cen);

    InsPanel bild = new InsPanel(0, 0, 0, 0);
    add("South", bild);

    // The default border must be captured before demandInput is given the red border, otherwise
    // normalBorder would be the red one.
    normalBorder = demandInput.getBorder();
    activeBorder = new LineBorder(Color.red, 2);
    demandInput.setBorder(activeBorder);
    activeField = demandInput;
    } // Konstruktor

/**
 * Marks the newly focused field red, makes it activeField and selects its text so typing replaces
 * it.
 */
public void focusGained(FocusEvent e) {
    if(e.getSource() instanceof JTextField) {
boolean ok = true;
        if(ok) {
            ((JTextField)e.getSource()).setBorder(activeBorder);
            activeField = (JTextField)((JTextField)e.getSource());
            activeField.selectAll();
            }
        }
    }

public void focusLost(FocusEvent e) {
    if(e.getSource() instanceof JTextField) {
        boolean ok = true;
        // Validation runs only when boss.aktiv is set; otherwise ok stays true and the border is
        // simply reset.
        if(boss.aktiv) ok = nimmZahlen(activeField);
        // A rejected value leaves the red border in place, since nimmZahlen has already pulled
        // focus back to that field.
        if(ok) activeField.setBorder(normalBorder);
        }
    }

/**
 * Pressing Enter in a field validates it and recomputes at once, without waiting for focus to
 * leave.
 */
public void actionPerformed(ActionEvent e) {
    if(e.getSource() instanceof JTextField) nimmZahlen((JTextField)((JTextField)e.getSource()));
    }

/**
 * Recomputes all results from the current inputs and updates both output columns. Demand and
 * holding cost are never zero here, because nimmZahlen rejects them when they round to 0.00.
 */
void rechne() {
    bid x = new bid("0");
    orderQuantity = fixedCost.mal(demand);
    orderQuantity = orderQuantity.mal(new bid("2", 10));
    orderQuantity = orderQuantity.durch(holdingCost);
    // The square root is taken in double precision and then converted back to a bid with scale 10,
    // so results carry double accuracy only.
    orderQuantity = new bid("" + new BigDecimal(Math.sqrt(orderQuantity.doubleValue())).setScale(10, BigDecimal.ROUND_HALF_UP), 10);
    // T = q/d, for example 240/160 = 1.5.
    cyclePeriod = orderQuantity.durch(demand);

    costWithoutVc = fixedCost.mal(new bid("2", 10));
    costWithoutVc = costWithoutVc.mal(demand);
    costWithoutVc = costWithoutVc.mal(holdingCost);
    // K = √(2·C0·d·CL), which with the defaults gives √57600 = 240.
    costWithoutVc = new bid("" + new BigDecimal(Math.sqrt(costWithoutVc.doubleValue())).setScale(10, BigDecimal.ROUND_HALF_UP), 10);

    // Shortages are computed only for a strictly positive shortage cost; at zero the else branch
    // shows dashes.
    if(shortageCost.comp(Null) > 0) {   // Fehlmengen zulaessig
        // For finite CF, q* = √(2·C0·d·(CL+CF)/(CL·CF)). With the defaults and CF = 3 this is
        // √(57600·4/3) ≈ 277.13, so T* ≈ 1.73.
        if(shortageCost.comp(infinity) < 0) {
            shortageQuantity = fixedCost.mal(new bid("2", 10));
            shortageQuantity = shortageQuantity.mal(demand);
            shortageQuantity = shortageQuantity.mal(holdingCost.plus(shortageCost));
            shortageQuantity = shortageQuantity.durch(holdingCost.mal(shortageCost));
            shortageQuantity = new bid("" + new BigDecimal(Math.sqrt(shortageQuantity.doubleValue())).setScale(10, BigDecimal.ROUND_HALF_UP), 10);
            shortagePeriod = shortageQuantity.durch(demand);
            // Order level S = q*·CF/(CL+CF), for example 277.13·3/4 ≈ 207.85.
            maxStock = shortageQuantity.mal(shortageCost.durch(holdingCost.plus(shortageCost)));

            shortageTotalCost = shortageCost.durch(holdingCost.plus(shortageCost));
            shortageTotalCost = new bid("" + new BigDecimal(Math.sqrt(shortageTotalCost.doubleValue())).setScale(10, BigDecimal.ROUND_HALF_UP), 10);
            // K* = K·√(CF/(CL+CF)), for example 240·√0.75 ≈ 207.85.
            shortageTotalCost = costWithoutVc.mal(shortageTotalCost);
            }
        else {                          // ~ Fehlmengen nicht zulaessig
            // With a huge CF the shortage column repeats the plain EOQ results, giving a shortage
            // of zero.
            shortageQuantity = new bid("" + orderQuantity, 10);
            shortagePeriod = new bid("" + cyclePeriod, 10);
            maxStock = new bid("" + orderQuantity, 10);
            shortageTotalCost = new bid("" + costWithoutVc, 10);
            }

        orderQuantityShortageValue.setText(" " + shortageQuantity.setScale(2, roundingMode));
        shortagePeriodValue.setText(" " + shortagePeriod.setScale(2, roundingMode));
        // The stock-out part of the cycle is (q* − S)/d, for example 69.28/160 ≈ 0.43.
        x = shortageQuantity.minus(maxStock).durch(demand);
        String s41 = ", davon leer (T\")  ";
        // boss.sprache equal to 1 switches the label prefixes to the English text.
        if(boss.sprache == 1) s41 = ", thereof empty (T\")  ";
        emptyPeriodLabel.setText(s41 + x.setScale(2, roundingMode));
        shortageTotalCostValue.setText(" " + shortageTotalCost.setScale(2, roundingMode));
        maxStockShortageValue.setText(" " + maxStock.setScale(2, roundingMode));
        // The shortage amount s = q* − S, for example 277.13 − 207.85 ≈ 69.28.
        x = shortageQuantity.minus(maxStock);
        s41 = "; Fehlmenge (s)  ";
        if(boss.sprache == 1) s41 = "; Shortage (s)  ";
        shortageLabel.setText(s41 + x.setScale(2, roundingMode));
        // The shortage cost with variable cost adds VC·d to K*, the same way as for the plain
        // case.
        x = shortageTotalCost.plus(variableCost.mal(demand));
        costWithVcShortageValue.setText(" " + x.setScale(2, roundingMode) + " ");
        }
    else {          // Fehlmengen nicht zulaessig
        orderQuantityShortageValue.setText(" -");
        shortagePeriodValue.setText(" -");
        // The empty-period and shortage labels take their text from boss.texte rows 198 and 199,
        // indexed by boss.sprache.
        emptyPeriodLabel.setText(boss.texte[198][boss.sprache]);
        shortageTotalCostValue.setText(" -");
        maxStockShortageValue.setText(" -");
        shortageLabel.setText(boss.texte[199][boss.sprache]);
        costWithVcShortageValue.setText(" -");
        }

    orderQuantityValue.setText(" " + orderQuantity.setScale(2, roundingMode) + " ");
    cyclePeriodValue.setText(" " + cyclePeriod.setScale(2, roundingMode) + " ");
    costWithoutVcValue.setText(" " + costWithoutVc.setScale(2, roundingMode) + " ");
    x = costWithoutVc.plus(variableCost.mal(demand));
    costWithVcValue.setText(" " + x.setScale(2, roundingMode) + " ");


    // Without shortages the order level equals the order quantity, so the label text is copied.
    maxStockValue.setText(orderQuantityValue.getText());
    } // rechne

            /* ---------------- Zahlenfeld nehmen, wenn im Bereich ---------------- */

boolean nimmZahlen(JTextField jtf) {
    // Accepts a field's value only if it lies within 0 to 1,000,000, then stores it and
    // recomputes. Returns false when the value is rejected.
    boolean ok = false;
    bid f = gibZahl(jtf.getText());
    bid x = new bid("1000000", 10);
    // gibZahl returns −1 for empty or unparsable text, so such input fails the negative check
    // here.
    boolean bad = f.comp(Null) < 0 | f.comp(x) > 0;
    // Demand and holding cost are divisors in rechne, so they must be positive after rounding. An
    // entry of 0.004 rounds to 0.00 and is rejected.
    if(!bad && (jtf == demandInput | jtf == holdingCostInput))
        bad = new bid("" + f.setScale(2, roundingMode), 2).comp(Null) <= 0;
    if(bad) {
        // Focus and selection go back to the bad field and a triple beep signals the error.
        jtf.requestFocus();
        jtf.selectAll();
        piep();
    } else {
        // The stored value is the rounded one, so rechne and the field both use exactly what is
        // shown.
        f = new bid("" + f.setScale(2, roundingMode), 2);
        if(jtf == demandInput) demand = new bid("" + f, 10);
        else if(jtf == fixedCostInput) fixedCost = new bid("" + f, 10);
        else if(jtf == holdingCostInput) holdingCost = new bid("" + f, 10);
        else if(jtf == shortageCostInput) shortageCost = new bid("" + f, 10);
        else if(jtf == variableCostInput) variableCost = new bid("" + f, 10);
        // Writing the value back normalizes the display, for example "1,5" becomes 1.50.
        jtf.setText("" + f);
        rechne();
        ok = true;
    }
return ok;
}

/**
 * Parses user text into a bid with scale 10. A comma is accepted as the decimal mark. Empty or
 * unparsable text yields −1.
 */
bid gibZahl(String s) {
    bid xf = new bid("0", 10);
    s = s.trim();
    s = s.replace(',', '.');
    if(s.length() > 0) {
        try {
            // Leading zeros are stripped unless the text starts with "0.". For example "007"
            // becomes "7" and "00.5" becomes ".5", which BigDecimal still reads as 0.5. A lone "0"
            // is kept.
            if(s.length() > 1) {
                String ss = s.substring(0, 1);
                if (ss.equals("0")) { // execute if 1. character is 0
                    if(!s.substring(1, 2).equals(".")) { // execute if 2. character is not .
                        do { // delete all leading 0
                            s = s.substring(1, s.length());
                            ss = s.substring(0,1);
                        } while(s.length() > 1 	& ss.equals("0"));
                    }
                }
            }
            BigDecimal x = new BigDecimal(s);
            xf = new bid("" + x.setScale(10, roundingMode), 10);
        } catch(NumberFormatException n) {
            // −1 acts as an always-out-of-range marker for nimmZahlen.
            xf = new bid("-1", 10);
        }
    } else {
        xf = new bid("-1", 10);
    }
    return xf;
    }

/**
 * Three beeps in a row mark a rejected entry.
 */
void piep() {
    Toolkit.getDefaultToolkit().beep();     // Piep, wenn falsche Zahlen
    Toolkit.getDefaultToolkit().beep();
    Toolkit.getDefaultToolkit().beep();
    }

} // class
