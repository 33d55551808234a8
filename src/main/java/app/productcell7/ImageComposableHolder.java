package app.productcell7;

public abstract class ImageComposableHolder {
    /**
     * One shared wrapper around INSTANCE, built once at class load.
     */
    public static final v0.b_2 imageComposable = new v0.b_2(ImageComposable.INSTANCE, false, -1283165352);
}
