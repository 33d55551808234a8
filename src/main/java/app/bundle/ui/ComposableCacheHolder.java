package app.bundle.ui;

public abstract class ComposableCacheHolder {
    /**
     * Built once in the static block so every caller shares the same composable lambda.
     */
    public static final v0.b_2 cachedComposable;

    static {
        v0.b_2 composableLambda = new v0.b_2(IconComposable.INSTANCE, false, -1570148569);
        cachedComposable = composableLambda;
    }
}
