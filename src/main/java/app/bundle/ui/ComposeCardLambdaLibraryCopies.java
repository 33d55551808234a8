package app.bundle.ui;

// Copy of library code that the minifier merged into ComposeCardLambda's dispatch: kind 1 restarts
// Intercom's attribute collector card. Nothing in the project constructs that kind; it reaches the
// SDK's internals, so this file stays out of the build. The case is kept as it stood.

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.List;

// The fields are ComposeCardLambda's.
final class ComposeCardLambdaLibraryCopies {
    int kind;
    Object module;
    Object modifier;
    Object title;
    boolean enabled;
    Object state;
    Object theme;
    kotlin.jvm.functions.Function1 onSelect;
    int flags;
    int extraFlags;

    Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 1:
                // Kind 1 forwards p2 unchanged and keeps flags and extraFlags as plain arguments.
                return AttributeCollectorCardKt.c((Modifier) this.modifier, (List) this.module, (List) this.theme, (List) this.state, (String) this.title, this.enabled, this.onSelect, this.flags, this.extraFlags, (Composer) p1, ((Number) p2).intValue());
        }
        return null;
    }
}
