/*
 * Maintains the user session for one SDK instance, deciding on each activity start or notification
 * click whether to keep it, change its source, or replace it. The stored session is loaded once in
 * init. onActivityStarted derives a traffic source from the activity's URI or extras, at most once
 * per handler, and both entry points feed updateSessionIfRequired. That method decides under a
 * lock and, when a new session is needed, goes through onAppClose, which schedules, fires the
 * session-expired trigger and then creates and saves a fresh session.
 */
package core.analytics

import android.content.Context
import app.core.messages.Iso8601Utils
import lifecycle.ActivityMeta
import provider.SdkInstanceStore
import sdk.model.SdkInstance
import session.TrafficSource
import session.UserSession
import status.checkUserRegistrationState
import status.isInstanceEnabled
import sync.SessionScheduler
import sync.TriggerHandler
import sync.TriggerPoint
import utils.AnalyticsHelper
import java.util.Date
import java.util.HashMap
import java.util.UUID

private const val TAG = "Core_AnalyticsHandler"

internal class AnalyticsHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    /**
     * Current session in memory; seeded from the store in init and replaced by createUserSession,
     * never cleared here.
     */
    private var userSession: UserSession? = null

    init {
        userSession = SdkInstanceStore.get(sdkInstance, context).getUserSession()
    }

    /**
     * Set after the first processed activity start so later starts skip source computation; the
     * instance-disabled early return leaves it false, so a later start retries.
     */
    private var sessionHandled: Boolean = false

    /**
     * Guards all session decisions; onAppClose takes it again while updateSessionIfRequired
     * already holds it, which works because JVM monitors are reentrant.
     */
    private val lock: Any = Any()

    /**
     * Creates a new user session in memory and saves it.
     */
    private fun createUserSession(context: Context, source: TrafficSource?) {
        // One timestamp feeds both the ISO-8601 start time and lastInteractionTime, so the two
        // agree exactly.
        val timestamp = System.currentTimeMillis()
        userSession = UserSession(
            sessionId = UUID.randomUUID().toString(),
            startTime = Iso8601Utils.formatIso8601(
                Date().apply { time = timestamp }
            ),
            source = source,
            lastInteractionTime = timestamp
        )
        sdkInstance.logger.log {
            "$TAG createUserSession() : New session: $userSession"
        }
        userSession?.let {
            SdkInstanceStore.get(sdkInstance, context).saveUserSession(it)
        }
    }

    /**
     * Computes the traffic source of the started activity and updates the user session,
     * once per instance.
     */
    fun onActivityStarted(activityMeta: ActivityMeta) {
        sdkInstance.logger.log {
            "$TAG onActivityStarted() : Activity meta: $activityMeta"
        }
        userSession?.let {
            sdkInstance.logger.log {
                "$TAG onActivityStarted() : Existing session: $userSession"
            }
        }
        // Returning here skips setting sessionHandled, so nothing is recorded for a disabled or
        // unregistered instance.
        if (!isInstanceEnabled(sdkInstance, context) || !checkUserRegistrationState(
                sdkInstance, context
            )
        ) {
            return
        }

        if (sessionHandled) {
            sdkInstance.logger.log {
                "$TAG onActivityStarted() : Source already processed, return"
            }
            return
        }

        try {

            sdkInstance.logger.log { "$TAG onActivityStarted() : Computing traffic source." }

            val allowedSources = sdkInstance.config.sessionConfig.allowedSources

            // A source parsed from the URI counts only if isEmptyEvent rejects it as empty.
            val sourceFromUri = activityMeta.uri?.let {
                AnalyticsParser.trafficSourceFromUri(it, allowedSources)
            }?.takeIf {
                !AnalyticsHelper.isEmptyEvent(it)
            }

            // Extras are parsed only when the URI gave no usable source; otherwise the URI source
            // is passed through unchanged.
            val sourceFromBundle = if (sourceFromUri == null) activityMeta.extras?.let {
                AnalyticsParser.trafficSourceFromBundle(it, allowedSources)
            }?.takeIf {
                !AnalyticsHelper.isEmptyEvent(it)
            } else sourceFromUri

            // Falls back to an empty source with empty extras, so updateSessionIfRequired always
            // receives a non-null source from this path.
            val finalSource = sourceFromBundle ?: TrafficSource().apply { extras = HashMap() }

            sdkInstance.logger.log {
                "$TAG updateUserSessionIfRequired() : Computed Source: $finalSource"
            }

            updateSessionIfRequired(context, finalSource)

        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$TAG onActivityStarted() : " }
        }

        // Set after the try block, so a failed computation still marks the source as handled.
        sessionHandled = true
    }

    /**
     * Unlike onActivityStarted, not limited to once per handler; every click re-evaluates the
     * session.
     */
    fun onNotificationClicked(source: TrafficSource?) {
        try {
            sdkInstance.logger.log {
                "$TAG onNotificationClicked() : Source: $source"
            }
            if (!isInstanceEnabled(sdkInstance, context) || !checkUserRegistrationState(
                    sdkInstance, context
                )
            ) return
            updateSessionIfRequired(
                context,
                source
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$TAG onNotificationClicked() : " }
        }
    }

    /**
     * Order matters: the scheduler and USER_SESSION_EXPIRED trigger run before the replacement
     * session is created and saved.
     */
    private fun onAppClose(context: Context, trafficSource: TrafficSource?) {
        synchronized(lock) {
            sdkInstance.logger.log { "$TAG onAppClose() : Creating a new session." }
            SessionScheduler.schedule(sdkInstance, context)

            TriggerHandler.handle(
                sdkInstance = sdkInstance,
                context = context,
                triggerPoint = TriggerPoint.USER_SESSION_EXPIRED
            )
            createUserSession(context, trafficSource)
        }
    }

    private fun updateSessionIfRequired(context: Context, newSource: TrafficSource?) {
        synchronized(lock) {
            sdkInstance.logger.log { "$TAG updateSessionIfRequired() : New source: $newSource" }
            if (userSession == null) {
                sdkInstance.logger.log { "$TAG updateSessionIfRequired() : No existing session, creating new one." }
                return onAppClose(context, newSource)
            }
            // get the current user session
            userSession?.let { session ->
                sdkInstance.logger.log { "$TAG updateSessionIfRequired() : Existing session: $userSession" }
                // A recent session only has its source overwritten in memory; the timeout and
                // source-change checks below are skipped.
                if (AnalyticsHelper.isRecentRfc3339Date(session, System.currentTimeMillis())) {
                    sdkInstance.logger.log { "$TAG updateSessionIfRequired() : Updating source of the current session." }
                    session.source = newSource

                    sdkInstance.logger.log { "$TAG updateSessionIfRequired() : Source updated, return" }
                    return
                }
                sdkInstance.logger.log { "$TAG updateSessionIfRequired() : Checking session validity." }
                // Example: lastInteractionTime 1,000,000, timeout 1,800,000, now 2,900,000 gives
                // 2,800,000 < 2,900,000, so the session is replaced; a null time counts as 0.
                if ((userSession?.lastInteractionTime
                        ?: 0L) + sdkInstance.config.sessionConfig.timeoutMillis < System.currentTimeMillis()
                ) {
                    sdkInstance.logger.log { "$TAG updateSessionIfRequired() : Session expired, creating new one." }
                    return onAppClose(context, newSource)
                }

                val oldSource = userSession?.source
                // Case by case this starts a new session when the new source is non-empty and
                // either the old one is empty or differs from it; an empty new source, two empty
                // sources or equal sources keep the session.
                if (
                    (!AnalyticsHelper.isEmptyEvent(oldSource) || !AnalyticsHelper.isEmptyEvent(
                        newSource
                    )) &&
                    ((AnalyticsHelper.isEmptyEvent(oldSource) && !AnalyticsHelper.isEmptyEvent(
                        newSource
                    )) ||
                    ((AnalyticsHelper.isEmptyEvent(oldSource) || !AnalyticsHelper.isEmptyEvent(
                        newSource
                    )) &&
                            oldSource != newSource))
                ) {
                    sdkInstance.logger.log { "$TAG updateSessionIfRequired() : Source changed, creating new session." }
                    return onAppClose(context, newSource)
                }
            }
        }
    }

}
