/*
 * MessagingRequest that also carries a Picasso instance and includes it in equality and hashing.
 */
package messaging.inputbox.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.consent.ConsentManager;
import app.messaging.ChatSettings;
import app.messaging.MessagingMetadata;
import app.messaging.MessagingOptions;
import app.messaging.MessagingPayload;

import com.squareup.picasso.Picasso;

public final class PicassoRequest extends MessagingRequest {

    @NonNull
    public final Picasso picasso;

    public PicassoRequest(@NonNull String str, @NonNull ComposeDialogView composeDialogView, @NonNull ChatSettings chatSettings, @NonNull ConsentManager consentManager, @Nullable MessagingPayload messagingPayload, @Nullable MessagingOptions messagingOptions, @Nullable MessagingMetadata messagingMetadata, @NonNull Picasso picasso) {
        super(str, composeDialogView, chatSettings, consentManager, messagingPayload, messagingOptions, messagingMetadata);
        this.picasso = picasso;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check plus super.equals means every inherited field must match before
        // the Picasso instances are compared.
        if (obj == null || PicassoRequest.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        Picasso picasso = this.picasso;
        Picasso picasso2 = ((PicassoRequest) obj).picasso;
        // The null branch keeps equals from throwing even though the field is marked NonNull.
        return picasso != null ? picasso.equals(picasso2) : picasso2 == null;
    }

    @Override
    public final int hashCode() {
        // Extends the superclass hash the same way MessagingRequest extends its own: multiply by
        // 31, then add the Picasso hash or 0.
        int hashCode = super.hashCode() * 31;
        Picasso picasso = this.picasso;
        return hashCode + (picasso != null ? picasso.hashCode() : 0);
    }
}
