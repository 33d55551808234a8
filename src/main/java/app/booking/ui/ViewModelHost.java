package app.booking.ui;

/**
 * Marker type that the generated component is cast to before injection.
 */
public interface ViewModelHost {
}
