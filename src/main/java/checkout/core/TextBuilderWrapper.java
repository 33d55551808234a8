/*
 * Wraps a StringBuilder as a GraphQlOperation whose toString returns the builder's current text
 * via cast.
 */
package checkout.core;

import graphql.GraphQlOperation;

public final class TextBuilderWrapper extends GraphQlOperation {
   @Override
   public final String toString() {
      return ((StringBuilder)this.value).toString();
   }

   public TextBuilderWrapper(StringBuilder builder) {
      super(builder);
   }
}
