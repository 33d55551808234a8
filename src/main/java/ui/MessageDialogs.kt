package ui

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A dialog with the given title and message resources and one button that closes it. */
fun showMessageDialog(context: Context, titleRes: Int, messageRes: Int) {
    AlertDialog.Builder(context)
        .setTitle(titleRes)
        .setMessage(messageRes)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
