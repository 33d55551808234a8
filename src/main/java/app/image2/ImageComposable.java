/*
 * Holds the fifteen arguments of a themed image call and replays them through ImageKt.ThemedImage
 * when Compose invokes it with a composer. The call carries three flag words: the first gets bit 0
 * set before updateChangedFlags, the second goes through updateChangedFlags as stored, and
 * defaultFlags is passed untouched.
 */
package app.image2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.ImageTheme;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import androidx.compose.ui.layout.ContentScale;

public final class ImageComposable implements Function2 {
   public final Integer badge;
   public final int changedFlags;
   public final int changedFlags2;
   public final boolean clipped;
   public final int defaultFlags;
   public final boolean enabled;
   public final Integer iconRes;
   public final ImageTheme imageTheme;
   public final String label;
   public final Modifier modifier;
   public final Function0 onClick;
   public final Function0 onLongClick;
   /**
    * Despite its name this field holds a ContentScale, and sizeSpec below holds a ColorFilter;
    * both go to ThemedImage in those argument positions.
    */
   public final ContentScale shape;
   public final ColorFilter sizeSpec;
   public final boolean selectedState;

   public ImageComposable(Modifier modifier, String label, Integer iconRes, ImageTheme imageTheme, boolean enabled, boolean selectedState, ContentScale shape, ColorFilter sizeSpec, boolean clipped, Function0 onClick, Function0 onLongClick, Integer badge, int changedFlags, int changedFlags2, int defaultFlags) {
      this.modifier = modifier;
      this.label = label;
      this.iconRes = iconRes;
      this.imageTheme = imageTheme;
      this.enabled = enabled;
      this.selectedState = selectedState;
      this.shape = shape;
      this.sizeSpec = sizeSpec;
      this.clipped = clipped;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.badge = badge;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The changed count argument is read and discarded; all flags come from the fields.
    */
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = this.changedFlags;
      // Only the first flag word is ORed with 1, e.g. stored 0 becomes 1 before the update.
      int updatedFlags = ComposerUtils.updateChangedFlags(flags | 1);
      flags = this.changedFlags2;
      // The second word passes through updateChangedFlags with no bit set first.
      flags = ComposerUtils.updateChangedFlags(flags);
      Modifier modifier = this.modifier;
      String label = this.label;
      Integer iconRes = this.iconRes;
      ImageTheme imageTheme = this.imageTheme;
      boolean enabled = this.enabled;
      boolean selectedState = this.selectedState;
      ContentScale shape = this.shape;
      ColorFilter sizeSpec = this.sizeSpec;
      boolean clipped = this.clipped;
      Function0 onClick = this.onClick;
      Function0 onLongClick = this.onLongClick;
      Integer badge = this.badge;
      int defaultFlags = this.defaultFlags;
      // Arguments go out in constructor order, followed by the composer and the three flag words.
      ImageKt.ThemedImage(modifier, label, iconRes, imageTheme, enabled, selectedState, shape, sizeSpec, clipped, onClick, onLongClick, badge, composer, updatedFlags, flags, defaultFlags);
      return Unit.INSTANCE;
   }
}
