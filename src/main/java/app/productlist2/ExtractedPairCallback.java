/*
 * Wraps a list source and a two-argument callback into a no-argument action. On invoke it reads
 * getPurpose() from the ProductListFragmentOptions and calls the callback once with a category id
 * and a search query. Both kinds run the same steps.
 */
package app.productlist2;

import app.productcard.CategoryRef;
import app.productcard.ProductListFragmentOptions;
import app.productcard.SearchRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Passes the category id and the search query of the list source to the callback; the one that does not apply is null.
public final class ExtractedPairCallback implements Function0 {
   /**
    * Any value other than 0 takes the default branch, which repeats case 0 step for step.
    */
   public final int kind;
   public final ProductListFragmentOptions input;
   public final Function2 callback;
   
   public ExtractedPairCallback(ProductListFragmentOptions input, Function2 function, int kind) {
      this.kind = kind;
      this.input = input;
      this.callback = function;
   }
   
   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            // getPurpose() is read on every invoke rather than once at construction.
            Object source = this.input.getPurpose();
            boolean isCategory = source instanceof CategoryRef;
            String query = null;
            // categoryId first holds the CategoryRef itself, then is overwritten with its id, so
            // it ends as the id or null.
            Object categoryId;
            if (isCategory) {
               categoryId = (CategoryRef)source;
            } else {
               categoryId = null;
            }
            if (categoryId != null) {
               categoryId = ((CategoryRef)categoryId).getCategoryId();
            } else {
               categoryId = null;
            }
            boolean isSearch = source instanceof SearchRequest;
            if (isSearch) {
               // source is reused the same way, and query stays null unless the purpose is a
               // SearchRequest.
               source = (SearchRequest)source;
            } else {
               source = null;
            }
            if (source != null) {
               query = ((SearchRequest)source).getSearchQuery();
            }
            // Trace: a CategoryRef purpose gives (its id, null), a SearchRequest gives (null, its
            // query), and any other purpose, null included, gives (null, null).
            callback.invoke(categoryId, query);
            return Unit.INSTANCE;
         default:
            source = this.input.getPurpose();
            isCategory = source instanceof CategoryRef;
            query = null;
            if (isCategory) {
               categoryId = (CategoryRef)source;
            } else {
               categoryId = null;
            }
            if (categoryId != null) {
               categoryId = ((CategoryRef)categoryId).getCategoryId();
            } else {
               categoryId = null;
            }
            isSearch = source instanceof SearchRequest;
            if (isSearch) {
               source = (SearchRequest)source;
            } else {
               source = null;
            }
            if (source != null) {
               query = ((SearchRequest)source).getSearchQuery();
            }
            callback.invoke(categoryId, query);
            return Unit.INSTANCE;
      }
   }
}
