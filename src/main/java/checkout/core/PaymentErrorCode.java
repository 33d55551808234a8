/*
 * Lists payment error codes and prints each one's name through an ordinal-based toString, whose
 * cases 0 to 12 return literals matching the constants in declaration order.
 */
package checkout.core;

public enum PaymentErrorCode {
   ERROR,
   INVENTORY_RESERVATION_ERROR,
   PAYMENT_AMOUNT_TOO_SMALL,
   PAYMENT_CALL_ISSUER,
   PAYMENT_CARD_DECLINED,
   PAYMENT_ERROR,
   PAYMENT_GATEWAY_NOT_ENABLED_ERROR,
   PAYMENT_INSUFFICIENT_FUNDS,
   PAYMENT_INVALID_BILLING_ADDRESS,
   PAYMENT_INVALID_CREDIT_CARD,
   PAYMENT_INVALID_CURRENCY,
   PAYMENT_INVALID_PAYMENT_METHOD,
   PAYMENT_TRANSIENT_ERROR,
   /**
    * UNKNOWN_VALUE, ordinal 13, has no case, so toString gives it the empty string.
    */
   UNKNOWN_VALUE;

   @Override
   public final String toString() {
      String name = "";
      // Ordinals tie each case to declaration order. Inserting a constant before PAYMENT_ERROR
      // would make PAYMENT_ERROR ordinal 6, and it would then print
      // PAYMENT_GATEWAY_NOT_ENABLED_ERROR.
      switch(this.ordinal()) {
      case 0:
         name = "ERROR";
         break;
      case 1:
         name = "INVENTORY_RESERVATION_ERROR";
         break;
      case 2:
         name = "PAYMENT_AMOUNT_TOO_SMALL";
         break;
      case 3:
         name = "PAYMENT_CALL_ISSUER";
         break;
      case 4:
         name = "PAYMENT_CARD_DECLINED";
         break;
      case 5:
         name = "PAYMENT_ERROR";
         break;
      case 6:
         name = "PAYMENT_GATEWAY_NOT_ENABLED_ERROR";
         break;
      case 7:
         name = "PAYMENT_INSUFFICIENT_FUNDS";
         break;
      case 8:
         name = "PAYMENT_INVALID_BILLING_ADDRESS";
         break;
      case 9:
         name = "PAYMENT_INVALID_CREDIT_CARD";
         break;
      case 10:
         name = "PAYMENT_INVALID_CURRENCY";
         break;
      case 11:
         name = "PAYMENT_INVALID_PAYMENT_METHOD";
         break;
      case 12:
         name = "PAYMENT_TRANSIENT_ERROR";
      }

      return name;
   }
}
