/*
 * Supplies one WebViewFragment argument per instance as a Kotlin Function0, with the index fixed
 * at construction picking the bundle key. Each invoke calls getArguments again, so the value comes
 * from whatever bundle the fragment holds at that moment. These are the same keys that
 * WebViewFragmentFactory writes. The URL, title, tab id and router state come back null when the
 * bundle or key is missing, or when the stored value has another type. The boolean flags instead
 * throw IllegalArgumentException carrying the key name.
 */
package app.login2;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;
import app.theme.mapping.LoginScreenState;

// Reads one of the fragment's arguments, chosen by index; required flags throw when missing.
public final class FragmentArgumentGetter implements Function0 {
    /**
     * Indexes 0 to 8 pick the keys in the order of the cases below. Any other value, including 9
     * and negatives, falls to the default branch and reads SHOW_LOADER.
     */
    public final int index;
    /**
     * The fragment is held rather than its bundle, so arguments set after this getter is created
     * are still seen.
     */
    public final WebViewFragment fragment;

    public FragmentArgumentGetter(WebViewFragment webViewFragment, int index) {
        this.index = index;
        this.fragment = webViewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                BaseBundle urlArguments = this.fragment.getArguments();
                Object url = urlArguments != null ? urlArguments.get("WEB_URL") : null;
                // A value of another type under this key, for example a non-String CharSequence,
                // is treated as absent and gives null.
                return url instanceof String ? url : null;
            case 1:
                BaseBundle titleArguments = this.fragment.getArguments();
                Object title = titleArguments != null ? titleArguments.get("TITLE_OVERRIDE_EXTRA") : null;
                return title instanceof String ? title : null;
            case 2:
                BaseBundle tabArguments = this.fragment.getArguments();
                Object tabItemId = tabArguments != null ? tabArguments.get("BUNDLE_TAB_BAR_ITEM_ID") : null;
                // Only a boxed Integer passes the check. The factory may store a null tab id, and
                // that also yields null.
                return tabItemId instanceof Integer ? tabItemId : null;
            case 3:
                BaseBundle routerArguments = this.fragment.getArguments();
                Object routerType = routerArguments != null ? routerArguments.get("ROUTER_TYPE") : null;
                // The value must already be a LoginScreenState instance in the bundle. Otherwise
                // the result is null, including when the factory stored null.
                return routerType instanceof LoginScreenState ? routerType : null;
            case 4:
                BaseBundle formattingArguments = this.fragment.getArguments();
                Object formattingValue = formattingArguments != null ? formattingArguments.get("RUN_FORMATTING_RULES_EXTRA") : null;
                // A missing key and a non-Boolean value both end in the exception below. The
                // factory always stores a non-null Boolean here, so only fragments whose arguments
                // were built some other way can hit it.
                Boolean runFormattingRules = formattingValue instanceof Boolean ? (Boolean) formattingValue : null;
                if (runFormattingRules != null) {
                    return runFormattingRules;
                }
                throw new IllegalArgumentException("RUN_FORMATTING_RULES_EXTRA");
            case 5:
                BaseBundle chromeArguments = this.fragment.getArguments();
                Object chromeValue = chromeArguments != null ? chromeArguments.get("DO_NOT_GO_TO_CHROME_EXTRA") : null;
                Boolean doNotGoToChrome = chromeValue instanceof Boolean ? (Boolean) chromeValue : null;
                if (doNotGoToChrome != null) {
                    return doNotGoToChrome;
                }
                throw new IllegalArgumentException("DO_NOT_GO_TO_CHROME_EXTRA");
            case 6:
                BaseBundle backArguments = this.fragment.getArguments();
                Object backValue = backArguments != null ? backArguments.get("SHOULD_HIDE_BACK_BUTTON") : null;
                Boolean hideBackButton = backValue instanceof Boolean ? (Boolean) backValue : null;
                if (hideBackButton != null) {
                    return hideBackButton;
                }
                throw new IllegalArgumentException("SHOULD_HIDE_BACK_BUTTON");
            case 7:
                BaseBundle navArguments = this.fragment.getArguments();
                Object navValue = navArguments != null ? navArguments.get("SHOULD_HIDE_NAV_BAR") : null;
                Boolean hideNavBar = navValue instanceof Boolean ? (Boolean) navValue : null;
                if (hideNavBar != null) {
                    return hideNavBar;
                }
                throw new IllegalArgumentException("SHOULD_HIDE_NAV_BAR");
            case 8:
                BaseBundle topArguments = this.fragment.getArguments();
                Object topValue = topArguments != null ? topArguments.get("SHOULD_HIDE_TOP_BAR") : null;
                Boolean hideTopBar = topValue instanceof Boolean ? (Boolean) topValue : null;
                if (hideTopBar != null) {
                    return hideTopBar;
                }
                throw new IllegalArgumentException("SHOULD_HIDE_TOP_BAR");
            // Covers index 9 and any out-of-range index. Like the other flags, it throws when
            // SHOW_LOADER is missing.
            default:
                BaseBundle loaderArguments = this.fragment.getArguments();
                Object loaderValue = loaderArguments != null ? loaderArguments.get("SHOW_LOADER") : null;
                Boolean showLoader = loaderValue instanceof Boolean ? (Boolean) loaderValue : null;
                if (showLoader != null) {
                    return showLoader;
                }
                throw new IllegalArgumentException("SHOW_LOADER");
        }
    }
}
