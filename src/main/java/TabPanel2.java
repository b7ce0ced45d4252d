import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Table of error measures per procedure row: columns 0-4 hold mean, mean absolute, mean square,
 * mean relative and ratio to the rate of change, and column 5 holds the procedure number.
 */
class TabPanel2 extends InsPanel {

    //Beginning of data definition
    float[][] matrix=new float[1][1]; //TabPanel contents
    Font f; //TabPanel font
    Toolbox boss; //Toolbox reference
    int tabya=1; //up-down movement in the TabPanel for accuracy analysis
    int tabye=1; //Down-up movement in the TabPanel for analysis of the residuals
    int ID; //ID=1 for accuracy analysis
    int pw; //width of the TabPanel
    int ph; //height of the TabPanel
    int start=2; //Beginning of the adjustment points
    /**
     * Row markers store -inf as a float. The value is exact in float, so the int cast in paint
     * compares equal.
     */
    static int inf=1000000000; //marker for "not calculated"
    boolean tabda=false; //TabPanel finished drawing
    boolean s1=false; //analysis of the residuals: mean
    boolean s2=false; //analysis of the residuals: mean absolute
    boolean s3=false; //analysis of residuals: mean square
    boolean s4=false; //analysis of the residuals: mean relative
    boolean s5=false; //analysis of residuals: ratio to the rate of change
    //End of data definition

    TabPanel2(int co, int cl, int cr, int cu, Toolbox bo, int cID) { //Constructor
        super(co, cl, cr, cu);
        boss=bo;
        ID=cID;
        if (ID==1) s5=true;
    }

    //******************************************************************************************
    //* rechne(int i)
    //******************************************************************************************

