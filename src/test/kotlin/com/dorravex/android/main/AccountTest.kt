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
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import platformserver.PlatformServer

/**
 * The Account tab's login as a user runs it: the tab's button opens the login form, whose e-mail
 * and password the Storefront API stand-in checks against the served customers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountTest {
    private var server: PlatformServer? = null
    private lateinit var main: MainActivity

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
        // The served config with the Einstein addresses screen: the address list and its form.
        System.setProperty("platform.overlay", "../stubs/platformserver/data-addresses")
        server = PlatformServer(PlatformServer.defaultDataDir(), PlatformServer.DEFAULT_PORT).start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val nav = main.binding.footerView as VennBottomNavigationView
        settle { nav.menu.size() > 0 }
        nav.selectedItemId = nav.menu.getItem(4).itemId
        settle { "My orders" in texts() }
    }

    @After
    fun stopServer() {
        System.clearProperty("platform.overlay")
        server?.stop()
    }

    /** The texts the window shows, Views' and Compose's. */
    private fun texts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) texts += view.text.toString()
            (view as? RootForTest)?.let { root ->
                root.measureAndLayoutForTest()
                root.semanticsOwner.getAllSemanticsNodes(false).forEach { node -> node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text } }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(main.window.decorView)
        return texts
    }

    private fun click(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        generateSequence(find(main.window.decorView)!!) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** Taps the Compose element that shows [text] (its nearest clickable node). */
    private fun tap(text: String) {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (!view.isShown) return
            (view as? RootForTest)?.let { roots += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(main.window.decorView)
        val node = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Logs in as the served customer Ada and waits for the Account tab to show her. */
    private fun logInAsAda() {
        val login = logIn("secret1")
        login.viewModel.submitForm(null)
        settle { "Ada Lovelace" in texts() }
    }

    /** Logs in from the Account tab's button with [password], as the form's fields are filled. */
    private fun logIn(password: String): LoginFragment {
        click("Log in")
        settle { main.supportFragmentManager.fragments.any { it is LoginFragment } }
        val login = main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.viewModel.updateFieldValue(UserTextFieldPurpose.EMAIL, "ada@example.com")
        login.viewModel.updateFieldValue(UserTextFieldPurpose.PASSWORD, password)
        return login
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneLogsTheCustomerIn() {
        val login = logIn("wrong")
        val events = mutableListOf<GraphCallState>()
        login.lifecycleScope.launch { login.viewModel.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        login.viewModel.submitForm(null)
        settle { events.isNotEmpty() }
        val refused = events.single()
        assertEquals(false, refused.isSuccess)
        assertEquals("Unidentified customer", ((refused.error as CustomerUserError).error.single() as UserError).message)
        assertNull(login.viewModel.vennSharedPreferences.customer)

        login.viewModel.updateFieldValue(UserTextFieldPurpose.PASSWORD, "secret1")
        login.viewModel.submitForm(null)
        settle { login.viewModel.vennSharedPreferences.customer != null }
        assertEquals("Lovelace", login.viewModel.vennSharedPreferences.customer?.lastName)
    }

    @Test
    fun theOrdersListShowsTheCustomersOrders() {
        logInAsAda()
        click("My orders")
        settle { "#1001" in texts() }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("#1002", "Processing", "£59.00", "#1001", "Delivered", "£95.00")))
    }

    @Test
    fun theAddressFormRefusesABlankRequiredFieldAndAnAddedAddressShowsInTheList() {
        logInAsAda()
        click("My details")
        settle { "Add address" in texts() }
        tap("Add address")
        settle { main.supportFragmentManager.fragments.any { it is AddressFormFragment } }
        val form = main.supportFragmentManager.fragments.filterIsInstance<AddressFormFragment>().single().getAddressViewModel()
        mapOf(AddressFieldType.FIRSTNAME to "Grace", AddressFieldType.LASTNAME to "Hopper", AddressFieldType.ADDRESS_1 to "1 Navy Way",
            AddressFieldType.ZIP to "22201", AddressFieldType.COUNTRY to "United States").forEach { (type, value) -> form.updateAddressField(value, type) }
        settle { "Save address" in texts() }
        tap("Save address")
        settle { "This field is required" in texts() }
        assertEquals(listOf(AddressFieldType.CIY), form.state.value.addressInputData.filter { !it.isValid }.map { it.type })
        assertTrue(server!!.requests.none { it.startsWith("POST /shopify/customer/address") })

        form.updateAddressField("Arlington", AddressFieldType.CIY)
        settle { "This field is required" !in texts() }
        tap("Save address")
        settle { texts().any { it.startsWith("1 Navy Way") } }
        assertTrue(texts().toString(), texts().any { it.startsWith("1 Navy Way") } && texts().any { it.startsWith("12 St James's Square") })
    }
}
