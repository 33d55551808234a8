/*
 * Calls EditorialDialogsKt.smartSearchDetail with four captured values, as a two-argument
 * composable function. Its three branches are identical, so kind has no effect on the result. The
 * incoming changed value is only type-checked, and a flag from updateChangedFlags(1) is passed in
 * its place.
 */
package app.smartsearch.ui;

import app.search.ViewState;
import app.util.EditorialDialogsKt;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.plp.SmartSearchOptionDetail;
import com.dorravex.model.theme.plp.SmartSearchPageState;

import app.theme.mapping.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class SmartSearchDetailLambda implements Function2 {
    public final ViewState itemContext;
    public final SmartSearchOptionDetail detail;

    /**
     * Picks a branch in invoke; every branch makes the same call.
     */
    public final int kind;
    public final SmartSearchPageState state;
    /**
     * Holds a Router, passed third, between itemContext and detail.
     */
    public final Router onSelect;

    /**
     * The fifth parameter is not stored.
     */
    public SmartSearchDetailLambda(SmartSearchPageState state, ViewState itemContext, Router onSelect, SmartSearchOptionDetail detail, int unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.itemContext = itemContext;
        this.onSelect = onSelect;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object value, Object changedValue) {
        switch (kind) {
            case 0: {
                SmartSearchPageState smartSearchPageState = this.state;
                ViewState viewState = this.itemContext;
                Router router = this.onSelect;
                SmartSearchOptionDetail smartSearchOptionDetail = this.detail;
                // The Integer cast that follows throws if changed is null or of another type; its
                // value is then dropped.
                Composer composer = (Composer) value;
                ((Integer) changedValue).getClass();
                int changed = ComposerUtils.updateChangedFlags(1);
                // Passes state, itemContext, onSelect and detail in that order, then the composer
                // and the computed flags.
                EditorialDialogsKt.smartSearchDetail(smartSearchPageState, viewState, router, smartSearchOptionDetail, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                SmartSearchPageState smartSearchPageState = this.state;
                ViewState viewState = this.itemContext;
                Router router = this.onSelect;
                SmartSearchOptionDetail smartSearchOptionDetail = this.detail;
                Composer composer = (Composer) value;
                ((Integer) changedValue).getClass();
                int changed = ComposerUtils.updateChangedFlags(1);
                EditorialDialogsKt.smartSearchDetail(smartSearchPageState, viewState, router, smartSearchOptionDetail, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 lands here, with the same call.
            default: {
                SmartSearchPageState smartSearchPageState = this.state;
                ViewState viewState = this.itemContext;
                Router router = this.onSelect;
                SmartSearchOptionDetail smartSearchOptionDetail = this.detail;
                Composer composer = (Composer) value;
                ((Integer) changedValue).getClass();
                int changed = ComposerUtils.updateChangedFlags(1);
                EditorialDialogsKt.smartSearchDetail(smartSearchPageState, viewState, router, smartSearchOptionDetail, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
