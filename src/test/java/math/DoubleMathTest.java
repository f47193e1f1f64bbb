/*
 * Checks DoubleMath's integer and power-of-two tests, and how log2 rounds a binary logarithm to an
 * int under each RoundingMode.
 */
package math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.RoundingMode;

import org.junit.Test;

public class DoubleMathTest {
    @Test
    public void integersAndPowersOfTwo() {
        assertTrue(DoubleMath.isMathematicalInteger(3.0));
        assertTrue(DoubleMath.isMathematicalInteger(0.0));
        assertFalse(DoubleMath.isMathematicalInteger(2.5));
        assertFalse(DoubleMath.isMathematicalInteger(Double.NaN));
        assertTrue(DoubleMath.isPowerOfTwo(0.25));
        // The smallest subnormal double, 2^-1074, still counts as a power of two.
        assertTrue(DoubleMath.isPowerOfTwo(Double.MIN_VALUE));
        assertFalse(DoubleMath.isPowerOfTwo(3.0));
        assertFalse(DoubleMath.isPowerOfTwo(Double.POSITIVE_INFINITY));
    }

    @Test
    public void log2RoundsByMode() {
        assertEquals(1, DoubleMath.log2(3.0, RoundingMode.FLOOR));
        assertEquals(2, DoubleMath.log2(3.0, RoundingMode.CEILING));
        assertEquals(1, DoubleMath.log2(3.0, RoundingMode.DOWN));
        assertEquals(2, DoubleMath.log2(3.0, RoundingMode.UP));
        // log2(3) ≈ 1.585, so HALF_UP gives 2. log2(2.5) ≈ 1.32, so HALF_EVEN gives 1.
        assertEquals(2, DoubleMath.log2(3.0, RoundingMode.HALF_UP));
        assertEquals(1, DoubleMath.log2(2.5, RoundingMode.HALF_EVEN));
        // log2(0.75) ≈ -0.415: DOWN moves toward zero and gives 0, UP moves away and gives -1.
        assertEquals(0, DoubleMath.log2(0.75, RoundingMode.DOWN));
        assertEquals(-1, DoubleMath.log2(0.75, RoundingMode.UP));
        assertEquals(3, DoubleMath.log2(8.0, RoundingMode.UNNECESSARY));
        assertEquals(-1074, DoubleMath.log2(Double.MIN_VALUE, RoundingMode.FLOOR));
        // 3 × 2^-1074 lies between 2^-1073 and 2^-1072, so CEILING gives -1072.
        assertEquals(-1072, DoubleMath.log2(3 * Double.MIN_VALUE, RoundingMode.CEILING));
        assertThrows(ArithmeticException.class, () -> DoubleMath.log2(3.0, RoundingMode.UNNECESSARY));
        assertThrows(IllegalArgumentException.class, () -> DoubleMath.log2(-1.0, RoundingMode.FLOOR));
    }
}
