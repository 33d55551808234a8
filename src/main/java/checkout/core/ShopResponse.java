/*
 * Turns a Gson JsonObject into a tree of key/value maps, picking one of several accepted field
 * sets by the int passed to the main constructor. Each branch walks the object's members through
 * the EntrySetView and EntryCursor casts and switches on stripTypeSuffix of the key. It converts
 * the value with the inherited asString, asObject, asBoolean, asInt or asArray helpers or a nested
 * model constructor, then stores it in values under the unchanged key. Nested objects either
 * recurse into this constructor with another type code or are read inline into an instance made by
 * the no-argument constructor. A key not listed for the current shape throws
 * UnexpectedFieldException, so the instance under construction is never handed back. readCheckout
 * holds the checkout shape and is reached through type 12 and through the short-typed constructor.
 */
package checkout.core;

import app.dispatch4.EntryCursor;
import app.dispatch4.EntrySetView;
import app.json.JsonValues;
import app.json.NamedKey;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import errors.UnexpectedFieldException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Declares no fields of its own: every parsed value goes into the values map it reaches through
 * its supertypes, keyed by the JSON member name exactly as it arrived.
 */
public final class ShopResponse extends JsonValues implements ResponseModel {
  // The type selects which response shape is read from the JSON object.
  public ShopResponse(JsonObject shop, int type) throws UnexpectedFieldException {
    super();
    // The matched type codes are 11, 12, 8, 9, 15 and 24. Any other int falls to the default
    // branch, which reads the full shop shape, so an unrecognised code never fails here; it only
    // changes which keys are accepted.
    switch (type) {
      // Type 11 accepts only __typename, fullPrice, pricePerTerm, available, eligible, id and
      // installmentsCount. Prices become Money, the two flags become booleans, id becomes a
      // NamedKey, and installmentsCount may be JSON null.
      case 11: {
        // The entry set is cast to EntrySetView and its iterator to EntryCursor, so entries come
        // from nextEntry rather than next. Every object reader in this class repeats this pattern,
        // so a change to either type affects all of them.
        Iterator properties = ((EntrySetView) shop.members.entrySet()).iterator();
        while (properties.hasNext()) {
          Map.Entry<String, JsonElement> propertyInfo = ((EntryCursor) properties).nextEntry();
          String propertyKey = propertyInfo.getKey();
          // The switch matches on stripTypeSuffix(propertyKey), but values.put uses the raw
          // propertyKey. Two raw keys that strip to the same name are therefore both accepted and
          // stored side by side, each under its own key.
          switch (stripTypeSuffix(propertyKey)) {
            case "__typename": {
              values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
              break;
            }
            // Both price keys share one case, and each gets its own Money built from the nested
            // object with 8 as the second argument. All Money values in this class are built with
            // 8 except paymentSettings.
            case "fullPrice":
            case "pricePerTerm": {
              values.put(propertyKey,
                  new Money(asObject(propertyKey, propertyInfo.getValue()), 8));
              break;
            }
            case "available":
            case "eligible": {
              values.put(propertyKey, asBoolean(propertyKey, propertyInfo.getValue()));
              break;
            }
            case "id": {
              values.put(propertyKey,
                  new NamedKey(asString(propertyKey, propertyInfo.getValue())));
              break;
            }
            // installmentsCount is read as a Url object here, not as a number. A JSON null still
            // stores an entry whose value is null, so the key is present in values either way; any
            // other value must pass asObject.
            case "installmentsCount": {
              JsonElement propertyValue = propertyInfo.getValue();
              Url url = null;
              if (!(propertyValue instanceof JsonNull)) {
                url = new Url(asObject(propertyKey, propertyInfo.getValue()), 8);
              }
              values.put(propertyKey, url);
              break;
            }
            default: {
              // Entries already put before an unknown key stay only in the abandoned instance. The
              // caller sees the exception and never gets a partly filled object.
              throw new UnexpectedFieldException(this, propertyKey, propertyInfo.getValue());
            }
          }
        }
        break;
      }
      // Type 12 hands the whole object to readCheckout, so this constructor and the short-typed
      // one parse checkout JSON identically.
      case 12: {
        readCheckout(shop);
        break;
      }
      // Type 8 accepts id, __typename, minPrice and maxPrice as Money, and a terms array. This is
      // the code the default branch uses for each financingPlans element.
      case 8: {
        Iterator properties = ((EntrySetView) shop.members.entrySet()).iterator();
        while (properties.hasNext()) {
          Map.Entry<String, JsonElement> propertyInfo = ((EntryCursor) properties).nextEntry();
          String propertyKey = propertyInfo.getKey();
          switch (stripTypeSuffix(propertyKey)) {
            case "__typename": {
              values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
              break;
            }
            case "id": {
              values.put(propertyKey,
                  new NamedKey(asString(propertyKey, propertyInfo.getValue())));
              break;
            }
            case "minPrice": {
              values.put(propertyKey, new Money(asObject(propertyKey, propertyInfo.getValue()),
                  8));
              break;
            }
            case "maxPrice": {
              values.put(propertyKey, new Money(asObject(propertyKey, propertyInfo.getValue()),
                  8));
              break;
            }
            // Each terms element must be an object and becomes a ShopResponse of type 9, appended
            // in array order. For example, two elements give a two-entry list. An empty array
            // stores an empty list, and there is no JsonNull check, so a null terms value goes
            // straight to asArray.
            case "terms": {
              var listWrapper = new ArrayList<ShopResponse>();
              for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
                listWrapper.add(new ShopResponse(asObject(propertyKey, listItem), 9));
              }
              values.put(propertyKey, listWrapper);
              break;
            }
            default: {
              throw new UnexpectedFieldException(this, propertyKey, propertyInfo.getValue());
            }
          }
        }
        break;
      }
      // Type 9 reads the per-term entries built from terms above. It accepts apr as an int,
      // frequency and loanType mapped to enum constants, id, __typename, and the same nullable
      // installmentsCount Url as type 11.
      case 9: {
        Iterator properties = ((EntrySetView) shop.members.entrySet()).iterator();
        while (properties.hasNext()) {
          Map.Entry<String, JsonElement> propertyInfo = ((EntryCursor) properties).nextEntry();
          String propertyKey = propertyInfo.getKey();
          switch (stripTypeSuffix(propertyKey)) {
            case "__typename": {
              values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
              break;
            }
            case "apr": {
              values.put(propertyKey, asInt(propertyKey, propertyInfo.getValue()));
              break;
            }
            case "frequency": {
              // If asString yields null, null is stored. WEEKLY and MONTHLY map to their
              // constants, and any other text, for example BIWEEKLY, becomes
              // Frequency.UNKNOWN_VALUE, so an unlisted string does not throw.
              String frequency = asString(propertyKey, propertyInfo.getValue());
              values.put(propertyKey, frequency == null ? null : switch (frequency) {
                case "WEEKLY" -> Frequency.WEEKLY;
                case "MONTHLY" -> Frequency.MONTHLY;
                default -> Frequency.UNKNOWN_VALUE;
              });
              break;
            }
            case "id": {
              values.put(propertyKey,
                  new NamedKey(asString(propertyKey, propertyInfo.getValue())));
              break;
            }
            case "installmentsCount": {
              {
                JsonElement propertyValue = propertyInfo.getValue();
                Url url = null;
                if (!(propertyValue instanceof JsonNull)) {
                  url = new Url(asObject(propertyKey, propertyInfo.getValue()), 8);
                }
                values.put(propertyKey, url);
              }
              break;
            }
            case "loanType": {
              // The mapping follows the same rule as frequency. For example, ZERO_PERCENT gives
              // LoanType.ZERO_PERCENT, an unlisted string gives LoanType.UNKNOWN_VALUE, and a null
              // string stores null.
              String loanType = asString(propertyKey, propertyInfo.getValue());
              values.put(propertyKey, loanType == null ? null : switch (loanType) {
                case "SPLIT_PAY" -> LoanType.SPLIT_PAY;
                case "INTEREST" -> LoanType.INTEREST;
                case "ZERO_PERCENT" -> LoanType.ZERO_PERCENT;
                default -> LoanType.UNKNOWN_VALUE;
              });
              break;
            }
            default: {
              throw new UnexpectedFieldException(this, propertyKey, propertyInfo.getValue());
            }
          }
        }
        break;
      }
      // Type 15 is the discount shape used for lineDiscounts, itemDiscounts, the checkout
      // discounts list and the discounts inside totalShippingPrice. It accepts label and
      // __typename strings plus an amount Money.
      case 15: {
        Iterator properties = ((EntrySetView) shop.members.entrySet()).iterator();
        while (properties.hasNext()) {
          Map.Entry<String, JsonElement> propertyInfo = ((EntryCursor) properties).nextEntry();
          String propertyKey = propertyInfo.getKey();
          switch (stripTypeSuffix(propertyKey)) {
            case "label":
            case "__typename": {
              values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
              break;
            }
            case "amount": {
              values.put(propertyKey,
                  new Money(asObject(propertyKey, propertyInfo.getValue()), 8));
              break;
            }
            default: {
              throw new UnexpectedFieldException(this, propertyKey, propertyInfo.getValue());
            }
          }
        }
        break;
      }
      // Type 24 is the policy shape used for shippingPolicy, refundPolicy, privacyPolicy and
      // termsOfService. Here id has no JsonNull check, unlike the inline subscriptionPolicy
      // reader, which accepts the same keys.
      case 24: {
        Iterator properties = ((EntrySetView) shop.members.entrySet()).iterator();
        while (properties.hasNext()) {
          Map.Entry<String, JsonElement> propertyInfo = ((EntryCursor) properties).nextEntry();
          String propertyKey = propertyInfo.getKey();
          switch (stripTypeSuffix(propertyKey)) {
            case "handle":
            case "url":
            case "title":
            case "__typename":
            case "body": {
              values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
              break;
            }
            case "id": {
              values.put(propertyKey,
                  new NamedKey(asString(propertyKey, propertyInfo.getValue())));
              break;
            }
            default: {
              throw new UnexpectedFieldException(this, propertyKey, propertyInfo.getValue());
            }
          }
        }
        break;
      }
      // The default branch reads the shop itself, so it serves any type code not matched above.
      // Its nested keys either recurse with codes 8 and 24 or are read inline.
      default: {
        Iterator properties = ((EntrySetView) shop.members.entrySet()).iterator();
        while (properties.hasNext()) {
          Map.Entry<String, JsonElement> propertyInfo = ((EntryCursor) properties).nextEntry();
          String propertyKey = propertyInfo.getKey();
          switch (stripTypeSuffix(propertyKey)) {
            case "id": {
              values.put(propertyKey,
                  new NamedKey(asString(propertyKey, propertyInfo.getValue())));
              break;
            }
            case "__typename":
            case "moneyFormat": {
              values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
              break;
            }
            // Each element is converted with asString and passed to CountryCode.parse. The list is
            // typed Object, so whatever parse returns is stored as is, in array order.
            case "shipsToCountries": {
              var listWrapper = new ArrayList<Object>();
              for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
                listWrapper.add(CountryCode.parse(asString(propertyKey, listItem)));
              }
              values.put(propertyKey, listWrapper);
              break;
            }
            // subscriptionPolicy is read inline rather than through type 24. It accepts the same
            // key names, but its id may be JSON null and then stores null. A null policy value
            // stores null under subscriptionPolicy.
            case "subscriptionPolicy": {
              JsonElement propertyValue = propertyInfo.getValue();
              ShopResponse policy = null;
              if (!(propertyValue instanceof JsonNull)) {
                JsonObject policyJson = asObject(propertyKey, propertyInfo.getValue());
                // The fresh instance starts with an empty map. Its entries are put straight into
                // policy.values, and the exception below receives policy rather than this as its
                // first argument.
                policy = new ShopResponse();
                Iterator properties0 = ((EntrySetView) policyJson.members.entrySet()).iterator();
                while (properties0.hasNext()) {
                  Map.Entry<String, JsonElement> propertyInfo0 =
                      ((EntryCursor) properties0).nextEntry();
                  String propertyKey0 = propertyInfo0.getKey();
                  switch (stripTypeSuffix(propertyKey0)) {
                    case "__typename":
                    case "handle":
                    case "url":
                    case "body":
                    case "title": {
                      policy.values.put(propertyKey0,
                          policy.asString(propertyKey0, propertyInfo0.getValue()));
                      break;
                    }
                    case "id": {
                      JsonElement propertyValue0 = propertyInfo0.getValue();
                      NamedKey id = null;
                      if (!(propertyValue0 instanceof JsonNull)) {
                        id = new NamedKey(policy.asString(propertyKey0, propertyInfo0.getValue()));
                      }
                      policy.values.put(propertyKey0, id);
                      break;
                    }
                    default: {
                      throw new UnexpectedFieldException(policy, propertyKey0,
                          propertyInfo0.getValue());
                    }
                  }
                }
              }
              values.put(propertyKey, policy);
              break;
            }
            // A JSON null element is kept as a null list entry, so the list always has as many
            // entries as the array. For example, [object, null] becomes [Image, null]. Each object
            // element becomes an Image built with 26.
            case "metafields": {
              var listWrapper = new ArrayList<Image>();
              for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
                Image image = null;
                if (!(listItem instanceof JsonNull)) {
                  image = new Image(asObject(propertyKey, listItem), 26);
                }
                listWrapper.add(image);
              }
              values.put(propertyKey, listWrapper);
              break;
            }
            // primaryDomain has no JsonNull check and is read inline into a Url made with its
            // no-argument constructor. sslEnabled becomes a boolean, and host, url and __typename
            // become strings.
            case "primaryDomain": {
              JsonObject domainJson = asObject(propertyKey, propertyInfo.getValue());
              var objectWrapperGroup = new Url();
              Iterator properties0 = ((EntrySetView) domainJson.members.entrySet()).iterator();
              while (properties0.hasNext()) {
                Map.Entry<String, JsonElement> propertyInfo0 =
                    ((EntryCursor) properties0).nextEntry();
                String propertyKey0 = propertyInfo0.getKey();
                switch (stripTypeSuffix(propertyKey0)) {
                  case "sslEnabled": {
                    objectWrapperGroup.values.put(propertyKey0,
                        objectWrapperGroup.asBoolean(propertyKey0, propertyInfo0.getValue()));
                    break;
                  }
                  case "host":
                  case "url":
                  case "__typename": {
                    objectWrapperGroup.values.put(propertyKey0,
                        objectWrapperGroup.asString(propertyKey0, propertyInfo0.getValue()));
                    break;
                  }
                  default: {
                    throw new UnexpectedFieldException(objectWrapperGroup, propertyKey0,
                        propertyInfo0.getValue());
                  }
                }
              }
              values.put(propertyKey, objectWrapperGroup);
              break;
            }
            // The singular metafield may be JSON null and then stores null; otherwise it becomes
            // an Image built with 26, like each element of metafields.
            case "metafield": {
              JsonElement propertyValue = propertyInfo.getValue();
              Image image2 = null;
              if (!(propertyValue instanceof JsonNull)) {
                image2 = new Image(asObject(propertyKey, propertyInfo.getValue()), 26);
              }
              values.put(propertyKey, image2);
              break;
            }
            case "name": {
              values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
              break;
            }
            // The pricing object is read inline into an empty ShopResponse. Its financingPlans
            // elements recurse as type 8, which reads terms as type 9, so this one key can produce
            // three levels of nested instances.
            case "shopPayInstallmentsPricing": {
              JsonElement propertyValue = propertyInfo.getValue();
              ShopResponse shopResponse2 = null;
              if (!(propertyValue instanceof JsonNull)) {
                JsonObject pricingJson = asObject(propertyKey, propertyInfo.getValue());
                var objectWrapperGroup0 = new ShopResponse();
                Iterator properties0 = ((EntrySetView) pricingJson.members.entrySet()).iterator();
                while (properties0.hasNext()) {
                  Map.Entry<String, JsonElement> propertyInfo0 =
                      ((EntryCursor) properties0).nextEntry();
                  String propertyKey0 = propertyInfo0.getKey();
                  switch (stripTypeSuffix(propertyKey0)) {
                    case "minPrice": {
                      objectWrapperGroup0.values.put(propertyKey0,
                          new Money(objectWrapperGroup0.asObject(propertyKey0,
                              propertyInfo0.getValue()), 8));
                      break;
                    }
                    case "maxPrice": {
                      objectWrapperGroup0.values.put(propertyKey0,
                          new Money(objectWrapperGroup0.asObject(propertyKey0,
                              propertyInfo0.getValue()), 8));
                      break;
                    }
                    case "__typename": {
                      objectWrapperGroup0.values.put(propertyKey0,
                          objectWrapperGroup0.asString(propertyKey0, propertyInfo0.getValue()));
                      break;
                    }
                    case "financingPlans": {
                      var listWrapper = new ArrayList<ShopResponse>();
                      for (JsonElement listItem : objectWrapperGroup0.asArray(propertyKey0,
                          propertyInfo0.getValue()).elements) {
                        listWrapper.add(new ShopResponse(
                            objectWrapperGroup0.asObject(propertyKey0, listItem), 8));
                      }
                      objectWrapperGroup0.values.put(propertyKey0, listWrapper);
                      break;
                    }
                    default: {
                      throw new UnexpectedFieldException(objectWrapperGroup0, propertyKey0,
                          propertyInfo0.getValue());
                    }
                  }
                }
                // The result is assigned only after the loop ends, so shopResponse2 stays null
                // unless the object was JSON null or every member was accepted; an unknown key
                // throws before this line.
                shopResponse2 = objectWrapperGroup0;
              }
              values.put(propertyKey, shopResponse2);
              break;
            }
            // paymentSettings has no JsonNull check and is built as Money with 20 as the second
            // argument, where the price fields pass 8.
            case "paymentSettings": {
              values.put(propertyKey, new Money(asObject(propertyKey, propertyInfo.getValue()),
                  20));
              break;
            }
            // All four policy keys share one case. Each non-null object recurses as type 24 and
            // JSON null stores null, so, for example, a shop without a refund policy still has a
            // refundPolicy entry holding null.
            case "shippingPolicy":
            case "refundPolicy":
            case "privacyPolicy":
            case "termsOfService": {
              JsonElement propertyValue = propertyInfo.getValue();
              ShopResponse shopResponse = null;
              if (!(propertyValue instanceof JsonNull)) {
                shopResponse =
                    new ShopResponse(asObject(propertyKey, propertyInfo.getValue()), 24);
              }
              values.put(propertyKey, shopResponse);
              break;
            }
            // description is the only shop-level string that may be JSON null; name and
            // moneyFormat go straight to asString.
            case "description": {
              JsonElement propertyValue = propertyInfo.getValue();
              String string = null;
              if (!(propertyValue instanceof JsonNull)) {
                string = asString(propertyKey, propertyInfo.getValue());
              }
              values.put(propertyKey, string);
              break;
            }
            // brand nests two levels inline. Brand fields are read into one new Brand, and its
            // colors object into a second new Brand. brand stays null when the JSON value is null.
            case "brand": {
              JsonElement propertyValue = propertyInfo.getValue();
              Brand brand = null;
              if (!(propertyValue instanceof JsonNull)) {
                JsonObject brandJson = asObject(propertyKey, propertyInfo.getValue());
                var objectWrapperGroup0 = new Brand();
                Iterator properties0 = ((EntrySetView) brandJson.members.entrySet()).iterator();
                while (properties0.hasNext()) {
                  Map.Entry<String, JsonElement> propertyInfo0 =
                      ((EntryCursor) properties0).nextEntry();
                  String propertyKey0 = propertyInfo0.getKey();
                  switch (stripTypeSuffix(propertyKey0)) {
                    case "__typename": {
                      objectWrapperGroup0.values.put(propertyKey0,
                          objectWrapperGroup0.asString(propertyKey0, propertyInfo0.getValue()));
                      break;
                    }
                    case "slogan":
                    case "shortDescription": {
                      JsonElement propertyValue0 = propertyInfo0.getValue();
                      String string = null;
                      if (!(propertyValue0 instanceof JsonNull)) {
                        string = objectWrapperGroup0.asString(propertyKey0,
                            propertyInfo0.getValue());
                      }
                      objectWrapperGroup0.values.put(propertyKey0, string);
                      break;
                    }
                    // All three image keys may be JSON null. Otherwise each becomes an Image built
                    // with 22, while metafield images use 26.
                    case "logo":
                    case "coverImage":
                    case "squareLogo": {
                      JsonElement propertyValue0 = propertyInfo0.getValue();
                      Image image = null;
                      if (!(propertyValue0 instanceof JsonNull)) {
                        image = new Image(
                            objectWrapperGroup0.asObject(propertyKey0, propertyInfo0.getValue()),
                            22);
                      }
                      objectWrapperGroup0.values.put(propertyKey0, image);
                      break;
                    }
                    // colors has no JsonNull check. Its primary and secondary arrays each become a
                    // list of Brand objects built with 14, and the filled inner Brand is stored
                    // under colors in the outer Brand.
                    case "colors": {
                      JsonObject colorsJson =
                          objectWrapperGroup0.asObject(propertyKey0, propertyInfo0.getValue());
                      var objectWrapperGroup1 = new Brand();
                      Iterator properties1 =
                          ((EntrySetView) colorsJson.members.entrySet()).iterator();
                      while (properties1.hasNext()) {
                        Map.Entry<String, JsonElement> propertyInfo1 =
                            ((EntryCursor) properties1).nextEntry();
                        String propertyKey1 = propertyInfo1.getKey();
                        switch (stripTypeSuffix(propertyKey1)) {
                          case "__typename": {
                            objectWrapperGroup1.values.put(propertyKey1,
                                objectWrapperGroup1.asString(propertyKey1,
                                    propertyInfo1.getValue()));
                            break;
                          }
                          case "primary": {
                            var listWrapper = new ArrayList<Brand>();
                            for (JsonElement listItem : objectWrapperGroup1.asArray(propertyKey1,
                                propertyInfo1.getValue()).elements) {
                              listWrapper.add(new Brand(
                                  objectWrapperGroup1.asObject(propertyKey1, listItem), 14));
                            }
                            objectWrapperGroup1.values.put(propertyKey1, listWrapper);
                            break;
                          }
                          case "secondary": {
                            var listWrapper = new ArrayList<Brand>();
                            for (JsonElement listItem : objectWrapperGroup1.asArray(propertyKey1,
                                propertyInfo1.getValue()).elements) {
                              listWrapper.add(new Brand(
                                  objectWrapperGroup1.asObject(propertyKey1, listItem), 14));
                            }
                            objectWrapperGroup1.values.put(propertyKey1, listWrapper);
                            break;
                          }
                          default: {
                            throw new UnexpectedFieldException(objectWrapperGroup1,
                                propertyKey1, propertyInfo1.getValue());
                          }
                        }
                      }
                      objectWrapperGroup0.values.put(propertyKey0, objectWrapperGroup1);
                      break;
                    }
                    default: {
                      throw new UnexpectedFieldException(objectWrapperGroup0, propertyKey0,
                          propertyInfo0.getValue());
                    }
                  }
                }
                // brand is assigned only after every member has been accepted, so an unknown key
                // anywhere inside, including inside colors, leaves nothing stored for brand.
                brand = objectWrapperGroup0;
              }
              values.put(propertyKey, brand);
              break;
            }
            default: {
              throw new UnexpectedFieldException(this, propertyKey, propertyInfo.getValue());
            }
          }
        }
      }
    }
  }

  /**
   * For a short argument, overload resolution picks this constructor over the int one, because
   * short is the more specific type. It parses exactly like type 12, so a caller passing the int
   * 12 reaches the same readCheckout.
   */
  public ShopResponse(JsonObject shop, short marker) throws UnexpectedFieldException {
    super();
    readCheckout(shop);
  }

  /**
   * Leaves values empty. The inline readers in this class create nested instances this way and
   * fill their values maps directly.
   */
  public ShopResponse() {
    super();
  }

  // Reads the checkout shape; shared by the short constructor and type 12.
  private void readCheckout(JsonObject shop) throws UnexpectedFieldException {
    // Fills this instance's values from the checkout object. It runs inside a constructor, so an
    // exception here abandons the instance being built.
    Iterator properties = ((EntrySetView) shop.members.entrySet()).iterator();
    while (properties.hasNext()) {
      Map.Entry<String, JsonElement> propertyInfo = ((EntryCursor) properties).nextEntry();
      String propertyKey = propertyInfo.getKey();
      switch (stripTypeSuffix(propertyKey)) {
        // Each lineItems element must be an object and is read inline into a fresh ShopResponse,
        // appended in array order. An empty array stores an empty list.
        case "lineItems": {
          var listWrapper = new ArrayList<ShopResponse>();
          for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
            {
              JsonObject itemJson = asObject(propertyKey, listItem);
              var shop0 = new ShopResponse();
              Iterator properties0 = ((EntrySetView) itemJson.members.entrySet()).iterator();
              while (properties0.hasNext()) {
                Map.Entry<String, JsonElement> propertyInfo0 =
                    ((EntryCursor) properties0).nextEntry();
                String propertyKey0 = propertyInfo0.getKey();
                switch (stripTypeSuffix(propertyKey0)) {
                  // requiresShipping may be JSON null and then stores null; otherwise asBoolean
                  // supplies the value. The local is typed Object so that either outcome can be
                  // stored.
                  case "requiresShipping": {
                    JsonElement propertyValue0 = propertyInfo0.getValue();
                    Object requiresShipping = null;
                    if (!(propertyValue0 instanceof JsonNull)) {
                      requiresShipping = shop0.asBoolean(propertyKey0, propertyInfo0.getValue());
                    }
                    shop0.values.put(propertyKey0, requiresShipping);
                    break;
                  }
                  // The original prices may be JSON null and then store null, while finalItemPrice
                  // and finalLinePrice below have no null check and always go through asObject.
                  case "originalItemPrice":
                  case "originalLinePrice": {
                    JsonElement propertyValue0 = propertyInfo0.getValue();
                    Money money = null;
                    if (!(propertyValue0 instanceof JsonNull)) {
                      money = new Money(shop0.asObject(propertyKey0, propertyInfo0.getValue()),
                          8);
                    }
                    shop0.values.put(propertyKey0, money);
                    break;
                  }
                  case "__typename":
                  case "label": {
                    shop0.values.put(propertyKey0,
                        shop0.asString(propertyKey0, propertyInfo0.getValue()));
                    break;
                  }
                  // image is read inline into an empty ShopResponse. __typename and url are plain
                  // strings, alt may be JSON null, and a JSON null image stores null.
                  case "image": {
                    JsonElement propertyValue0 = propertyInfo0.getValue();
                    ShopResponse shop1 = null;
                    if (!(propertyValue0 instanceof JsonNull)) {
                      JsonObject imageJson =
                          shop0.asObject(propertyKey0, propertyInfo0.getValue());
                      var objectWrapperGroup0 = new ShopResponse();
                      Iterator properties1 =
                          ((EntrySetView) imageJson.members.entrySet()).iterator();
                      while (properties1.hasNext()) {
                        Map.Entry<String, JsonElement> propertyInfo1 =
                            ((EntryCursor) properties1).nextEntry();
                        String propertyKey1 = propertyInfo1.getKey();
                        switch (stripTypeSuffix(propertyKey1)) {
                          case "__typename":
                          case "url": {
                            objectWrapperGroup0.values.put(propertyKey1,
                                objectWrapperGroup0.asString(propertyKey1,
                                    propertyInfo1.getValue()));
                            break;
                          }
                          case "alt": {
                            JsonElement propertyValue1 = propertyInfo1.getValue();
                            String string = null;
                            if (!(propertyValue1 instanceof JsonNull)) {
                              string = objectWrapperGroup0.asString(propertyKey1,
                                  propertyInfo1.getValue());
                            }
                            objectWrapperGroup0.values.put(propertyKey1, string);
                            break;
                          }
                          default: {
                            throw new UnexpectedFieldException(objectWrapperGroup0, propertyKey1,
                                propertyInfo1.getValue());
                          }
                        }
                      }
                      shop1 = objectWrapperGroup0;
                    }
                    shop0.values.put(propertyKey0, shop1);
                    break;
                  }
                  // quantity has no JsonNull check and is converted with asInt.
                  case "quantity": {
                    shop0.values.put(propertyKey0,
                        shop0.asInt(propertyKey0, propertyInfo0.getValue()));
                    break;
                  }
                  case "finalItemPrice": {
                    shop0.values.put(propertyKey0,
                        new Money(shop0.asObject(propertyKey0, propertyInfo0.getValue()), 8));
                    break;
                  }
                  case "finalLinePrice": {
                    shop0.values.put(propertyKey0,
                        new Money(shop0.asObject(propertyKey0, propertyInfo0.getValue()), 8));
                    break;
                  }
                  case "sku": {
                    JsonElement propertyValue0 = propertyInfo0.getValue();
                    String string = null;
                    if (!(propertyValue0 instanceof JsonNull)) {
                      string = shop0.asString(propertyKey0, propertyInfo0.getValue());
                    }
                    shop0.values.put(propertyKey0, string);
                    break;
                  }
                  // JSON null stores null, while [] stores an empty list, so the two cases stay
                  // distinct in values. Each element becomes a type 15 ShopResponse.
                  case "lineDiscounts":
                  case "itemDiscounts": {
                    JsonElement propertyValue0 = propertyInfo0.getValue();
                    ArrayList<ShopResponse> discounts = null;
                    if (!(propertyValue0 instanceof JsonNull)) {
                      var listWrapper1 = new ArrayList<ShopResponse>();
                      for (JsonElement listItem2 : shop0.asArray(propertyKey0,
                          propertyInfo0.getValue()).elements) {
                        listWrapper1.add(new ShopResponse(shop0.asObject(propertyKey0, listItem2),
                            15));
                      }
                      discounts = listWrapper1;
                    }
                    shop0.values.put(propertyKey0, discounts);
                    break;
                  }
                  default: {
                    throw new UnexpectedFieldException(shop0, propertyKey0,
                        propertyInfo0.getValue());
                  }
                }
              }
              // The item is appended only after its loop completes, so the list never holds an
              // item that contained an unknown key.
              listWrapper.add(shop0);
            }
          }
          values.put(propertyKey, listWrapper);
          break;
        }
        case "locale": {
          values.put(propertyKey, asString(propertyKey, propertyInfo.getValue()));
          break;
        }
        // The delivery type follows the same rule as frequency. For example, PICKUP gives
        // DeliveryType.PICKUP, an unlisted string such as LOCAL gives DeliveryType.UNKNOWN_VALUE,
        // and a null string stores null.
        case "selectedDeliveryMethodType": {
          String deliveryType = asString(propertyKey, propertyInfo.getValue());
          DeliveryType selectedType = null;
          if (deliveryType != null) {
            selectedType = switch (deliveryType) {
              case "PICKUP" -> DeliveryType.PICKUP;
              case "SHIPPING" -> DeliveryType.SHIPPING;
              default -> DeliveryType.UNKNOWN_VALUE;
            };
          }
          values.put(propertyKey, selectedType);
          break;
        }
        // Each deliveryMethods element is read inline. detail, the two delivery dates and
        // deliveryExpectationLabel may be JSON null, while code, label, __typename and amount are
        // required conversions.
        case "deliveryMethods": {
          var listWrapper = new ArrayList<ShopResponse>();
          for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
            {
              JsonObject methodJson = asObject(propertyKey, listItem);
              var shop1 = new ShopResponse();
              Iterator properties0 = ((EntrySetView) methodJson.members.entrySet()).iterator();
              while (properties0.hasNext()) {
                Map.Entry<String, JsonElement> propertyInfo0 =
                    ((EntryCursor) properties0).nextEntry();
                String propertyKey0 = propertyInfo0.getKey();
                switch (stripTypeSuffix(propertyKey0)) {
                  case "detail":
                  case "maxDeliveryDate":
                  case "minDeliveryDate":
                  case "deliveryExpectationLabel": {
                    JsonElement propertyValue0 = propertyInfo0.getValue();
                    String string = null;
                    if (!(propertyValue0 instanceof JsonNull)) {
                      string = shop1.asString(propertyKey0, propertyInfo0.getValue());
                    }
                    shop1.values.put(propertyKey0, string);
                    break;
                  }
                  case "__typename":
                  case "code":
                  case "label": {
                    shop1.values.put(propertyKey0,
                        shop1.asString(propertyKey0, propertyInfo0.getValue()));
                    break;
                  }
                  case "amount": {
                    shop1.values.put(propertyKey0,
                        new Money(shop1.asObject(propertyKey0, propertyInfo0.getValue()), 8));
                    break;
                  }
                  default: {
                    throw new UnexpectedFieldException(shop1, propertyKey0,
                        propertyInfo0.getValue());
                  }
                }
              }
              listWrapper.add(shop1);
            }
          }
          values.put(propertyKey, listWrapper);
          break;
        }
        // Each element is stored as the string asString returns. The array itself has no JsonNull
        // check, unlike discounts below.
        case "discountCodes": {
          var listWrapper = new ArrayList<String>();
          for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
            listWrapper.add(asString(propertyKey, listItem));
          }
          values.put(propertyKey, listWrapper);
          break;
        }
        // totalShippingPrice may be JSON null and then stores null; otherwise it is read inline
        // into an empty ShopResponse and assigned only after every member is accepted.
        case "totalShippingPrice": {
          JsonElement propertyValue = propertyInfo.getValue();
          ShopResponse shippingPrice = null;
          if (!(propertyValue instanceof JsonNull)) {
            JsonObject priceJson = asObject(propertyKey, propertyInfo.getValue());
            var objectWrapperGroup = new ShopResponse();
            Iterator properties0 = ((EntrySetView) priceJson.members.entrySet()).iterator();
            while (properties0.hasNext()) {
              Map.Entry<String, JsonElement> propertyInfo0 =
                  ((EntryCursor) properties0).nextEntry();
              String propertyKey0 = propertyInfo0.getKey();
              switch (stripTypeSuffix(propertyKey0)) {
                case "__typename": {
                  objectWrapperGroup.values.put(propertyKey0,
                      objectWrapperGroup.asString(propertyKey0, propertyInfo0.getValue()));
                  break;
                }
                // finalTotal is always converted as Money, while originalTotal below may be JSON
                // null.
                case "finalTotal": {
                  objectWrapperGroup.values.put(propertyKey0,
                      new Money(objectWrapperGroup.asObject(propertyKey0,
                          propertyInfo0.getValue()), 8));
                  break;
                }
                case "originalTotal": {
                  JsonElement propertyValue0 = propertyInfo0.getValue();
                  Money money3 = null;
                  if (!(propertyValue0 instanceof JsonNull)) {
                    money3 = new Money(
                        objectWrapperGroup.asObject(propertyKey0, propertyInfo0.getValue()), 8);
                  }
                  objectWrapperGroup.values.put(propertyKey0, money3);
                  break;
                }
                // Each discounts element recurses as type 15, the same shape used for
                // checkout-level and line-item discounts.
                case "discounts": {
                  var listWrapper = new ArrayList<ShopResponse>();
                  for (JsonElement listItem : objectWrapperGroup.asArray(propertyKey0,
                      propertyInfo0.getValue()).elements) {
                    listWrapper.add(new ShopResponse(
                        objectWrapperGroup.asObject(propertyKey0, listItem), 15));
                  }
                  objectWrapperGroup.values.put(propertyKey0, listWrapper);
                  break;
                }
                default: {
                  throw new UnexpectedFieldException(objectWrapperGroup, propertyKey0,
                      propertyInfo0.getValue());
                }
              }
            }
            shippingPrice = objectWrapperGroup;
          }
          values.put(propertyKey, shippingPrice);
          break;
        }
        // The address is read inline. firstName, lastName, countryCode, address1, city and
        // __typename go straight to asString, while the second group stores null for JSON null;
        // for example, "address2": null gives an entry holding null.
        case "shippingAddress": {
          JsonElement propertyValue = propertyInfo.getValue();
          ShopResponse shopResponse = null;
          if (!(propertyValue instanceof JsonNull)) {
            JsonObject addressJson = asObject(propertyKey, propertyInfo.getValue());
            var objectWrapperGroup = new ShopResponse();
            Iterator properties0 = ((EntrySetView) addressJson.members.entrySet()).iterator();
            while (properties0.hasNext()) {
              Map.Entry<String, JsonElement> propertyInfo0 =
                  ((EntryCursor) properties0).nextEntry();
              String propertyKey0 = propertyInfo0.getKey();
              switch (stripTypeSuffix(propertyKey0)) {
                case "firstName":
                case "__typename":
                case "lastName":
                case "countryCode":
                case "address1":
                case "city": {
                  objectWrapperGroup.values.put(propertyKey0,
                      objectWrapperGroup.asString(propertyKey0, propertyInfo0.getValue()));
                  break;
                }
                case "address2":
                case "email":
                case "phone":
                case "companyName":
                case "provinceCode":
                case "postalCode": {
                  JsonElement propertyValue0 = propertyInfo0.getValue();
                  String string = null;
                  if (!(propertyValue0 instanceof JsonNull)) {
                    string = objectWrapperGroup.asString(propertyKey0, propertyInfo0.getValue());
                  }
                  objectWrapperGroup.values.put(propertyKey0, string);
                  break;
                }
                default: {
                  throw new UnexpectedFieldException(objectWrapperGroup, propertyKey0,
                      propertyInfo0.getValue());
                }
              }
            }
            shopResponse = objectWrapperGroup;
          }
          values.put(propertyKey, shopResponse);
          break;
        }
        // Same rule as the line-item discounts: JSON null stores null, [] stores an empty list,
        // and each element becomes a type 15 ShopResponse.
        case "discounts": {
          JsonElement propertyValue = propertyInfo.getValue();
          ArrayList<ShopResponse> discounts = null;
          if (!(propertyValue instanceof JsonNull)) {
            var listWrapper = new ArrayList<ShopResponse>();
            for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
              listWrapper.add(new ShopResponse(asObject(propertyKey, listItem), 15));
            }
            discounts = listWrapper;
          }
          values.put(propertyKey, discounts);
          break;
        }
        // totalTax may be JSON null and then stores null, while total and subtotal below have no
        // null check.
        case "totalTax": {
          JsonElement propertyValue = propertyInfo.getValue();
          Money money2 = null;
          if (!(propertyValue instanceof JsonNull)) {
            money2 = new Money(asObject(propertyKey, propertyInfo.getValue()), 8);
          }
          values.put(propertyKey, money2);
          break;
        }
        case "total": {
          values.put(propertyKey,
              new Money(asObject(propertyKey, propertyInfo.getValue()), 8));
          break;
        }
        // Shipping lines accept only code, label, __typename and amount. detail or the delivery
        // dates allowed in deliveryMethods would throw UnexpectedFieldException here. The array
        // itself has no JsonNull check.
        case "shippingLines": {
          var listWrapper = new ArrayList<ShopResponse>();
          for (JsonElement listItem : asArray(propertyKey, propertyInfo.getValue()).elements) {
            JsonObject lineJson = asObject(propertyKey, listItem);
            var objectWrapperGroup = new ShopResponse();
            Iterator properties0 = ((EntrySetView) lineJson.members.entrySet()).iterator();
            while (properties0.hasNext()) {
              Map.Entry<String, JsonElement> propertyInfo0 =
                  ((EntryCursor) properties0).nextEntry();
              String propertyKey0 = propertyInfo0.getKey();
              switch (stripTypeSuffix(propertyKey0)) {
                case "__typename":
                case "code":
                case "label": {
                  objectWrapperGroup.values.put(propertyKey0,
                      objectWrapperGroup.asString(propertyKey0, propertyInfo0.getValue()));
                  break;
                }
                case "amount": {
                  objectWrapperGroup.values.put(propertyKey0,
                      new Money(objectWrapperGroup.asObject(propertyKey0,
                          propertyInfo0.getValue()), 8));
                  break;
                }
                default: {
                  throw new UnexpectedFieldException(objectWrapperGroup, propertyKey0,
                      propertyInfo0.getValue());
                }
              }
            }
            listWrapper.add(objectWrapperGroup);
          }
          values.put(propertyKey, listWrapper);
          break;
        }
        // The currency string is passed to CurrencyType.parse, and whatever it returns is stored
        // under the raw key.
        case "presentmentCurrency": {
          values.put(propertyKey,
              CurrencyType.parse(asString(propertyKey, propertyInfo.getValue())));
          break;
        }
        case "subtotal": {
          values.put(propertyKey,
              new Money(asObject(propertyKey, propertyInfo.getValue()), 8));
          break;
        }
        case "__typename": {
          values.put(propertyKey,
              asString(propertyKey, propertyInfo.getValue()));
          break;
        }
        default: {
          // Any checkout key not listed above, including a shop-only key such as name, stops
          // parsing at that member and propagates out of the calling constructor.
          throw new UnexpectedFieldException(this, propertyKey, propertyInfo.getValue());
        }
      }
    }
  }
}
