/*
 * Returns (base / step) % count boxed as an Integer. For example, 17, 5 and 3 give 17 / 5 = 3,
 * then 3 % 3 = 0.
 */
package app.listeners;

public final class RingIndexCalc {
    public static Integer moduloIndex(int base, int step, int count) {
        // A step or count of 0 throws an ArithmeticException, and a negative base gives a negative
        // result.
        return (base / step) % count;
    }
}
