package account

import app.account.Placeholder
import app.account.SecondaryDialog
import app.account.ToastMessage

/**
 * The account details screens' events (app.account's Placeholder objects) under the names that the
 * details update callbacks use.
 */
object AccountDetailsEvent {
    /** The details were saved: the screens' toast. */
    val DetailsUpdated: Placeholder = ToastMessage

    /** Saving failed: the screens' second message dialog. */
    val DefaultFailure: Placeholder = SecondaryDialog
}
