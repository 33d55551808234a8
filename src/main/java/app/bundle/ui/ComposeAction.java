package app.bundle.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import com.dorravex.model.api.product.ProductBundleItemState;
import com.dorravex.model.config.BundleCellTheme;
import com.dorravex.model.theme.blog.BlogTheme;

import app.homepage.PageViewModel;

import app.search.ViewState;
import app.search2.NavigationSearchBarKt;
import app.theme.mapping.Router;
import app.blog.BlogCategoryFragment;
import app.dordatec.support.CommonHelpers;
import config.VennConfig;
import modifiers.ClickModifiers;

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.intercom.android.sdk.utilities.commons.TimeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind chooses the target; subject, data and provider are cast differently per kind, so they must
 * match the constructor used.
 */
public final class ComposeAction implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object data;
    public final Object provider;
    public final boolean enabled;

    public ComposeAction(Context context, IntercomPushData.ConversationPushData conversationPushData, boolean enabled, TimeProvider timeProvider) {
        this.kind = 3;
        this.subject = context;
        this.data = conversationPushData;
        this.provider = timeProvider;
        this.enabled = enabled;
    }

    /**
     * This constructor stores the callback in provider and the action in data, the swapped order
     * case 2 reads.
     */
    public ComposeAction(PageViewModel pageViewModel, Function1 callback, boolean enabled, Function0 action, int flags) {
        this.kind = 2;
        this.subject = pageViewModel;
        this.provider = callback;
        this.enabled = enabled;
        this.data = action;
    }

    /**
     * flags is accepted but never stored; every composable case passes a fixed mask instead.
     */
    public ComposeAction(Object subject, Object data, boolean enabled, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.data = data;
        this.enabled = enabled;
        this.provider = action;
    }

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
                android.support.v4.media.session.b_2.f((ProductBundleItemState) this.subject, this.enabled, (BundleCellTheme) this.data, (Function1) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                ((Number) p2).intValue();
                NavigationSearchBarKt.NavigationBarIcons((ViewState) this.subject, (Router) this.data, this.enabled, (Function0) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                ((Number) p2).intValue();
                ClickModifiers.PageContent((PageViewModel) this.subject, (Function1) this.provider, this.enabled, (Function0) this.data, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 3:
                // Kind 3 is not a composable: p1 and p2 are two bitmaps and the result of the call
                // is returned.
                return IntercomNotificationHandler.a((Context) this.subject, (IntercomPushData.ConversationPushData) this.data, (TimeProvider) this.provider, this.enabled, (Bitmap) p1, (Bitmap) p2);
            case 4:
                ((Number) p2).intValue();
                ((BlogCategoryFragment) this.subject).renderBlogState(this.enabled, (X3.c_2) this.data, (BlogTheme) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                return unit;
            default:
                ((Number) p2).intValue();
                CommonHelpers.renderSplashVideo((VennConfig) this.subject, (T2.e_2) this.data, this.enabled, (Function0) this.provider, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
