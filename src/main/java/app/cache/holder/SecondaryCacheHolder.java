package app.cache.holder;

import lazy.LazyFactory;
import lazy.LazyValue;

public abstract class SecondaryCacheHolder {
   /**
    * Created lazily on first access, separately from the LRU cache provider.
    */
   public static final LazyValue provider = LazyFactory.create(CacheInitializers.secondaryCache);
}
