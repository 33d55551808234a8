/*
 * Fills a lazy column with screen items and is built by one of two constructors. The first sets
 * kind 0 for the account screen; the second sets kind 1, which adds a single BasketItemLambda
 * item. All inputs are stored untyped and cast back in invoke according to kind, so each field
 * must hold what its constructor put there. For kind 0, items are added in a fixed order: header
 * items, then title and account info, then a content item, then the logout and delete buttons,
 * then one item per tag message, then a final item. Each item wraps its body in a ComposableLambda
 * with its own numeric key.
 */
package app.settings.ui

import account.ViewState
import androidx.compose.foundation.lazy.LazyListScope as LazyColumnScope
import app.account.AccountStateHolder
import config.ButtonLinker
import app.basket.footer.BasketItemLambda
import app.booking.ui.ComposeLambdaHost
import app.booking.ui.ScreenContentLambda2
import app.compose.screens.ScreenContentLambda
import com.dorravex.model.config.Customer
import com.dorravex.model.config.CustomerTagMessage
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.basket.BasketTheme
import composeruntime.RuntimeState
import drawing.ComposableLambda

class LazyColumnContent : (LazyColumnScope) -> Unit {
    // 0 builds the account screen, 1 builds the basket screen
    private val kind: Int
    /**
     * Shared by both constructors, so its real type depends on kind: AccountTheme? for 0 and
     * BasketTheme for 1.
     */
    private val theme: Any?
    private val userState: Any?
    private val customer: Any?
    private val tagMessages: Any?
    private val composable: Any?
    private val handler: Any?
    private val onAction: Function1<*, *>
    /**
     * For kind 0 these fields hold the logout and delete callbacks. For kind 1, onLogout holds a
     * Function1 and onDelete a RuntimeState, and both are passed on to BasketItemLambda.
     */
    private val onLogout: Any?
    private val onDelete: Any?

    constructor(
        theme: AccountTheme?,
        userState: ViewState,
        customer: Customer?,
        tagMessages: List<CustomerTagMessage>,
        composable: AccountStateHolder,
        handler: ButtonLinker,
        onAction: Function1<*, *>,
        onLogout: () -> Unit,
        onDelete: () -> Unit
    ) {
        // Account constructor. The casts in the kind 0 branch of invoke rely on these assignments.
        this.kind = 0
        this.theme = theme
        this.userState = userState
        this.customer = customer
        this.tagMessages = tagMessages
        this.composable = composable
        this.handler = handler
        this.onAction = onAction
        this.onLogout = onLogout
        this.onDelete = onDelete
    }

    constructor(
        theme: BasketTheme,
        onAction: Function1<*, *>,
        userState: Function1<*, *>,
        customer: Function1<*, *>,
        tagMessages: Function1<*, *>,
        composable: Function2<*, *, *>,
        handler: Function1<*, *>,
        onLogout: Function1<*, *>,
        onDelete: RuntimeState
    ) {
        // In this basket constructor the field names do not describe what they hold; each value is
        // passed to BasketItemLambda in the order stored here.
        this.kind = 1
        this.theme = theme
        this.onAction = onAction
        this.userState = userState
        this.customer = customer
        this.tagMessages = tagMessages
        this.composable = composable
        this.handler = handler
        this.onLogout = onLogout
        this.onDelete = onDelete
    }

    /**
     * Adds items to the receiver in call order, and that order is the order of the list.
     */
    public override operator fun invoke(receiver: LazyColumnScope) {
        val accountTheme: AccountTheme?
        val user: ViewState
        val customerValue: Customer?
        when (this.kind) {
            0 -> {
                // Casts back to the kind 0 types. theme and customer may be null, but userState
                // must be a ViewState.
                accountTheme = this.theme as AccountTheme?
                user = this.userState as ViewState
                customerValue = this.customer as Customer?
                if (accountTheme != null) {
                    val header = accountTheme.header
                    // The header item and the ScreenContentLambda2 item after it are added
                    // together, and only when both the theme and its header are non-null.
                    if (header != null) {
                        val composableLambda = ComposableLambda(ComposeLambdaHost(
                            customerValue,
                            header,
                            accountTheme,
                            user,
                            this.composable as AccountStateHolder,
                            2
                        ), true, 831431539)
                        receiver.item(content = composableLambda)
                        receiver.item(
                            content = ComposableLambda(ScreenContentLambda2(
                                accountTheme,
                                customerValue,
                                this.handler as ButtonLinker,
                                6
                            ), true, 81899868)
                        )
                    }
                }
                // Title and account info appear only for a user not flagged
                // isGuestProfileAndLoggedIn who also has a customer, and each needs its own theme
                // part. For example, a flagged user with a customer gets neither item.
                if (!user.isGuestProfileAndLoggedIn && customerValue != null) {
                    if (accountTheme != null) {
                        val title = accountTheme.title
                        if (title != null) {
                            receiver.item(
                                content = ComposableLambda(ScreenContentLambda(
                                    6,
                                    user,
                                    title
                                ), true, 70410362)
                            )
                        }
                    }
                    if (accountTheme != null) {
                        val accountInfo = accountTheme.accountInfo
                        if (accountInfo != null) {
                            receiver.item(
                                content = ComposableLambda(ScreenContentLambda(
                                    7,
                                    accountInfo,
                                    customerValue
                                ), true, 700627466)
                            )
                        }
                    }
                }
                // Added regardless of the theme, so a null accountTheme still yields this item.
                receiver.item(
                    content = ComposableLambda(ScreenContentLambda2(
                        accountTheme,
                        user,
                        this.onAction,
                        7
                    ), true, 200931931)
                )
                // showLogout is compared with true, so null counts as false and hides both
                // buttons. When they are shown, logout (kind 0) comes before delete (kind 1).
                if (user.showLogout == true) {
                    receiver.item(
                        content = ComposableLambda(
                            AccountActionButton(
                                theme = accountTheme,
                                onClick = this.onLogout as () -> Unit,
                                kind = 0
                            ),
                            true,
                            -660069203
                        )
                    )
                    receiver.item(
                        content = ComposableLambda(
                            AccountActionButton(
                                theme = accountTheme,
                                onClick = this.onDelete as () -> Unit,
                                kind = 1
                            ),
                            true,
                            2029630244
                        )
                    )
                }
                (tagMessages as Iterable<CustomerTagMessage>).forEach { message ->
                    receiver.item(
                        content = ComposableLambda(ScreenContentLambda(
                            8,
                            message,
                            accountTheme
                        ), true, -1520518717)
                    )
                }
                // Always the last item of the account screen, after any tag message items.
                receiver.item(
                    content = ComposableLambda(ScreenContentLambda(
                        9,
                        accountTheme,
                        this.onAction
                    ), true, -1123269806)
                )
            }
            else -> receiver.item(
                content = ComposableLambda(
                    BasketItemLambda(
                        theme as BasketTheme,
                        this.onAction,
                        this.userState as Function1<*, *>,
                        this.customer as Function1<*, *>,
                        this.tagMessages as Function1<*, *>,
                        this.composable as Function2<*, *, *>,
                        this.handler as Function1<*, *>,
                        this.onLogout as Function1<*, *>,
                        this.onDelete as RuntimeState
                    ),
                    true,
                    782082100
                )
            )
        }
    }
}
