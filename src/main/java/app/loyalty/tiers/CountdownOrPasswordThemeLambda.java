/*
 * Redraws one of two composables with the arguments captured at construction: kind 0 calls
 * CountdownComposables.countdown with content cast to VCountdown, and every other kind calls
 * PasswordThemeComposables.passwordScreen with content cast to StorePasswordTheme. invoke receives
 * a Composer and a boxed Integer; the Integer is unboxed and then ignored, and the captured
 * changedFlags decide the flags passed on.
 */
package app.loyalty.tiers;

import composeutil.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.config.StorePasswordTheme;
import com.dorravex.model.vlayout.VCountdown;

import countdown.CountdownComposables;
import storepassword.PasswordThemeComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountdownOrPasswordThemeLambda implements Function2 {
    public final int kind;
    public final int changedFlags;
    /**
     * Typed as Object because its class depends on kind; a value that does not match the cast for
     * its kind fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object content;
    public final String title;
    public final Modifier modifier;
    public final long timeMillis;

    public CountdownOrPasswordThemeLambda(Modifier modifier, String title, long timeMillis, Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.timeMillis = timeMillis;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind picks the composable that is restarted with the captured arguments
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the captured flags before updateChangedFlags, so the
                // result does not depend on the incoming Integer; a changedFlags of 6 goes in as
                // 7, and 7 stays 7.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                CountdownComposables.countdown(this.modifier, this.title, this.timeMillis, (VCountdown) this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                PasswordThemeComposables.passwordScreen(this.modifier, this.title, this.timeMillis, (StorePasswordTheme) this.content, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
