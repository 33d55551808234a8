package app.main2;

public abstract class ComposableSkipperOptions {
    /**
     * Pairs the empty composable with its fixed key so it is built once.
     */
    public static final v0.b_2 COMPOSE_OPTIONS = new v0.b_2(ComposableSkipper.INSTANCE, false, -1645039030);
}
