package app.inbox2;

import corelib.LazyFactory;
import corelib.LazyValue;

public abstract class ScopeHolder {
   /**
    * Shared lazily created value; it is built on first access, not at class load.
    */
   public static final LazyValue lazyValue = LazyFactory.create(LazyInitializers.SCOPE_HOLDER);
}
