/*
 * Comparator whose rule is chosen by kind, with target holding what that rule needs. Kinds 0 and 1
 * call a two-argument callable and use its Number result. Kind 2 orders by a MyLocationListener's
 * priorities. Kind 3 compares a series of key selectors in turn. Any other kind passes a Function2
 * on to CountryCodeAdapterKt.a.
 */
package app.sorting;

import app.compose.product.ActionDispatcher;
import app.dialog.DialogHolder;
import app.location.MyLocationListener;

import io.channel.plugin.android.view.form.dialog.CountryCodeAdapterKt;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
   public final int kind;
   public final Object target;

   public ComparatorAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (this.kind) {
         case 0:
            return ((Number)((ActionDispatcher)this.target).invoke(a, b)).intValue();
         case 1:
            return ((Number)((DialogHolder)this.target).invoke(a, b)).intValue();
         case 2:
            // Descending order by the listener's value
            MyLocationListener key = (MyLocationListener)this.target;
            // Example: if b's priority is 5 and a's is 2, the result is 3, so a sorts after b.
            int diff = key.priorityOf(b);
            diff -= key.priorityOf(a);
            return diff;
         case 3:
            // Selectors are tried in array order and the first nonzero comparison wins. If every
            // key is equal, or the array is empty, the result is 0.
            Function1[] selectors = (Function1[])this.target;
            int result = 0;

            for(Function1 selector : selectors) {
               result = io.a_2.b((Comparable)selector.invoke(a), (Comparable)selector.invoke(b));
               if (result != 0) {
                  return result;
               }
            }

            return result;
         default:
            return CountryCodeAdapterKt.a((Function2)this.target, a, b);
      }
   }
}
