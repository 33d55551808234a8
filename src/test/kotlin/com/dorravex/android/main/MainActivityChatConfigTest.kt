/*
 * Checks, under Robolectric, that MainActivity sets up or skips each chat service depending on the
 * chat entries served in the info config, and that a chat link opens the chosen service's screen.
 * Each test calls startWith, which copies the default data folder, splices the given JSON into
 * info.json just before its theme entry and starts a PlatformServer on the copy. It then runs
 * SplashActivity until that starts its next activity and builds MainActivity from that intent.
 * clearFlags resets the static setup flags before each test, and stopServer stops that test's
 * server afterwards.
 */
package com.dorravex.android.main

import android.os.Looper
import android.widget.TextView
import app.chat.IxvoTecChatFragment
import chat.ChatDebugFlags
import com.freshchat.consumer.sdk.activity.ChatUnavailableActivity
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.android.composeOnThisTestsChoreographer
import com.dorravex.android.ui.SplashActivity
import helpdesk.ZendeskSetup
import java.io.File
import java.nio.file.Files
import java.time.Duration
import livechat.FreshchatSetup
import zendesk.classic.messaging.MessagingActivity
import zendesk.support.requestlist.RequestListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * MainActivity sets up the chat services from the served info config as it starts: the IxvoTec
 * widget from chatConfig.ixvoTecConfig, Freshchat from the freshChat keys, Zendesk Support from
 * chatConfig.zendeskConfig when the top-level Zendesk keys are absent (an empty one blocks it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainActivityChatConfigTest {
    /**
     * Stays null until startWith starts a server, so stopServer stops one only for a test that got
     * that far.
     */
    private var server: PlatformServer? = null

    /** As in StartTest: frames come only as the clock advances, so setup() returns under the start's graphics mode. */
    @Before
    fun clearFlags() {
        // With the choreographer paused, frames come only when settle advances the looper clock.
        ShadowChoreographer.setPaused(true)
        composeOnThisTestsChoreographer()
        // The flags are cleared before the app starts, so a set value afterwards can only come
        // from this test's start. The second test relies on this when it asserts that every flag
        // stays unset.
        ChatDebugFlags.widgetConfig = null
        ChatDebugFlags.isInitialized = false
        FreshchatSetup.isInitialized = false
        ZendeskSetup.isInitialized = false
    }

    @After
    fun stopServer() {
        // The safe call covers a test that failed before startWith assigned the server.
        server?.stop()
    }

    /** Serves the default data folder with [services] added to its info config, then starts the app up to MainActivity. */
    private fun startWith(services: String): MainActivity {
        // Each test edits a fresh temporary copy, so the default data folder that other tests
        // serve is never changed.
        val data = Files.createTempDirectory("platform").toFile()
        PlatformServer.defaultDataDir().copyRecursively(data)
        val info = File(data, "info.json")
        // Adds services as further top-level entries ahead of the theme object, so services must
        // be key/value pairs with no trailing comma. Example: "chatService": "x" gives
        // "chatService": "x", "theme": {. If info.json lacks that exact text, the file is left
        // unchanged and the services are silently absent.
        info.writeText(info.readText().replace("\"theme\": {", "$services, \"theme\": {"))
        server = PlatformServer(data, PlatformServer.DEFAULT_PORT).start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits up to 400 rounds, 100 s of looper time, for the splash to start its next activity.
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        // If the splash started nothing, the failure message is the splash state's store info
        // error, which tells why.
        assertNotNull(splash.viewModel.splashState.value.storeInfoErrorMessage, next)
        // MainActivity is built from the very intent the splash started, as the system would
        // launch it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Because done is always false, all 40 rounds run, giving 10 s of looper time for the
        // start's chat setup before the test asserts.
        settle(rounds = 40) { false }
        return main
    }

    /** Runs the main looper until [done], for at most [rounds] rounds of 250 ms. */
    private fun settle(rounds: Int = 400, done: () -> Boolean) {
        // Each round advances 250 ms of looper time and then checks done. If done never holds, the
        // loop returns quietly, and the caller's next assertion reports the failure.
        for (round in 0 until rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (done()) return
            // This real sleep lets work on other threads, such as calls to the local server,
            // progress between idle rounds.
            Thread.sleep(50)
        }
    }

    @Test
    fun aChatConfigNamingAWidgetAndFreshchatKeysSetsUpTheWidgetFreshchatAndZendesk() {
        // Serves all three services in full: a widget with both widgetId and env, a complete
        // zendeskConfig, and all three Freshchat keys.
        startWith(
            """
            "chatConfig": {
              "ixvoTecConfig": {"widgetId": "w-42", "env": "staging"},
              "zendeskConfig": {"zendeskUrl": "https://help.example", "zendeskAppId": "app", "zendeskClientId": "client"}
            },
            "freshChatDomain": "msdk.example", "freshChatAppID": "fc-id", "freshChatAppKey": "fc-key"
            """.trimIndent()
        )
        // The widget config is expected as an object literal with single-quoted values and
        // four-space indents, holding the two ixvoTecConfig fields in their served order.
        assertEquals("{\n    widgetId: 'w-42',\n    env: 'staging'\n}", ChatDebugFlags.widgetConfig!!.config)
        assertTrue(ChatDebugFlags.isInitialized)
        assertTrue(FreshchatSetup.isInitialized)
        // Zendesk is set up from chatConfig.zendeskConfig because no top-level Zendesk keys are
        // served here.
        assertTrue(ZendeskSetup.isInitialized)
    }

    @Test
    fun aWidgetWithoutItsEnvFreshchatWithoutItsKeyAndAnEmptyTopLevelZendeskUrlSetUpNothing() {
        // Each service lacks one piece: the widget has no env, the Freshchat app key is empty, and
        // an empty top-level zendeskUrl blocks the complete zendeskConfig.
        startWith(
            """
            "chatConfig": {
              "ixvoTecConfig": {"widgetId": "w-42"},
              "zendeskConfig": {"zendeskUrl": "https://help.example", "zendeskAppId": "app", "zendeskClientId": "client"}
            },
            "zendeskUrl": "", "freshChatDomain": "msdk.example", "freshChatAppID": "fc-id", "freshChatAppKey": ""
            """.trimIndent()
        )
        // Each missing piece stops its whole service, so no flag changes from its cleared value.
        assertNull(ChatDebugFlags.widgetConfig)
        assertFalse(ChatDebugFlags.isInitialized)
        assertFalse(FreshchatSetup.isInitialized)
        assertFalse(ZendeskSetup.isInitialized)
    }

    @Test
    fun aChatLinkWithIxvoTecAsTheChatServiceLaysItsChatScreenOverThePage() {
        // In this raw string the fourth opening quote belongs to the content, as the opening quote
        // of the chatConfig key.
        val main = startWith(""""chatConfig": {"chatService": "ixvoTec", "ixvoTecConfig": {"widgetId": "w-42", "env": "staging"}}""")
        // A Chat link is routed to the service named by chatConfig.chatService.
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Chat))
        // Eight rounds, 2 s of looper time, let the fragment transaction run and the chat view be
        // created.
        settle(rounds = 8) { false }
        // The widget's fragment is found by the tag it is added under, not by its class name.
        val chat = main.supportFragmentManager.findFragmentByTag("digital_genius_chat")
        // The is-check smart-casts chat, so the test passes only if the fragment is an
        // IxvoTecChatFragment that is both added and has created its view.
        assertTrue(chat is IxvoTecChatFragment && chat.isAdded && chat.view != null)
    }

    @Test
    fun aChatLinkWithZendeskAsTheChatServiceOpensItsScreenThatSaysTheServiceIsntHere() {
        // The zendeskConfig includes zendeskAccountKey, which the next test leaves out to get a
        // different screen.
        val main = startWith(
            """"chatConfig": {"chatService": "zendesk", "zendeskConfig": {"zendeskUrl": "https://help.example", "zendeskAppId": "app", "zendeskClientId": "client", "zendeskAccountKey": "key"}}"""
        )
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Chat))
        // The application's shadow records activities started through it; nextStartedActivity
        // takes the most recent one off that record.
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, opened.component!!.className)
        // The opened screen is built from the recorded intent so its drawn content can be read.
        // That content is a single TextView as the first child of android.R.id.content.
        val screen = Robolectric.buildActivity(MessagingActivity::class.java, opened).setup().get()
        assertEquals("Zendesk chat is not available here.", (screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
    }

    @Test
    fun aChatLinkWithZendeskWithoutAnAccountKeyOpensTheSupportRequestListThatSaysTheServiceIsntHere() {
        // The only difference from the previous test is the missing zendeskAccountKey, which leads
        // to the support request list instead of messaging.
        val main = startWith(
            """"chatConfig": {"chatService": "zendesk", "zendeskConfig": {"zendeskUrl": "https://help.example", "zendeskAppId": "app", "zendeskClientId": "client"}}"""
        )
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Chat))
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(RequestListActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(RequestListActivity::class.java, opened).setup().get()
        assertEquals("Zendesk Support is not available here.", (screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
    }

    @Test
    fun aChatLinkWithFreshdeskAsTheChatServiceOpensFreshchatsConversationsThatSayTheServiceIsntHere() {
        // The content ends with the closing quote of "fc-key", and the last three quotes close the
        // raw string. The "freshdesk" service reads the top-level Freshchat keys.
        val main = startWith(
            """"chatConfig": {"chatService": "freshdesk"}, "freshChatDomain": "chat.example", "freshChatAppID": "fc-id", "freshChatAppKey": "fc-key""""
        )
        main.navigationHandler.handleLink(LinkConfig(LinkConfigType.Chat))
        val opened = shadowOf(main.application).nextStartedActivity
        // Choosing "freshdesk" opens Freshchat's ChatUnavailableActivity.
        assertEquals(ChatUnavailableActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(ChatUnavailableActivity::class.java, opened).setup().get()
        assertEquals("Freshchat is not available here.", (screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
    }
}
