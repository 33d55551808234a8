/*
 * Immutable value pairing a provider id with a plain yes/no consent, with equality, hashing and
 * text form built from both fields.
 */
package ads.consent;


public final class AdTechProviderDecision {
   public final int id;
   public final boolean consent;

   public AdTechProviderDecision(int id, boolean consent) {
      this.id = id;
      this.consent = consent;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only when both id and consent match; null or any other type fails the instanceof
      // test and gives false.
      if (this != other) {
         if (other instanceof AdTechProviderDecision) {
            if (this.id != ((AdTechProviderDecision)other).id) {
               return false;
            }

            if (this.consent != ((AdTechProviderDecision)other).consent) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: id 5 with consent true gives 5*31 + 1231 = 1386, since Boolean.hashCode(true) is
      // 1231.
      return Integer.hashCode(this.id) * 31 + Boolean.hashCode(this.consent);
   }

   @Override
   public final String toString() {
      return new StringBuilder("AdTechProviderDecision(id=").append(this.id).append(", consent=").append(this.consent).append(')').toString();
   }
}
