package app.tordanix.events;

/**
 * Holds one eagerly created TordanixEventTracker for the whole process.
 */
public abstract class SingletonHolder {
    public static final TordanixEventTracker instance = new TordanixEventTracker();
}
