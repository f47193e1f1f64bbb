/*
 * Builds a cache entry for a two-value disk cache, sets both of its lengths and prints one dirty
 * file with the joined lengths, then prints a DateCond equality check and a rounded base-2
 * logarithm of 3.0.
 */
import app.cache.CacheEntry;
import app.cache.DiskCache;
import condition.DateCond;
import java.io.File;
import java.math.RoundingMode;
import math.DoubleMath;

public class Example {
    public static void main(String[] args) {
        CacheEntry entry = new CacheEntry(new DiskCache(new File("cache"), 2), "abc");
        entry.lengths[0] = 3;
        entry.lengths[1] = 12;
        System.out.println(entry.dirtyFiles[1] + " lengths:" + entry.joinLengths());
        System.out.println(new DateCond(1L, 2L, true).equals(new DateCond(1L, 2L, true)));
        System.out.println("log2(3.0, HALF_UP) = " + DoubleMath.log2(3.0, RoundingMode.HALF_UP));
    }
}
