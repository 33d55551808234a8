package blog;

import drawing.ComposableBlock;

public abstract class Defaults {
   /**
    * Shared block for the blog top bar content, created once when the class loads.
    */
   public static final ComposableBlock defaultInstance = new ComposableBlock(BlogTopBarContent.INSTANCE, false, -1312919979);
}
