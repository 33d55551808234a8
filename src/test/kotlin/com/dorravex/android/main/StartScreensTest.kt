package com.dorravex.android.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.homepage.HomepageFragment
import app.login.StartScreenFragment
import app.login3.LoginFragment
import kotlinx.coroutines.runBlocking
import onboarding.notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import com.dorravex.android.R
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.settle
import com.dorravex.android.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.After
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
 * The screens the start opens before the home page, from the config and lock status the platform
 * server stand-in serves with an overlay folder (stubs/platformserver/data-*).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreensTest {
    private var server: PlatformServer? = null

    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
    }

    @After
    fun stopServer() {
        server?.stop()
        System.clearProperty("platform.overlay")
    }

    /** Serves the data folder with the overlay folder [overlay] over it and starts the app up to MainActivity. */
    private fun startWith(overlay: String): MainActivity {
        val data = PlatformServer.defaultDataDir()
        System.setProperty("platform.overlay", File(data.parentFile, overlay).path)
        server = PlatformServer(data, PlatformServer.DEFAULT_PORT).start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** The placed Compose nodes of the activity's views. */
    private fun MainActivity.nodes(): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            (view as? RootForTest)?.let { it.measureAndLayoutForTest(); nodes += it.semanticsOwner.getAllSemanticsNodes(false) }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return nodes
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun MainActivity.texts() = nodes().flatMap { it.texts() }

    private fun MainActivity.type(value: String) =
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))

    private fun MainActivity.tap(text: String) =
        generateSequence(nodes().first { text in it.texts() }) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()

    @Test
    fun aLockedStoreShowsTheLockScreenWhichRefusesAWrongPasswordAndOpensForTheRightOne() {
        val main = startWith("data-locked")
        settle { "Enter the store password" in main.texts() }
        main.type("letmein")
        main.tap("Enter")
        settle { "Wrong password" in main.texts() }
        assertTrue(main.texts().toString(), "Wrong password" in main.texts())

        main.type("opensesame")
        main.tap("Enter")
        settle { main.supportFragmentManager.findFragmentById(R.id.container_root) is HomepageFragment }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_root) is HomepageFragment)
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container_root)

    /**
     * With the config of the overlay folder [overlay], the start opens a [screen] after the splash;
     * with [done], a tap on it goes on to the home page.
     */
    private fun assertStartOpens(overlay: String, screen: Class<out Fragment>, done: String? = null) {
        val main = startWith(overlay)
        settle { screen.isInstance(main.screen()) }
        assertEquals(screen, main.screen()?.javaClass)
        done ?: return
        settle { done in main.texts() }
        main.tap(done)
        settle { main.screen() is HomepageFragment }
        assertTrue(main.screen().toString(), main.screen() is HomepageFragment)
    }

    @Test
    fun theSettingsStartDestinationOpensTheSettings() = assertStartOpens("data-start-settings", app.settings3.SettingsFragment::class.java)

    @Test
    fun theNotificationsStartDestinationOpensTheNotificationsScreenWhoseNotNowGoesOnToTheHomePage() = assertStartOpens("data-start-notifications", NotificationsFragment::class.java, "Not now")

    @Test
    fun theLoginStartDestinationOpensTheLogin() = assertStartOpens("data-start-login", LoginFragment::class.java)

    @Test
    fun theStartScreenStartDestinationOpensTheStartScreenWhoseGuestButtonGoesOnToTheHomePage() = assertStartOpens("data-start-screen", StartScreenFragment::class.java, "Continue as guest")

    @Test
    fun theOnboardingStartsWithItsFirstScreen() = assertStartOpens("data-onboarding", NotificationsFragment::class.java)

    @Test
    fun aCountryChosenInTheSettingsIsKeptAndTheNextStartLoadsItsStoresConfig() {
        val main = startWith("data-settings")
        settle { main.screen() is HomepageFragment }
        main.router.showSettings()
        settle { (main.screen() as? app.settings4.SettingsFragment)?.binding?.storeLocationSpinner?.adapter != null }
        val settings = main.screen() as app.settings4.SettingsFragment
        // The spinner's first layout reports the shown country; a choice is asked about after it.
        settle { !settings.isFirstRun }
        settings.binding.storeLocationSpinner.setSelection(settings.countryCodes.indexOf("gb"))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val locale = main.mainViewModel.localeDataStore
        settle { runBlocking { locale.readSelectedCountry() } == "gb" }
        assertEquals("gb", runBlocking { locale.readSelectedCountry() })

        // The next start asks for the config of the country's store and keeps it: its prices are in pounds.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The started intents hold the home page's permission request too: waits for the splash's MainActivity.
        settle { generateSequence { shadowOf(splash).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name } }
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("GET /info?storekey=gb") })
        // The screens read the config held in memory until the process restarts; the stored one is the store's.
        val stored = { (main.mainViewModel.vennConfig as app.di.ConfigManager).configRepository.readInfoConfig()?.currencyCode }
        settle { stored() == "GBP" }
        assertEquals("GBP", stored())
    }

    @Test
    fun aCountryChosenInTheComposeSettingsIsSavedAndTheAppRestartsOnItsStore() = assertSaveRestartsOnTheChosenStore("data-settings-compose")

    /** The Einstein style's settings save through the locale view model, which restarts the app as well. */
    @Test
    fun aCountryChosenInTheEinsteinSettingsIsSavedAndTheAppRestartsOnItsStore() = assertSaveRestartsOnTheChosenStore("data-settings-einstein")

    /** With the Compose settings of the overlay folder [overlay], Save after choosing a country restarts the app on its store. */
    private fun assertSaveRestartsOnTheChosenStore(overlay: String) {
        val main = startWith(overlay)
        settle { main.screen() is HomepageFragment }
        main.router.showSettings()
        settle { "Ireland" in main.texts() }
        main.tap("Ireland")
        settle { "United Kingdom" in main.texts() }
        main.tap("United Kingdom")
        main.tap("Save")
        settle { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(main).peekNextStartedActivity()?.component?.className)

        // The splash may ask for the notification permission before it fetches the config.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle { server!!.requests.any { it.startsWith("GET /info?storekey=gb") } }
        assertTrue(server!!.requests.toString(), server!!.requests.any { it.startsWith("GET /info?storekey=gb") })

        // The restarted app's settings show the chosen country, which is kept as the selected country.
        var next: android.content.Intent? = null
        settle { next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }; next != null }
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle { restarted.screen() is HomepageFragment }
        restarted.router.showSettings()
        settle { "United Kingdom" in restarted.texts() }
        assertTrue(restarted.texts().toString(), "United Kingdom" in restarted.texts() && "Ireland" !in restarted.texts())
    }
}
