package account.address;

/**
 * Marker type; its instance is cast to ComponentGraph during injection.
 */
public interface AddressScreenMarker {
    // Entry point from which the address fragment's dependencies are injected.
}
