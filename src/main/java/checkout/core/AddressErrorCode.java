/*
 * Lists address and checkout validation error codes and turns each into text through toString. The
 * override maps each ordinal to a fixed string literal instead of calling name(), so the
 * declaration order and the case numbers must stay in step.
 */
package checkout.core;

public enum AddressErrorCode {
   ADDRESS_FIELD_CONTAINS_EMOJIS,
   ADDRESS_FIELD_CONTAINS_HTML_TAGS,
   ADDRESS_FIELD_CONTAINS_URL,
   ADDRESS_FIELD_DOES_NOT_MATCH_EXPECTED_PATTERN,
   ADDRESS_FIELD_IS_REQUIRED,
   ADDRESS_FIELD_IS_TOO_LONG,
   INVALID,
   INVALID_COMPANY_LOCATION,
   INVALID_DELIVERY_GROUP,
   INVALID_DELIVERY_OPTION,
   INVALID_INCREMENT,
   INVALID_MERCHANDISE_LINE,
   INVALID_METAFIELDS,
   INVALID_PAYMENT,
   INVALID_PAYMENT_EMPTY_CART,
   INVALID_ZIP_CODE_FOR_COUNTRY,
   INVALID_ZIP_CODE_FOR_PROVINCE,
   LESS_THAN,
   MAXIMUM_EXCEEDED,
   MINIMUM_NOT_MET,
   MISSING_CUSTOMER_ACCESS_TOKEN,
   MISSING_DISCOUNT_CODE,
   MISSING_NOTE,
   NOTE_TOO_LONG,
   PAYMENT_METHOD_NOT_SUPPORTED,
   PROVINCE_NOT_FOUND,
   UNSPECIFIED_ADDRESS_ERROR,
   VALIDATION_CUSTOM,
   ZIP_CODE_NOT_SUPPORTED,
   /**
    * UNKNOWN_VALUE is last, with ordinal 29, and has no case below, so toString gives it the empty
    * string.
    */
   UNKNOWN_VALUE;

   @Override
   public final String toString() {
      // Starts empty so that any ordinal without a case returns it; of these constants only
      // UNKNOWN_VALUE has none.
      String name = "";
      // Cases are matched by ordinal, so inserting or moving a constant shifts every later one;
      // for example, one inserted before INVALID moves INVALID from 6 to 7, and it would then
      // print INVALID_COMPANY_LOCATION until the cases are renumbered.
      switch(this.ordinal()) {
      case 0:
         name = "ADDRESS_FIELD_CONTAINS_EMOJIS";
         break;
      case 1:
         name = "ADDRESS_FIELD_CONTAINS_HTML_TAGS";
         break;
      case 2:
         name = "ADDRESS_FIELD_CONTAINS_URL";
         break;
      case 3:
         name = "ADDRESS_FIELD_DOES_NOT_MATCH_EXPECTED_PATTERN";
         break;
      case 4:
         name = "ADDRESS_FIELD_IS_REQUIRED";
         break;
      case 5:
         name = "ADDRESS_FIELD_IS_TOO_LONG";
         break;
      case 6:
         name = "INVALID";
         break;
      case 7:
         name = "INVALID_COMPANY_LOCATION";
         break;
      case 8:
         name = "INVALID_DELIVERY_GROUP";
         break;
      case 9:
         name = "INVALID_DELIVERY_OPTION";
         break;
      case 10:
         name = "INVALID_INCREMENT";
         break;
      case 11:
         name = "INVALID_MERCHANDISE_LINE";
         break;
      case 12:
         name = "INVALID_METAFIELDS";
         break;
      case 13:
         name = "INVALID_PAYMENT";
         break;
      case 14:
         name = "INVALID_PAYMENT_EMPTY_CART";
         break;
      case 15:
         name = "INVALID_ZIP_CODE_FOR_COUNTRY";
         break;
      case 16:
         name = "INVALID_ZIP_CODE_FOR_PROVINCE";
         break;
      case 17:
         name = "LESS_THAN";
         break;
      case 18:
         name = "MAXIMUM_EXCEEDED";
         break;
      case 19:
         name = "MINIMUM_NOT_MET";
         break;
      case 20:
         name = "MISSING_CUSTOMER_ACCESS_TOKEN";
         break;
      case 21:
         name = "MISSING_DISCOUNT_CODE";
         break;
      case 22:
         name = "MISSING_NOTE";
         break;
      case 23:
         name = "NOTE_TOO_LONG";
         break;
      case 24:
         name = "PAYMENT_METHOD_NOT_SUPPORTED";
         break;
      case 25:
         name = "PROVINCE_NOT_FOUND";
         break;
      case 26:
         name = "UNSPECIFIED_ADDRESS_ERROR";
         break;
      case 27:
         name = "VALIDATION_CUSTOM";
         break;
      case 28:
         // The last case needs no break because the switch ends right after it, but adding a case
         // after it would need one here.
         name = "ZIP_CODE_NOT_SUPPORTED";
      }

      return name;
   }
}
