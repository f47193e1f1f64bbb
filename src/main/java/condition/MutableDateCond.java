/*
 * Settable counterpart of DateCond's fields: millisecond range plus ignore flag.
 */
package condition;

public final class MutableDateCond {
   public long minMs;
   public long maxMs;
   public boolean ignore;
}
