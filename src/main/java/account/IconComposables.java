package account;

public abstract class IconComposables {
    /**
     * Wraps the icon lambda once with a fixed key so every use shares one instance.
     */
    public static final v0.b_2 iconLambda = new v0.b_2(IconComposable.INSTANCE, false, -607836357);
}
