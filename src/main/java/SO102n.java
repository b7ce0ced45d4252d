/*
 * Serializable field holder with six int matrices, three int arrays and two name arrays.
 */
import java.io.Serializable;

class SO102n implements Serializable {

	int[][] mat1;
	int[][] mat2;
	int[][] EZ;
	int[][] prb;
	int[][] HR;
	int[][] lose;
	int[] woist;
	int[] dB;
	int[] VLZ;
	String[] namen;
	String[] namen2;

	}
