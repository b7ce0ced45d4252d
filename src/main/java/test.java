/**
 * kalk sums DRM3.summe and DRM3.über terms into two counters for the given vs and prints them;
 * main only builds the object and a large array, without calling kalk.
 */
public class test {
    DLogRechenmodul3 DRM3 = new DLogRechenmodul3();

    test() {
    }

    void kalk(int vs) {
        int sz = 2;
        int zz = 2;
        sz += DRM3.summe(vs - 1);
        zz += vs;
        int m = 1;
        int ii = 2 * m + 1; // 3 5
        boolean mal = true;
        // ii runs over odd values 3, 5, 7, … below vs; for vs=8 that is 3, 5 and 7. mal is true
        // only on the first pass.
        while (ii < vs) {
            int ü = DRM3.über(vs, ii, mal);
            sz += ü;
            zz += ü;
            m++;
            ii = 2 * m + 1; // 3 5
            mal = false;
            // Prints a marker whenever either counter has turned negative.
            if (zz < 0) System.out.print(" OI!z! ");
            if (sz < 0) System.out.print(" OI!s! ");
        }
        System.out.println("für vs=" + vs + " : zz=" + zz + " , sz=" + sz);
    }

    public static void main(String args[]) { //------------------------
        new test();
        int a[][] = new int[3000][4000];
    } //main
} //Klasse
