/*
 * Defers a category selection: when invoked with no arguments, it reads the id from the stored
 * RelatedCategory and hands it to the stored one-argument callback, returning Unit.
 */
package app.productlist2;

import com.dorravex.model.api.RelatedCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryIdInvoker implements Function0 {
   /**
    * Receives the category id as its sole argument; whatever it returns is discarded.
    */
   public final Function1 onIdSelected;
   public final RelatedCategory category;
   /**
    * Any int is accepted, including values outside 0 to 3, which take the default branch.
    */
   public final int kind;
   
   public CategoryIdInvoker(Function1 function, RelatedCategory category, int kind) {
      this.kind = kind;
      this.onIdSelected = function;
      this.category = category;
   }
   
   @Override
   public final Object invoke() {
      // Each kind marks a separate call site; all of them do the same work.
      switch(this.kind) {
         case 0:
            // getId is called on each invoke rather than once in the constructor.
            String id = this.category.getId();
            onIdSelected.invoke(id);
            return Unit.INSTANCE;
         case 1:
            id = this.category.getId();
            onIdSelected.invoke(id);
            return Unit.INSTANCE;
         case 2:
            id = this.category.getId();
            onIdSelected.invoke(id);
            return Unit.INSTANCE;
         case 3:
            id = this.category.getId();
            onIdSelected.invoke(id);
            return Unit.INSTANCE;
         default:
            id = this.category.getId();
            onIdSelected.invoke(id);
            return Unit.INSTANCE;
      }
   }
}
