/*
 * Holds one static Kotlin Lazy, computed on first access by the given loader.
 */
package app.cache.holder;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class LruCacheHolder {

   public static final Lazy provider = LazyKt.lazy(HandlerLoader.Companion.getVERIFIER_LOADER());
}
