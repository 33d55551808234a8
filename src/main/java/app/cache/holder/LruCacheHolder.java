package app.cache.holder;

import lazy.LazyFactory;
import lazy.LazyValue;

public abstract class LruCacheHolder {

   /**
    * The cache is built on first access to the lazy value, not at class load.
    */
   public static final LazyValue provider = LazyFactory.create(CacheInitializers.lruCache);
}
