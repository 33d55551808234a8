package app.fragment;

public abstract class StateKeys {
    public static final v0.b_2 enterSpec;
    public static final v0.b_2 exitSpec;

    static {
        // Both specs are built once at class load and shared.
        TopBarContent content = TopBarContent.plainBar;
        enterSpec = new v0.b_2(content, false, -2066360139);

        TopBarContent title = TopBarContent.titledBar;
        exitSpec = new v0.b_2(title, false, 517934676);
    }
}
