package bridge;

/**
 * An event that a web page sends through the app's web view bridge, handed to
 * model.WebChromeHandler.onEvent. No caller reads any member of it.
 */
public interface BridgeEvent {
}
