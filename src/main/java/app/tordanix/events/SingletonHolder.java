package app.tordanix.events;

/**
 * Holds one eagerly created EventTracker for the whole process.
 */
public abstract class SingletonHolder {
    public static final EventTracker instance = new EventTracker();
}
