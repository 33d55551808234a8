/*
 * ErrorState2 request that adds an optional text string and includes it in equals and hashCode.
 */
package messaging.inputbox.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.consent.ConsentManager;
import app.messaging.ChatSettings;

public final class TextRequest extends ErrorState2 {

    @Nullable
    public final String text;

    public TextRequest(@NonNull String str, @NonNull ComposeDialogView composeDialogView, @NonNull ChatSettings chatSettings, @NonNull ConsentManager consentManager, @Nullable String str2) {
        super(str, composeDialogView, chatSettings, consentManager);
        this.text = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact TextRequest can match, and ErrorState2's own fields must be equal before
        // the text is compared.
        if (obj == null || TextRequest.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        String str = this.text;
        String str2 = ((TextRequest) obj).text;
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override
    public final int hashCode() {
        // Superclass hash times 31 plus the text hash, or plus 0 when text is null.
        int hashCode = super.hashCode() * 31;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
