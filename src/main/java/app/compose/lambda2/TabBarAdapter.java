/*
 * Wraps a list, a selected index, a TabBarTheme and a content lambda. When invoked, it either
 * skips its group or calls NullableSerializers.tabBarContent with them. Both kinds run the same
 * steps, so kind does not change the outcome.
 */
package app.compose.lambda2;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.base.TabBarTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import serializers.NullableSerializers;

public final class TabBarAdapter implements Function2 {
   public final int kind;
   public final List items;
   public final int index;
   public final TabBarTheme theme;
   public final Function2 content;

   /**
    * The kind is stored as given, and any value other than 0 takes the default branch.
    */
   public TabBarAdapter(List items, int index, TabBarTheme theme, Function2 content, int kind) {
      this.kind = kind;
      this.items = items;
      this.index = index;
      this.theme = theme;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         Composer composerImpl;
         // skip when nothing changed and the composer allows skipping
         if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
         } else {
            List items = this.items;
            Function2 content = this.content;
            NullableSerializers.tabBarContent(items, this.index, this.theme, content, composer);
         }
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         Composer composerImpl;
         // Same skip test as case 0; changedArg must be a Number and the composer must be a
         // Composer, or the cast fails.
         if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (Composer)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
         } else {
            List items = this.items;
            Function2 content = this.content;
            NullableSerializers.tabBarContent(items, this.index, this.theme, content, composer);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
