package blog;

import android.view.View;

import app.navigation.VennNavigator;
import app.theme.mapping.Router;

public final class ClickHandler implements View.OnClickListener {
   public final int type;
   public final Router router;

   public ClickHandler(Router router, int type) {
      this.type = type;
      this.router = router;
   }

   @Override
   public final void onClick(View view) {
      // Both branches open the list of all blog categories, so type has no effect on the result.
      switch(this.type) {
      case 0:
         ((VennNavigator)this.router).showBlogList("BLOG_CATEGORY_ALL", null, null, true);
         return;
      default:
         ((VennNavigator)this.router).showBlogList("BLOG_CATEGORY_ALL", null, null, true);
      }
   }
}
