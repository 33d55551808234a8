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
import checkout.core.UserError
import kotlinx.coroutines.launch
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.shared.UserTextFieldPurpose
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        server?.stop()
    }

    private fun settle(done: () -> Boolean) {
        for (round in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            Thread.sleep(50)
        }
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
}
