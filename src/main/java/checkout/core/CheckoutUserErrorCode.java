/*
 * Enumerates checkout user error codes for buyer identity, delivery, merchandise, payments and
 * taxes, and turns each into text through toString. The override switches on ordinal and returns a
 * string literal equal to the constant's name for ordinals 0 to 92. The declaration order here and
 * the case numbers below therefore form one table that must change together. The final constant,
 * UNKNOWN_VALUE, has no case and yields the empty string.
 */
package checkout.core;

public enum CheckoutUserErrorCode {
   /**
    * The constants are in alphabetical order, with UNKNOWN_VALUE also falling last. A new code
    * placed at its sorted spot shifts every later ordinal by one, and every later case would then
    * have to be renumbered. These first three take ordinals 0 to 2.
    */
   BUYER_IDENTITY_EMAIL_IS_INVALID,
   BUYER_IDENTITY_EMAIL_REQUIRED,
   BUYER_IDENTITY_PHONE_IS_INVALID,
   /**
    * Delivery codes run from ordinal 3 to 34. For each field the order is INVALID, REQUIRED,
    * TOO_LONG where present, so DELIVERY_ADDRESS1_TOO_LONG is 5 and its text comes from case 5.
    */
   DELIVERY_ADDRESS1_INVALID,
   DELIVERY_ADDRESS1_REQUIRED,
   DELIVERY_ADDRESS1_TOO_LONG,
   DELIVERY_ADDRESS2_INVALID,
   DELIVERY_ADDRESS2_REQUIRED,
   DELIVERY_ADDRESS2_TOO_LONG,
   /**
    * Lands at ordinal 9, after the ADDRESS2 entries, because the underscore sorts after the digits
    * 1 and 2.
    */
   DELIVERY_ADDRESS_REQUIRED,
   DELIVERY_CITY_INVALID,
   DELIVERY_CITY_REQUIRED,
   DELIVERY_CITY_TOO_LONG,
   DELIVERY_COMPANY_INVALID,
   DELIVERY_COMPANY_REQUIRED,
   DELIVERY_COMPANY_TOO_LONG,
   DELIVERY_COUNTRY_REQUIRED,
   DELIVERY_FIRST_NAME_INVALID,
   DELIVERY_FIRST_NAME_REQUIRED,
   DELIVERY_FIRST_NAME_TOO_LONG,
   DELIVERY_INVALID_POSTAL_CODE_FOR_COUNTRY,
   DELIVERY_INVALID_POSTAL_CODE_FOR_ZONE,
   DELIVERY_LAST_NAME_INVALID,
   DELIVERY_LAST_NAME_REQUIRED,
   DELIVERY_LAST_NAME_TOO_LONG,
   DELIVERY_NO_DELIVERY_AVAILABLE,
   DELIVERY_NO_DELIVERY_AVAILABLE_FOR_MERCHANDISE_LINE,
   DELIVERY_OPTIONS_PHONE_NUMBER_INVALID,
   DELIVERY_OPTIONS_PHONE_NUMBER_REQUIRED,
   DELIVERY_PHONE_NUMBER_INVALID,
   DELIVERY_PHONE_NUMBER_REQUIRED,
   DELIVERY_POSTAL_CODE_INVALID,
   DELIVERY_POSTAL_CODE_REQUIRED,
   DELIVERY_ZONE_NOT_FOUND,
   DELIVERY_ZONE_REQUIRED_FOR_COUNTRY,
   /**
    * ERROR is ordinal 35, between the delivery block and the merchandise codes at 36 to 40.
    */
   ERROR,
   MERCHANDISE_LINE_LIMIT_REACHED,
   MERCHANDISE_NOT_APPLICABLE,
   MERCHANDISE_NOT_ENOUGH_STOCK_AVAILABLE,
   MERCHANDISE_OUT_OF_STOCK,
   MERCHANDISE_PRODUCT_NOT_PUBLISHED,
   /**
    * Ordinal 41, the last code before the payments block.
    */
   NO_DELIVERY_GROUP_SELECTED,
   /**
    * Payment codes fill ordinals 42 to 89, the largest block. Billing fields mirror the delivery
    * ones at a fixed offset of 40, e.g. PAYMENTS_CITY_INVALID is 50 while DELIVERY_CITY_INVALID is
    * 10.
    */
   PAYMENTS_ADDRESS1_INVALID,
   PAYMENTS_ADDRESS1_REQUIRED,
   PAYMENTS_ADDRESS1_TOO_LONG,
   PAYMENTS_ADDRESS2_INVALID,
   PAYMENTS_ADDRESS2_REQUIRED,
   PAYMENTS_ADDRESS2_TOO_LONG,
   PAYMENTS_BILLING_ADDRESS_ZONE_NOT_FOUND,
   PAYMENTS_BILLING_ADDRESS_ZONE_REQUIRED_FOR_COUNTRY,
   PAYMENTS_CITY_INVALID,
   PAYMENTS_CITY_REQUIRED,
   PAYMENTS_CITY_TOO_LONG,
   PAYMENTS_COMPANY_INVALID,
   PAYMENTS_COMPANY_REQUIRED,
   PAYMENTS_COMPANY_TOO_LONG,
   PAYMENTS_COUNTRY_REQUIRED,
   /**
    * Card codes run from 57 to 72, all sharing the PAYMENTS_CREDIT_CARD prefix, and sort before
    * PAYMENTS_FIRST_NAME because C precedes F.
    */
   PAYMENTS_CREDIT_CARD_BASE_EXPIRED,
   PAYMENTS_CREDIT_CARD_BASE_GATEWAY_NOT_SUPPORTED,
   PAYMENTS_CREDIT_CARD_BASE_INVALID_START_DATE_OR_ISSUE_NUMBER_FOR_DEBIT,
   PAYMENTS_CREDIT_CARD_BRAND_NOT_SUPPORTED,
   PAYMENTS_CREDIT_CARD_FIRST_NAME_BLANK,
   PAYMENTS_CREDIT_CARD_GENERIC,
   PAYMENTS_CREDIT_CARD_LAST_NAME_BLANK,
   PAYMENTS_CREDIT_CARD_MONTH_INCLUSION,
   PAYMENTS_CREDIT_CARD_NAME_INVALID,
   PAYMENTS_CREDIT_CARD_NUMBER_INVALID,
   PAYMENTS_CREDIT_CARD_NUMBER_INVALID_FORMAT,
   PAYMENTS_CREDIT_CARD_SESSION_ID,
   PAYMENTS_CREDIT_CARD_VERIFICATION_VALUE_BLANK,
   PAYMENTS_CREDIT_CARD_VERIFICATION_VALUE_INVALID_FOR_CARD_TYPE,
   PAYMENTS_CREDIT_CARD_YEAR_EXPIRED,
   PAYMENTS_CREDIT_CARD_YEAR_INVALID_EXPIRY_YEAR,
   /**
    * Billing name, postal code, method and phone codes resume at 73 after the card codes.
    */
   PAYMENTS_FIRST_NAME_INVALID,
   PAYMENTS_FIRST_NAME_REQUIRED,
   PAYMENTS_FIRST_NAME_TOO_LONG,
   PAYMENTS_INVALID_POSTAL_CODE_FOR_COUNTRY,
   PAYMENTS_INVALID_POSTAL_CODE_FOR_ZONE,
   PAYMENTS_LAST_NAME_INVALID,
   PAYMENTS_LAST_NAME_REQUIRED,
   PAYMENTS_LAST_NAME_TOO_LONG,
   PAYMENTS_METHOD_REQUIRED,
   PAYMENTS_METHOD_UNAVAILABLE,
   PAYMENTS_PHONE_NUMBER_INVALID,
   PAYMENTS_PHONE_NUMBER_REQUIRED,
   PAYMENTS_POSTAL_CODE_INVALID,
   PAYMENTS_POSTAL_CODE_REQUIRED,
   PAYMENTS_SHOPIFY_PAYMENTS_REQUIRED,
   PAYMENTS_UNACCEPTABLE_PAYMENT_AMOUNT,
   PAYMENTS_WALLET_CONTENT_MISSING,
   /**
    * Tax codes take 90 to 92, the last ordinals that have a case in toString.
    */
   TAXES_DELIVERY_GROUP_ID_NOT_FOUND,
   TAXES_LINE_ID_NOT_FOUND,
   TAXES_MUST_BE_DEFINED,
   /**
    * Ordinal 93 with no matching case, so toString returns "" for it. Appending a code after
    * TAXES_MUST_BE_DEFINED would move this to 94 and require a new case 93.
    */
   UNKNOWN_VALUE;

