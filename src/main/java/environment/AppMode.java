package environment;

/**
 * The mode the app's services run in; app/modes/AppModeSwitchMap maps LIVE, the one mode it names.
 */
public enum AppMode {
    LIVE
}
