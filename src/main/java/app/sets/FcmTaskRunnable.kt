package app.sets

import android.content.Context
import app.logging.SdkLogger
import core.CoreLog
import core.SdkStorage
import events.EventProperties
import sdk.model.SdkInstance
import util.CoreUtils

// Runs one of several background tasks, selected by taskType.
class FcmTaskRunnable : Runnable {

    val taskType: Int
    val text: Any?
    val context: Any?
    val payload: Any?
    val extra: Any?

    constructor(taskType: Int, text: String?, context: Any?, payload: Any?, extra: Any?) {
        this.taskType = taskType
        this.context = context
        this.text = text
        this.payload = payload
        this.extra = extra
    }

    // Tracks an event for the given instance
    constructor(instance: SdkInstance, context: Context, eventName: String, properties: EventProperties) {
        this.taskType = 9
        this.payload = instance
        this.context = context
        this.text = eventName
        this.extra = properties
    }

    /**
     * The argument order differs from the first constructor; the fields are assigned by name.
     */
    constructor(context: Any?, payload: Any?, text: Any?, extra: Any?, taskType: Int) {
        this.taskType = taskType
        this.context = context
        this.payload = payload
        this.text = text
        this.extra = extra
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val context = this.context as Context
                val controller = payload as FcmController
                val token = text as String
                val registeredBy = extra as String
                try {
                    val repository = FcmInstanceRegistry.getInstanceHandler(controller.sdkInstance, context).localRepository
                    // The token is processed only if the feature is enabled and FCM registration
                    // is not disabled in the init config.
                    if (repository.getDataStore().isEnabled && !controller.sdkInstance.initConfig.fcm.isRegistrationDisabled) {
                        val repositoryContext = repository.context
                        val sdkInstance = repository.sdkInstance
                        var canProcess = true
                        if (!CoreUtils.isSdkEnabled(sdkInstance) || !CoreUtils.isStorageEnabled(sdkInstance, repositoryContext)) {
                            val disabledLog = CoreLog.sdkDisabled
                            SdkLogger.print(sdkInstance.logger, 0, null, null, disabledLog, 7)
                            canProcess = false
                        }
                        // A blank token, or a disabled SDK or storage, returns without processing.
                        if (canProcess && !token.isBlank() && repository.getDataStore().isEnabled) {
                            controller.processToken(context, token, registeredBy)
                            return
                        }
                    }
                    return
                } catch (t: Throwable) {
                    SdkLogger.print(controller.sdkInstance.logger, 1, t, null, FcmControllerTokenLog(controller, 0), 4)
                }
            }

            // MoEngage's background data sync job (DataSyncJob), moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            1 -> throw IllegalArgumentException("type $taskType")

            // ExoPlayer's audio track release, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            2 -> throw IllegalArgumentException("type $taskType")

            // Shopify Checkout Sheet Kit's preloaded checkout web view, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            3 -> throw IllegalArgumentException("type $taskType")

            // The Facebook SDK's SKU details query, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            4 -> throw IllegalArgumentException("type $taskType")

            // The Facebook SDK's product details query, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            5 -> throw IllegalArgumentException("type $taskType")

            // Sentry's first-draw window hook, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            6 -> throw IllegalArgumentException("type $taskType")

            // The Facebook SDK's suggested-events click prediction, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            7 -> throw IllegalArgumentException("type $taskType")

            // The Tordanix network client's request enqueue, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            8 -> throw IllegalArgumentException("type $taskType")

            9 -> {
                val sdkInstance = payload as SdkInstance
                val context = this.context as Context
                val eventName = text as String
                val properties = extra as EventProperties
                SdkStorage.getAnalyticsHandler(sdkInstance).trackEvent(context, eventName, properties)
            }

            // WorkManager's scheduler re-run, moved to FcmTaskRunnableLibraryCopies.kt; nothing in the
            // project builds this type.
            else -> throw IllegalArgumentException("type $taskType")
        }
    }
}
