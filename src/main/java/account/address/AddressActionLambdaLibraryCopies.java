package account.address;

// Copy of the Compose foundation code that the minifier merged into AddressActionLambda (kind 2:
// the restart of the text selection handle's icon, SelectionHandleIcon, whose copy stands in
// app/support/SupportHelpersLibraryCopies.kt). Nothing in the project constructs this kind and the
// function is private to the library, so this file stays out of the build. The constructor and
// the branch are kept as they stood in `AddressActionLambda`.

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import forms.AccountTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class AddressActionLambdaLibraryCopies {
    public final Object modifier;
    public final boolean enabled;
    public final Object action;

    /**
     * Sets kind 2, which renders the account text field.
     */
    public AddressActionLambdaLibraryCopies(int unused, Modifier modifier, Function0 action, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.action = action;
    }

    public final Object invoke(Object value, Object changedValue) {
        Composer composer = (Composer) value;
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        boolean isLoading = enabled;
        Function0 onSubmit = (Function0) action;
        int flags = changed;
        // AccountTextField takes flags first and the boolean last, unlike the other
        // targets.
        AccountTextField.render(flags, composer, (Modifier) modifier, onSubmit, isLoading);
        return Unit.INSTANCE;
    }
}
