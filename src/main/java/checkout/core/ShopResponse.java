package checkout.core;

import com.google.gson.JsonObject;

/**
 * The Shopify Buy SDK's generated Storefront GraphQL response readers (one type code per response
 * shape): library code, kept in ShopResponseLibraryCopies.java (out of the build). Nothing in the
 * app builds this class.
 */
public final class ShopResponse {
  public ShopResponse(JsonObject shop, int type) {
    throw new IllegalArgumentException("type " + type);
  }
}
