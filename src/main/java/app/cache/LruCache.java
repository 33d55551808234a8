package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap subclass whose size is capped at 100; with accessOrder true the evicted entry is
 * the least recently used.
 */
public final class LruCache extends LinkedHashMap {

   public LruCache(int initialCapacity, float loadFactor, boolean accessOrder) {
      super(initialCapacity, loadFactor, accessOrder);
   }

   // Drops the eldest entry once more than 100 entries are held.
   @Override
   public final boolean removeEldestEntry(Map.Entry entry) {
      // Checked after each insert, so the map holds at most 100 entries; the 101st put evicts one.
      return this.size() > 100;
   }
}
