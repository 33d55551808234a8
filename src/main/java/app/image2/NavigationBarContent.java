/*
 * Replays either a navigation-bar render or a search-bar render as a composer-and-changed
 * function. The first constructor takes variant from its caller and fills the fields with
 * navigation-bar arguments; the second fixes variant 2 and stores search-bar arguments in the same
 * Object-typed fields. invoke renders the navigation bar through AccountFormKt.renderNavigationBar
 * for variants 0 and 1, which behave identically, and calls SearchBarKt2.SearchBar for any other
 * variant.
 */
package app.image2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.support.AccountFormKt;

import com.dorravex.model.theme.base.Padding;
import com.dorravex.model.theme.navbar.NavigationBarTheme;

import linking.ButtonLinker;

import focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import textfield.DefaultLinkValue;

import app.theme.mapping.Router;

import app.search2.SearchBarKt2;

import runtime.ComposerUtils;

public final class NavigationBarContent implements Function2 {
   public final int changedFlags;
   /**
    * Three-part content slot for the navigation bar, or the Padding for the search bar.
    */
   public final Object center;
   public final int defaultFlags;
   public final boolean expanded;
   /**
    * Leading slot for the navigation bar, or the String text for the search bar.
    */
   public final Object leading;
   public final Function0 onDismiss;
   public final Function1 onClick;
   /**
    * Modifier for the navigation bar, or the Router for the search bar.
    */
   public final Object modifier;
   /**
    * NavigationBarTheme or DefaultLinkValue, depending on the constructor.
    */
   public final Object theme;
   public final int variant;
   /**
    * ButtonLinker for the navigation bar, or the selection callback for the search bar.
    */
   public final Object onSelected;
   /**
    * Trailing slot for the navigation bar, or the FocusRequester for the search bar.
    */
   public final Object trailing;

   /**
    * variant must be 0 or 1 here: any other value sends invoke to the search-bar branch, whose
    * casts expect the second constructor's field types.
    */
   public NavigationBarContent(Modifier modifier, NavigationBarTheme theme, ButtonLinker linker, Function1 onClick, boolean expanded, Function0 onDismiss, Function3 leading, Function3 trailing, Function3 center, int changedFlags, int defaultFlags, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.theme = theme;
      this.onSelected = linker;
      this.onClick = onClick;
      this.expanded = expanded;
      this.onDismiss = onDismiss;
      this.leading = leading;
      this.trailing = trailing;
      this.center = center;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public NavigationBarContent(Router router, DefaultLinkValue linkValue, Function1 onClick, Function1 onSelected, String text, FocusRequester focusRequester, boolean expanded, Padding padding, Function0 onDismiss, int changedFlags, int defaultFlags) {
      this.variant = 2;
      this.modifier = router;
      this.theme = linkValue;
      this.onClick = onClick;
      this.onSelected = onSelected;
      this.leading = text;
      this.trailing = focusRequester;
      this.expanded = expanded;
      this.center = padding;
      this.onDismiss = onDismiss;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Each branch reads and ignores the incoming changed count and sets bit 0 of the stored
    * changedFlags before updateChangedFlags, e.g. 16 becomes 17; defaultFlags is forwarded
    * unchanged.
    */
   public Object invoke(Object composerArg, Object changedArg) {
      int currentVariant = this.variant;
      if (currentVariant != 0) {
         if (currentVariant != 1) {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            // The casts undo the field reuse: modifier back to Router, theme to DefaultLinkValue,
            // leading to String, trailing to FocusRequester and center to Padding.
            SearchBarKt2.SearchBar((Router)this.modifier, (DefaultLinkValue)this.theme, (Function1)this.onClick, (Function1)this.onSelected, (String)this.leading, (FocusRequester)this.trailing, this.expanded, (Padding)this.center, this.onDismiss, composer, flags, this.defaultFlags);
            return Unit.INSTANCE;
         } else {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            int flags = this.changedFlags;
            int updatedFlags = ComposerUtils.updateChangedFlags(flags | 1);
            Modifier modifier = (Modifier)this.modifier;
            NavigationBarTheme theme = (NavigationBarTheme)this.theme;
            ButtonLinker linker = (ButtonLinker)this.onSelected;
            Function1 onClick = this.onClick;
            boolean expanded = this.expanded;
            Function0 onDismiss = this.onDismiss;
            Function3 leading = (Function3)this.leading;
            Function3 trailing = (Function3)this.trailing;
            Function3 center = (Function3)this.center;
            flags = this.defaultFlags;
            // Same call as the variant 0 branch below, so variants 0 and 1 draw the same
            // navigation bar.
            AccountFormKt.renderNavigationBar(modifier, theme, linker, onClick, expanded, onDismiss, leading, trailing, center, composer, updatedFlags, flags);
            return Unit.INSTANCE;
         }
      } else {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int flags = this.changedFlags;
         int updatedFlags = ComposerUtils.updateChangedFlags(flags | 1);
         Modifier modifier = (Modifier)this.modifier;
         NavigationBarTheme theme = (NavigationBarTheme)this.theme;
         ButtonLinker linker = (ButtonLinker)this.onSelected;
         Function1 onClick = this.onClick;
         boolean expanded = this.expanded;
         Function0 onDismiss = this.onDismiss;
         Function3 leading = (Function3)this.leading;
         Function3 trailing = (Function3)this.trailing;
         Function3 center = (Function3)this.center;
         flags = this.defaultFlags;
         AccountFormKt.renderNavigationBar(modifier, theme, linker, onClick, expanded, onDismiss, leading, trailing, center, composer, updatedFlags, flags);
         return Unit.INSTANCE;
      }
   }
}
