/*
 * Click handler for one navigation bar option item. invoke takes the item's link, first applies it
 * to the button linker and then passes it to onItemClick, skipping whichever of the two is null;
 * the three variant branches do this identically.
 */
package app.image2;

import com.dorravex.model.theme.navbar.NavigationBarOptionsItem;

import config.ButtonLinker;

import app.dordatec.support.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationItemClick implements Function0 {
   public final NavigationBarOptionsItem item;
   public final Function1 onItemClick;
   /**
    * The button linker that receives the link; may be null.
    */
   public final ButtonLinker shape;
   /**
    * Selects a branch in invoke, but every value leads to the same steps.
    */
   public final int variant;

   public NavigationItemClick(ButtonLinker linker, NavigationBarOptionsItem item, Function1 onItemClick, int variant) {
      this.variant = variant;
      this.shape = linker;
      this.item = item;
      this.onItemClick = onItemClick;
   }

   public Object invoke() {
      int currentVariant = this.variant;
      ButtonLinker linker;
      NavigationBarOptionsItem currentItem;
      Function1 callback;
      if (currentVariant != 0) {
         if (currentVariant != 1) {
            linker = this.shape;
            currentItem = this.item;
            if (linker != null) {
               // getLink is read separately for the linker and for the callback, and only when
               // that target exists, so the item is dereferenced only if the linker or the
               // callback is non-null.
               CommonHelpers.applyLinkConfig(linker, currentItem.getLink());
            }

            callback = this.onItemClick;
            if (callback != null) {
               callback.invoke(currentItem.getLink());
            }
         } else {
            linker = this.shape;
            currentItem = this.item;
            if (linker != null) {
               CommonHelpers.applyLinkConfig(linker, currentItem.getLink());
            }

            callback = this.onItemClick;
            if (callback != null) {
               callback.invoke(currentItem.getLink());
            }
         }
      } else {
         linker = this.shape;
         currentItem = this.item;
         if (linker != null) {
            CommonHelpers.applyLinkConfig(linker, currentItem.getLink());
         }

         callback = this.onItemClick;
         if (callback != null) {
            callback.invoke(currentItem.getLink());
         }
      }

      return Unit.INSTANCE;
   }
}
