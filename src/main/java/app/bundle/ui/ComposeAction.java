/*
 * One Function2 class stands in for several composable calls, picked by kind. Each constructor
 * fills the three Object slots and the boolean, and invoke later casts those slots back to the
 * types the chosen composable expects, passing the Composer from p1. The int in p2 is unboxed only
 * as a type check, and each branch that renders returns Unit.
 */
package app.bundle.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.dorravex.model.api.product.ProductBundleItemState;
import com.dorravex.model.config.BundleCellTheme;
import com.dorravex.model.theme.blog.BlogTheme;

import app.homepage.PageViewModel;

import app.search.ViewState;
import app.search2.NavigationSearchBarKt;
import app.theme.mapping.Router;
import app.blog.BlogCategoryFragment;
import app.account.AccountStateHolder;
import app.dordatec.support.CommonHelpers;
import config.VennConfig;
import app.core.ClickModifiers;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    /**
     * Chooses the branch in invoke: 0 bundle item cell, 1 search bar icons, 2 chat support button,
     * 3 rejected, 4 blog state, and any other value the splash video.
     */
    public final int kind;
    public final Object subject;
    public final Object data;
    public final Object provider;
    public final boolean enabled;

    /**
     * Always kind 2: the Function1 goes into provider and the Function0 into data, matching the
     * casts in the case 2 branch.
     */
    public ComposeAction(PageViewModel pageViewModel, Function1 callback, boolean enabled, Function0 action, int flags) {
        this.kind = 2;
        this.subject = pageViewModel;
        this.provider = callback;
        this.enabled = enabled;
        this.data = action;
    }

    /**
     * Here data keeps the second argument and the Function0 goes into provider, the layout that
     * branch 1 and the default branch read.
     */
    public ComposeAction(Object subject, Object data, boolean enabled, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.data = data;
        this.enabled = enabled;
        this.provider = action;
    }

    /**
     * General form that stores each slot as given; the caller must pair kind with matching slot
     * types, since a mismatch only shows up as a ClassCastException inside invoke.
     */
    public ComposeAction(Object subject, boolean enabled, Object data, Object provider, int flags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.enabled = enabled;
        this.data = data;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) p2).intValue();
                // Unboxing p2 only checks that it is a Number; its value never reaches the
                // composable, which gets updateChangedFlags(1) instead.
                BundleItemCellKt.BundleItemCell((ProductBundleItemState) this.subject, this.enabled, (BundleCellTheme) this.data, (Function1) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                ((Number) p2).intValue();
                NavigationSearchBarKt.NavigationBarIcons((ViewState) this.subject, (Router) this.data, this.enabled, (Function0) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                ((Number) p2).intValue();
                ClickModifiers.ChatSupportButton((PageViewModel) this.subject, (Function1) this.provider, this.enabled, (Function0) this.data, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            // Kind 3 has no body here and fails at once, with the kind in the message, for example
            // "kind 3".
            case 3:
                // Intercom's conversation push notification builder: ComposeActionLibraryCopies.
                throw new IllegalArgumentException("kind " + this.kind);
            // Kind 4 calls a member of the fragment held in subject instead of a top-level
            // composable, and passes 65 rather than 1 to updateChangedFlags.
            case 4:
                ((Number) p2).intValue();
                ((BlogCategoryFragment) this.subject).renderBlogState(this.enabled, (LazyPagingItems) this.data, (BlogTheme) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                return unit;
            default:
                ((Number) p2).intValue();
                CommonHelpers.Companion.SplashVideo((VennConfig) this.subject, (AccountStateHolder) this.data, this.enabled, (Function0) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
