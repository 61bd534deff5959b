/*
 * Shares one Random for integers in a range. max must be greater than min, or Random.nextInt
 * throws.
 */
package jkua.qpj.tfdsm.util;

import java.util.Random;

public final class RandomUtil {
    private static final Random random = new Random();

    /** A random number from min (included) to max (excluded). */
    public static int nextInt(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
