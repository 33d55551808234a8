// Stands in for the Zendesk messaging SDK's message cell props (the SDK is not served): the cell's
// colours and spacing. The request classes only hold and compare it.
package messaging.inputbox.internal;

public final class ComposeDialogView {
}
