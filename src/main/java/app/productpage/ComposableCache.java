package app.productpage;

public abstract class ComposableCache {
   public static final v0.b_2 outfitBuilderContent;
   public static final v0.b_2 emptyContent;

   static {
      IconComposable icon = IconComposable.INSTANCE;
      // These keys identify the composable content; changing one resets the state that content
      // remembers.
      outfitBuilderContent = new v0.b_2(icon, false, 290824779);
      TopBarContent topBar = TopBarContent.INSTANCE;
      emptyContent = new v0.b_2(topBar, false, -1393354492);
   }
}