   /**
    * Maps ordinal to a literal rather than calling name(). Renaming a constant leaves its text
    * unchanged, but reordering changes it: swapping ERROR and MERCHANDISE_LINE_LIMIT_REACHED would
    * make ERROR ordinal 36 and print "MERCHANDISE_LINE_LIMIT_REACHED".
    */
   @Override
   public final String toString() {
      // Stays empty for any ordinal the switch does not list; among the 94 constants that is only
      // UNKNOWN_VALUE.
      String name = "";
      // Cases are numbered from 0 in declaration order, one per constant, each assigning and then
      // breaking so exactly one literal is chosen.
      switch(this.ordinal()) {
      case 0:
         name = "BUYER_IDENTITY_EMAIL_IS_INVALID";
         break;
      case 1:
         name = "BUYER_IDENTITY_EMAIL_REQUIRED";
         break;
      case 2:
         name = "BUYER_IDENTITY_PHONE_IS_INVALID";
         break;
      case 3:
         name = "DELIVERY_ADDRESS1_INVALID";
         break;
      case 4:
         name = "DELIVERY_ADDRESS1_REQUIRED";
         break;
      case 5:
         name = "DELIVERY_ADDRESS1_TOO_LONG";
         break;
      case 6:
         name = "DELIVERY_ADDRESS2_INVALID";
         break;
      case 7:
         name = "DELIVERY_ADDRESS2_REQUIRED";
         break;
      case 8:
         name = "DELIVERY_ADDRESS2_TOO_LONG";
         break;
      case 9:
         name = "DELIVERY_ADDRESS_REQUIRED";
         break;
      case 10:
         name = "DELIVERY_CITY_INVALID";
         break;
      case 11:
         name = "DELIVERY_CITY_REQUIRED";
         break;
      case 12:
         name = "DELIVERY_CITY_TOO_LONG";
         break;
      case 13:
         name = "DELIVERY_COMPANY_INVALID";
         break;
      case 14:
         name = "DELIVERY_COMPANY_REQUIRED";
         break;
      case 15:
         name = "DELIVERY_COMPANY_TOO_LONG";
         break;
      case 16:
         name = "DELIVERY_COUNTRY_REQUIRED";
         break;
      case 17:
         name = "DELIVERY_FIRST_NAME_INVALID";
         break;
      case 18:
         name = "DELIVERY_FIRST_NAME_REQUIRED";
         break;
      case 19:
         name = "DELIVERY_FIRST_NAME_TOO_LONG";
         break;
      case 20:
         name = "DELIVERY_INVALID_POSTAL_CODE_FOR_COUNTRY";
         break;
      case 21:
         name = "DELIVERY_INVALID_POSTAL_CODE_FOR_ZONE";
         break;
      case 22:
         name = "DELIVERY_LAST_NAME_INVALID";
         break;
      case 23:
         name = "DELIVERY_LAST_NAME_REQUIRED";
         break;
      case 24:
         name = "DELIVERY_LAST_NAME_TOO_LONG";
         break;
      case 25:
         name = "DELIVERY_NO_DELIVERY_AVAILABLE";
         break;
      case 26:
         name = "DELIVERY_NO_DELIVERY_AVAILABLE_FOR_MERCHANDISE_LINE";
         break;
      case 27:
         name = "DELIVERY_OPTIONS_PHONE_NUMBER_INVALID";
         break;
      case 28:
         name = "DELIVERY_OPTIONS_PHONE_NUMBER_REQUIRED";
         break;
      case 29:
         name = "DELIVERY_PHONE_NUMBER_INVALID";
         break;
      case 30:
         name = "DELIVERY_PHONE_NUMBER_REQUIRED";
         break;
      case 31:
         name = "DELIVERY_POSTAL_CODE_INVALID";
         break;
      case 32:
         name = "DELIVERY_POSTAL_CODE_REQUIRED";
         break;
      case 33:
         name = "DELIVERY_ZONE_NOT_FOUND";
         break;
      case 34:
         name = "DELIVERY_ZONE_REQUIRED_FOR_COUNTRY";
         break;
      // Case 35 is the boundary between the delivery cases 3 to 34 and the merchandise cases 36 to
      // 40.
      case 35:
         name = "ERROR";
         break;
      case 36:
         name = "MERCHANDISE_LINE_LIMIT_REACHED";
         break;
      case 37:
         name = "MERCHANDISE_NOT_APPLICABLE";
         break;
      case 38:
         name = "MERCHANDISE_NOT_ENOUGH_STOCK_AVAILABLE";
         break;
      case 39:
         name = "MERCHANDISE_OUT_OF_STOCK";
         break;
      case 40:
         name = "MERCHANDISE_PRODUCT_NOT_PUBLISHED";
         break;
      case 41:
         name = "NO_DELIVERY_GROUP_SELECTED";
         break;
      case 42:
         name = "PAYMENTS_ADDRESS1_INVALID";
         break;
      case 43:
         name = "PAYMENTS_ADDRESS1_REQUIRED";
         break;
      case 44:
         name = "PAYMENTS_ADDRESS1_TOO_LONG";
         break;
      case 45:
         name = "PAYMENTS_ADDRESS2_INVALID";
         break;
      case 46:
         name = "PAYMENTS_ADDRESS2_REQUIRED";
         break;
      case 47:
         name = "PAYMENTS_ADDRESS2_TOO_LONG";
         break;
      case 48:
         name = "PAYMENTS_BILLING_ADDRESS_ZONE_NOT_FOUND";
         break;
      // Cases 48 and 49 are the two billing zone codes, which sort between ADDRESS2 and CITY
      // because B precedes C.
      case 49:
         name = "PAYMENTS_BILLING_ADDRESS_ZONE_REQUIRED_FOR_COUNTRY";
         break;
      case 50:
         name = "PAYMENTS_CITY_INVALID";
         break;
      case 51:
         name = "PAYMENTS_CITY_REQUIRED";
         break;
      case 52:
         name = "PAYMENTS_CITY_TOO_LONG";
         break;
      case 53:
         name = "PAYMENTS_COMPANY_INVALID";
         break;
      case 54:
         name = "PAYMENTS_COMPANY_REQUIRED";
         break;
      case 55:
         name = "PAYMENTS_COMPANY_TOO_LONG";
         break;
      case 56:
         name = "PAYMENTS_COUNTRY_REQUIRED";
         break;
      case 57:
         name = "PAYMENTS_CREDIT_CARD_BASE_EXPIRED";
         break;
      case 58:
         name = "PAYMENTS_CREDIT_CARD_BASE_GATEWAY_NOT_SUPPORTED";
         break;
      case 59:
         name = "PAYMENTS_CREDIT_CARD_BASE_INVALID_START_DATE_OR_ISSUE_NUMBER_FOR_DEBIT";
         break;
      case 60:
         name = "PAYMENTS_CREDIT_CARD_BRAND_NOT_SUPPORTED";
         break;
      case 61:
         name = "PAYMENTS_CREDIT_CARD_FIRST_NAME_BLANK";
         break;
      case 62:
         name = "PAYMENTS_CREDIT_CARD_GENERIC";
         break;
      case 63:
         name = "PAYMENTS_CREDIT_CARD_LAST_NAME_BLANK";
         break;
      case 64:
         name = "PAYMENTS_CREDIT_CARD_MONTH_INCLUSION";
         break;
      case 65:
         name = "PAYMENTS_CREDIT_CARD_NAME_INVALID";
         break;
      case 66:
         name = "PAYMENTS_CREDIT_CARD_NUMBER_INVALID";
         break;
      case 67:
         name = "PAYMENTS_CREDIT_CARD_NUMBER_INVALID_FORMAT";
         break;
      case 68:
         name = "PAYMENTS_CREDIT_CARD_SESSION_ID";
         break;
      case 69:
         name = "PAYMENTS_CREDIT_CARD_VERIFICATION_VALUE_BLANK";
         break;
      case 70:
         name = "PAYMENTS_CREDIT_CARD_VERIFICATION_VALUE_INVALID_FOR_CARD_TYPE";
         break;
      case 71:
         name = "PAYMENTS_CREDIT_CARD_YEAR_EXPIRED";
         break;
      case 72:
         name = "PAYMENTS_CREDIT_CARD_YEAR_INVALID_EXPIRY_YEAR";
         break;
      case 73:
         name = "PAYMENTS_FIRST_NAME_INVALID";
         break;
      case 74:
         name = "PAYMENTS_FIRST_NAME_REQUIRED";
         break;
      case 75:
         name = "PAYMENTS_FIRST_NAME_TOO_LONG";
         break;
      case 76:
         name = "PAYMENTS_INVALID_POSTAL_CODE_FOR_COUNTRY";
         break;
      case 77:
         name = "PAYMENTS_INVALID_POSTAL_CODE_FOR_ZONE";
         break;
      case 78:
         name = "PAYMENTS_LAST_NAME_INVALID";
         break;
      case 79:
         name = "PAYMENTS_LAST_NAME_REQUIRED";
         break;
      case 80:
         name = "PAYMENTS_LAST_NAME_TOO_LONG";
         break;
      case 81:
         name = "PAYMENTS_METHOD_REQUIRED";
         break;
      case 82:
         name = "PAYMENTS_METHOD_UNAVAILABLE";
         break;
      case 83:
         name = "PAYMENTS_PHONE_NUMBER_INVALID";
         break;
      case 84:
         name = "PAYMENTS_PHONE_NUMBER_REQUIRED";
         break;
      case 85:
         name = "PAYMENTS_POSTAL_CODE_INVALID";
         break;
      case 86:
         name = "PAYMENTS_POSTAL_CODE_REQUIRED";
         break;
      case 87:
         name = "PAYMENTS_SHOPIFY_PAYMENTS_REQUIRED";
         break;
      case 88:
         name = "PAYMENTS_UNACCEPTABLE_PAYMENT_AMOUNT";
         break;
      case 89:
         name = "PAYMENTS_WALLET_CONTENT_MISSING";
         break;
      case 90:
         name = "TAXES_DELIVERY_GROUP_ID_NOT_FOUND";
         break;
      case 91:
         name = "TAXES_LINE_ID_NOT_FOUND";
         break;
      case 92:
         // The last case needs no break because the switch ends right after it. If a case 93 is
         // added below without a break here, TAXES_MUST_BE_DEFINED would fall through and take
         // that case's text.
         name = "TAXES_MUST_BE_DEFINED";
      }

      // No fallback to name() exists, so a constant without a case always comes back as "".
      return name;
   }
}
