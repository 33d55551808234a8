/*
 * Wraps a value meant to be consumed once; the constructor chosen sets type, which decides how
 * toString renders the wrapper.
 */
package app.util.event;

public final class AddressCallback<T> {
    public boolean handled;
    public final T content;
    public final int type;

    public AddressCallback(T obj) {
        this.type = 0;
        this.content = obj;
    }

    /**
     * Passing true creates the wrapper already handled, so getContentIfNotHandled returns null
     * from the start.
     */
    public AddressCallback(T obj, boolean z) {
        this.type = 1;
        this.content = obj;
        this.handled = z;
    }

    // Hands out the content only once; later calls return null.
    public T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                if (this.handled) {
                    return "FALL_THROUGH";
                }
                // String.valueOf renders a null content as "null".
                return String.valueOf(this.content);
            default:
                return super.toString();
        }
    }
}
