package app.blog2;

/**
 * Holds the composable lambda for the top bar slot, built once and reused.
 */
public abstract class ComposeOptions {
    public static final v0.b_2 COMPOSE_OPTIONS = new v0.b_2(TopBarSlot.INSTANCE, false, 1014377015);
}
