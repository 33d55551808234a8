/*
 * Builds a WebViewFragment and stores its display options in the arguments bundle under the keys
 * that FragmentArgumentGetter reads back. A defaults bit mask replaces individual parameters with
 * fixed values before the bundle is built.
 */
package app.login2;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import app.theme.mapping.LoginScreenState;

public final class WebViewFragmentFactory {
    // Each set bit in defaults marks an argument that falls back to its default value.
    public static WebViewFragment create(String url, boolean runFormattingRules, String titleOverride, boolean doNotGoToChrome, boolean hideBackButton, boolean hideNavBar, boolean hideTopBar, Integer tabBarItemId, LoginScreenState loginScreenState, int defaults) {
        // Bit 2 sets formatting to false, 4 nulls the title, 16 shows the back button, 32 and 64
        // hide the nav and top bars, 256 nulls the tab id and 512 nulls the state. The url and
        // doNotGoToChrome pass through unchanged.
        if ((defaults & 2) != 0) {
            runFormattingRules = false;
        }
        String title = (defaults & 4) != 0 ? null : titleOverride;
        boolean shouldHideBackButton = (defaults & 16) != 0 ? false : hideBackButton;
        boolean shouldHideNavBar = (defaults & 32) != 0 ? true : hideNavBar;
        boolean shouldHideTopBar = (defaults & 64) != 0 ? true : hideTopBar;
        // There is no parameter for the loader: it is shown only when bit 128 is set, so
        // defaults=128 gives true and defaults=0 gives false.
        boolean showLoader = (defaults & 128) != 0;
        Integer tabItemId = (defaults & 256) != 0 ? null : tabBarItemId;
        if ((defaults & 512) != 0) {
            loginScreenState = null;
        }
        WebViewFragment webViewFragment = new WebViewFragment();
        // Null title, tab id and state are still stored as keys. Every Boolean is non-null, which
        // the getter's required-flag branches rely on.
        Pair[] pairArr = {new Pair("WEB_URL", url), new Pair("TITLE_OVERRIDE_EXTRA", title), new Pair("RUN_FORMATTING_RULES_EXTRA", Boolean.valueOf(runFormattingRules)), new Pair("DO_NOT_GO_TO_CHROME_EXTRA", Boolean.valueOf(doNotGoToChrome)), new Pair("SHOULD_HIDE_BACK_BUTTON", Boolean.valueOf(shouldHideBackButton)), new Pair("SHOULD_HIDE_TOP_BAR", Boolean.valueOf(shouldHideTopBar)), new Pair("SHOULD_HIDE_NAV_BAR", Boolean.valueOf(shouldHideNavBar)), new Pair("SHOW_LOADER", Boolean.valueOf(showLoader)), new Pair("BUNDLE_TAB_BAR_ITEM_ID", tabItemId), new Pair("ROUTER_TYPE", loginScreenState)};
        webViewFragment.setArguments(BundleKt.bundleOf(pairArr));
        return webViewFragment;
    }
}
