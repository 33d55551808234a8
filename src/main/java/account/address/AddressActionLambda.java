/*
 * Bundles several composable calls into one two-argument function: the int kind picks the branch
 * in invoke, and the action, modifier and enabled fields carry that branch's arguments. Each
 * constructor fixes the field types that its branch later casts to. A kind paired with fields of
 * other types therefore fails with ClassCastException inside invoke.
 */
package account.address;

import kotlin.Function;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.lambdas2.ChatButtons;
import app.fragment.InstagramFeedFragment;
import androidx.paging.compose.LazyPagingItems;
import app.gallery2.GalleryFragment;

import app.ui.compose4.AddressCardKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class AddressActionLambda implements Function2 {
    /**
     * Type depends on kind: a Function0 for 0, a ComposableLambda for 1, LazyPagingItems for 3,
     * and a String for 4 or any other kind not matched by an earlier case.
     */
    public final Object modifier;
    public final boolean enabled;
    /**
     * Callback or receiver for the chosen branch: a Function0 for 0, a ComposableLambda for 1, an
     * InstagramFeedFragment for 3 and a GalleryFragment for the default branch.
     */
    public final Object action;
    public final int kind;

    /**
     * General constructor, used for kinds 0 and 1; the fourth int is accepted but not stored.
     */
    public AddressActionLambda(boolean enabled, Function action, Function modifier, int unused, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
    }

    /**
     * Fixes kind to 3 so invoke takes the feed branch; the trailing int is not stored.
     */
    public AddressActionLambda(InstagramFeedFragment action, boolean enabled, LazyPagingItems modifier, int unused) {
        kind = 3;
        this.action = action;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    /**
     * Fixes kind to 4, which invoke handles in its default branch; the trailing int is not stored.
     */
    public AddressActionLambda(GalleryFragment action, String modifier, boolean enabled, int unused) {
        kind = 4;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        int kind = this.kind;
        // The Integer cast on the second argument throws if it is null or of another type. Its
        // value is then ignored, and each branch passes a constant through
        // ComposerUtils.updateChangedFlags instead.
        Composer composer = (Composer) value;
        ((Integer) changedValue).getClass();
        switch (kind) {
            case 0: {
                int changed = ComposerUtils.updateChangedFlags(49);
                Function0 onClick = (Function0) action;
                Function0 onLongClick = (Function0) modifier;
                AddressCardKt.showConfirmDialog(enabled, onClick, onLongClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(433);
                ComposableLambda secondContent = (ComposableLambda) action;
                ComposableLambda firstContent = (ComposableLambda) modifier;
                // The two ComposableLambda fields are passed as Function2 content arguments,
                // action first and modifier second.
                ChatButtons.INSTANCE.chatButtonSwitch(enabled, (Function2) secondContent, (Function2) firstContent, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 was Compose foundation's selection handle icon
                // (AddressActionLambdaLibraryCopies.java); nothing in the project constructs it.
                throw new IllegalArgumentException("kind " + kind);
            }
            case 3: {
                int flags = ComposerUtils.updateChangedFlags(65);
                boolean visible = enabled;
                LazyPagingItems orderState = (LazyPagingItems) modifier;
                InstagramFeedFragment instagramFeedFragment = (InstagramFeedFragment) action;
                instagramFeedFragment.renderFeed(visible, orderState, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached by kind 4 and by any kind not matched above, e.g. kind 9, which then casts
            // action to GalleryFragment and modifier to String.
            default: {
                int flags = ComposerUtils.updateChangedFlags(49);
                String transitionUrl = (String) modifier;
                boolean isVisible = enabled;
                GalleryFragment galleryFragment = (GalleryFragment) action;
                galleryFragment.renderImage(transitionUrl, isVisible, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
