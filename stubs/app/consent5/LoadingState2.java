// Stands in for the Usercentrics SDK's horizontal alignment of a banner element (not served by any
// registry).
package app.consent5;

public enum LoadingState2 {
    START,
    CENTER,
    END;

    public static final ConsentEmpty Companion = new ConsentEmpty();
}
