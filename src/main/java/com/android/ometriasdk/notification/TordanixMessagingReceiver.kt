/*
 * Records a notification-received event when a push broadcast arrives, including when the tracker
 * has not been set up in this process yet. The intent extras are wrapped as a Firebase
 * RemoteMessage. If the tracker is missing, instance() throws IllegalStateException, and a new
 * instance is wired from the persisted API token. The pieces are set in order (executor, local
 * store, config, repository, event handler) because each later one takes the earlier ones. The
 * event carries the context parsed from the payload and is flushed at once.
 */
package com.android.ometriasdk.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import executor.SdkExecutor
import app.tordanix.events.LocalDataStore
import app.tordanix.events.TordanixEventTracker
import config.ApiClient as TordanixConfig
import config.Repository
import data.RemoteDataSource
import model.SdkEventType
import handlers.EventHandlerState
import kotlinx.coroutines.runBlocking
import logging.Logger
import network.ApiClient
import parser.NotificationParser

class TordanixMessagingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val remoteMessage = RemoteMessage(intent?.extras)
            try {
                TordanixEventTracker.instance()
            } catch (e: IllegalStateException) {
                // Not initialized yet: set the SDK up from the locally stored data
                with(TordanixEventTracker.createInstance()) {
                    executor = SdkExecutor()
                    localDataStore = LocalDataStore.getInstance(it)
                    // runBlocking blocks the receiving thread until the stored token is read,
                    // because the token decides whether the rest of the setup happens.
                    val apiToken = runBlocking { localDataStore.getApiToken() }
                    // With no stored token, only the executor and local store are set, and optedIn
                    // is left as it was.
                    if (apiToken != null) {
                        tordanixConfig = TordanixConfig(apiToken, it)
                        repository = Repository(
                            RemoteDataSource(ApiClient(tordanixConfig)),
                            localDataStore,
                            executor
                        )
                        eventHandler = EventHandlerState(it, repository)
                        optedIn = true
                    }
                }
            }
            // Tracked both by an instance already running and by one just set up above.
            try {
                val repository = TordanixEventTracker.instance().repository
                // When the repository yields no account id, the message is dropped without
                // tracking.
                val accountId = runBlocking { repository.getAccountId() }
                if (accountId != null) {
                    val tordanix = remoteMessage.data[KEY_TORDANIX]
                    // The receipt is tracked only when the "tordanix" payload parses and
                    // carries a context.
                    val context = tordanix?.let { NotificationParser.parse(it)?.context }
                    context?.let {
                        TordanixEventTracker.instance().trackEvent(SdkEventType.NOTIFICATION_RECEIVED, mapOf("context" to it))
                        // flush is called right after each tracked receipt, so the event is pushed
                        // out during this broadcast.
                        TordanixEventTracker.flush()
                    }
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException from either instance lookup or from the tracking calls
                // ends up here and is logged as a missing token.
                Logger.e(TAG, "Missing API token")
            }
        }
    }

    private companion object {
        private const val TAG = "TordanixMessagingReceiver"
        private const val KEY_TORDANIX = "tordanix"
    }
}
