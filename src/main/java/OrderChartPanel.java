/*
 * Keeps a list of orders, each with a duration a on machine A and b on machine B, and shows them
 * as a paged table with their computed schedule. rechne sorts a copy of the orders with a Comp and
 * chains start and end times on A and then B. It writes cycle and idle times to the PP5 labels,
 * then recomputes column widths through berWeiten and repaints. paint draws one page of rows
 * starting at firstRow, plus a placeholder row for a new order, and then updates the page buttons.
 * Moving the mouse outlines the row under the pointer; pressing while a row is outlined opens an
 * MBF1 for that order or for a new one. rechne must run after the orders change and before paint
 * reads sortedOrders and sortedNumbers.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;

class OrderChartPanel extends JPanel implements MouseListener, MouseMotionListener {

    /**
     * Supplies the language flag sprache, the background colour rg and the PP5 panel that holds
     * the labels, text field and page buttons.
     */
    Toolbox boss;
    /**
     * Orders in insertion order; mousePressed treats an order's nr minus one as its index in this
     * list.
     */
    Vector orders = new Vector(5, 1);
    /**
     * Order numbers in sorted order, rebuilt by rechne; paint takes an order's rank to be its
     * index here plus one.
     */
    Vector sortedNumbers;
    /**
     * firstRow is the 1-based table row shown at the top of the page, and selectedRow is the
     * outlined screen row, with 0 meaning none. rightX ends at boundary 5, so only the first five
     * columns respond to the pointer.
     */
    int firstRow = 1, selectedRow = 0, visibleRows, panelWidth, panelHeight, orderCount, totalColumnWidth, bottomY, rightX, topY, leftX;
    int rowHeight = 30;
    /**
     * headerTextWidths gives each column's minimum width in berWeiten and is also the width used
     * to centre each header label.
     */
    int columnWidths[], headerTextWidths[] = {37, 19, 43, 73, 73, 79, 66, 79, 66};
    String headers[];
    String headersGerman[] = {"Rang", "Nr", "Name", "Zeit auf A", "Zeit auf B", "Beginn (A)", "Ende (A)", "Beginn (B)", "Ende (B)"};
    String headersEnglish[] = {"Rank", "No", "Name", "Time on A", "Time on B", " Start (A)", " End (A)", " Start (B)", " End (B)"};
    /**
     * first makes the first paint or berWeiten load orderCount from orders. tableDrawn stays false
     * while the panel is too narrow, which turns off hovering and both page buttons.
     */
    boolean tableDrawn, first = true;
    float cycleTime;
    Font font = new Font("Times New Roman", 0, 18);
    FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
    Graphics graphics;
    /**
     * A sorted copy holding the same Auftrag objects as orders, so the times rechne writes are
     * also visible through orders.
     */
    Object sortedOrders[];
    Comp orderComparator;

    OrderChartPanel(Toolbox fixedCost) {
        boss = fixedCost;
        addMouseListener(this);
        addMouseMotionListener(this);
        // The Comp built here fixes the order that rechne sorts into and that the rank column
        // reflects.
        orderComparator = new Comp(4);
    }

    public void mouseClicked(MouseEvent mouseevent) {
    }

    public void mouseEntered(MouseEvent mouseevent) {
    }

    public void mouseReleased(MouseEvent mouseevent) {
    }

    public void mouseExited(MouseEvent mouseevent) {
    }

    /**
     * Acts only while a row is outlined, but takes the row from the press position. For an
     * existing order, a is the order at index nr - 1. On the placeholder row, rang is row +
     * firstRow - 2, which equals orderCount, and a remains a new empty Auftrag.
     */
    public void mousePressed(MouseEvent mouseevent) {

        // With 30-pixel rows, y values 44 to 73 give row 1, which matches the outline that
        // zeigerher draws starting at topY + 2 - rowHeight + rowHeight * row = 44.
        int x = mouseevent.getX(), y = mouseevent.getY(), row = (y - 14) / rowHeight;
        if (selectedRow > 0) {
            Auftrag a = new Auftrag();
            int rang = row + firstRow - 2;
            // row + firstRow - 1 is the 1-based table row; rows up to orderCount hold orders, and
            // the next row is the placeholder.
            if (row + firstRow - 1 <= orderCount) {
                if (boss.PModul.p5.nrang) {
                    rang = ((Auftrag) sortedOrders[row + firstRow - 2]).nr - 1;
                } else {
                    rang = ((Auftrag) orders.elementAt(row + firstRow - 2)).nr - 1;
                }
                a = (Auftrag) orders.elementAt(rang);
            }
            MBF1 m1 = new MBF1(boss, a, row, rang, 1);
            m1.setVisible(true);
        }
    }

    public void mouseDragged(MouseEvent mouseevent) {
    }

    public void mouseMoved(MouseEvent mouseevent) {

        int x = mouseevent.getX(), y = mouseevent.getY(), row = (y - 14) / rowHeight;
        // Outlines a row only if it lies between 1 and both the page size and the placeholder row;
        // anywhere else, the existing outline is removed.
        if (x > leftX + 2 & x < rightX & tableDrawn) {
            if ((row > 0) & (row + firstRow - 1 <= orderCount + 1) & (row <= visibleRows)) {
                if (row != selectedRow) {
                    zeigerher(row);
                }
            } else if (selectedRow > 0) {
                zeigerweg();
            }
        } else if (selectedRow > 0) {
            zeigerweg();
        }
    }

    /**
     * Erases the outline by redrawing it in the background colour. Each call disposes the old
     * Graphics and takes a new one, so zeigerher can draw right after; nothing happens while the
     * panel is not showing.
     */
    void zeigerweg() {

        if (!isShowing()) {
            return;
        }
        if (graphics != null) {
            graphics.dispose();
        }
        graphics = getGraphics();
        if (selectedRow > 0) {
            graphics.setColor(boss.rg);
            graphics.drawRect(leftX + 2, topY + 2 - rowHeight + rowHeight * selectedRow, rightX - 4 - leftX, rowHeight - 2);
            selectedRow = 0;
        }
    }

    void zeigerher(int row) {

        // Clearing first keeps at most one outline on screen.
        zeigerweg();
        graphics.setColor(Color.red);
        graphics.drawRect(leftX + 2, topY + 2 - rowHeight + rowHeight * row, rightX - 4 - leftX, rowHeight - 2);
        selectedRow = row;
    }

    /**
     * ri 1 pages down, -1 pages up, and any other value only repaints. Paging down stops so that
     * the last page ends on the placeholder row: with 20 orders and 8 visible rows, firstRow goes
     * 1, 9, then 14 rather than 17.
     */
    void nav(int ri) {

        if (ri == 1) {
            if (orderCount + 2 >= 2 * visibleRows + firstRow) {
                firstRow += visibleRows;
            } else {
                firstRow = orderCount + 2 - visibleRows;
            }
        } else if (ri == -1) {
            // Paging up clamps at row 1; with 8 rows, firstRow goes from 14 to 6, then to 1.
            if (firstRow > visibleRows) {
                firstRow -= visibleRows;
            } else {
                firstRow = 1;
            }
        }
        repaint();
    }

    void rechne() {

        orderCount = orders.size();
        PP5 p = boss.PModul.p5;
        if (orderCount > 0) {
            Object xx[] = orders.toArray(); // Auftraegesammlung Orders wird nur kopiert...
            Arrays.sort(xx, orderComparator); // ... und kopiertes Array wird sortiert
            sortedOrders = xx;
            sortedNumbers = new Vector(orderCount, 1);

            // a is the running end time on A, b is the end of the last job on B, and d is the time
            // B spends waiting. Stored times are rounded to two decimals, but a accumulates the
            // unrounded durations.
            float a = 0, b = 0, d = 0, c = 0;
            Auftrag au;
            for (int i = 0; i < orderCount; i++) {
                au = (Auftrag) sortedOrders[i];
                sortedNumbers.add(new Integer(au.nr));
                au.as = a;
                au.as = (float) (.01 * Math.rint(100 * au.as));
                a += au.a;
                au.ae = a;
                au.ae = (float) (.01 * Math.rint(100 * au.ae));
                // B starts each job at the later of its own free time and that job's end on A, and
                // any gap adds to d. For jobs (a 2, b 3) then (a 4, b 1), A ends at 2 and then 6,
                // while B runs 2 to 5 and then 6 to 7, so d = 3 and the cycle time is 7.
                au.bs = Math.max(b, au.ae);
                au.bs = (float) (.01 * Math.rint(100 * au.bs));
                d += Math.max(0, au.ae - b);
                au.be = au.bs + au.b;
                au.be = (float) (.01 * Math.rint(100 * au.be));
                b = au.be;
            }
            // A's idle time is the span from the end of its last job until B finishes, 7 - 6 = 1
            // in that example.
            c = b - ((Auftrag) sortedOrders[orderCount - 1]).ae;
            c = (float) (.01 * Math.rint(100 * c));
            d = (float) (.01 * Math.rint(100 * d));
            b = (float) (.01 * Math.rint(100 * b));
            cycleTime = b;
            p.ZZ = b;
            // The cycle time is published in p.ZZ, and as the maximum of p.mx after subtracting
            // p.os.
            p.mx.max = (double) b - p.os;

            // sprache 0 selects the German texts; any other value selects English.
            if (boss.sprache == 0) {
                p.u13.setText("      Zykluszeit:  " + b + "  ");
                p.la1.setText("Freie Zeit von A:  " + c + "  ");
                p.la2.setText("Freie Zeit von B:  " + d);
            } else {
                p.u13.setText("      Cycle time:  " + b + "  ");
                p.la1.setText("Idle time of A:  " + c + "  ");
                p.la2.setText("Idle time of B:  " + d);
            }

            if (p.all) {
                p.spaTF.setText("" + cycleTime);
            }
            // xspa is lowered to the cycle time when it is 0 or larger than the cycle time; spaTF
            // is written here only if the p.all branch has not already written it.
            if ((p.bild.xspa == 0) | (p.bild.xspa > cycleTime)) {
                p.bild.xspa = cycleTime;
                if (!p.all) {
                    p.spaTF.setText("" + cycleTime);
                }
            }
        } else {
            if (boss.sprache == 0) {
                p.u13.setText("      Zykluszeit:  -  ");
                p.la1.setText("Freie Zeit von A:  -  ");
                p.la2.setText("Freie Zeit von B:  -");
            } else {
                p.u13.setText("      Cycle time:  -  ");
                p.la1.setText("Idle time of A:  -  ");
                p.la2.setText("Idle time of B:  -");
            }
            if (p.all) {
                p.spaTF.setText("1.0");
            }
        }

        berWeiten();
        repaint();
    }

    /**
     * Sizes each column to the widest of its values in the 18-point font, cutting names to 8
     * characters as paint does, then raises each width to its minimum.
     */
    void berWeiten() {

        Auftrag au;
        if (first) {
            first = false;
            orderCount = orders.size();
        }
        int wsa = 0;
        String xn;
        columnWidths = new int[9];
        for (int i = 0; i < orderCount; i++) {
            au = (Auftrag) orders.elementAt(i);
            xn = "" + au.name;
            if (xn.length() > 8) {
                xn = xn.substring(0, 8);
            }
            columnWidths[2] = Math.max(columnWidths[2], fontMetrics.stringWidth(xn));
            columnWidths[3] = Math.max(columnWidths[3], fontMetrics.stringWidth("" + au.a));
            columnWidths[4] = Math.max(columnWidths[4], fontMetrics.stringWidth("" + au.b));
            columnWidths[5] = Math.max(columnWidths[5], fontMetrics.stringWidth("" + au.as));
            columnWidths[6] = Math.max(columnWidths[6], fontMetrics.stringWidth("" + au.ae));
            columnWidths[7] = Math.max(columnWidths[7], fontMetrics.stringWidth("" + au.bs));
            columnWidths[8] = Math.max(columnWidths[8], fontMetrics.stringWidth("" + au.be));
        }
        String wsad = "" + orderCount;
        // Because wsa stays 0, the rank and number columns get 9 pixels per digit of orderCount;
        // with 150 orders that is max(27, 37) = 37.
        columnWidths[0] = Math.max(9 * wsa + 9 * wsad.length(), 37);
        columnWidths[1] = Math.max(9 * wsa + 9 * wsad.length(), 19);
        columnWidths[2] = Math.max(columnWidths[2], 43);
        columnWidths[3] = Math.max(columnWidths[3], 73);
        columnWidths[4] = Math.max(columnWidths[4], 73);
        columnWidths[5] = Math.max(columnWidths[5], 79);
        columnWidths[6] = Math.max(columnWidths[6], 66);
        columnWidths[7] = Math.max(columnWidths[7], 79);
        columnWidths[8] = Math.max(columnWidths[8], 66);
        totalColumnWidth = 0;

        for (int column = 0; column < 9; column++) {
            totalColumnWidth += columnWidths[column];
        }

    }

    public void paint(Graphics g) {

        tableDrawn = false;
        panelWidth = getWidth();
        panelHeight = getHeight();
        g.setColor(boss.rg);
        g.fillRect(0, 0, panelWidth, panelHeight);

        if (first) {
            berWeiten();
        }
        if (boss.sprache == 0) {
            headers = headersGerman;
        } else {
            headers = headersEnglish;
        }

        int x[] = new int[10];
        x[0] = 1;
        float b = 0;
        int wd = 0, minw, minWidth = 6;
        // b is the spare width shared equally among the nine columns; if it is 6 pixels or less, a
        // minimum-width message replaces the table.
        b = (float) ((panelWidth - totalColumnWidth + wd) / 9.0);
        g.setColor(Color.black);
        if (b > minWidth) {
            int wsum = 0;
            for (int column = 1; column < 9; column++) {
                wsum += columnWidths[column - 1];
                // Each boundary is the sum of the preceding widths plus column times b, rounded;
                // with widths totalling 550 in a 700-pixel panel, b ≈ 16.67 and x[1] = round(37 +
                // 16.67) = 54.
                x[column] = Math.round(wsum + column * b);
            }
            // The last boundary is pinned to the right edge, so rounding leftovers fall into the
            // last column.
            x[9] = panelWidth - 2;
            int headerY = 35, footerY = panelHeight - 2;                // y-Koordinaten der Ecken der Wiedergabe-Region bestimmen
            topY = headerY + 7;
            bottomY = footerY - 2;
            leftX = x[0] + 2;
            rightX = x[5] - 2;
            g.setFont(font);
            g.drawLine(x[0], 10, x[9], 10);             // Tabelle zeichnen, aufhoeren, wenn Platz ausgeht
            g.drawLine(x[0], headerY, x[9], headerY);
            g.drawLine(x[0], footerY, x[9], footerY);
            for (int column = 0; column < 9; column++) {
                g.drawString(headers[column], x[column] + (int) ((x[column + 1] - x[column]) / 2.0 - headerTextWidths[column] / 2.0), headerY - 5);
                g.drawLine(x[column], 10, x[column], headerY);
            }
            g.drawLine(x[0], 10, x[0], footerY);
            g.drawLine(x[9], 10, x[9], footerY);

            // The first baseline is 65, one row height below the header line.
            visibleRows = (footerY - headerY - 4) / rowHeight;
            int y = headerY + rowHeight;
            Auftrag au = new Auftrag();
            String s = "";
            boolean rC = false, nrang = boss.PModul.p5.nrang;
            // The separator marks the first order with a >= b in the sorted view; it is skipped
            // when that order is already first, lies on an earlier page, or there are fewer than
            // two orders.
            if (orderCount < 2) {
                rC = true;
            } else if (((Auftrag) sortedOrders[0]).a >= ((Auftrag) sortedOrders[0]).b) {
                rC = true;
            } else {
                for (int k = 0; k < firstRow - 1 && k < orderCount; k++) {
                    if (((Auftrag) sortedOrders[k]).a >= ((Auftrag) sortedOrders[k]).b) {
                        rC = true;
                    }
                }
            }

            // Table row firstRow + i shows the order at index firstRow + i - 1 of the chosen list;
            // the row after the last order shows the placeholder and ends the loop.
            for (int i = 0; i < visibleRows; i++) {
                if (i + firstRow < orderCount + 1) {
                    if (nrang) {
                        au = (Auftrag) sortedOrders[i + firstRow - 1];
                    } else {
                        au = (Auftrag) orders.elementAt(i + firstRow - 1);
                    }
                    if (nrang) {
                        // With nrang set, rows follow the sorted view, so the rank is the row
                        // number; otherwise rows keep insertion order, and the rank is found from
                        // the order's nr in sortedNumbers.
                        s = "" + (firstRow + i);
                    } else {
                        s = "" + (1 + sortedNumbers.indexOf(new Integer(au.nr)));
                    }
                    g.drawString(s, x[0] + (int) ((x[1] - x[0]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    s = "" + au.nr;
                    g.drawString(s, x[1] + (int) ((x[2] - x[1]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    s = "" + au.name;
                    if (s.equals("")) {
                        s = "-";
                    } else if (s.length() > 8) {
                        s = s.substring(0, 8);
                    }
                    g.drawString(s, x[2] + (int) ((x[3] - x[2]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    s = "" + au.a;
                    g.drawString(s, x[3] + (int) ((x[4] - x[3]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    s = "" + au.b;
                    g.drawString(s, x[4] + (int) ((x[5] - x[4]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    // A zero duration on a machine shows dashes for that machine's start and end.
                    if (au.a > 0) {
                        s = "" + au.as;
                    } else {
                        s = "-";
                    }
                    g.drawString(s, x[5] + (int) ((x[6] - x[5]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    if (au.a > 0) {
                        s = "" + au.ae;
                    } else {
                        s = "-";
                    }
                    g.drawString(s, x[6] + (int) ((x[7] - x[6]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    if (au.b > 0) {
                        s = "" + au.bs;
                    } else {
                        s = "-";
                    }
                    g.drawString(s, x[7] + (int) ((x[8] - x[7]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    if (au.b > 0) {
                        s = "" + au.be;
                    } else {
                        s = "-";
                    }
                    g.drawString(s, x[8] + (int) ((x[9] - x[8]) / 2 - 0.5 * fontMetrics.stringWidth(s)), y);
                    // The separator is drawn at y + 8 - rowHeight, the boundary between this row
                    // and the one above it.
                    if (nrang & !rC & au.a >= au.b) {
                        rC = true;
                        g.drawLine(x[0], y + 8 - rowHeight, x[9], y + 8 - rowHeight);
                    }
                } else if (i + firstRow == orderCount + 1) {
                    if (boss.sprache == 0) {
                        g.drawString(" ( neuer Auftrag ) ", 50, y);
                    } else {
                        g.drawString(" ( new job ) ", 50, y);
                    }
                    break;
                } else {
                    break;
                }
                y += rowHeight;
            }
            tableDrawn = true;
        } else {
            minw = 0;
            // The width reported is the total column width plus 6 pixels of spare for each column.
            minw = 9 * (minWidth - 0) + x[1] + totalColumnWidth - wd;
            if (boss.sprache == 0) {
                g.drawString("( Mindestbreite: " + minw + " )", 40, 75);
            } else {
                g.drawString("( Minimum width: " + minw + " )", 40, 75);
            }
        }
        // The buttons and p.bild are refreshed on every paint, including when the panel is too
        // narrow.
        updateNavButtons();
        boss.PModul.p5.bild.repaint();
    }

    /**
     * ob is enabled when a page above exists. ub is enabled while the placeholder row orderCount +
     * 1 is still below the page: with 20 orders, 8 rows and firstRow 14, 14 + 8 = 22 is not below
     * 22, so ub is off.
     */
    void updateNavButtons() {
        PP5 p = boss.PModul.p5;
        if (!tableDrawn) {
            p.ob.setEnabled(false);
            p.ub.setEnabled(false);
        } else {
            if (firstRow > 1) {
                p.ob.setEnabled(true);
            } else {
                p.ob.setEnabled(false);
            }
            if (firstRow + visibleRows < orderCount + 2) {
                p.ub.setEnabled(true);
            } else {
                p.ub.setEnabled(false);
            }
        }
    }
}