    public void rechne(int i) { //i>0 recalculates only the corresponding row
        // Rebuilds matrix from scratch unless only one row of a matching matrix is recalculated.
        // Within the loop the int s2 shadows the boolean field s2.
        float[][] aktm=boss.BModul.forecastPanel.aktmatrix; //actual matrix
        float[] vmat=boss.BModul.forecastPanel.vmat; //target values
        Vector verf=boss.BModul.forecastPanel.Verfahren;//procedures vector
        int vs=verf.size(); //Size of procedures vector
        int ende=boss.BModul.forecastPanel.anzdat; //end of adjustment
        if (vs>0&&i>0&&i<vs&&matrix.length==vs&&matrix[0].length==6) matrix[i-1]=new float[6]; //keep the other rows
        else if (vs>0) matrix=new float[vs][6]; //Set matrix to vector size
        else matrix=new float[1][1]; //You need at least 1 row otherwise errors could occur
        int s2=2; //first point used for the calculation
        int van=0; //first row to calculate
        int ven=vs; //row to calculate up to
        // An i from 1 to vs-1 computes only row i-1. Any other i runs every row.
        if (i>0 & i<vs) { //i is the only line that is to be recalculated
            van=i-1; ven=i; //so let the loop with only one cycle
        }
        // With fewer points than start nothing is computed, and the else branch marks all rows as
        // not calculated.
        if (ende>=start) { //minimum that can necessarily be adjusted
            for (int vnr=van; vnr<ven; vnr++) { //start the calculation for each process
                float[] pf=(float[])verf.elementAt(vnr);
                matrix[vnr][5]=pf[0]; //insert procedure number
                int va=(int)pf[0]; //calculation order
                int ze=(int)pf[1]; //corresponding row in the actual matrix
                s2=start; //again from the beginning
                boolean no=false; //true if no accuracy can be calculated
                // For procedures 1 and 4 the first compared point moves past pf[2] when that lies
                // beyond start.
                if ((va==1|va==4) & start<(int)pf[2]+1) s2=(int)pf[2]+1;
                // Procedure 4 is left out unless ende is at least twice pf[2].
                if ((va==4)&(ende<2*(int)pf[2])) no=true;
                // only if there are at least twice the adjusted elements
                if (va>=6){ //start value taken from the dialog values
                    int stacro=5; //default start
                    float[][] sw =(float[][])boss.BModul.forecastPanel.Startwerte.elementAt(vnr);
                    //DialogValues for this process
                    if (sw.length==3&&sw[2][0]!=0) stacro=(int)sw[2][1];
                    //If there was a change, then apply the new default
                    if (start<stacro) s2=stacro;
                }
                // Averages run over points s2..ende inclusive, so each sum is divided by
                // ende-s2+1. For example, s2=2 and ende=10 gives 9 points.
                if (s2<ende+1&(!no)) { //only if accuracy can be calculated
                    for (int i1=s2; i1<ende+1; i1++)//mean
                        matrix[vnr][0]=matrix[vnr][0]+(vmat[i1]-aktm[ze][i1]);
                    matrix[vnr][0]=matrix[vnr][0]/(ende-s2+1);
                    for (int i2=s2; i2<ende+1; i2++)//Mean Absolute
                        matrix[vnr][1]=matrix[vnr][1]+Math.abs(vmat[i2]-aktm[ze][i2]);
                    matrix[vnr][1]=matrix[vnr][1]/(ende-s2+1);
                    for (int i3=s2; i3<ende+1; i3++)//mean square
                        matrix[vnr][2]=matrix[vnr][2]+(float)Math.pow(vmat[i3]-aktm[ze][i3], 2);
                    matrix[vnr][2]=matrix[vnr][2]/(ende-s2+1);

                    boolean mraderlaubt=true;
                    for (int i4a=s2; i4a<ende+1; i4a++) //a target value of zero would cause a division by zero, so the relative value is not allowed
                        if (vmat[i4a]==0) {mraderlaubt=false;
                            break;
                        }
                    if (mraderlaubt) for (int i4=s2; i4<ende+1; i4++) //mean relative
                        matrix[vnr][3]=matrix[vnr][3]+Math.abs(vmat[i4]-aktm[ze][i4])
                                /vmat[i4];
                    else matrix[vnr][3]=Float.POSITIVE_INFINITY;
                    matrix[vnr][3]=matrix[vnr][3]/(ende-s2+1);

                    // Uses vmat[i5-1], so s2 must be at least 1. start=2 keeps this true.
                    for (int i5=s2; i5<ende+1; i5++)//rate of change
                        matrix[vnr][4]=matrix[vnr][4]+(float)Math.pow(vmat[i5]-vmat[i5-1], 2);
                    matrix[vnr][4]=matrix[vnr][4]/(ende-s2+1);
                    // Root of mean square error over mean squared target step. Mean square 4 and
                    // mean step 1 give 2.
                    matrix[vnr][4]=(float)Math.sqrt(matrix[vnr][2]/matrix[vnr][4]);

                    for (int ru=0; ru<5; ru++) {//rounding
                        if (matrix[vnr][ru]==Float.NEGATIVE_INFINITY
                                |matrix[vnr][ru]==Float.POSITIVE_INFINITY) continue;
                        // Examples: 0.12345 becomes 0.123, 12.345 becomes about 12.35, and 123.45
                        // becomes 123.5. Infinities are skipped so they stay recognisable.
                        if (Math.abs(matrix[vnr][ru])<1) matrix[vnr][ru]=(float)(0.001*Math.round(1000.0*matrix[vnr][ru]));
                            //less than 1, so 3 digits
                        else if (Math.abs(matrix[vnr][ru])>=100) matrix[vnr][ru]=(float)(0.1*Math.round(10.0*matrix[vnr][ru]));
                            //at least 100, so 1 digit
                        else matrix[vnr][ru]=(float)(0.01*Math.round(100.0*matrix[vnr][ru]));
                        //otherwise 2 digits
                    }

                } else matrix[vnr][0]=-inf; //switch off accuracy display
            }
        } else {//error
            // matrix always has at least row 0, even when vs is 0.
            matrix[0][0]=-inf; //switch off accuracy display
            for (int argg=1; argg<vs; argg++) matrix[argg][0]=-inf;
            if (vs>0) for (int vn=0; vn<vs; vn++){
                    float[] pf=(float[])verf.elementAt(vn);
                    matrix[vn][5]=pf[0]; //insert procedure number
                }
        }
    }

    //**********************************************************************
    //* paint(Graphics g) is called by Java
    //**********************************************************************

