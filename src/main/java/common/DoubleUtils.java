/*
 * Bit-level helpers on doubles.
 */
package common;

public final class DoubleUtils {
   private DoubleUtils() {
   }

   public static boolean isFinite(double d) {
      // Infinity and NaN have exponent MAX_EXPONENT + 1, so only finite values pass.
      return Math.getExponent(d) <= Double.MAX_EXPONENT;
   }

   /**
    * The 53-bit significand of a finite double; normal numbers get their implicit leading bit.
    */
   public static long getSignificand(double d) {
      long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
      // Subnormals, with exponent MIN_EXPONENT - 1, have no implicit bit and are shifted left one
      // bit instead; for example 1.0 gives 0x10000000000000.
      return Math.getExponent(d) == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
   }
}
