/*
 * Works as a Compose content lambda that forwards a title, an enabled flag, a content lambda and a
 * set of callbacks to HomeScreens.homeScreen. The constructor captures every value. invoke takes
 * the Composer as its first argument and renders with the captured values, so rendering different
 * values needs a new instance.
 */
package app.homepage;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import homescreen.HomeScreens;
import kotlin.jvm.functions.Function4;

public final class ContentComposable implements Function2 {
    public final PageViewModel presenter;
    public final String title;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Function2 content;
    public final Function0 onBack;
    public final Function1 onItem;
    public final Function0 onRetry;
    public final Function0 onLoad;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function1 onPrimaryAction;
    public final Function1 onSecondaryAction;
    /**
     * These two are four-argument callbacks, unlike the one- and zero-argument callbacks around
     * them.
     */
    public final Function4 primaryClickListener;
    public final Function4 secondaryClickListener;
    public final Function1 onAddToBag;
    public final Function1 onWishlist;
    public final Function1 onTrack;
    public final Function1 onShare;
    public final Function1 onLinkClick;
    public final Function1 onError;

    /**
     * The parameter order matches the positional order used in invoke. Many parameters share the
     * type Function1, so swapping two of them still compiles but wires the wrong callback. The
     * trailing changed value is not kept.
     */
    public ContentComposable(PageViewModel presenter, String title, Function1 onSelect,
                             boolean enabled, Function2 content,
                             Function0 onBack, Function1 onItem, Function0 onRetry,
                             Function0 onLoad, Function0 onRefresh, Function0 onDismiss,
                             Function1 onFilter, Function1 onSort, Function1 onPrimaryAction,
                             Function1 onSecondaryAction,
                             Function4 primaryClickListener,
                             Function4 secondaryClickListener,
                             Function1 onAddToBag, Function1 onWishlist, Function1 onTrack,
                             Function1 onShare, Function1 onLinkClick, Function1 onError,
                             int changed) {
        this.presenter = presenter;
        this.title = title;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.content = content;
        this.onBack = onBack;
        this.onItem = onItem;
        this.onRetry = onRetry;
        this.onLoad = onLoad;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;
        this.onAddToBag = onAddToBag;
        this.onWishlist = onWishlist;
        this.onTrack = onTrack;
        this.onShare = onShare;
        this.onLinkClick = onLinkClick;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number)changed).intValue();
        int flags = ComposerUtils.key(1);
        // homeScreen receives null first, then the captured values in field order, then the
        // Composer, the computed flags and two zeros.
        HomeScreens.INSTANCE.homeScreen(null, this.title, this.onSelect, this.enabled, this.content, this.onBack, this.onItem, this.onRetry, this.onLoad, this.onRefresh, this.onDismiss, this.onFilter, this.onSort, this.onPrimaryAction, this.onSecondaryAction, this.primaryClickListener, this.secondaryClickListener, this.onAddToBag, this.onWishlist, this.onTrack, this.onShare, this.onLinkClick, this.onError, (Composer)composer, flags, 0, 0);
        return Unit.INSTANCE;
    }
}
