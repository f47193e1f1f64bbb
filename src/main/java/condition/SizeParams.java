/*
 * Settable holder of four int edges and an enabled flag.
 */
package condition;

public final class SizeParams {
   public int left;
   public int top;
   public int right;
   public int bottom;
   public boolean enabled;
}
