package sys;

import java.util.Random;

public class MyRandom {

	private static Random random = new Random();

	/**
	 * A whole number from 0 to n-1; 0 when n is 0, as for a hand with no combination.
	 */
	public static int nextInt(int n) {
		if (n == 0) return 0;
		return random.nextInt(n);
	}
}
