/*
 * Swing panel that takes demand, fixed order cost, holding rate, lead time, demand spread and a
 * service level, and shows order quantity, safety factor, safety stock and reorder or fill-up
 * level for an (s,q) and a (t,S) ordering rule. An edit in a text field reaches nimmZahlen through
 * a focus or Enter event. nimmZahlen parses and range-checks the text, stores it in the matching
 * double field and calls rechne, which recomputes every result and writes the labels. The safety
 * factor k comes from gibAlphaK or gibBetaK, which search the row of the bsf table picked by the
 * exclusive Alpha/Beta boxes. They report values off either end of the table through the shared
 * mel flag; the caller reads it to show a message, restores the old input or choice on overflow,
 * and clears it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

//Festlegen der Lagerhaltungspolitik bei stochastischem Bedarf

public class BP5 extends InsPanel implements FocusListener, ItemListener, ActionListener {
  /**
   * Input fields for lead time, spread, demand, fixed cost, holding rate and service level.
   * activeField is the one last given the red border, and every commit in the listeners goes to it
   * rather than to the event source.
   */
  JTextField ein_L, ein_sigma, demandInput, fixedCostInput, holdingCostInput, ein_SG, activeField;
  /**
   * cba and cbb are put into one ButtonGroup in the constructor. Only cba and run get this panel
   * as item listener.
   */
  JCheckBox cba, cbb, run;
  /**
   * alpha picks the table row and lookup rechne uses for k; runden makes rechne round quantities
   * to whole numbers instead of hundredths.
   */
  boolean alpha=true,
          runden=false;  
  /**
   * Current inputs. nimmZahlen holds SG between 50 and 99.99 and accepts the others only at 0.01
   * or more, so rechne never divides by zero or takes the root of a negative lead time.
   */
  double SG=98., L=2., sigma=12.5, demand=100., fixedCost=50., holdingCost=1.;
  final int infinity=1000000000;
  Toolbox boss;
  /**
   * normalBorder is ein_L's own border, taken before any field gets activeBorder; activeBorder
   * marks activeField.
   */
  Border normalBorder, activeBorder;
  GregorLabel l_sqk, l_sqs, l_sqsb, l_stk, l_sts, l_stsb, l_sqq, l_stt;
  /**
   * Last results of rechne, preset to what it gives for the default inputs:
   * q=sqrt(2*50*100/1)=100, t=100/100=1, k=2.05 for SG=98 with alpha, SB=2.05*sqrt(2)*12.5≈36.24,
   * s=36.24+2*100=236.24, (t,S) SB=2.05*sqrt(3)*12.5≈44.38, S=44.38+3*100=344.38.
   */
  double    sqk=(float)2.05,  sqs=(float)236.24, sqsb=(float)36.24,
            stk=(float)2.05, sts=(float)344.38, stsb=(float)44.38,
            stt=(float)1., sqq=(float)100.;
  /**
   * Range flag written by gibAlphaK and gibBetaK: 1 when the argument lies below every entry of
   * the row (k capped at 4), -1 when it lies above the first entry (k set to 0), left alone
   * otherwise. The lookups only set it; each caller of rechne reads and clears it.
   */
  int mel=0;
  /**
   * Two lookup rows of 401 entries each, row 0 for the Alpha choice and row 1 for Beta. Index i
   * stands for k=0.01*i, so the rows cover k from 0 to 4. The lookups take the first entry below
   * their argument, which relies on each row falling as the index grows.
   */
  final double[][] bsf= { {0.5000, 0.4960, 0.4920, 0.4880, 0.4840, 0.4801, //alpha
                           0.4761, 0.4721, 0.4681, 0.4641, 0.4602, 0.4562,  
                           0.4522, 0.4483, 0.4443, 0.4404, 0.4364, 0.4325, 
                           0.4286, 0.4247, 0.4207, 0.4168, 0.4129, 0.4090,
                           0.4052, 0.4013, 0.3974, 0.3936, 0.3897, 0.3859, 
                           0.3821, 0.3783, 0.3745, 0.3707, 0.3669, 0.3632,
                           0.3594, 0.3557, 0.3520, 0.3483, 0.3446, 0.3409, 
                           0.3372, 0.3336, 0.3300, 0.3264, 0.3228, 0.3192,
                           0.3156, 0.3121, 0.3085, 0.3050, 0.3015, 0.2981, 
                           0.2946, 0.2912, 0.2877, 0.2843, 0.2810, 0.2776,
                           0.2743, 0.2709, 0.2676, 0.2643, 0.2611, 0.2578, 
                           0.2546, 0.2514, 0.2483, 0.2451, 0.2420, 0.2389,
                           0.2358, 0.2327, 0.2297, 0.2266, 0.2236, 0.2206, 
                           0.2177, 0.2148, 0.2119, 0.2090, 0.2061, 0.2033,
                           0.2005, 0.1977, 0.1949, 0.1922, 0.1894, 0.1867, 
                           0.1841, 0.1814, 0.1788, 0.1762, 0.1736, 0.1711,
                           0.1685, 0.1660, 0.1635, 0.1611, 0.1587, 0.1562, 
                           0.1539, 0.1515, 0.1492, 0.1469, 0.1446, 0.1423,
                           0.1401, 0.1379, 0.1357, 0.1335, 0.1314, 0.1292, 
                           0.1271, 0.1251, 0.1230, 0.1210, 0.1190, 0.1170,
                           0.1151, 0.1131, 0.1112, 0.1093, 0.1075, 0.1056, 
                           0.1038, 0.1020, 0.1003, 0.09853, 0.0968,0.0951,
                           0.09342, 0.09176, 0.09012, 0.08851, 0.08692, 0.08534,
                           0.08379, 0.08226, 0.08076, 0.07927, 0.07780, 0.07636,
                           0.07493, 0.07353, 0.07215, 0.07078, 0.06944, 0.06811,
                           0.06681, 0.06552, 0.06426, 0.06301, 0.06178, 0.06057,
                           0.05938, 0.05821, 0.05705, 0.05592, 0.05480, 0.05370,
                           0.05262, 0.05155, 0.05050, 0.04947, 0.04846, 0.04746,
                           0.04648, 0.04551, 0.04457, 0.04363, 0.04272, 0.04182,
                           0.04093, 0.04006, 0.03920, 0.03836, 0.03754, 0.03673,
                           0.03593, 0.03515, 0.03438, 0.03362, 0.03288, 0.03216,
                           0.03144, 0.03074, 0.03005, 0.02938, 0.02872, 0.02807,
                           0.02743, 0.02680, 0.02619, 0.02559, 0.02500, 0.02442,
                           0.02385, 0.02330, 0.02275, 0.02222, 0.02169, 0.02118,
                           0.02068, 0.02018, 0.01970, 0.01923, 0.01876, 0.01831,
                           0.01786, 0.01743, 0.01700, 0.01659, 0.01618, 0.01578,
                           0.01539, 0.01500, 0.01463, 0.01426, 0.01390, 0.01355,
                           0.01321, 0.01287, 0.01255, 0.01222, 0.01191, 0.01160,
                           0.01130, 0.01101, 0.01072, 0.01044, 0.01017, 0.009903,
                           0.009642, 0.009387, 0.009137, 0.008894, 0.008656, 0.008424,
                           0.008198, 0.007976, 0.007760, 0.007549, 0.007344, 0.007143,
                           0.006947, 0.006756, 0.006569, 0.006387, 0.006210, 0.006037,
                           0.005868, 0.005703, 0.005543, 0.005386, 0.005234, 0.005085,
                           0.004940, 0.004799, 0.004661, 0.004527, 0.004396, 0.004269,
                           0.004145, 0.004025, 0.003907, 0.003793, 0.003681, 0.003573,
                           0.003467, 0.003364, 0.003264, 0.003167, 0.003072, 0.002980,
                           0.002890, 0.002803, 0.002718, 0.002635, 0.002555, 0.002477,
                           0.002401, 0.002327, 0.002256, 0.002186, 0.002118, 0.002052,
                           0.001988, 0.001926, 0.001866, 0.001807, 0.001750, 0.001695,
                           0.001641, 0.001589, 0.001538, 0.001489, 0.001441, 0.001395,
                           0.001350, 0.001306, 0.001264, 0.001223, 0.001183, 0.001144, 
                           0.001107, 0.001070, 0.001035, 0.001001, 0.0009676,0.0009354,
                           0.0009043,0.000874, 0.0008447,0.0008164,0.0007888,0.0007622,
                           0.0007364,0.0007114,0.0006871,0.0006637,0.0006410,0.000619,
                           0.0005976,0.000577, 0.0005571,0.0005377,0.000519, 0.0005009,
                           0.0004834,0.0004665,0.0004501,0.0004342,0.0004189,0.0004041,
                           0.0003897,0.0003758,0.0003624,0.0003495,0.0003369,0.0003248,
                           0.0003131,0.0003018,0.0002909,0.0002803,0.0002701,0.0002602,
                           0.0002507,0.0002415,0.0002326,0.0002241,0.0002158,0.0002078,
                           0.0002001,0.0001926,0.0001854,0.0001785,0.0001718,0.0001653, 
                           0.0001591,0.0001531,0.0001473,0.0001417,0.0001363,0.0001311,
                           0.0001261,0.0001213,0.0001166,0.0001121,0.0001078,0.0001036, 
                           9.962e-05,9.574e-05,9.201e-05,8.842e-05,8.496e-05,8.162e-05,
                           7.841e-05,7.532e-05,7.235e-05,6.948e-05,6.673e-05,6.407e-05, 
                           6.152e-05,5.906e-05,5.669e-05,5.542e-05,5.223e-05,5.012e-05,
                           4.810e-05,4.615e-05,4.427e-05,4.247e-05,4.074e-05,3.908e-05, 
                           3.748e-05,3.594e-05,3.446e-05,3.304e-05,3.167e-05 },
                         { 0.3989, 0.3940, 0.3890, 0.3841, 0.3793, 0.3744,            //beta
                           0.3697, 0.3649, 0.3602, 0.3556, 0.3509, 0.3464,
                           0.3418, 0.3373, 0.3328, 0.3284, 0.3240, 0.3197,
                           0.3154, 0.3111, 0.3069, 0.3027, 0.2986, 0.2944,
                           0.2904, 0.2863, 0.2824, 0.2784, 0.2745, 0.2706,
                           0.2668, 0.2630, 0.2592, 0.2555, 0.2518, 0.2481,
                           0.2445, 0.2409, 0.2374, 0.2339, 0.2304, 0.2270,
                           0.2236, 0.2203, 0.2169, 0.2137, 0.2104, 0.2072,
                           0.2040, 0.2009, 0.1978, 0.1947, 0.1917, 0.1887,
                           0.1857, 0.1828, 0.1799, 0.1771, 0.1742, 0.1714,
                           0.1687, 0.1659, 0.1633, 0.1606, 0.1580, 0.1554,
                           0.1528, 0.1503, 0.1478, 0.1453, 0.1429, 0.1405,
                           0.1381, 0.1358, 0.1334, 0.1312, 0.1289, 0.1267,
                           0.1245, 0.1223, 0.1202, 0.1181, 0.1160, 0.1140,
                           0.1120, 0.1100, 0.1080, 0.1061, 0.1042, 0.1023,
                           0.1004, 0.0986, 0.0968, 0.09503,0.09328,0.09156,
                           0.08986, 0.08819, 0.08654, 0.08491, 0.08332, 0.08174,
                           0.08019, 0.07866, 0.07716, 0.07568, 0.07422, 0.07279,
                           0.07138, 0.06999, 0.06862, 0.06727, 0.06595, 0.06465,
                           0.06336, 0.0621,  0.06086, 0.05964, 0.05844, 0.05726,
                           0.05610, 0.05496, 0.05384, 0.05274, 0.05165, 0.05059,
                           0.04954, 0.04851, 0.04750, 0.04650, 0.04553, 0.04457,
                           0.04363, 0.04270, 0.04179, 0.04090, 0.04002, 0.03916,
                           0.03831, 0.03748, 0.03667, 0.03587, 0.03508, 0.03431,
                           0.03356, 0.03281, 0.03208, 0.03137, 0.03067, 0.02998,
                           0.02931, 0.02865, 0.02800, 0.02736, 0.02674, 0.02612,
                           0.02552, 0.02494, 0.02436, 0.02380, 0.02324, 0.02270,
                           0.02217, 0.02165, 0.02114, 0.02064, 0.02015, 0.01967,
                           0.01920, 0.01874, 0.01829, 0.01785, 0.01742, 0.01699,
                           0.01658, 0.01617, 0.01578, 0.01539, 0.01501, 0.01464,
                           0.01428, 0.01392, 0.01357, 0.01323, 0.01290, 0.01257,
                           0.01226, 0.01195, 0.01164, 0.01134, 0.01105, 0.01077,
                           0.01049, 0.01022, 0.009957, 0.009698, 0.009445, 0.009198,
                           0.008957, 0.008721, 0.008491, 0.008266, 0.008046, 0.007832,
                           0.007623, 0.007418, 0.007219, 0.007024, 0.006835, 0.006649,
                           0.006468, 0.006292, 0.006120, 0.005952, 0.005788, 0.005628,
                           0.005472, 0.005320, 0.005172, 0.005028, 0.004887, 0.004750,
                           0.004616, 0.004486, 0.004358, 0.004235, 0.004114, 0.003996,
                           0.003882, 0.003770, 0.003662, 0.003556, 0.003453, 0.003352,
                           0.003255, 0.003159, 0.003067, 0.002977, 0.002889, 0.002804,
                           0.002720, 0.002640, 0.002561, 0.002484, 0.00241, 0.002337,
                           0.002267, 0.002199, 0.002132, 0.002067, 0.002004, 0.001943,
                           0.001883, 0.001826, 0.001769, 0.001715, 0.001662, 0.00161,
                           0.00156,  0.001511, 0.001464, 0.001418, 0.001373, 0.001330,
                           0.001288, 0.001247, 0.001207, 0.001169, 0.001132, 0.001095,
                           0.001060, 0.001026, 0.0009928,0.0009607,0.0009295,0.0008992,
                           0.0008699,0.0008414,0.0008138,0.0007870,0.0007611,0.0007359,
                           0.0007115,0.0006879,0.0006650,0.0006428,0.0006213,0.0006004,
                           0.0005802,0.0005606,0.0005417,0.0005233,0.0005055,0.0004883,
                           0.0004716,0.0004555,0.0004398,0.0004247,0.0004101,0.0003959,
                           0.0003822,0.0003689,0.0003560,0.0003436,0.0003316,0.0003199,
                           0.0003087,0.0002978,0.0002873,0.0002771,0.0002672,0.0002577,
                           0.0002485,0.0002396,0.0002311,0.0002227,0.0002147,0.0002070,
                           0.0001995,0.0001922,0.0001852,0.0001785,0.0001720,0.0001657,
                           0.0001596,0.0001537,0.0001480,0.0001426,0.0001373,0.0001322,
                           0.0001273,0.0001225,0.0001179,0.0001135,0.0001093,0.0001051,
                           0.0001012,9.734e-05,9.365e-05,9.009e-05,8.666e-05,8.335e-05,
                           8.016e-05,7.709e-05,7.413e-05,7.127e-05,6.852e-05,6.587e-05,
                           6.331e-05,6.085e-05,5.848e-05,5.620e-05,5.400e-05,5.188e-05,
                           4.984e-05,4.788e-05,4.599e-05,4.417e-05,4.242e-05,4.073e-05,
                           3.911e-05,3.755e-05,3.605e-05,3.460e-05,3.321e-05,3.188e-05,
                           3.059e-05,2.935e-05,2.816e-05,2.702e-05,2.592e-05,2.486e-05,
                           2.385e-05,2.287e-05,2.193e-05,2.103e-05,2.016e-05,1.933e-05,
                           1.853e-05,1.776e-05,1.702e-05,1.632e-05,1.563e-05,1.498e-05,
                           1.435e-05,1.375e-05,1.317e-05,1.262e-05,1.208e-05,1.157e-05,
                           1.108e-05,1.061e-05,1.016e-05,9.723e-06,9.307e-06,8.908e-06,
                           8.525e-06,8.158e-06,7.806e-06,7.469e-06,7.145e-06            
                         } };                                                                          
  JTextField pronam;
	GregorLabel titleLabel, servicegradLabel, artLabel, fixeKostenLabel, lagersatzLabel, bedarfLabel, 
              lieferzeitLabel, standardabweichungLabel, 
              l_sqq1, l_sqk1, l_sqsb1, l_sqs1, l_stt1, l_stk1, l_stsb1, l_sts1,
              sqPolicyLabel, stPolicyLabel;
  
  /**
   * Builds the layout: a header with name field, title and rounding box; a raised strip of three
   * input columns, each field paired with a Meingabe given its bounds; and the (s,q) and (t,S)
   * result panels side by side. The result labels start from the preset result fields, so no
   * rechne call is needed before the first edit.
   */
  BP5(Toolbox cboss) {
    super(20,10,10,10);
    setLayout(new BorderLayout(0,0));
    boss=cboss;
    // Label and title font sizes; boss.sw below 1000 gives 14 and 24. fs also picks the field font
    // and the result-row gaps further down.
    int fs=18, gfs=28;
    if (boss.sw<1000) {
      fs=14; gfs=24;
    }

    InsPanel ip01=new InsPanel(0,0,0,18),
             opan=new InsPanel(0,0,0,0);

    titleLabel=new GregorLabel("Stochastische Lagerhaltung",gfs);
    ip01.add(titleLabel);
    pronam=new JTextField("SLH_1",10);
    pronam.setHorizontalAlignment(SwingConstants.CENTER);
    InsPanel opan2w= new InsPanel(0,0,0,15);
    opan2w.setLayout(new BorderLayout(0,0));
    opan2w.add("North",pronam);
    InsPanel opan2=new InsPanel(0,0,0,10);
    opan2.setLayout(new BorderLayout(0,0));
    // The box starts from runden (false); each toggle recalculates through itemStateChanged.
    run=new JCheckBox(" Mengen runden", runden);
    run.addItemListener(this);
    opan2.add("South",run);
    opan.setLayout(new BorderLayout(0,0));
    opan.add("Center",ip01);
    opan.add("East",opan2);
    opan.add("West",opan2w);
    add("North",opan);
    
    InsPanel  cen=new InsPanel(0,0,0,0);
    cen.setLayout(new BorderLayout(10,10));
    InsPanel  ceno = new InsPanel(15,3,3,15);
    ceno.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    ceno.setLayout(new GridLayout(1,3,5,15));
    InsPanel  pan1 = new InsPanel(0,0,0,0);
    pan1.setLayout(new BorderLayout(5,0));
    InsPanel  pan11 = new InsPanel(0,10,0,0);
    pan11.setLayout(new GridLayout(3,1,0,20));
    servicegradLabel=new GregorLabel("Servicegrad (%)",fs);
    pan11.add(servicegradLabel);
    artLabel=new GregorLabel("Art:",fs);
    artLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    pan11.add(artLabel);
    // Empty panel fills the third grid row so the two labels line up with the rows of pan12.
    pan11.add(new JPanel());
    InsPanel  pan12 = new InsPanel(0,0,0,0);
    pan12.setLayout(new GridLayout(3,1,0,20));
    // Each input field commits both on focus loss and on Enter; both paths end in nimmZahlen on
    // activeField.
    ein_SG=new JTextField(""+SG,5);
    ein_SG.setHorizontalAlignment(SwingConstants.CENTER);
    ein_SG.addFocusListener(this);  
    ein_SG.addActionListener(this); 
    // Only the sizes 18 and 14 occur, so fs==18 is the wide-screen case.
    if (fs==18) {
    	ein_SG.setFont(titleLabel.font18);
    } else {
    	ein_SG.setFont(titleLabel.font14);
    }
    JPanel sg_car=new JPanel();
	  sg_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    sg_car.add(ein_SG);
    // Meingabe gets the field and its bounds; the SG bounds 50 and 99.99 are the same as the clamp
    // in nimmZahlen, and the other fields use 0.01 to 1e6.
    sg_car.add(new Meingabe(cboss,ein_SG,50.,99.99,false,true));
    pan12.add(sg_car);     
    // cba starts selected to match alpha=true. cbb has no listener, so a Beta click reaches
    // itemStateChanged only as cba's deselect event caused by the ButtonGroup.
    cba= new JCheckBox(" Alpha ",true);
    cba.addItemListener(this);
    pan12.add(cba);
    cbb= new JCheckBox(" Beta ");
    pan12.add(cbb);
    InsPanel  zt1 = new InsPanel(0,0,0,0);
    zt1.setLayout(new BorderLayout(10,0));
    zt1.add("West",pan11);
    zt1.add("East",pan12);
    pan1.add("West",zt1);
    ceno.add(pan1);
    InsPanel  pan2 = new InsPanel(0,0,0,0);
    pan2.setLayout(new BorderLayout(5,0));
    InsPanel  pan13 = new InsPanel(0,0,0,0);
    pan13.setLayout(new GridLayout(3,1,0,20));
    fixeKostenLabel=new GregorLabel("Fixe Kosten (C0)",fs);
    pan13.add(fixeKostenLabel);
    lagersatzLabel=new GregorLabel("Lagersatz (CL)",fs);
    pan13.add(lagersatzLabel);
    bedarfLabel=new GregorLabel("Bedarf (d)",fs);
    pan13.add(bedarfLabel);
    InsPanel  pan14 = new InsPanel(0,0,0,0);
    pan14.setLayout(new GridLayout(3,1,0,20));
    fixedCostInput=new JTextField(""+fixedCost,5);
    fixedCostInput.setHorizontalAlignment(SwingConstants.CENTER);
    fixedCostInput.addFocusListener(this);  //entweder
    fixedCostInput.addActionListener(this); //oder
    if (fs==18) {
      fixedCostInput.setFont(titleLabel.font18);
    } else {
      fixedCostInput.setFont(titleLabel.font14);
    }
    JPanel cb_car=new JPanel();
	  cb_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    cb_car.add(fixedCostInput);
    cb_car.add(new Meingabe(cboss,fixedCostInput,.01,1.e6,false,true));
    pan14.add(cb_car);
    holdingCostInput=new JTextField(""+holdingCost,5);
    holdingCostInput.setHorizontalAlignment(SwingConstants.CENTER);
    holdingCostInput.addFocusListener(this); 
    holdingCostInput.addActionListener(this);
    if (fs==18) {
      holdingCostInput.setFont(titleLabel.font18);
    } else {
      holdingCostInput.setFont(titleLabel.font14);
    }
    JPanel cl_car=new JPanel();
	  cl_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    cl_car.add(holdingCostInput);
    cl_car.add(new Meingabe(cboss,holdingCostInput,.01,1.e6,false,true));
    pan14.add(cl_car);
    demandInput=new JTextField(""+demand,5);
    demandInput.setHorizontalAlignment(SwingConstants.CENTER);
    demandInput.addFocusListener(this); 
    demandInput.addActionListener(this);
    if (fs==18) {
      demandInput.setFont(titleLabel.font18);
    } else {
      demandInput.setFont(titleLabel.font14);
    }
    JPanel d_car=new JPanel();
	  d_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    d_car.add(demandInput);
    d_car.add(new Meingabe(cboss,demandInput,.01,1.e6,false,true));
    pan14.add(d_car);
    InsPanel  zt2 = new InsPanel(0,0,0,0);
    zt2.setLayout(new BorderLayout(10,0));
    zt2.add("West",pan13);
    zt2.add("East",pan14);
    pan2.add("West",zt2);
    ceno.add(pan2);
    InsPanel  pan3 = new InsPanel(0,0,0,0);
    pan3.setLayout(new BorderLayout(5,0));
    InsPanel  pan15 = new InsPanel(0,0,0,0);
    pan15.setLayout(new GridLayout(3,1,0,20));
    lieferzeitLabel=new GregorLabel("Lieferzeit (L)",fs);
    pan15.add(lieferzeitLabel);
    standardabweichungLabel=new GregorLabel("Standardabweichung",fs);
    pan15.add(standardabweichungLabel);
    pan15.add(new JPanel());
    InsPanel  pan16 = new InsPanel(0,0,0,0);
    pan16.setLayout(new GridLayout(3,1,0,20));
    ein_L=new JTextField(""+L,5);
    ein_L.setHorizontalAlignment(SwingConstants.CENTER);
    ein_L.addFocusListener(this);  
    ein_L.addActionListener(this); 
    if (fs==18) {
      ein_L.setFont(titleLabel.font18);
    } else {
      ein_L.setFont(titleLabel.font14);
    }
    JPanel L_car=new JPanel();
	  L_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    L_car.add(ein_L);
    L_car.add(new Meingabe(cboss,ein_L,.01,1.e6,false,true));
    pan16.add(L_car);
    ein_sigma=new JTextField(""+sigma,5);
    ein_sigma.setHorizontalAlignment(SwingConstants.CENTER);
    ein_sigma.addFocusListener(this);
    ein_sigma.addActionListener(this);
    if (fs==18) {
      ein_sigma.setFont(titleLabel.font18);
    } else {
      ein_sigma.setFont(titleLabel.font14);
    }
    JPanel si_car=new JPanel();
	  si_car.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    si_car.add(ein_sigma);
    si_car.add(new Meingabe(cboss,ein_sigma,.01,1.e6,false,true));
    pan16.add(si_car);
    pan16.add(new JPanel());
    InsPanel  zt3 = new InsPanel(0,0,0,0);
    zt3.setLayout(new BorderLayout(10,0));
    zt3.add("West",pan15);
    zt3.add("East",pan16);
    pan3.add("West",zt3);
    ceno.add(pan3);
    
    ButtonGroup bg=new ButtonGroup();
    bg.add(cba);
    bg.add(cbb);
    // Row and column gaps of the result grids shrink with the small font.
    int vgap=30, hgap=30;
    if (fs==14) {
      vgap=25;
      hgap=25;
    }
    
    InsPanel  cenl = new InsPanel(3,3,3,3);
    cenl.setLayout(new BorderLayout(0,10));
    cenl.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    InsPanel  püb1 = new InsPanel(5,5,5,5);
    sqPolicyLabel=new GregorLabel("   (s,q) - Politik   ",fs+3);
    sqPolicyLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    sqPolicyLabel.setHorizontalAlignment(SwingConstants.CENTER);
    püb1.add(sqPolicyLabel);
    cenl.add("North",püb1);
    InsPanel  pl11 = new InsPanel(0,0,0,0);
    pl11.setLayout(new GridLayout(4,1,10,vgap));
    l_sqq1 = new GregorLabel("Bestellmenge (q)",fs);
    pl11.add(l_sqq1);
    l_sqk1 = new GregorLabel("Sicherheitsfaktor (k)",fs);
    pl11.add(l_sqk1);
    l_sqsb1 = new GregorLabel("Sicherheitsbestand (SB)",fs);
    pl11.add(l_sqsb1);
    l_sqs1 = new GregorLabel("Bestellpunkt (s)",fs);
    pl11.add(l_sqs1);
    InsPanel  pl12 = new InsPanel(0,0,0,0);
    pl12.setLayout(new GridLayout(4,1,10,vgap));
    // Each result label shows the value rounded to hundredths and cast to float, whose shorter
    // text form hides the binary error left by multiplying by 0.01.
    float sqqf=(float)(0.01*Math.rint(100.*sqq));
    l_sqq = new GregorLabel(" =   "+sqqf,fs);
    pl12.add(l_sqq);
    float sqkf=(float)(0.01*Math.rint(100.*sqk));
    l_sqk = new GregorLabel(" =   "+sqkf,fs);
    pl12.add(l_sqk);
    float sqsbf=(float)(0.01*Math.rint(100.*sqsb));
    l_sqsb = new GregorLabel (" =   "+sqsbf,fs);
    pl12.add(l_sqsb);
    float sqsf=(float)(0.01*Math.rint(100.*sqs));
    l_sqs = new GregorLabel (" =   "+sqsf,fs);
    pl12.add(l_sqs);
    JPanel  lsmf = new JPanel();
    lsmf.setLayout(new FlowLayout(FlowLayout.CENTER,hgap,10));
    lsmf.add(pl11);
    lsmf.add(pl12);
    cenl.add("Center",lsmf);
    
    InsPanel  cenr = new InsPanel(3,3,3,3);
    cenr.setLayout(new BorderLayout(0,10));
    cenr.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    InsPanel  püb2 = new InsPanel(5,5,5,5);
    stPolicyLabel=new GregorLabel("   (t,S) - Politik   ",fs+3);
    stPolicyLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    stPolicyLabel.setHorizontalAlignment(SwingConstants.CENTER);
    püb2.add(stPolicyLabel);
    cenr.add("North",püb2);    
    InsPanel  pl13 = new InsPanel(0,0,0,0);
    pl13.setLayout(new GridLayout(4,1,10,vgap));
    l_stt1 = new GregorLabel("Bestellzyklus (t)",fs);
    pl13.add(l_stt1);
    l_stk1 = new GregorLabel("Sicherheitsfaktor (k)",fs);
    pl13.add(l_stk1);
    l_stsb1 = new GregorLabel("Sicherheitsbestand (SB)",fs);
    pl13.add(l_stsb1);
    l_sts1 = new GregorLabel("Auffüllgrenze (S)",fs);
    pl13.add(l_sts1);
    InsPanel  pl14 = new InsPanel(0,0,0,0);
    pl14.setLayout(new GridLayout(4,1,10,vgap));
    float sttf=(float)(0.01*Math.rint(100.*stt));
    l_stt = new GregorLabel(" =   "+sttf,fs);
    pl14.add(l_stt);
    float stkf=(float)(0.01*Math.rint(100.*stk));
    l_stk = new GregorLabel(" =   "+stkf,fs);
    pl14.add(l_stk);
    float stsbf=(float)(0.01*Math.rint(100.*stsb));
    l_stsb = new GregorLabel(" =   "+stsbf,fs);
    pl14.add(l_stsb);
    float stsf=(float)(0.01*Math.rint(100.*sts));
    l_sts = new GregorLabel(" =   "+stsf,fs);
    pl14.add(l_sts);
    JPanel  lspf = new JPanel();
    lspf.setLayout(new FlowLayout(FlowLayout.CENTER,hgap,10));
    lspf.add(pl13);
    lspf.add(pl14);
    cenr.add("Center",lspf);
    
    cen.add("North",ceno);
    JPanel  cenu = new JPanel();
    cenu.setLayout(new GridLayout(1,2,20,20));
    cenu.add(cenl);
    cenu.add(cenr);
    cen.add("Center",cenu);
    add("Center",cen);
    
    // normalBorder must be read before any field gets activeBorder. ein_SG then starts as
    // activeField with the red border, so the first focus change commits SG.
    normalBorder=ein_L.getBorder();
    activeBorder=new LineBorder(Color.red,2);
    ein_SG.setBorder(activeBorder);
    activeField=ein_SG;
  }

  /**
   * Handles the rounding box and the Alpha/Beta pair; either change runs rechne. On overflow
   * (mel==1) the control is set back to match the old results rechne kept; on underflow (mel==-1)
   * the new setting stays and a message reports k=0. Messages are English when boss.sprache is 1,
   * German otherwise.
   */
  public void itemStateChanged(ItemEvent e) {
  	if (e.getSource() instanceof JCheckBox) {
      if (e.getSource()==run) {
      	runden=run.isSelected();
      	rechne();
      	// m keeps the flag while mel is cleared ahead of the modal message, as in the Alpha/Beta
      	// branch below.
      	if (mel!=0) {
      	  int m=mel;
      	  mel=0;
      	  // aus3 starts with the underflow text and is replaced for overflow or English; only the
      	  // last one built is made visible.
      	  Meldung aus3=new Meldung(boss,"Wertebereich unterschritten, k=0 verwendet.");
      	  if (m==1) {
      	    // rechne kept the old results, so the rounding choice is set back to match them.
      	    run.removeItemListener(this);
      	    runden=!runden;
      	    run.setSelected(runden);
      	    run.addItemListener(this);
      	    aus3=new Meldung(boss,"Wertebereich überschritten, alten Wert verwendet.");
      	    if (boss.sprache==1) {
      	      aus3=new Meldung(boss,"Outside value range, former value restored.");
      	    }
      	  } else if (boss.sprache==1) {
      	    aus3=new Meldung(boss,"Outside value range, setting k=0.");
      	  }
      	  aus3.setVisible(true);
      	}
      } else if (alpha!=cba.isSelected()) {
        alpha=cba.isSelected();
        rechne();
        if (mel!=0) {
          // mel must be 0 before the next rechne, or that call would skip every update. It is
          // cleared before the modal message, whose focus change runs focusLost: nimmZahlen would
          // otherwise take mel==1 as its own and write mem into the active field.
          int m=mel;
          mel=0;
          if (m==1) {
            Meldung aus2=new Meldung(boss,"Wertebereich überschritten, alte Art verwendet.");
            if (boss.sprache==1) {
              aus2=new Meldung(boss,"Outside value range, switching back to old type.");
            }
            aus2.setVisible(true);
            // The selection is set back after the click has finished: inside it, the ButtonGroup
            // selects the clicked cbb afterwards, which would deselect cba again and re-enter this
            // method. The listener is off while the selection is set back. alpha is then flipped
            // to the old type, whose results rechne has already restored.
            SwingUtilities.invokeLater(() -> {
              cba.removeItemListener(this);
              cba.setSelected(!alpha);
              cbb.setSelected(alpha);
              cba.addItemListener(this);
              alpha=!alpha;
            });
          } else if (m==-1) {
            // An underflow keeps the new type, since rechne already produced results with k=0.
            Meldung aus2b=new Meldung(boss,"Wertebereich unterschritten, k=0 verwendet.");
            if (boss.sprache==1) {
              aus2b=new Meldung(boss,"Outside value range, setting k=0.");            
            }
            aus2b.setVisible(true);
          }
        }
      }
  	}
  }
  
  /**
   * On entering a field, activeField is first committed when boss.aktiv is set. If that commit
   * fails, nimmZahlen has already pulled focus back to the bad field, so border and activeField
   * stay put. Otherwise the red border moves to the new field and its text is selected.
   */
  public void focusGained(FocusEvent e) {
  	boolean ok=true;
    if (boss.aktiv) {ok=nimmZahlen(activeField);}
    if (e.getSource() instanceof JTextField && ok) {
      activeField.setBorder(normalBorder);
      ((JTextField)(e.getSource())).setBorder(activeBorder);
      activeField=(JTextField) e.getSource();
      activeField.selectAll();
    }
  }
  
  /**
   * Commits activeField and removes its red border only when the value was accepted; a rejected or
   * overflowed field keeps the red border.
   */
  public void focusLost(FocusEvent e) {
  	if (e.getSource() instanceof JTextField) {
      boolean ok=nimmZahlen(activeField);
      if (ok) {activeField.setBorder(normalBorder);} 
  	}
  }
  
  /**
   * Enter commits activeField; no border changes here, so the result of nimmZahlen is not needed.
   */
  public void actionPerformed(ActionEvent e) {
  	if (e.getSource() instanceof JTextField) {
      nimmZahlen(activeField);
  	}
  }
 
  /**
   * Parses jtf, checks it, stores it in the matching input and recalculates when it changed.
   * Returns true when the value is accepted, including the k=0 underflow case. Returns false when
   * the panel is not showing, the text is rejected, or rechne overflowed and the old value was put
   * back.
   */
  boolean nimmZahlen(JTextField jtf) {
  	boolean ok=false, anders=false;
    // gibZahl gives -1 for empty, unparseable or zero text, so all three fail the f<0 test. mem
    // receives the previous input so an overflow can be undone.
    double f=gibZahl(jtf.getText()),mem=0.;
    if (isShowing()) {
	    // Rejects negatives and values above 1e6, and, for every field but SG, values that round
	    // to 0.00 such as 0.004; SG is clamped below instead. Focus returns to the field with its
	    // text selected for retyping.
	    if ((f<0.) | (f>1.e+6) | ((jtf!=ein_SG) & (Math.round(100.*f)==0))) {
	      jtf.requestFocus();
	      jtf.selectAll();
	      boss.piep(1);
	    } else {
	      // Inputs are kept to hundredths before the comparison: 12.3456 becomes 12.35, so
	      // retyping the same value does not trigger rechne.
	      f=0.01*Math.round(100.*f);
	      if (jtf==demandInput) {
          if (demand!=f) {
            mem=demand; 
            demand=f; 
            anders=true;
          }
        } else if (jtf==fixedCostInput) {
          if (fixedCost!=f) {
            mem=fixedCost;
            fixedCost=f;
            anders=true;
          }
        } else if (jtf==holdingCostInput) {
          if (holdingCost!=f) {
            mem=holdingCost;
            holdingCost=f; 
            anders=true;
          }
        } else if (jtf==ein_SG) {
          // SG is clamped after rounding: 99.999 rounds to 100.0 and is cut to 99.99, while 30 is
          // raised to 50.
          if (f>99.99) {
            f=99.99;
          } else if (f<50.) {
            f=50.;
          }
          if (SG!=f) {
            mem=SG;
            SG=f;
            anders=true;
          }
        } else if (jtf==ein_sigma) {
          if (sigma!=f) {
            mem=sigma;
            sigma=f;
            anders=true;
          }
        } else if (jtf==ein_L) {
          if (L!=f) {
            mem=L;
            L=f;
            anders=true;
          }
	  	  }
	      // The stored value is written back through sbid with 2 decimals, minus one trailing
	      // zero, so the field shows the rounded or clamped f rather than the typed text.
	      sbid fb=new sbid(""+f,2);
	      String fs=""+fb;
	      if (fs.endsWith("0")) {fs=fs.substring(0,fs.length()-1);}
	      jtf.setText(fs);
	      // rechne runs only for a real change; otherwise mel is not touched here.
	      if (anders) {rechne();}
	      if (mel==0) {
	      	ok=true;
	      } else {
	      	// Underflow: the new input stays and the results already use k=0, so after the message
	      	// the commit counts as accepted.
	      	if (mel==-1) {
	      		mel=0;
	      		Meldung aus1b=new Meldung(boss,"Wertebereich unterschritten, k=0 verwendet.");
            if (boss.sprache==1) {
              aus1b=new Meldung(boss,"Outside value range, setting k=0.");            
            }
	      		aus1b.setVisible(true);
	      		ok=true;
          } else if (mel==1) {
            if (jtf==demandInput) {
              demand=mem;
            } else if (jtf==fixedCostInput) {
              fixedCost=mem;
            } else if (jtf==holdingCostInput) {
              holdingCost=mem;
            } else if (jtf==ein_SG) {
              SG=mem;
            } else if (jtf==ein_sigma) {
              sigma=mem;
            } else if (jtf==ein_L) {
              L=mem;
            }
            jtf.setText(""+mem);
            mel=0;
	          Meldung aus1=new Meldung(boss,"Wertebereich überschritten, alten Wert verwendet.");
            if (boss.sprache==1) {
              aus1=new Meldung(boss,"Outside value range, former value restored.");            
            }
	          aus1.setVisible(true);
	        }
	      }
	    }
 	  }
    return ok;
  }
  
  /**
   * Turns field text into a number. A comma is accepted as decimal point, and leading zeros are
   * removed unless the text starts with "0.". Empty text, text Double.valueOf rejects, and zero
   * all give -1, which nimmZahlen treats as invalid. Example: " 007,5 " becomes "7.5"; "00.5"
   * loses both zeros and parses as ".5".
   */
  double gibZahl(String s) {
  	double xf=0.;
    s=s.trim();
    s=s.replace(',','.');
    if (s.length()>0) {			  	
      try {
      	// Needs two characters so that substring(1,2) exists; a lone "0" is parsed as is and
      	// mapped to -1 below.
      	if (s.length()>1) {
      	  String ss=s.substring(0,1);
      	  if (ss.equals("0") && !s.substring(1,2).equals(".")) {
        		do {
              s=s.substring(1,s.length()); 
              ss=s.substring(0,1);
        		} while(s.length()>1 & ss.equals("0"));
        	}
        }
        // Double.valueOf also accepts exponent forms such as 1e3, which then face the same 1e6
        // limit in nimmZahlen.
        xf=Double.valueOf(s);
      } catch (NumberFormatException n) {
        xf=-1.;
      }
    } else {
      xf=-1.;
    }
    // Mapping zero to -1 makes nimmZahlen's f<0 check reject it for every field, SG included.
    if (xf==0.) {xf=-1.;}
    return xf;
  }
    
  /**
   * Recomputes both policies. q=sqrt(2*C0*d/CL) and t=q/d. k comes from the alpha row with
   * 1-SG/100, or from the beta row with q*(1-SG/100) divided by sigma*sqrt(L) for (s,q) and by
   * sigma*sqrt(L+t) for (t,S). If a lookup sets mel to 1, q, t and both k are restored and nothing
   * else changes; otherwise SB and s or S are derived and all eight labels are rewritten.
   */
  void rechne() {
  	// Snapshot for the overflow path; SB, s and S need none because they are only written when
  	// mel<=0.
  	double msqq=sqq, mstt=stt, msqk=sqk, mstk=stk;
  	sqq=Math.sqrt(2.*fixedCost*demand/holdingCost);
  	// With rounding on, q becomes whole before t is derived: C0=60 gives sqrt(12000)≈109.54, so
  	// q=110 and t=1.1.
  	if (runden) {
  		sqq=Math.rint(sqq);
  	}
  	stt=sqq/demand;
  	if (alpha) {
  		// Both policies share one k in the alpha case; SG=98 gives the argument 0.02 and k=2.05.
  		sqk=gibAlphaK(1.-0.01*SG);
  		stk=sqk;
  	} else {
  		// The beta arguments differ only in the root. With the defaults q=100, SG=98, sigma=12.5,
  		// L=2 and t=1 they are 2/17.68≈0.113 and 2/21.65≈0.092, giving k=0.83 and k=0.95.
  		sqk=gibBetaK(sqq*(1-0.01*SG)/(sigma*Math.sqrt(L)));
  		stk=gibBetaK(sqq*(1-0.01*SG)/(sigma*Math.sqrt(L+stt)));
  	}
    // mel of -1 also takes this branch, and the results are shown with k=0.
    if (mel<=0) {
    	sqsb=sqk*Math.sqrt(L)*sigma;
    	if (runden) {
    		sqsb=Math.rint(sqsb);
    	} else {
        sqsb=0.01*Math.rint(100.*sqsb);
      }
    	stsb=Math.sqrt(L+stt)*sigma*stk;
    	if (runden) {
        stsb=Math.rint(stsb);
      } else {
      	stsb=0.01*Math.rint(100.*stsb);
      }
    	// Reorder point is SB plus demand over L; fill-up level is SB plus demand over L+t. Both
    	// use the already rounded SB.
    	sqs=sqsb+L*demand;
    	if (runden) {
        sqs=Math.rint(sqs);
      } else {
        sqs=0.01*Math.rint(100.*sqs);
      }
    	sts=stsb+(L+stt)*demand;
    	if (runden) {
        sts=Math.rint(sts);
      } else {
        sts=0.01*Math.rint(100.*sts);
      }
      // t and q are rounded to hundredths only after S has used the unrounded t; the stored values
      // then equal what the labels show.
      stt=0.01*Math.rint(100.*stt);
      sqq=0.01*Math.rint(100.*sqq);
    	float sqqf=(float)(0.01*Math.rint(100.*sqq));
      l_sqq.setText(" =   "+sqqf);
      float sqkf=(float)(0.01*Math.rint(100.*sqk));
      l_sqk.setText(" =   "+sqkf);
      float sqsbf=(float)(0.01*Math.rint(100.*sqsb));
      l_sqsb.setText(" =   "+sqsbf);
      float sqsf=(float)(0.01*Math.rint(100.*sqs));
      l_sqs.setText(" =   "+sqsf);
      float sttf=(float)(0.01*Math.rint(100.*stt));
      l_stt.setText(" =   "+sttf);
      float stkf=(float)(0.01*Math.rint(100.*stk));
      l_stk.setText(" =   "+stkf);
      float stsbf=(float)(0.01*Math.rint(100.*stsb));
      l_stsb.setText(" =   "+stsbf);
      float stsf=(float)(0.01*Math.rint(100.*sts));
      l_sts.setText(" =   "+stsf);
    } else {  //Rückgabe (nur bei Fehlermeldung)
    	sqq=msqq;
    	stt=mstt;
    	sqk=msqk;
    	stk=mstk;
    }
  }
  
  /**
   * Finds the index whose row-0 entry is nearest to arg and returns it as k=index/100. pos is the
   * first index with an entry below arg; k is pos or pos-1, whichever entry lies closer, with a
   * tie going to pos-1. Example: arg 0.02 starts at 200 and finds 0.01970 at 206. Since 0.0003 is
   * not less than 0.00018 (0.02018-0.02), it returns 2.05.
   */
  double gibAlphaK(double arg) {
    double k=0.;
    int anf=0, pos=-1;
    // The threshold chain only picks a start index that skips entries which cannot be below arg.
    // Each start entry exceeds its threshold, e.g. bsf[0][40]=0.3446 > 0.34 and
    // bsf[0][200]=0.02275 > 0.021.
    if (arg<1.5e-4) {
      anf=360;
    } else if (arg<6.2e-4) {
      anf=320;
    } else if (arg<2.4e-3) {
      anf=280;
    } else if (arg<7.5e-3) {
      anf=240;
    } else if (arg<0.021) {
      anf=200;
    } else if (arg<0.051) {
      anf=160;
    } else if (arg<0.11) {
      anf=120;
    } else if (arg<0.2) {
      anf=80; 
    } else if (arg<0.34) {
      anf=40;
    }
    for (int i=anf;i<bsf[0].length;i++) {
      if (bsf[0][i]<arg) {
        pos=i;
        break;
      }
    }
    // No entry below arg means arg is under the last entry: k is capped at 4 and mel=1 asks the
    // caller to undo. pos==0 means arg exceeds the first entry: k=0 with mel=-1. SG=99.99 gives
    // arg≈0.0001, which stops at 9.962e-05 (index 372) for k=3.72. SG=50 gives arg 0.5, equal to
    // the first entry, so pos=1 and k=0.00 with no flag.
    if (pos<0) {
      k=4.;
      mel=1;
    } else if (pos==0) {
      k=0.;
      mel=-1;
    } else if (arg-bsf[0][pos]<bsf[0][pos-1]-arg) {
      k=0.01*pos;
    } else {
      k=0.01*(pos-1);
    }
    return k;
  }
  
  /**
   * Same nearest-index search as gibAlphaK, on row 1 with its own start thresholds. Here arg
   * depends on q, sigma and L: arg above 0.3989 gives k=0 with mel=-1, and arg below 7.145e-06
   * gives k=4 with mel=1.
   */
  double gibBetaK(double arg) {
    double k=0.;
    int anf=0, pos=-1;
    // The starts again lie on entries above their thresholds, e.g. bsf[1][40]=0.2304 > 0.22 and
    // bsf[1][80]=0.1202 > 0.11, so the scan skips no candidate.
    if (arg<3.7e-5) {
      anf=360;
    } else if (arg<17.e-5) {
      anf=320;
    } else if (arg<7.1e-4) {
      anf=280;
    } else if (arg<2.5e-3) {
      anf=240;
    } else if (arg<0.0082) {
      anf=200;
    } else if (arg<0.022) {
      anf=160;
    } else if (arg<0.054) {
      anf=120;
    } else if (arg<0.11) {
      anf=80; 
    } else if (arg<0.22) {
      anf=40;
    }
    for (int i=anf;i<bsf[1].length;i++) {
      if (bsf[1][i]<arg) {
        pos=i;
        break;
      }
    }
    if (pos<0) {
      k=4.;
      mel=1;
    } else if (pos==0) {
      k=0.;
      mel=-1;
    } else if (arg-bsf[1][pos]<bsf[1][pos-1]-arg) {
      k=0.01*pos;
    } else {
      k=0.01*(pos-1);
    }
    return k;
  }
}
