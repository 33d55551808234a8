/*
 * Holds every argument of the product list layout composable and replays the call when Compose
 * invokes it with a Composer, so the layout can be passed around as a content lambda. The
 * constructor's values, including the enabled flag and callbacks whose field names differ from
 * their parameter names, reach ProductListLayout in the order they were given.
 */
package app.search.ui;

import app.search.ViewState;
import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;
import app.productcard.ProductStateMapper;
import androidx.compose.foundation.layout.PaddingValues;
import config.ButtonLinker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ScreenContentComposable implements Function2 {
    public final ViewState state;
    public final PaddingValues navigationState;
    public final FragmentStyle pageState;
    public final ProductStateMapper config;
    public final Function1 shopContext;
    public final Function1 onRetry;
    public final Function1 onDismiss;
    public final int changedFlags;
    public final ButtonLinker navigator;
    public final Router userContext;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final Function2 footer;
    public final Function2 content;
    public final Function1 onClick;
    public ScreenContentComposable(ViewState viewState, ButtonLinker linker, Router auth, PaddingValues paddingValues, boolean valueConfig, FragmentStyle style, Function1 function1, Function2 function2, Function1 function3, ProductStateMapper issuerId, Function1 shopContext, Function1 header, Function1 function4, Function2 t, Function1 loading, Function1 id, int i) {
        this.state = viewState;
        this.navigator = linker;
        this.userContext = auth;
        this.navigationState = paddingValues;
        this.enabled = valueConfig;
        this.pageState = style;
        this.onClick = function1;
        this.content = function2;
        this.onChange = function3;
        this.config = issuerId;
        // Fields are assigned out of field order, but header still maps to onDismiss, function4 to
        // onRetry, t to footer, loading to onSelect and id to onAction.
        this.shopContext = shopContext; this.onRetry = function4; this.onDismiss = header; this.onSelect = loading; this.footer = t; this.onAction = id; this.changedFlags = i;
    }
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored flags before conversion, so 0 becomes 1; the second invoke
        // argument is not read.
        int w = ComposerUtils.updateFlags(changedFlags | 1);
        ProductListScreensKt.ProductListLayout(this.state, this.navigator, this.userContext, this.navigationState, this.enabled, this.pageState, this.onClick, this.content, this.onChange, this.config, this.shopContext, this.onDismiss, this.onRetry, this.footer, this.onSelect, this.onAction, composer, w, 0);
        return Unit.INSTANCE;
    }
}
