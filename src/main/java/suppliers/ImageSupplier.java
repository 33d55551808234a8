package suppliers;

/**
 * The supplier behind MetaProviders' image provider; the kind is the merged class's case (MetaProviders
 * builds kind 4). The code reads nothing else from it.
 */
public final class ImageSupplier {
    public final int kind;

    public ImageSupplier(int kind) {
        this.kind = kind;
    }
}
