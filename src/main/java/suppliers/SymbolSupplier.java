package suppliers;

/**
 * The supplier behind MetaProviders' symbol provider; the kind is the merged class's case (MetaProviders
 * builds kind 4). The code reads nothing else from it.
 */
public final class SymbolSupplier {
    public final int kind;

    public SymbolSupplier(int kind) {
        this.kind = kind;
    }
}
