/*
 * One restart callback class shared by several composables. A kind number picks which composable
 * invoke re-runs, and four Object slots plus a modifier slot and two int words carry that
 * composable's arguments. Each constructor fixes how its parameters fill the slots, and invoke
 * casts them back in the order the callee expects. Kind 0 re-runs LoyaltyPointsBalance, kind 11
 * NavigationBarOption, kind 12 MessageDialog, and every other kind outside 1 to 10 EmptyStateView.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dordatec.support.CommonHelpers;

import ui.MessageDialogKt;

import com.dorravex.model.api.loyalty.LoyaltyRewardRateSummary;
import com.dorravex.model.theme.base.EmptyStateTheme;
import com.dorravex.model.theme.base.Padding;
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem;
import com.dorravex.model.vlayout.VLoyaltyPointsSummary;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import config.ButtonLinker;
import account.AccountFormKt;
import chat.ChatDebugFlags;
import emptystate.EmptyStateViewKt;
import runtime.ComposerUtils;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int kind;
    public final Object first;
    /**
     * For kind 0, this is a plain argument to LoyaltyPointsBalance and extraFlags is the changed
     * mask. From kind 11 on, the roles swap: flags becomes the changed mask and extraFlags is
     * passed last, unchanged.
     */
    public final int flags;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * What the slot holds depends on the kind: a Modifier for kind 0, a NavigationBarOptionsItem
     * for kind 11 and a String for kind 12, which is why it is typed Object.
     */
    public final Object modifier;
    public final int extraFlags;

    public ScreenContentLambda(Modifier modifier, VLoyaltyPointsSummary pointsSummary, int flags, LoyaltyRewardRateSummary rewardRate, Locale locale, Function4 buttonClickListener, int extraFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = pointsSummary;
        this.flags = flags;
        this.second = rewardRate;
        this.third = locale;
        this.fourth = buttonClickListener;
        this.extraFlags = extraFlags;
    }

    /**
     * Generic form in which the caller supplies the kind. Nothing checks that the slot values
     * match that kind's casts, so a mismatch surfaces as ClassCastException only at invoke.
     */
    public ScreenContentLambda(Object modifier, Object first, Object second, Object third, Object fourth, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Modifier modifier, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixes kind 4, which invoke rejects with IllegalArgumentException.
     */
    public ScreenContentLambda(List items, String primaryText, Modifier modifier, String secondaryText, Long timestamp, int flags, int extraFlags) {
        this.kind = 4;
        this.first = items;
        this.second = primaryText;
        this.third = secondaryText;
        this.fourth = timestamp;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixes kind 2, which also falls in the rejected range 1 to 10.
     */
    public ScreenContentLambda(String title, Modifier modifier, String subtitle, Integer iconRes, Function2 action, int flags, int extraFlags) {
        this.kind = 2;
        this.first = title;
        this.modifier = modifier;
        this.second = subtitle;
        this.third = iconRes;
        this.fourth = action;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // extraFlags with bit 0 set is converted here; for example, 4 becomes 5 before
                // updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(this.extraFlags | 1);
                CommonHelpers.LoyaltyPointsBalance((Modifier) this.modifier, (VLoyaltyPointsSummary) this.first, this.flags, (LoyaltyRewardRateSummary) this.second, (Locale) this.third, (Function4) this.fourth, composer, changed);
                return Unit.INSTANCE;
            // These kinds throw before reading either argument.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // Kinds 1 to 10 are Intercom's composables (the minifier merged their restart
                // lambdas in here): ScreenContentLambdaLibraryCopies.java, out of the build.
                throw new IllegalArgumentException("kind " + this.kind);
            case 11:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                // The modifier slot holds the item, and first to fourth hold the Padding, the
                // ButtonLinker, a Function1 and a Function0.
                AccountFormKt.NavigationBarOption((NavigationBarOptionsItem) this.modifier, (Padding) this.first, (ButtonLinker) this.second, (Function1) this.third, (Function0) this.fourth, composer, changed2, this.extraFlags);
                return Unit.INSTANCE;
            case 12:
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                // The modifier slot and first hold two Strings, second and third hold Function0
                // callbacks, and fourth holds a Function2 content lambda.
                MessageDialogKt.MessageDialog((String) this.modifier, (String) this.first, (Function0) this.second, (Function0) this.third, (Function2) this.fourth, composer, changed3, this.extraFlags);
                return Unit.INSTANCE;
            default:
                // Reached by kind 13 and by every kind outside 0 to 12, negatives included.
                composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                EmptyStateViewKt.EmptyStateView((Modifier) this.modifier, (EmptyStateTheme) this.first, (String) this.second, (ButtonLinker) this.third, (Function0) this.fourth, composer, changed4, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
