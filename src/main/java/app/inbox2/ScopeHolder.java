/*
 * Holds one lazily built value, created through InboxLoadLambda.LOAD_HANDLER on first access.
 */
package app.inbox2;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class ScopeHolder {
   public static final Lazy lazyValue = LazyKt.lazy(InboxLoadLambda.LOAD_HANDLER);
}
