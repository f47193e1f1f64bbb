/*
 * Checks that a CacheEntry for key "abc" names each slot's clean file "abc.N" and its dirty file
 * "abc.N.tmp" inside the cache directory, and that it joins the slot lengths.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class CacheEntryTest {
    @Test
    public void namesCleanAndDirtyFilesAndJoinsLengths() {
        File dir = new File("cache");
        CacheEntry entry = new CacheEntry(new DiskCache(dir, 2), "abc");
        assertEquals(new File(dir, "abc.0"), entry.cleanFiles[0]);
        assertEquals(new File(dir, "abc.0.tmp"), entry.dirtyFiles[0]);
        assertEquals(new File(dir, "abc.1"), entry.cleanFiles[1]);
        assertEquals(new File(dir, "abc.1.tmp"), entry.dirtyFiles[1]);
        entry.lengths[0] = 3;
        entry.lengths[1] = 12;
        // Each length gets a leading space, so 3 and 12 give " 3 12". With zero slots the result
        // is the empty string.
        assertEquals(" 3 12", entry.joinLengths());
        assertEquals("", new CacheEntry(new DiskCache(dir, 0), "abc").joinLengths());
    }
}
