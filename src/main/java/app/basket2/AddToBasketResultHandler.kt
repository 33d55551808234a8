/*
 * Turns each add-to-basket outcome into user feedback, either a short toast or a dialog, all built
 * on the context held by CommonDialogs. showAddToBasketResult has one branch per outcome. Only the
 * error branch can use text from the remote info config before falling back to a bundled string. A
 * separate show method answers the selling-plan prompt with a fixed toast.
 */
package app.basket2

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.basketevents.SelectSellingPlan
import com.dorravex.android.R
import dialogs.CommonDialogs
import login.AddSuccessResult
import login.AddToBasketResult
import login.DialogInfoResult
import login.ErrorResult
import login.RequireLogin
import login.ToastInfoResult
import login.ToastResult
import login.ToastWarningResult
import ui.showMessageDialog

class AddToBasketResultHandler(
    private val commonDialogs: CommonDialogs
) {
    fun showAddToBasketResult(result: AddToBasketResult) {
        when (result) {
            AddSuccessResult -> {
                showMessageDialog(commonDialogs.context, 2131953698, 2131953830)
            }

            ToastInfoResult -> {
                Toast.makeText(commonDialogs.context, 2131953183, Toast.LENGTH_SHORT).show()
            }

            // The lookup goes overrideStrings, then its android map, then the
            // addToBasketToastMessage key; a null at any step or a missing key falls back to the
            // packaged string.
            ErrorResult -> {
                Toast.makeText(
                    commonDialogs.context,
                    commonDialogs.configManager.getInfoConfig().overrideStrings
                        ?.android
                        ?.get("addToBasketToastMessage")
                        ?: commonDialogs.context.getString(2131951658),
                    Toast.LENGTH_SHORT
                ).show()
            }

            ToastResult -> {
                Toast.makeText(commonDialogs.context, 2131952268, Toast.LENGTH_SHORT).show()
            }

            is RequireLogin -> {
                // Both buttons only dismiss the dialog, and nothing from the RequireLogin value is
                // read, so the same title and message appear for every such result.
                AlertDialog.Builder(commonDialogs.context)
                    .setTitle(commonDialogs.context.getString(2131953599))
                    .setMessage(commonDialogs.context.getString(2131953598))
                    .setNegativeButton(2131951790) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(2131953177) { dialog, _ -> dialog.dismiss() }
                    .show()
            }

            ToastWarningResult -> {
                Toast.makeText(
                    commonDialogs.context,
                    2131953438,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // This branch and AddSuccessResult share the same two-argument showMessageDialog
            // helper and differ only in the title and message resources passed.
            DialogInfoResult -> {
                showMessageDialog(commonDialogs.context, 2131953263, 2131953519)
            }
        }
    }

    /** Asks for a selling plan before a subscription-only product can be added. */
    fun show(prompt: SelectSellingPlan) {
        // The prompt argument is not read, so every selling-plan prompt shows the same toast.
        Toast.makeText(commonDialogs.context, R.string.basket_select_selling_plan, Toast.LENGTH_SHORT).show()
    }
}
