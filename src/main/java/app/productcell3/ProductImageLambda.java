/*
 * Renders a product cell's remote image in one of four layouts selected by variant, using image
 * settings from an optional ProductCellTheme. Each invoke call receives a modifier, an image URL,
 * a composer and a change mask. It completes the modifier and URL change bits and may skip
 * drawing. Otherwise it calls ImageKt.RemoteImage with the theme's ImageTheme, or with null when
 * there is no theme or image. Variant 0 adds sizing and padding, and variant 1 passes the modifier
 * through d_2.e with 1.0F. Every other variant uses the caller's modifier unchanged.
 */
package app.productcell3;

import app.functions.ActionButtonClickListener;
import app.helpers.ComposeNodeHelper;
import app.image2.ImageKt;
import app.layout.PaddingModifier;
import app.modifiers.BasketCheckoutBar;
import app.productcell2.ImageSizeModifier;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.ImageTheme;
import com.dorravex.model.theme.base.Padding;
import com.dorravex.model.theme.plp.ProductCellTheme;

import kotlin.Unit;

import n0.o_2;

public final class ProductImageLambda implements ActionButtonClickListener {
   // Selects how the product image is laid out.
   public final int variant;
   public final ProductCellTheme theme;

   public ProductImageLambda(ProductCellTheme theme, int variant) {
      this.variant = variant;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object modifierArg, Object imageUrlArg, Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Modifier modifier = (Modifier) modifierArg;
            String imageUrl = (String) imageUrlArg;
            Composer composer = (Composer) composerArg;
            // checkParams turns the boxed mask into an int; bits 0x6 describe the modifier and
            // 0x30 the URL. When a pair is zero the code fills it in: 4 or 2 for the modifier and
            // 32 or 16 for the URL, depending on what g returns.
            int changed = ComposeNodeHelper.checkParams((Number) changedArg, modifier, "imageModifier", imageUrl, "imageUrl");
            int flags;
            if ((changed & 6) == 0) {
               flags = (((o_2) composer).g(modifier) ? 4 : 2) | changed;
            } else {
               flags = changed;
            }
            if ((changed & 0x30) == 0) {
               flags |= ((o_2) composer).g(imageUrl) ? 32 : 16;
            }
            o_2 composerImpl;
            // 0x93 keeps bits 0x1, 0x2, 0x10 and 0x80. Only 146 (0x92), meaning 2 for the
            // modifier, 16 for the URL, 0x80 set and 0x1 clear, leads to S(), and only when C()
            // also returns true. Example: changed 0x80 with g false for both gives 0x82 then 0x92,
            // so this test can pass. With g true for the URL the flags become 0xA2, which masks to
            // 0x82, and the image is drawn.
            if ((flags & 0x93) == 146 && (composerImpl = (o_2) composer).C()) {
               composerImpl.S();
            } else {
               ProductCellTheme theme = this.theme;
               ImageTheme image;
               Integer height;
               // The theme and its image are each null-checked; a missing one means no height, so
               // the condition passed to thenIf is false.
               if (theme != null && (image = theme.getImage()) != null) {
                  height = image.getHeight();
               } else {
                  height = null;
               }
               // Both sizing steps test the same height. The first applies
               // ImageSizeModifier(theme, 4), and the second applies ImageSizeModifier(theme, 5)
               // on top of the first result.
               Modifier sizedModifier = BasketCheckoutBar.thenIf(modifier, height != null, null, new ImageSizeModifier(theme, 4));
               ImageTheme secondImage;
               Integer secondHeight;
               if (theme != null && (secondImage = theme.getImage()) != null) {
                  secondHeight = secondImage.getHeight();
               } else {
                  secondHeight = null;
               }
               Modifier resizedModifier = BasketCheckoutBar.thenIf(sizedModifier, secondHeight != null, null, new ImageSizeModifier(theme, 5));
               ImageTheme paddedImage;
               Padding padding;
               if (theme != null && (paddedImage = theme.getImage()) != null) {
                  padding = paddedImage.getPadding();
               } else {
                  padding = null;
               }
               // Only the URL bits (flags & 0x70) are forwarded, since the modifier handed on is a
               // new one built here, not the caller's.
               ImageKt.RemoteImage(PaddingModifier.padding(resizedModifier, padding), imageUrl, null, theme != null ? theme.getImage() : null, false, false,
                     null, null, false, null, null, null, composer, flags & 0x70, 0, 4084);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Modifier modifier = (Modifier) modifierArg;
            String imageUrl = (String) imageUrlArg;
            Composer composer = (Composer) composerArg;
            int changed = ComposeNodeHelper.checkParams((Number) changedArg, modifier, "imageModifier", imageUrl, "imageUrl");
            int flags;
            if ((changed & 6) == 0) {
               flags = (((o_2) composer).g(modifier) ? 4 : 2) | changed;
            } else {
               flags = changed;
            }
            if ((changed & 0x30) == 0) {
               flags |= ((o_2) composer).g(imageUrl) ? 32 : 16;
            }
            o_2 composerImpl;
            if ((flags & 0x93) == 146 && (composerImpl = (o_2) composer).C()) {
               composerImpl.S();
            } else {
               // The modifier passed on is derived from the caller's, so again only the URL bits
               // 0x70 are forwarded.
               Modifier filledModifier = d_2.e(modifier, 1.0F);
               ProductCellTheme theme = this.theme;
               ImageKt.RemoteImage(filledModifier, imageUrl, null, theme != null ? theme.getImage() : null, false, false, null, null, false,
                     null, null, null, composer, flags & 0x70, 0, 4084);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Modifier modifier = (Modifier) modifierArg;
            String imageUrl = (String) imageUrlArg;
            Composer composer = (Composer) composerArg;
            int changed = ComposeNodeHelper.checkParams((Number) changedArg, modifier, "imageModifier", imageUrl, "imageUrl");
            int flags;
            if ((changed & 6) == 0) {
               flags = (((o_2) composer).g(modifier) ? 4 : 2) | changed;
            } else {
               flags = changed;
            }
            if ((changed & 0x30) == 0) {
               flags |= ((o_2) composer).g(imageUrl) ? 32 : 16;
            }
            o_2 composerImpl;
            if ((flags & 0x93) == 146 && (composerImpl = (o_2) composer).C()) {
               composerImpl.S();
            } else {
               ProductCellTheme theme = this.theme;
               // Here the caller's modifier goes through as is, so its change bits are kept too:
               // 0x7e is 0x0e plus 0x70.
               ImageKt.RemoteImage(modifier, imageUrl, null, theme != null ? theme.getImage() : null, false, false, null, null, false, null,
                     null, null, composer, flags & 0x7e, 0, 4084);
            }
            return Unit.INSTANCE;
         }
         default: {
            Modifier modifier = (Modifier) modifierArg;
            String imageUrl = (String) imageUrlArg;
            Composer composer = (Composer) composerArg;
            int changed = ComposeNodeHelper.checkParams((Number) changedArg, modifier, "imageModifier", imageUrl, "imageUrl");
            int flags;
            if ((changed & 6) == 0) {
               flags = (((o_2) composer).g(modifier) ? 4 : 2) | changed;
            } else {
               flags = changed;
            }
            if ((changed & 0x30) == 0) {
               flags |= ((o_2) composer).g(imageUrl) ? 32 : 16;
            }
            o_2 composerImpl;
            if ((flags & 0x93) == 146 && (composerImpl = (o_2) composer).C()) {
               composerImpl.S();
            } else {
               ProductCellTheme theme = this.theme;
               // Same call as variant 2; any variant other than 0, 1 or 2 lands here.
               ImageKt.RemoteImage(modifier, imageUrl, null, theme != null ? theme.getImage() : null, false, false, null, null, false, null,
                     null, null, composer, flags & 0x7e, 0, 4084);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
