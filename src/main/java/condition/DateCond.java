/*
 * Immutable value for a minMs/maxMs millisecond pair plus an ignore flag, where equals compares
 * all three fields directly.
 */
package condition;

import hash.Hashing;

public final class DateCond {
   public final long minMs;
   public final long maxMs;
   public final boolean ignore;

   public DateCond(long minMs, long maxMs, boolean ignore) {
      this.minMs = minMs;
      this.maxMs = maxMs;
      this.ignore = ignore;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof DateCond)) {
         return false;
      }
      DateCond other = (DateCond) o;
      if (this.minMs != other.minMs) {
         return false;
      }
      if (this.maxMs != other.maxMs) {
         return false;
      }
      return this.ignore == other.ignore;
   }

   @Override
   public final int hashCode() {
      // The hash starts as minMs's hash times 31, Hashing.combine folds maxMs into it with factor
      // 31, and the flag's Boolean hash is added last, so every field equals compares contributes.
      int hash = Long.hashCode(this.minMs) * 31;
      int combined = Hashing.combine(this.maxMs, hash, 31);
      return Boolean.hashCode(this.ignore) + combined;
   }

   @Override
   public final String toString() {
      return "DateCond(minMs=" + this.minMs + ", maxMs=" + this.maxMs + ", ignore=" + this.ignore + ")";
   }
}
