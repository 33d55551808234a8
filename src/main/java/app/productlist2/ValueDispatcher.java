/*
 * Lets one class serve as many no-argument actions: each instance pairs a one-argument callback
 * with a kind, and invoke sends the callback a value fixed by that kind and returns Unit.
 */
package app.productlist2;

import androidx.compose.ui.text.input.TextFieldValue;

import com.dorravex.model.theme.base.ImageTheme;
import com.dorravex.model.theme.base.LinkConfig;
import com.dorravex.model.theme.base.LinkConfigDetails;
import com.dorravex.model.theme.base.LinkConfigType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a fixed value, chosen by kind, to the callback.
public final class ValueDispatcher implements Function0 {
   /**
    * The callback receives a Boolean, an empty TextFieldValue or a LinkConfig depending on kind, so it
    * must accept each type its kind can send.
    */
   public final Function1 onValue;
   /**
    * Kinds 0 and 8 send Boolean.TRUE; 1, 5 and 6 send Boolean.FALSE; 2, 3 and 4 send an empty
    * TextFieldValue; 7 sends a HomeBlogCategory LinkConfig; every other value, negatives included,
    * sends a Chat LinkConfig.
    */
   public final int kind;
   
   public ValueDispatcher(Function1 function, int kind) {
      this.kind = kind;
      this.onValue = function;
   }
   
   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            Boolean flag = Boolean.TRUE;
            // The callback's return value is discarded; invoke returns Unit in every branch.
            onValue.invoke(flag);
            return Unit.INSTANCE;
         case 1:
            flag = Boolean.FALSE;
            onValue.invoke(flag);
            return Unit.INSTANCE;
         case 2:
            // The value comes from EmptyTextValue.emptyTextFieldValue() on each invoke, not from a
            // field kept by this instance.
            TextFieldValue emptyValue = EmptyTextValue.emptyTextFieldValue();
            onValue.invoke(emptyValue);
            return Unit.INSTANCE;
         case 3:
            emptyValue = EmptyTextValue.emptyTextFieldValue();
            onValue.invoke(emptyValue);
            return Unit.INSTANCE;
         case 4:
            emptyValue = EmptyTextValue.emptyTextFieldValue();
            onValue.invoke(emptyValue);
            return Unit.INSTANCE;
         case 5:
            flag = Boolean.FALSE;
            onValue.invoke(flag);
            return Unit.INSTANCE;
         case 6:
            flag = Boolean.FALSE;
            onValue.invoke(flag);
            return Unit.INSTANCE;
         case 7:
            // Only the type is set; every other field is null.
            LinkConfig config = new LinkConfig(LinkConfigType.HomeBlogCategory, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (ImageTheme) null, (String) null, (Boolean) null, (String) null, (LinkConfigDetails) null);
            onValue.invoke(config);
            return Unit.INSTANCE;
         case 8:
            flag = Boolean.TRUE;
            onValue.invoke(flag);
            return Unit.INSTANCE;
         default:
            // Built like case 7 with only the type set, and created anew on each invoke, so the
            // callback never receives the same LinkConfig instance twice.
            config = new LinkConfig(LinkConfigType.Chat, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (ImageTheme) null, (String) null, (Boolean) null, (String) null, (LinkConfigDetails) null);
            onValue.invoke(config);
            return Unit.INSTANCE;
      }
   }
}
