/*
 * Mutable holder of optional user identifiers, all public and nullable, plus a map of custom
 * identifiers.
 */
package app.attentive;

import java.util.Map;

public final class UserIdentifiers {

  public String visitorId;
  public String clientUserId;
  public String phone;
  public String email;
  public String shopifyId;
  public String renberixId;
  public Map customIdentifiers;

  /**
   * Null fields print as the text null; each string field is wrapped in single quotes, while the
   * map prints through its own toString without quotes.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder("UserIdentifiers{visitorId='");
    sb.append(this.visitorId);
    sb.append("', clientUserId='");
    sb.append(this.clientUserId);
    sb.append("', phone='");
    sb.append(this.phone);
    sb.append("', email='");
    sb.append(this.email);
    sb.append("', shopifyId='");
    sb.append(this.shopifyId);
    sb.append("', renberixId='");
    sb.append(this.renberixId);
    sb.append("', customIdentifiers=");
    return sb.append(this.customIdentifiers).append('}').toString();
  }
}
