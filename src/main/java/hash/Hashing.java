/*
 * One hash step; Long.hashCode folds all 64 bits, and int overflow simply wraps.
 */
package hash;

public final class Hashing {
   private Hashing() {
   }

   /**
    * Adds the hash of value to hash, then multiplies the sum by multiplier.
    */
   public static int combine(long value, int hash, int multiplier) {
      return (hash + Long.hashCode(value)) * multiplier;
   }
}
