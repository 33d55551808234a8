package blog;

import android.view.View;

import app.navigation.VennNavigator;
import app.theme.mapping.Router;

import com.dorravex.model.config.BlogCategoryMenuItem;
import com.dorravex.model.config.BlogCategoryTags;

public final class ClickHandler implements View.OnClickListener {
   public final int type;
   public final Router router;
   // The category of kinds 7 (BlogCategoryTags) and 8 (BlogCategoryMenuItem); null for 0 and 1.
   public final Object category;

   public ClickHandler(Router router, int type) {
      this.type = type;
      this.router = router;
      this.category = null;
   }

   public ClickHandler(int type, Router router, Object category) {
      this.type = type;
      this.router = router;
      this.category = category;
   }

   @Override
   public final void onClick(View view) {
      // Kinds 0 and 1 both open the list of all blog categories.
      switch(this.type) {
      // Kinds 7 and 8 open the list of the tapped category under its title.
      case 7: {
         BlogCategoryTags tags = (BlogCategoryTags)this.category;
         String tag = tags.getTag();
         ((VennNavigator)this.router).showBlogList(tag != null ? tag : "", tags.getTitle(), null, true);
         return;
      }
      case 8: {
         BlogCategoryMenuItem item = (BlogCategoryMenuItem)this.category;
         ((VennNavigator)this.router).showBlogList(item.getTag(), item.getName(), null, true);
         return;
      }
      case 0:
         ((VennNavigator)this.router).showBlogList("BLOG_CATEGORY_ALL", null, null, true);
         return;
      default:
         ((VennNavigator)this.router).showBlogList("BLOG_CATEGORY_ALL", null, null, true);
      }
   }
}
