package navigation;

/**
 * A navigation that a web page asks for, handed to model.WebChromeHandler.onNavigation. No caller
 * reads any member of it.
 */
public interface NavigationRequest {
}
