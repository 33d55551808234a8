package app.calendar;

// Copy of the Intercom SDK code that the minifier merged into ComposeLambda (kind 1, with its
// constructor: the restart lambda of Intercom's file attachment list). Nothing in the project
// constructs this kind and the SDK's internals are not in the tree, so this file stays out of the
// build. The branch is kept as it stood in `ComposeLambda.invoke`.

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;

import kotlin.jvm.functions.Function3;

// The fields are ComposeLambda's.
final class ComposeLambdaLibraryCopies {
    int kind;
    Modifier modifier;
    Object content;
    int flags;
    String title;
    long widthPx;
    long heightPx;
    Object onClick;
    Object slot;
    int changed;

    /**
     * Here onClick and slot hold Function3 values, so kind 1 must never be dispatched as kind 0.
     */
    public ComposeLambdaLibraryCopies(Modifier modifier, String title, FileType content, long widthPx, long heightPx, Function3 onClick, Function3 slot, int flags, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.content = content;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.onClick = onClick;
        this.slot = slot;
        this.flags = flags;
        this.changed = changed;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) p1;
                // The caller's flags go through unchanged, since this target takes its own flags
                // and changed values.
                int intValue = (Integer) p2;
                int flags = this.flags;
                int changed = this.changed;
                return FIleAttachmentListKt.e(modifier, this.title, (FileType) content, widthPx, heightPx, (Function3) this.onClick, (Function3) this.slot, flags, changed, composer, intValue);
            }
        }
    }
}
