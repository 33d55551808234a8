// Stands in for the Zendesk messaging SDK's base state of an end-user message cell (the SDK is not
// served): the message id, the cell's props, its delivery status and the failed-message listener,
// with the equality the project's request subclasses build on.
package messaging.inputbox.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.consent.ConsentManager;
import app.messaging.ChatSettings;

public class ErrorState2 {
    @NonNull
    public final String id;
    @NonNull
    public final ComposeDialogView props;
    @NonNull
    public final ChatSettings status;
    @NonNull
    public final ConsentManager failedMessageListener;

    public ErrorState2(@NonNull String id, @NonNull ComposeDialogView props, @NonNull ChatSettings status, @NonNull ConsentManager failedMessageListener) {
        this.id = id;
        this.props = props;
        this.status = status;
        this.failedMessageListener = failedMessageListener;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorState2 that = (ErrorState2) o;
        return id.equals(that.id) && props.equals(that.props) && status.equals(that.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, props, status);
    }
}
