/*
 * Immutable sort instruction pairing a key with a direction, where asc true means ascending;
 * equality uses both fields.
 */
package condition;

import compare.Equality;

public final class OrderByCond {
   public final String key;
   public final boolean asc;

   public OrderByCond(String key, boolean asc) {
      this.key = key;
      this.asc = asc;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof OrderByCond)) {
         return false;
      }
      OrderByCond other = (OrderByCond) o;
      // Keys are compared through Equality.areEqual, while the direction is a plain boolean
      // comparison.
      if (!Equality.areEqual(this.key, other.key)) {
         return false;
      }
      return this.asc == other.asc;
   }

   @Override
   public final int hashCode() {
      // Calls key.hashCode() directly, so hashing needs a non-null key.
      int hash = this.key.hashCode() * 31;
      return Boolean.hashCode(this.asc) + hash;
   }

   @Override
   public final String toString() {
      return "OrderByCond(key=" + this.key + ", asc=" + this.asc + ")";
   }
}
