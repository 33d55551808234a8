package io.intercom.android.sdk.activities

// Copies of library and SDK code that the minifier merged into SwitchableCallback: media3's button
// colour match and extractor factories (MIDI by reflection), Sentry's package and application info
// readers, scope callback and ANR pieces, Play services' empty failure listener, a Compose modifier
// factory, Intercom's carousel insets, a location handler and the Facebook SDK's crash shield
// (crash handler install and upload of stored crash reports). Nothing in the project constructs
// SwitchableCallback; the members reach the libraries' and SDKs' internals, so this file stays out
// of the build. The class stands here as it stood.

import analysis.ExceptionAnalysis
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import binding.HomeViewModel2
import binding.MyLocationListener
import binding.SheetFragmentBase
import com.google.android.gms.tasks.OnFailureListener
import app.crash.CrashHandler
import crashlog.CrashLogInstruments
import decoder.ConfigStore
import extractor.ErrorState2
import extractor.Extractor
import extractor.SelectedTab
import features.Feature
import features.FeatureGate
import features.LoadingState2
import features.ProcessingRestrictions
import features.Validation
import filters.ReportFileFilter
import graph.BatchTask
import graph.PostRequest
import graph.ReportCallback
import graph.RequestBatch
import graph.SdkSettings
import graph.ThreadManager
import insets.InsetsCompat
import insets.LocaleProvider
import instrumentation.LoadingIndicator
import instruments.InstrumentLoader
import io.sentry.android.core.util.a_2
import io.sentry.m1_2
import io.sentry.r2_2
import io.sentry.util.d_2
import java.io.File
import java.lang.reflect.Constructor
import java.util.concurrent.Executor
import logging.Logger
import metadata.ChatButtonAction
import modifiers.ClickModifiers
import org.json.JSONException
import org.json.JSONObject
import policy.MatchPolicy
import reports.PendingReports
import requests.MessageState
import shield.CrashShield
import style.ButtonColors

/**
 * One class serves many callback interfaces; kind picks the behaviour where a method depends on
 * it.
 */
public class SwitchableCallback(val kind: Int) : LocaleProvider, m1_2, a_2, d_2, ErrorState2, MatchPolicy, HomeViewModel2, OnFailureListener, SelectedTab, LoadingState2, ChatButtonAction {
    override fun matches(a6: ButtonColors, b6: ButtonColors): Boolean {
        return b6.accepts(a6.value())
    }

    public override fun getExtractorConstructor(): Constructor<*> {
        // Loaded by name so the extractor is only required at runtime; a missing class throws
        // here.
        val constructor: Constructor<*> = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor()
        return constructor
    }

    public override fun createExtractors(): Array<Extractor> {
        return arrayOf(ConfigStore())
    }

    public override fun isEnabledFor(provider: Int, transferType: Int, model: Int, port: Int, speed: Int): Boolean {
        return false
    }

    public override fun b(evt: r2_2): Unit {
    }

    public override fun g(): Any {
        return ClickModifiers.create()
    }

    public override fun onApplyWindowInsets(listener: View, rawInsets: InsetsCompat): InsetsCompat {
        return IntercomCarouselActivity.onApplyInsets(listener, rawInsets)
    }

    /**
     * Kind 3 reads package info, any other kind reads application info with meta-data; any failure
     * yields null instead of throwing.
     */
    public override fun a(context: Context): Any? {
        return when (kind) {
            3 -> try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (_: Throwable) {
                null
            }
            else -> try {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            } catch (_: Throwable) {
                null
            }
        }
    }

    public override fun onFailure(e: Exception): Unit {
    }

    public override fun applyTo(sdk: MyLocationListener, holder: SheetFragmentBase?, forceAll: Boolean): Unit {
        when (kind) {
            // Kind 8 takes the full handling path; every other kind takes the plain one.
            8 -> sdk.handleFull(holder)
            else -> sdk.handle(holder)
        }
    }

    public override fun setCrashShieldEnabled(enabled: Boolean): Unit {
        if (enabled) {
            // Holding this lock makes the check and install of the handler atomic against
            // concurrent enables.
            synchronized(CrashHandler.scopeProvider) {
                if (SdkSettings.isAutoLogEnabled()) {
                    PendingReports.send()
                }

                // Only the first enable installs a handler; later calls just log, so the chain is
                // never wrapped twice.
                if (CrashHandler.instance != null) {
                    Logger.log("t6.a", "Already enabled!")
                } else {
                    // The previous default handler is kept so CrashHandler can pass exceptions on
                    // to it.
                    val original: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                    val handler: CrashHandler = CrashHandler(original)
                    CrashHandler.instance = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }

            if (FeatureGate.isEnabled(Feature.CrashShield)) {
                ExceptionAnalysis.enabled = true
                if (SdkSettings.isAutoLogEnabled() && !ProcessingRestrictions.isRestricted()) {
                    val crashDir: File? = LoadingIndicator.reportDirectory()
                    // A null report directory means no reports, not an error.
                    val files: Array<File> = if (crashDir == null) {
                        emptyArray()
                    } else {
                        // listFiles returns null on I/O failure, which is treated as an empty
                        // list.
                        crashDir.listFiles(ReportFileFilter(5)) ?: emptyArray()
                    }

                    // One post request per valid stored report
                    val endpoints: ArrayList<PostRequest> = ArrayList<PostRequest>()
                    val count: Int = files.size

                    var batch: Int = 0
                    while (batch < count) {
                        val file: File = files[batch]
                        val crashLog: CrashLogInstruments = InstrumentLoader.load(file)
                        // Invalid logs are skipped, so fewer requests than files may be built.
                        if (crashLog.isValid()) {
                            val jsonObject: JSONObject = JSONObject()
                            try {
                                jsonObject.put("crash_shield", crashLog.toString())
                                val endpoint: String = String.format("%s/instruments", ThreadManager.getEndpointPrefix())
                                endpoints.add(MessageState.newPostRequest(null, endpoint, jsonObject, ReportCallback(crashLog, 1)))
                            } catch (_: JSONException) {
                            }
                        }
                        ++batch
                    }

                    // No batch is built or run when there is nothing to send.
                    if (!endpoints.isEmpty()) {
                        val requestBatch: RequestBatch = RequestBatch(endpoints)
                        Validation.validate(requestBatch)

                        val task: BatchTask = BatchTask(requestBatch)
                        val executor: Executor = ThreadManager.getExecutor()
                        // The batch runs on the shared executor, so this method returns before the
                        // upload finishes.
                        task.executeOnExecutor(executor)
                    }
                }

                // Set only after any stored reports were queued and only when the feature gate is
                // on.
                CrashShield.enabled = true
            }

            FeatureGate.isEnabled(Feature.ThreadCheck)
        }
    }
}
