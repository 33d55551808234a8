/*
 * Lazily reads one argument from the BlogFragment's bundle, chosen by type: 0 yields the homepage
 * blog style flag, and any other value yields the tab bar item id.
 */
package blog;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier implements Function0 {
   public final int type;
   public final BlogFragment fragment;

   public ArgumentSupplier(BlogFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0: {
         BaseBundle args = this.fragment.getArguments();
         Object value;
         if (args != null) {
            value = args.get("IS_HOMEPAGE_BLOG_STYLE");
         } else {
            value = null;
         }

         // A missing bundle, a missing key or a non-Boolean value all yield false, so this case
         // never returns null.
         if (!(value instanceof Boolean)) {
            value = Boolean.FALSE;
         }

         return value;
      }
      default: {
         BaseBundle args = this.fragment.getArguments();
         Object value;
         if (args != null) {
            value = args.get("BUNDLE_TAB_BAR_ITEM_ID");
         } else {
            value = null;
         }

         // Anything other than an Integer, including a missing bundle or key, yields null.
         if (!(value instanceof Integer)) {
            value = null;
         }

         return value;
      }
      }
   }
}
