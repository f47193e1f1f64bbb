/*
 * Checks that DateCond and OrderByCond behave as value types. Equal fields give equal objects and
 * hash codes, any differing field breaks equality, and toString lists each field by name.
 */
package condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ConditionsTest {
    @Test
    public void dateCondComparesHashesAndPrintsByValue() {
        DateCond a = new DateCond(1L, 2L, true);
        assertEquals(a, new DateCond(1L, 2L, true));
        assertEquals(a.hashCode(), new DateCond(1L, 2L, true).hashCode());
        assertNotEquals(a, new DateCond(1L, 2L, false));
        // A different maxMs must change the hash code, not just equality.
        assertNotEquals(a.hashCode(), new DateCond(1L, 3L, true).hashCode());
        assertEquals("DateCond(minMs=1, maxMs=2, ignore=true)", a.toString());
    }

    @Test
    public void orderByCondComparesNullKeysSafely() {
        OrderByCond a = new OrderByCond("name", true);
        assertEquals(a, new OrderByCond("name", true));
        assertEquals(a.hashCode(), new OrderByCond("name", true).hashCode());
        assertNotEquals(a, new OrderByCond("name", false));
        // A null key compares unequal to a set key without throwing, and two null keys are equal.
        assertNotEquals(new OrderByCond(null, true), a);
        assertEquals(new OrderByCond(null, true), new OrderByCond(null, true));
        assertEquals("OrderByCond(key=name, asc=true)", a.toString());
    }
}
