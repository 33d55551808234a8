/*
 * Holds one static Kotlin Lazy whose initializer is a second, separate loader.
 */
package app.cache.holder;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SecondaryCacheHolder {
   public static final Lazy provider = LazyKt.lazy(HandlerLoader.Companion.getDEBUGGER_LOADER());
}
