/*
 * Wraps one ArrayList of untyped items; the list is empty on creation and never reassigned.
 */
package chat.state;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList<Object> items = new ArrayList<>();
}
