/*
 * Replays a themed image-box call: the constructor stores nine arguments, and invoke hands them to
 * ImageKt.ThemedImageBox with the Composer and ignores the changed count it receives.
 */
package app.image2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.ImageTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import androidx.compose.ui.layout.ContentScale;

public final class ImageDisplay implements Function2 {
   public final Integer badge;
   public final int changedFlags;
   public final int defaultFlags;
   public final boolean enabled;
   public final ImageTheme imageTheme;
   public final Modifier modifier;
   /**
    * Holds a ContentScale, passed to ThemedImageBox in that position.
    */
   public final ContentScale shape;
   public final String url;
   /**
    * visible and enabled are forwarded as given; this class makes no decision from them.
    */
   public final boolean visible;

   public ImageDisplay(Modifier modifier, String url, ImageTheme imageTheme, boolean visible, ContentScale shape, boolean enabled, Integer badge, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.url = url;
      this.imageTheme = imageTheme;
      this.visible = visible;
      this.shape = shape;
      this.enabled = enabled;
      this.badge = badge;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = this.changedFlags;
      // Bit 0 of the stored changed flags is set before updateChangedFlags, e.g. 2 becomes 3;
      // defaultFlags is passed on unchanged.
      flags = ComposerUtils.updateChangedFlags(flags | 1);
      Modifier modifier = this.modifier;
      String url = this.url;
      ImageTheme imageTheme = this.imageTheme;
      boolean visible = this.visible;
      ContentScale shape = this.shape;
      boolean enabled = this.enabled;
      Integer badge = this.badge;
      int defaultFlags = this.defaultFlags;
      // Argument order matches the constructor, with the composer inserted before the two flag
      // values.
      ImageKt.ThemedImageBox(modifier, url, imageTheme, visible, shape, enabled, badge, composer, flags, defaultFlags);
      return Unit.INSTANCE;
   }
}
