/*
 * Request value that adds an optional payload, options and metadata to ErrorState2's fields and
 * defines equality over all of them.
 */
package messaging.inputbox.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.consent.ConsentManager;
import app.messaging.ChatSettings;
import app.messaging.MessagingMetadata;
import app.messaging.MessagingOptions;
import app.messaging.MessagingPayload;

public class MessagingRequest extends ErrorState2 {
    public final MessagingPayload payload;
    public final MessagingOptions options;
    public final MessagingMetadata metadata;

    public MessagingRequest(@NonNull String url, @NonNull ComposeDialogView sender, @NonNull ChatSettings listener, @NonNull ConsentManager consentManager, @Nullable MessagingPayload payload, @Nullable MessagingOptions options, @Nullable MessagingMetadata metricPoint) {
        super(url, sender, listener, consentManager);
        this.payload = payload;
        this.options = options;
        this.metadata = metricPoint;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a PicassoRequest never equals a plain
        // MessagingRequest, which keeps equals symmetric across the subclass.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MessagingRequest that = (MessagingRequest) o;

        // Each nullable field counts as equal when both sides are null or when its equals returns
        // true.
        if (payload != null ? !payload.equals(that.payload) : that.payload != null) return false;
        // Options are compared with equals, like payload and metadata, matching how hashCode
        // hashes them.
        if (options != null ? !options.equals(that.options) : that.options != null) return false;
        return metadata != null ? metadata.equals(that.metadata) : that.metadata == null;
    }

    @Override
    public int hashCode() {
        // Folds each field into the superclass hash with a factor of 31 in a fixed order, a null
        // field adding 0, so requests that are equal under equals hash alike.
        int result = super.hashCode();
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        return result;
    }
}
