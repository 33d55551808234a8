/*
 * Draws one of five icons supplied by the ApiClient found in a composition local, choosing which
 * one by an integer variant fixed at construction. Each of the five shared static instances holds
 * one variant. invoke works as a composable body: it skips when the composer allows, and otherwise
 * asks the ApiClient for a painter and draws it through IconComposable.icon. Variants 0 and 4 draw
 * with no modifier, while 1 to 3 pass d_2.p(SelectedTab.DEFAULT, 24) as the third argument.
 */
package app.login4;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;

import app.compose.components.IconComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerImpl;

import theming.ButtonColors;

import icons.ApiClient;

import painting.Painter;

import ui.SelectedTab;

public final class ActionIconContent implements Function2 {
    public static final ActionIconContent toolbarIcon;
    public static final ActionIconContent menuIcon;
    public static final ActionIconContent navIcon;
    public static final ActionIconContent titleIcon;
    public static final ActionIconContent trailingIcon;
    /**
     * Selects the icon in invoke: 0 is toolbar, 1 menu, 2 nav and 3 title, and any other value
     * gives trailing.
     */
    public final int variant;

    static {
        toolbarIcon = new ActionIconContent(0);
        menuIcon = new ActionIconContent(1);
        navIcon = new ActionIconContent(2);
        titleIcon = new ActionIconContent(3);
        trailingIcon = new ActionIconContent(4);
    }

    public ActionIconContent(int variant) {
        this.variant = variant;
    }

    /**
     * composerArg must be a ComposerImpl or the cast throws, and changed must be a Number whose
     * low two bits decide skipping.
     */
    public final Object invoke(Object composerArg, Object changed) {
        switch(this.variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl)(((Composer)composerArg));
                // When the low bits equal 2 and isSkipping is true, the whole body is skipped, so
                // no painter lookup happens on that pass.
                if((((Number)changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // consume reads the current value of ButtonColors.local, which must be an
                    // ApiClient. The painter is fetched again on every pass that is not skipped.
                    Painter painter = ((ApiClient)composer.consume(ButtonColors.local)).toolbarIcon(composer);
                    // A null painter draws nothing, and Unit is still returned.
                    if(painter != null) {
                        IconComposable.icon(painter, null, null, 0L, composer, 0x30, 12);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    Painter painter = ((ApiClient)composer.consume(ButtonColors.local)).menuIcon(composer);
                    if(painter != null) {
                        // This draws the same way as the toolbar branch, but passes a modifier
                        // from d_2.p and the argument pair 0x1B0 and 8 in place of 0x30 and 12.
                        IconComposable.icon(painter, null, d_2.p(SelectedTab.DEFAULT, 24), 0L, composer, 0x1B0, 8);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    Painter painter = ((ApiClient)composer.consume(ButtonColors.local)).navIcon(composer);
                    if(painter != null) {
                        IconComposable.icon(painter, null, d_2.p(SelectedTab.DEFAULT, 24), 0L, composer, 0x1B0, 8);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    Painter painter = ((ApiClient)composer.consume(ButtonColors.local)).titleIcon(composer);
                    if(painter != null) {
                        IconComposable.icon(painter, null, d_2.p(SelectedTab.DEFAULT, 24), 0L, composer, 0x1B0, 8);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer = (ComposerImpl)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    Painter painter = ((ApiClient)composer.consume(ButtonColors.local)).trailingIcon(composer);
                    if(painter != null) {
                        IconComposable.icon(painter, null, null, 0L, composer, 0x30, 12);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
