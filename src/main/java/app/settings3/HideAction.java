/*
 * Singleton settings item that prints as "Hide". Every HideAction equals every other, and all of
 * them share one constant hash code.
 */
package app.settings3;

import app.selection.CountrySettingsItem;

public final class HideAction extends CountrySettingsItem {
  public static final HideAction INSTANCE = new HideAction();

  public HideAction() {
    super();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return other instanceof HideAction ? true : false;
    }
  }

  public int hashCode() {
    return -1988418082;
  }

  public String toString() {
    return "Hide";
  }
}
