/*
 * Builds a themed Context for a view from its attributes. It reads a theme overlay resource, wraps
 * the context in a ContextThemeWrapper with it, then applies any theme attribute from the same
 * attributes on top.
 */
package ui.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeContextHelper {
   // android:theme first, then the app's own theme attribute as a fallback
   public static final int[] themeAttrs = new int[]{16842752, 2130970388};
   public static final int[] styleAttrs = new int[]{2130969927};

   // Wraps the context with the theme overlay declared in the attributes, unless it is already applied
   public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray styleArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      // A value of 0 means no overlay was declared. The array is recycled at once because only
      // this id is needed.
      int overlayId = styleArray.getResourceId(0, 0);
      styleArray.recycle();
      boolean alreadyWrapped;
      if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         alreadyWrapped = true;
      } else {
         alreadyWrapped = false;
      }

      // Returns the given context when no overlay is set, or when it is already a wrapper using
      // the same theme id, so identical wrappers are not stacked.
      if (overlayId == 0 || alreadyWrapped) {
         return context;
      } else {
         ContextThemeWrapper wrapped = new ContextThemeWrapper(context, overlayId);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
         int themeId = themeArray.getResourceId(0, 0);
         int fallbackThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // The second entry is used only when the first is 0. If both are 0, the wrapper keeps
         // just the overlay.
         if (themeId == 0) {
            themeId = fallbackThemeId;
         }

         if (themeId != 0) {
            wrapped.getTheme().applyStyle(themeId, true);
         }

         return wrapped;
      }
   }
}
