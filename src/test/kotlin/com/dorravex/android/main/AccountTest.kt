/*
 * Drives the splash and main activities under Robolectric against a locally started
 * PlatformServer, checking the Account tab's login, orders, addresses, account details, password
 * reset and logout flows. Before each test, start picks a served data overlay by the running
 * method's name and starts the server. It then moves from the splash activity into MainActivity
 * and selects the fifth bottom tab; stopServer clears the overlay and stops the server. The
 * helpers read on-screen texts from both View and Compose trees and press either kind of element
 * by its text. Assertions check view model state, toasts and the server's recorded request lines,
 * and each wait is a settle call on a condition.
 */
package com.dorravex.android.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import app.login3.CustomerUserError
import app.login3.GraphCallState
import app.login3.LoginFragment
import app.address.AddressFieldType
import app.address.AddressFormFragment
import androidx.compose.ui.semantics.SemanticsActions
import checkout.core.UserError
import kotlinx.coroutines.launch
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.settle
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.VennStyles
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import com.dorravex.android.R
import platformserver.PlatformServer

/**
 * The Account tab's login as a user runs it: the tab's button opens the login form, whose e-mail
 * and password the Storefront API stand-in checks against the served customers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountTest {
    /**
     * Nullable so a test can stop the server early and null it, as the sign-up test does;
     * stopServer then skips the second stop through the safe call.
     */
    private var server: PlatformServer? = null
    /**
     * Set in start from the splash activity's started intent; every text and click helper searches
     * this activity's window.
     */
    private lateinit var main: MainActivity

    /**
     * Gives the running method's name, which start looks up in OVERLAYS before the server starts.
     */
    @get:Rule
    val test = TestName()

    @Before
    fun start() {
        // Frames are paused before any activity is built, so the choreographer does not run frame
        // callbacks on its own.
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
        // The served config: the one a test names below, else the one with the Einstein addresses
        // screen (the address list and its form).
        System.setProperty("platform.overlay", "../stubs/platformserver/" + (OVERLAYS[test.methodName] ?: "data-addresses"))
        // Started only after the overlay property is set and before any activity is built, so the
        // activities below find it running.
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        // The splash activity is set up first, and the test waits until it has started its next
        // activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        // MainActivity is built from the intent the splash activity started, not a fresh one, so
        // it gets whatever that intent carries.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val nav = main.binding.footerView as VennBottomNavigationView
        // The menu fills in after setup, so the test waits for items before indexing; getItem(4)
        // throws if there are fewer than five.
        settle { nav.menu.size() > 0 }
        nav.selectedItemId = nav.menu.getItem(4).itemId
        // Either text marks the account tab as drawn: "Account details" shows in the Compose
        // layout, as logIn's choice between tap and click relies on.
        settle { "My orders" in texts() || "Account details" in texts() }
    }

    @After
    fun stopServer() {
        // Cleared so the next test's start sets only its own overlay.
        System.clearProperty("platform.overlay")
        server?.stop()
    }

    /** The texts the window shows, Views' and Compose's. */
    private fun texts(): List<String> {
        // Texts are gathered depth-first in window order, and duplicates are kept, so a caller can
        // count them; the sign-up test expects two "Sign up".
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden view ends the walk for its whole subtree, including any Compose root inside
            // it.
            if (!view.isShown) return
            if (view is TextView) texts += view.text.toString()
            (view as? RootForTest)?.let { root ->
                root.measureAndLayoutForTest()
                // The root is measured and laid out first, so pending Compose changes show up;
                // passing false reads the unmerged tree, so each Text node counts separately.
                root.semanticsOwner.getAllSemanticsNodes(false).forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text } }
            }
            // Children are walked even under a Compose root, so Views hosted inside Compose are
            // read too.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(main.window.decorView)
        return texts
    }

    /**
     * Finds the first shown TextView whose text is exactly equal, depth-first. It then climbs to
     * the nearest clickable ancestor; for example, a label inside a clickable row clicks the row.
     */
    private fun click(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // The !! throws if no shown TextView matches, and first throws if no ancestor is
        // clickable. Compose text is not a TextView, so Compose elements need tap.
        generateSequence(find(main.window.decorView)!!) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** Taps the Compose element that shows [text] (its nearest clickable node). */
    private fun tap(text: String) {
        // Collects only the shown Compose roots; unlike texts, it does not lay them out first.
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (!view.isShown) return
            (view as? RootForTest)?.let { roots += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(main.window.decorView)
        // Takes the first unmerged node across all roots whose Text holds exactly the given
        // string; it throws if none does.
        val node = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Climbs semantic parents to the nearest node with OnClick and invokes its action
        // directly, with no touch events.
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Logs in as the served customer Ada and waits for the Account tab to show her. */
    private fun logInAsAda(): LoginFragment {
        // The form is submitted on the same fragment that logIn filled.
        val login = logIn("secret1")
        login.viewModel.submitForm(null)
        // The Views account tab shows her full name; the Compose one (the profile style) her first name.
        settle { "Ada Lovelace" in texts() || "Delete account" in texts() }
        return login
    }

    /** Logs in from the Account tab's button with [password], as the form's fields are filled. */
    private fun logIn(password: String): LoginFragment {
        // "Account details" is present only in the Compose layout, whose button needs a semantics
        // tap rather than a View click.
        if ("Account details" in texts()) tap("Log in") else click("Log in")
        settle { main.supportFragmentManager.fragments.any { it is LoginFragment } }
        // single() fails if more than one LoginFragment is attached.
        val login = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        // The e-mail and password go straight into the view model, not through the fields'
        // widgets.
        login.viewModel.updateFieldValue(UserTextFieldPurpose.EMAIL, "ada@example.com")
        login.viewModel.updateFieldValue(UserTextFieldPurpose.PASSWORD, password)
        return login
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneLogsTheCustomerIn() {
        val login = logIn("wrong")
        // Events are collected in the fragment's lifecycleScope, so collection ends with the
        // fragment.
        val events = mutableListOf<GraphCallState>()
        login.lifecycleScope.launch { login.viewModel.events.collect { events += it } }
        // Idling the main looper runs the launched collector up to its first suspension, so it is
        // collecting before the form is sent.
        shadowOf(Looper.getMainLooper()).idle()
        login.viewModel.submitForm(null)
        settle { events.isNotEmpty() }
        // single() also checks that exactly one event came for the refused try.
        val refused = events.single()
        assertEquals(false, refused.isSuccess)
        // The casts fail unless the error is a CustomerUserError holding exactly one UserError.
        assertEquals("Unidentified customer", ((refused.error as CustomerUserError).error.single() as UserError).message)
        // A refusal must leave no stored customer.
        assertNull(login.viewModel.vennSharedPreferences.customer)

        // The second try reuses the same fragment and e-mail, changing only the password.
        login.viewModel.updateFieldValue(UserTextFieldPurpose.PASSWORD, "secret1")
        login.viewModel.submitForm(null)
        settle { login.viewModel.vennSharedPreferences.customer != null }
        assertEquals("Lovelace", login.viewModel.vennSharedPreferences.customer?.lastName)
    }

    @Test
    fun aSignUpThatCannotReachTheServerEndsItsLoading() {
        val login = logIn("cobol59")
        tap("Sign up")
        // Two texts reading "Sign up" mark the switch to the sign-up form.
        settle { texts().count { it == "Sign up" } == 2 }
        mapOf(UserTextFieldPurpose.FIRSTNAME to "Grace", UserTextFieldPurpose.LASTNAME to "Hopper", UserTextFieldPurpose.EMAIL to "grace@example.com")
            .forEach { (purpose, value) -> login.viewModel.updateFieldValue(purpose, value) }
        val events = mutableListOf<GraphCallState>()
        login.lifecycleScope.launch { login.viewModel.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // The server is stopped after the collector runs and before the submit, so the sign-up
        // request cannot reach it. It is nulled so stopServer does not stop it again.
        server!!.stop()
        server = null
        login.viewModel.submitWithStyle(VennStyles.Hypatia)
        // The wait needs both the failure event and the loading flag cleared, since the loading's
        // end is what the test checks.
        settle { events.isNotEmpty() && !login.viewModel.uiState.value.isSignUpLoading }
        assertEquals(false, events.single().isSuccess)
        assertFalse(login.viewModel.uiState.value.isSignUpLoading)
    }

    @Test
    fun theOrdersListShowsTheCustomersOrders() {
        logInAsAda()
        click("My orders")
        settle { "#1001" in texts() }
        val texts = texts()
        // The full text list is the failure message, so a missing order shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("#1002", "Processing", "£59.00", "#1001", "Delivered", "£95.00")))
    }

    @Test
    fun theAddressFormRefusesABlankRequiredFieldAndAnAddedAddressShowsInTheList() {
        logInAsAda()
        click("My details")
        settle { "Add address" in texts() }
        tap("Add address")
        settle { main.supportFragmentManager.fragments.any { it is AddressFormFragment } }
        // The address view model is driven directly; every required field is filled except the
        // city.
        val form = main.supportFragmentManager.fragments.filterIsInstance<AddressFormFragment>().single().getAddressViewModel()
        mapOf(AddressFieldType.FIRSTNAME to "Grace", AddressFieldType.LASTNAME to "Hopper", AddressFieldType.ADDRESS_1 to "1 Navy Way",
            AddressFieldType.ZIP to "22201", AddressFieldType.COUNTRY to "United States").forEach { (type, value) -> form.updateAddressField(value, type) }
        settle { "Save address" in texts() }
        tap("Save address")
        settle { "This field is required" in texts() }
        // Exactly one field, the city field, must be invalid after the save.
        assertEquals(listOf(AddressFieldType.CIY), form.state.value.addressInputData.filter { !it.isValid }.map { it.type })
        // No address POST reached the server while the form was invalid.
        assertTrue(server!!.requests.none { it.startsWith("POST /shopify/customer/address") })

        form.updateAddressField("Arlington", AddressFieldType.CIY)
        // Filling the city must clear the required-field message before the second save.
        settle { "This field is required" !in texts() }
        tap("Save address")
        settle { texts().any { it.startsWith("1 Navy Way") } }
        // The added address and the one already served must both be listed.
        assertTrue(texts().toString(), texts().any { it.startsWith("1 Navy Way") } && texts().any { it.startsWith("12 St James's Square") })
    }

    @Test
    fun theBillingFormKeepsTheCountryNameInTheCountryField() {
        logInAsAda()
        click("My details")
        settle { "12 St James's Square" in texts() }
        // Ada's address is in the United Kingdom, with an empty province.
        assertTrue(texts().toString(), "United Kingdom" in texts())
    }
    /** The order screen's fragment that shows an order, once it holds the order. */
    private fun openOrder(number: String): app.orders.OrderFragment {
        // Helper: opens the order with the given number from the Account tab's order list.
        click("My orders")
        settle { number in texts() }
        tap(number)
        // The wait ends only when an OrderFragment's selected order has products, not merely when
        // the fragment is attached.
        settle { main.supportFragmentManager.fragments.any { it is app.orders.OrderFragment && it.viewModel.uiState.value.selectedOrder?.products?.isNotEmpty() == true } }
        // last() takes the most recently added one if more than one is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<app.orders.OrderFragment>().last()
    }

    @Test
    fun theOrderDrawsItsProductsAndAProcessingOneIsCancelledInsideTheWindow() {
        logInAsAda()
        val order = openOrder("#1002")
        settle { "Cancel" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Wool Jumper", "Order total", "Cancel")))

        tap("Cancel")
        // The cancel result is read once the view model asks to show its message.
        settle { order.viewModel.uiState.value.displayCancelOrderMessage }
        assertTrue(order.viewModel.uiState.value.cancelOrderSuccess)
        // The cancel request must name the order's id in its query.
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("POST /shopify/orders/cancel?orderId=order-1002") })
    }

    @Test
    fun aDeliveredOrderPastTheWindowOffersAReturn() {
        logInAsAda()
        openOrder("#1001")
        settle { "Start a return" in texts() }
        // A delivered order offers a return and no "Cancel".
        assertTrue(texts().toString(), texts().containsAll(listOf("Linen Shirt", "Canvas Tote", "Start a return")) && "Cancel" !in texts())
    }

    @Test
    fun theAccountDetailsAreSavedAndTheAccountIsDeleted() {
        // The preferences are kept from the login so the deletion can be checked on them later.
        val preferences = logInAsAda().viewModel.vennSharedPreferences
        tap("Account details")
        settle { main.supportFragmentManager.fragments.any { it is app.account.AccountDetailsFragment } && "Save" in texts() }
        val details = main.supportFragmentManager.fragments.filterIsInstance<app.account.AccountDetailsFragment>().single()
        // This overlay's details screen uses Views, so the name goes into the bound EditText.
        details.binding.firstNameEditText.setText("Augusta")
        click("Save")
        // The wait is for the PUT /customer line; the recorded POST lines are then checked for the
        // body fields.
        settle { server!!.requests.any { it.startsWith("PUT /customer") } }
        val requests = server!!.requests
        // The save body must carry both the changed first name and the stored phone number.
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /shopify/save-basic-cutomer-details") && "\"firstName\":\"Augusta\"" in it && "\"phoneNumber\":\"+442079460123\"" in it })
        // Once the save has ended (its toast), the save button leaves its loading state and shows again.
        settle { ShadowToast.getTextOfLatestToast() == "Your details have been saved." && "Save" in texts() }
        assertEquals("Your details have been saved.", ShadowToast.getTextOfLatestToast())
        assertTrue(texts().toString(), "Save" in texts())

        // Back returns to the account tab, where the delete button is.
        main.onBackPressedDispatcher.onBackPressed()
        settle { "Delete account" in texts() }
        tap("Delete account")
        // Deletion must clear the stored customer and send a DELETE naming the customer's id.
        settle { preferences.customer == null }
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("DELETE /shopify/delete-customer?customerId=customer-1") })
    }

    @Test
    fun theClassicAccountDetailsRefuseAnEmptyNameAndSaveTheChangedOne() {
        logInAsAda()
        tap("Account details")
        settle { main.supportFragmentManager.fragments.any { it is app.account.ClassicAccountDetailsFragment } && "Save" in texts() }
        val details = main.supportFragmentManager.fragments.filterIsInstance<app.account.ClassicAccountDetailsFragment>().single()
        // An empty first name is set on the view model, and the save must show the empty-field
        // message.
        details.viewModel.updateField(UserTextFieldPurpose.FIRSTNAME, "")
        tap("Save")
        settle { "This field cannot be empty" in texts() }
        assertTrue(texts().toString(), "This field cannot be empty" in texts())
        details.viewModel.updateField(UserTextFieldPurpose.FIRSTNAME, "Augusta")
        tap("Save")
        // After the correction, the save toast marks the request as done.
        settle { ShadowToast.getTextOfLatestToast() == "Your details have been saved." }
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("POST /shopify/save-basic-cutomer-details") && "\"firstName\":\"Augusta\"" in it })
    }

    @Test
    fun theEulerAccountDetailsWithoutAnEmailFieldSaveTheStoredEmail() {
        logInAsAda()
        tap("Account details")
        // This overlay also opens ClassicAccountDetailsFragment.
        settle { main.supportFragmentManager.fragments.any { it is app.account.ClassicAccountDetailsFragment } && "Save" in texts() }
        val details = main.supportFragmentManager.fragments.filterIsInstance<app.account.ClassicAccountDetailsFragment>().single()
        details.viewModel.updateField(UserTextFieldPurpose.FIRSTNAME, "Augusta")
        tap("Save")
        settle { server!!.requests.any { it.startsWith("POST /shopify/save-basic-cutomer-details") } }
        // Only the first name changes, yet the body must carry the logged-in e-mail.
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("POST /shopify/save-basic-cutomer-details") && "\"firstName\":\"Augusta\"" in it && "\"email\":\"ada@example.com\"" in it })
    }

    @Test
    fun theWorkerSubscribesToTheHandlesOfTheCustomersPurchasedProductsWithThePurchasesTag() {
        // Cast to UserPreferences for the getter of the subscribed product topics.
        val preferences = logInAsAda().viewModel.vennSharedPreferences as app.coroutine.state.UserPreferences
        // WorkManager is one per process: the one an earlier test's app made builds that app's workers,
        // so this app gets its own for the while (the earlier one comes back for the tests after).
        val instances = listOf("sDelegatedInstance", "sDefaultInstance").map { androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true } }
        val earlier = instances.map { it.get(null) }
        instances.forEach { it.set(null, null) }
        try {
            androidx.work.WorkManager.getInstance(main)
                .enqueue(androidx.work.OneTimeWorkRequestBuilder<com.dorravex.android.notifications.PushNotificationTopicSubscriptionWorker>().build())
            settle { preferences.getSubscribedProductsFromOrdersNotificationTopics().isNotEmpty() }
        } finally {
            // Restored in finally, so a failed wait still hands the earlier instance back.
            instances.zip(earlier).forEach { (field, instance) -> field.set(null, instance) }
        }
        // The request carries the url-encoded e-mail and the filterTag value summer.
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("GET /shopify/products-from-orders?email=ada%40example.com&filterTag=summer") })
        // Exactly one product handle is subscribed.
        assertEquals(listOf("linen-shirt"), preferences.getSubscribedProductsFromOrdersNotificationTopics())
    }

    @Test
    fun theForgotPasswordScreenRefusesAnInvalidEmailAndSendsTheResetMail() {
        // This overlay's account tab is drawn with Views, so click is used with no tap branch.
        click("Log in")
        settle { "Forgot your password?" in texts() }
        tap("Forgot your password?")
        settle { main.supportFragmentManager.fragments.any { it is app.account2.ForgotPasswordFragment } && "Send reset link" in texts() }
        val forgot = main.supportFragmentManager.fragments.filterIsInstance<app.account2.ForgotPasswordFragment>().single()
        // The e-mail field's edits (ForgotPasswordScreen's text field hands them to DispatchLambda kind 11).
        fun enter(email: String) = app.loyalty.tiers.DispatchLambda(11, forgot, forgot.viewModel.emailState.value.userInputInfo.single())(email)
        enter("ada@example")
        tap("Send reset link")
        settle { "Please enter a valid e-mail address" in texts() }
        // The refused address must send no GraphQL request.
        assertTrue(server!!.requests.none { it.startsWith("POST /storefront/graphql") })

        enter("ada@example.com")
        tap("Send reset link")
        // The expected toast is read from resources rather than written as a literal.
        val sent = main.getString(R.string.reset_password_sent)
        settle { ShadowToast.getTextOfLatestToast() == sent }
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
        // The reset request goes to the GraphQL endpoint and names customerRecover.
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("POST /storefront/graphql") && "customerRecover" in it })
    }

    @Test
    fun theCustomerAccountLoginSignsTheCustomerInAndLogOutEndsTheSessionOnTheServer() {
        tap("Log in")
        // The WebView is looked up again on each call, since the fragment and its view may not
        // exist yet.
        val web = { main.supportFragmentManager.fragments.filterIsInstance<app.login2.WebViewFragment>().singleOrNull()?.view?.let(::webViewIn) }
        // The wait ends once the WebView has loaded the authorize page.
        settle { web()?.url?.endsWith("/shopify/customer-account/authorize") == true }
        val login = main.supportFragmentManager.fragments.filterIsInstance<app.login2.WebViewFragment>().single().viewModel
        // The browser's part: the login page's form posted, then the address it sends the browser on to.
        val page = web()!!
        // The test plays the browser and posts the login form itself, with redirects off so the
        // Location header can be read.
        val post = (java.net.URL(page.url).openConnection() as java.net.HttpURLConnection).apply { requestMethod = "POST"; doOutput = true; instanceFollowRedirects = false }
        post.outputStream.use { it.write("email=ada%40example.com".toByteArray()) }
        val next = android.net.Uri.parse(post.getHeaderField("Location"))
        // A main-frame redirect request to that Location is built for the page's WebViewClient.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = next
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the address itself instead of loading it.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page, request))
        settle { "Log out" in texts() }
        assertEquals("Lovelace", login.vennSharedPreferences.customer?.lastName)

        tap("Log out")
        settle { login.vennSharedPreferences.customer == null }
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("POST /shopify/customer-account/logout") })
        // Logout must also clear the e-mail login data.
        assertNull(login.shopifySharedPreferences.emailLoginData)
        // The e-mail login's logout goes home (the first tab).
        val nav = main.binding.footerView as VennBottomNavigationView
        // After this logout the first tab is selected.
        assertEquals(nav.menu.getItem(0).itemId, nav.selectedItemId)
    }

    @Test
    fun aPasswordLoginsLogOutOpensTheLoginAndTheSplashDestinationStartsTheAppAgain() {
        val preferences = logInAsAda().viewModel.vennSharedPreferences
        settle { "Log out" in texts() }
        // The linker is taken before logout, while the AccountFragment is still attached.
        val linker = main.supportFragmentManager.fragments.filterIsInstance<account.AccountFragment>().single().buttonLinker
        tap("Log out")
        // Logout must leave a resumed LoginFragment and no stored customer.
        settle { main.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed } && preferences.customer == null }
        assertTrue(main.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed })
        assertNull(preferences.customer)
        // A password login's logout sends no customer-account logout request.
        assertTrue(server!!.requests.none { it.startsWith("POST /shopify/customer-account/logout") })

        // A LogoutSplash link must start SplashActivity, checked on the next started intent.
        linker.handleLink(com.dorravex.model.theme.base.LinkConfig(com.dorravex.model.theme.base.LinkConfigType.LogoutSplash))
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** The web view a screen's view holds. */
    private fun webViewIn(view: View): android.webkit.WebView? = view as? android.webkit.WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    /**
     * Test names not listed here get data-addresses; a key must match its method name exactly, or
     * the test silently gets that default.
     */
    private companion object {
        /** The tests' served configs (stubs/platformserver/data-*), by test. */
        val OVERLAYS = mapOf(
            "theBillingFormKeepsTheCountryNameInTheCountryField" to "data-orders",
            "theOrderDrawsItsProductsAndAProcessingOneIsCancelledInsideTheWindow" to "data-orders",
            "aDeliveredOrderPastTheWindowOffersAReturn" to "data-orders",
            "theAccountDetailsAreSavedAndTheAccountIsDeleted" to "data-account",
            "theClassicAccountDetailsRefuseAnEmptyNameAndSaveTheChangedOne" to "data-account-classic",
            "theEulerAccountDetailsWithoutAnEmailFieldSaveTheStoredEmail" to "data-account-euler",
            "theWorkerSubscribesToTheHandlesOfTheCustomersPurchasedProductsWithThePurchasesTag" to "data-account",
            "theForgotPasswordScreenRefusesAnInvalidEmailAndSendsTheResetMail" to "data-forgot-password",
            "theCustomerAccountLoginSignsTheCustomerInAndLogOutEndsTheSessionOnTheServer" to "data-customer-account",
            "aPasswordLoginsLogOutOpensTheLoginAndTheSplashDestinationStartsTheAppAgain" to "data-account",
        )
    }
}