    public void paint(Graphics g) { //execute when repainting TabPanel
        // Other code can read tabda to know whether rows were drawn. It stays false when there is
        // nothing to show.
        tabda=false; //set to true only once the TabPanel has been drawn
        Color c=boss.BModul.totalRequirementsPanel.getBackground();
        g.setColor(c); //erase TabPanel background
        pw=getWidth();
        ph=getHeight();
        g.fillRect(0, 0, pw, ph);
        g.drawRect(0, 0, pw, ph); //draw border
        g.setColor(Color.black);
        g.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        boolean mit=boss.BModul.forecastPanel.hgzeigen; //with or without accuracy
        int z=0; //z counts drawn rows
        // A one-column matrix means rechne produced no result, so only the background is drawn.
        if (matrix[0].length>1) { //if there was a calculation
            int xv=10; //spot for a value
            int xv2=26; //x-position (adjusted to the number of columns)
            int os=21; //Top offset
            int vers=0; //x-offset of the value
            int ng=-3; //minimum x-offset
            int cnt=0; //count of shown columns
            if (s1) cnt++;
            if (s2) cnt++;
            if (s3) cnt++;
            if (s4) cnt++;
            if (s5) cnt++;
            // Fewer columns shift the values further right.
            if (cnt==1) xv2=36;
            else if (cnt==2) xv2=31;
            if (!mit&tabya>1){ //check whether it can still move down
                // Rows that fit at 30 px each. For example, ph=305 gives 10. tabya is clamped so
                // scrolling cannot pass the last rows.
                int zanz=(ph-5)/30;
                if (zanz>matrix.length) tabya=1;
                else if (tabya>matrix.length-zanz+2) tabya=matrix.length-zanz+2;
            }

            for (int v=tabya-1; v<matrix.length; v++) {//output values
                if ((int)matrix[v][0]!=-inf){//show values
                    int x=0;
                    if (s1) { //mean
                        String str=gibString(matrix[v][0]);
                        // Right-aligns by about 5 px per character, never further left than ng.
                        // For example, "12.35" with xv2=26 gives an offset of 1.
                        vers=Math.max(ng, xv2-5*str.length());
                        // Each column is 60 px wide because x grows by 6 and xv is 10.
                        g.drawString(str, 3+vers+xv*x, os+z*30); x=x+6;
                    }
                    if (s2) { //mean absolute
                        String str=gibString(matrix[v][1]);
                        vers=Math.max(ng, xv2-5*str.length());
                        g.drawString(str, 3+vers+xv*x, os+z*30); x=x+6;
                    }
                    if (s3) { //mean square
                        String str=gibString(matrix[v][2]);
                        vers=Math.max(ng, xv2-5*str.length());
                        g.drawString(str, 3+vers+xv*x, os+z*30); x=x+6;
                    }
                    if (s4) { //mean relative
                        String str=gibString(matrix[v][3]);
                        vers=Math.max(ng, xv2-5*str.length());
                        g.drawString(str, 3+vers+xv*x, os+z*30); x=x+6;
                    }
                    if (s5) { //ratio to the rate of change
                        String str=gibString(matrix[v][4]);
                        vers=Math.max(ng, xv2-5*str.length());
                        g.drawString(str, 3+vers+xv*x, os+z*30); x=x+6;
                    }
                } else g.drawString("n.e.", 20, os+z*30); //not calculated
                z++;//Row of the next entry
                if (mit){ //skip the rows taken by the procedure display
                    // Keeps rows level with the procedure display, whose height depends on the
                    // procedure number.
                    if ((int)matrix[v][5]==3) z=z+4;
                    else if ((int)matrix[v][5]==4)    z=z+3;
                    else if ((int)matrix[v][5]>=6) z=z+3;
                    else if ((int)matrix[v][5]==5) z=z+7;
                }
                // Stops once the next baseline would fall below the panel.
                if (25+z*30>ph) break;
            }
            tabda=true;
        }
    }

    String gibString(float f) { //positive or negative infinity is shown as inf or -inf
        String str=""+f;

        if (f==Float.NEGATIVE_INFINITY) str="-inf";
        else if (f==Float.POSITIVE_INFINITY) str="inf";

        else if (str.length()>6) { //shorten long values
            long i=Math.round((double)f);
            str=""+i;
            if (Math.abs(i)>=1000000) {
                int ex=str.length()-4;
                if (i<0) ex--;

                i=(long)Math.rint(i/Math.pow(10, ex));
                str=""+i+"E"+ex;
            }
        }
        return str;
    }

}
