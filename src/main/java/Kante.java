/*
 * Stores a directed edge from node S to node Z with weight B and a flow range, and can copy itself
 * fully or without its flow state.
 */
import java.io.Serializable;

class Kante implements Serializable {
	int S, Z, B;  // Start, Ziel, Bewertung
	float minF, aktF, maxF; // Mindestfluss, aktueller Fluss, Höchstfluss
	
	Kante(int cS, int cZ, int cB) {
		S=cS;
		Z=cZ;
		B=cB;
		minF = 0;
		aktF = 0;
		maxF = Float.POSITIVE_INFINITY;
	}
	
	public Kante klon() {
		Kante ka = new Kante(1, 2, 3);;
		ka.S = S;
		ka.Z = Z;
		ka.B = B;
		ka.minF = minF;
		ka.aktF = aktF;
		ka.maxF = maxF;
		
		return ka;
	}
	
	/**
	 * Flows go back to the constructor defaults: 0 for minF and aktF, infinity for maxF.
	 */
	public Kante klonKlein(){
		Kante ka = new Kante(S,Z,B);
		return ka;
	}

	public String toString() {
		String s="";
		// Any B of 1000000000 or more prints as L=inf.
		if (B<1000000000) s="("+S+","+Z+") L="+B; 
		else s="("+S+","+Z+") L=inf";
		return s;
	}
}
