/*
 * Holds two insertion-ordered key sets and an LRU cache limited to six entries under default
 * sizing.
 */
package app.registry2;

import androidx.collection.LruCache;

import java.util.LinkedHashSet;

public final class KeyRegistry {
    public final LinkedHashSet activeKeys = new LinkedHashSet();
    public final LinkedHashSet retiredKeys = new LinkedHashSet();
    public final LruCache cache = new LruCache(6);
}
