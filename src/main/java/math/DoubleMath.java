/*
 * Bit-level tests and a rounded base-2 logarithm for doubles. log2 takes Math.getExponent as the
 * floor of the result and uses isPowerOfTwo to decide whether rounding changes it.
 */
package math;

import common.DoubleUtils;

import java.math.RoundingMode;

public abstract class DoubleMath {
   public static final int ZERO;

   public static boolean isMathematicalInteger(double x) {
      // 52 minus the significand's trailing zeros is how far below the binary point its lowest set
      // bit sits, and x is integral when that is at most the exponent: 6.0 gives 1 <= 2 (true),
      // while 1.5 gives 1 > 0 (false).
      return DoubleUtils.isFinite(x) && (x == 0.0 || 52 - Long.numberOfTrailingZeros(DoubleUtils.getSignificand(x)) <= Math.getExponent(x));
   }

   public static boolean isPowerOfTwo(double x) {
      if (x > 0.0 && DoubleUtils.isFinite(x)) {
         long significand = DoubleUtils.getSignificand(x);
         // Clearing the lowest set bit with s & (s - 1) leaves zero only when the significand has
         // at most one bit set.
         return (significand & significand - 1L) == 0L;
      }
      return false;
   }

   public static int log2(double x, RoundingMode mode) {
      if (!(x > 0.0 && DoubleUtils.isFinite(x))) {
         throw new IllegalArgumentException("x must be positive and finite");
      }
      // For normal x the exponent is already floor(log2 x), so each mode only decides whether to
      // add one.
      int exponent = Math.getExponent(x);
      if (exponent < Double.MIN_EXPONENT) {
         // Subnormal input: scale by 2^52 into the normal range first.
         return log2(x * 0x1p52, mode) - 52;
      } else {
         boolean increment;
         switch (mode) {
            case UNNECESSARY:
               if (!isPowerOfTwo(x)) {
                  throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
               }
               // fall through
            case FLOOR:
               increment = false;
               break;
            case CEILING:
               increment = !isPowerOfTwo(x);
               break;
            case DOWN:
               // Toward zero is the ceiling for negative logarithms (exponent < 0) and the floor
               // otherwise; UP below is the mirror case.
               increment = exponent < 0 & !isPowerOfTwo(x);
               break;
            case UP:
               increment = exponent >= 0 & !isPowerOfTwo(x);
               break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
               // Keep the significand bits and set the exponent to zero, giving a value in [1, 2).
               double xScaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x) & 0xfffffffffffffL | 0x3ff0000000000000L);
               // The fractional part of log2 is at least one half exactly when xScaled exceeds
               // sqrt(2), that is when its square exceeds 2. For x = 3, xScaled is 1.5 and 2.25 >
               // 2, so the result is 2. No tie is possible, so the three half modes agree.
               increment = xScaled * xScaled > 2.0;
               break;
            default:
               throw new AssertionError();
         }

         return increment ? exponent + 1 : exponent;
      }
   }

   static {
      ZERO = 0;
   }
}
