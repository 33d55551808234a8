package app.task;

// Copies of library code that the minifier merged into TaskRunner's dispatch: AndroidX core's
// request executor (3), Play services' lifecycle fragment callbacks (4), Material's header fling
// (5), Insider's in-app and session requests (6-9), FCM's message-handled ack (1), Firebase
// measurement (11-19), LiveChat's chat window response (20), the Shopify Buy SDK's GraphQL call
// (10), a bridge call on the UI thread (0) and WorkManager's constraint proxy update (default).
// Nothing in the project constructs these types (the Buy SDK's GraphQlCall, itself unused, is the
// only one naming type 10); they reach the libraries' internals, so this file stays out of the
// build. The members and branches are kept as they stood in TaskRunner.

import app.messaging.EventBus;
import app.messaging.MessageContext;
import app.messaging.TypingEvent;
import app.messaging.TypingNotifier;
import app.network.GraphQlCall;
import app.network.GraphQlCalls;
import chat.widget2.ChatConfiguration;
import app.network.GraphQlCallFactory;
import chat.Pending;
import clock.DefaultClock;
import cloudmessaging.CallbackExecutor;
import cloudmessaging.IntentEvent;
import cloudmessaging.InterceptorChain;
import cloudmessaging.TaskRequest;
import completion.TaskCompleteListener;
import component.ComponentToggler;
import delivery.DoneCallback;
import dispatch.UiDispatcher;
import failure.ChatException;
import frequency.FrequencyCapper;
import job.JobHolder;
import lifecycle.PreferencesHolder;
import logging.LogUtils;
import mapping.ResultMapper;
import measurement.AppInfo;
import measurement.AppInstanceClient;
import measurement.AppLogger;
import measurement.BackoffState;
import measurement.BatchDatabase;
import measurement.BatchUploader;
import measurement.ConditionalAttribute;
import measurement.ConsentType;
import measurement.EventParams;
import measurement.EventRules;
import measurement.EventTransforms;
import measurement.EventUtils;
import measurement.FeatureFlags;
import measurement.FlagDefinition;
import measurement.JobFinisher;
import measurement.ManagerHolder;
import measurement.MeasurementBatch;
import measurement.MeasurementComponent;
import measurement.MeasurementEvent;
import measurement.MeasurementManager;
import measurement.MeasurementStorage;
import measurement.PersistedConfig;
import measurement.RetryRequest;
import measurement.SessionState;
import measurement.SettingsReader;
import measurement.UserAttribute;
import options.CallOptions;
import posting.PostedRunnable;
import provider.ResultHolder;
import provider.ValueProvider;
import request.ChatController;
import requests.RequestDescriptor;
import response.ChatResponse;
import status.ErrorCode;
import subscription.SubscriptionQueryStore;
import worklog.WorkLogger;

import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.appcompat.widget.Q0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.common.internal.M_2;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.measurement.zzgo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.pelteno.insider.D_2;
import com.pelteno.insider.I_2;
import com.pelteno.insider.InsiderInappActivity;
import com.pelteno.insider.S_2;
import com.pelteno.insider.u_2;
import com.pelteno.insider.y_2;
import com.pelteno.insider.z_2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

final class TaskRunnerLibraryCopies implements Runnable {
    public final int type;
    public Object target;
    public Object argument;
    public Object context;

    /**
     * The no-argument form always runs branch 3, which leaves target, argument and context null
     * until the caller assigns them; run() casts them without checks.
     */
    public TaskRunnerLibraryCopies() {
        this.type = 3;
    }

    /**
     * Branch 6: the activity goes in context, the URL in argument and the root view in target,
     * matching the casts in that branch.
     */
    public TaskRunnerLibraryCopies(InsiderInappActivity activity, String webviewUrl, ViewGroup rootView) {
        this.type = 6;
        this.context = activity;
        this.argument = webviewUrl;
        this.target = rootView;
    }

    /**
     * Runs with the monitor of the AtomicReference held and always calls notify() before leaving,
     * so a thread waiting on that reference wakes on every path: consent denied, no client,
     * RemoteException or any other throwable.
     */
    private final void fetchAppInstanceId() {
        AtomicReference atomicReference = (AtomicReference) target;
        synchronized (atomicReference) {
            try {
                try {
                    BatchUploader uploader = (BatchUploader) this.context;
                    MeasurementComponent measurementComponent = (MeasurementComponent) uploader.component;
                    PersistedConfig config = measurementComponent.config;
                    MeasurementComponent.requireInitialized(config);
                    // Without analytics storage consent the cached and persisted instance ids are
                    // both cleared and the waiter receives null, so no earlier id survives a
                    // consent withdrawal.
                    if (!config.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        AppLogger logger = measurementComponent.logger;
                        MeasurementComponent.requireReady(logger);
                        logger.info.log("Analytics storage consent denied; will not get app instance id");
                        SessionState sessionState = ((MeasurementComponent) uploader.component).sessionState;
                        MeasurementComponent.requirePresent(sessionState);
                        sessionState.cachedAppInstanceId.set(null);
                        PersistedConfig storedConfig = measurementComponent.config;
                        MeasurementComponent.requireInitialized(storedConfig);
                        storedConfig.appInstanceIdPreference.setValue(null);
                        atomicReference.set(null);
                        atomicReference.notify();
                        return;
                    }
                    AppInstanceClient client = uploader.client;
                    // With no client the reference keeps whatever value it already held; only the
                    // waiter is woken.
                    if (client == null) {
                        AppLogger logger = measurementComponent.logger;
                        MeasurementComponent.requireReady(logger);
                        logger.error.log("Failed to get app instance id");
                        atomicReference.notify();
                        return;
                    }
                    atomicReference.set(client.getAppInstanceId((AppInfo) this.argument));
                    String str = (String) atomicReference.get();
                    // A null id from the client is handed to the waiter but does not overwrite the
                    // cached or persisted id.
                    if (str != null) {
                        SessionState sessionState = ((MeasurementComponent) uploader.component).sessionState;
                        MeasurementComponent.requirePresent(sessionState);
                        sessionState.cachedAppInstanceId.set(str);
                        PersistedConfig storedConfig = measurementComponent.config;
                        MeasurementComponent.requireInitialized(storedConfig);
                        storedConfig.appInstanceIdPreference.setValue(str);
                    }
                    uploader.markActive();
                    atomicReference.notify();
                } catch (RemoteException e) {
                    AppLogger logger = ((MeasurementComponent) ((BatchUploader) this.context).component).logger;
                    MeasurementComponent.requireReady(logger);
                    logger.error.logValue(e, "Failed to get app instance id");
                    atomicReference.notify();
                }
            } catch (Throwable th) {
                atomicReference.notify();
                throw th;
            }
        }
    }

    /**
     * Same lookup as fetchAppInstanceId, but the result is delivered through storage instead of a
     * monitor; note the AppInfo is read from target here, not argument.
     */
    private final void fetchAppInstanceIdAndFinish() {
        zzcy zzcy = (zzcy) this.argument;
        BatchUploader uploader = (BatchUploader) this.context;
        MeasurementComponent measurementComponent = (MeasurementComponent) uploader.component;
        String str = null;
        try {
            PersistedConfig config = measurementComponent.config;
            MeasurementComponent.requireInitialized(config);
            boolean granted = config.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE);
            PersistedConfig storedConfig = measurementComponent.config;
            AppLogger logger = measurementComponent.logger;
            if (!granted) {
                MeasurementComponent.requireReady(logger);
                logger.info.log("Analytics storage consent denied; will not get app instance id");
                SessionState sessionState = measurementComponent.sessionState;
                MeasurementComponent.requirePresent(sessionState);
                sessionState.cachedAppInstanceId.set(null);
                MeasurementComponent.requireInitialized(storedConfig);
                storedConfig.appInstanceIdPreference.setValue(null);
            } else {
                AppInstanceClient client = uploader.client;
                if (client == null) {
                    MeasurementComponent.requireReady(logger);
                    logger.error.log("Failed to get app instance id");
                } else {
                    str = client.getAppInstanceId((AppInfo) this.target);
                    if (str != null) {
                        SessionState sessionState = measurementComponent.sessionState;
                        MeasurementComponent.requirePresent(sessionState);
                        sessionState.cachedAppInstanceId.set(str);
                        MeasurementComponent.requireInitialized(storedConfig);
                        storedConfig.appInstanceIdPreference.setValue(str);
                    }
                    uploader.markActive();
                }
            }
        } catch (RemoteException e) {
            AppLogger logger = measurementComponent.logger;
            MeasurementComponent.requireReady(logger);
            logger.error.logValue(e, "Failed to get app instance id");
        } finally {
            MeasurementStorage storage = measurementComponent.storage;
            MeasurementComponent.requireInitialized(storage);
            storage.deliverAppInstanceId(str, zzcy);
        }
    }

    /**
     * Branch 19: argument holds the logger, target the job holder and context the job parameters.
     */
    private final void finishUploadJob() {
        ((AppLogger) this.argument).verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobFinisher) ((JobHolder) this.target).service).finishJob((JobParameters) this.context);
    }

    private final void handleChatResponse() {
        // The empty synchronized block only acquires and releases the lock, so this thread
        // observes writes made under it before going on.
        synchronized (((ChatController) this.target).lock) {
        }
        ChatResponse response = (ChatResponse) this.argument;
        ChatException cause = (ChatException) response.error;
        if (cause == null) {
            ChatController controller = (ChatController) this.target;
            JSONObject jSONObject = (JSONObject) response.result;
            Pending pending;
            synchronized (controller.listenerLock) {
                pending = controller.listener;
            }
            // A cleared listener means nobody waits for the result; the response is dropped, but
            // the finish or marker step below still runs.
            if (pending != null) {
                GraphQlCallFactory session = pending.owner;
                session.getClass();
                String message = "Response: " + jSONObject;
                String logTag = (String) session.logTag;
                Log.d(logTag, message);
                String str = null;
                // If the key is missing or building the URL fails, str stays null and no page is
                // loaded.
                try {
                    str = jSONObject.getString("chat_url");
                    str = ((ChatConfiguration) session.configuration).buildUrl(str);
                } catch (JSONException e) {
                    LogUtils.error(logTag, "Error parsing chat url from response: " + e.getMessage(), e);
                }
                Log.d(logTag, "constructed url: " + str);
                if (str != null) {
                    ChatWindowViewImpl chatWindowViewImpl = (ChatWindowViewImpl) session.chatView;
                    // A view with no context is treated as detached and is not loaded.
                    if (chatWindowViewImpl.getContext() != null) {
                        chatWindowViewImpl.a.loadUrl(str);
                    }
                }
            }
        } else {
            ChatController controller = (ChatController) this.target;
            Pending pending;
            synchronized (controller.lock) {
                pending = controller.errorListener;
            }
            if (pending != null) {
                GraphQlCallFactory session = pending.owner;
                session.getClass();
                ErrorCode errorCode = cause.networkResponse;
                // A status of -1 stands for an error that carried no network response.
                session.onError(2, errorCode != null ? errorCode.statusCode : -1, cause.getMessage());
            }
        }
        // Intermediate responses only add a marker; only a final response finishes the controller,
        // so more responses may follow an intermediate one.
        if (((ChatResponse) this.argument).intermediate) {
            ((ChatController) this.target).addMarker("intermediate-response");
        } else {
            ((ChatController) this.target).finish("done");
        }
        // The done callback is optional and runs after the finish or marker step.
        DoneCallback doneCallback = (DoneCallback) this.context;
        if (doneCallback != null) {
            doneCallback.run();
        }
    }

    public final void run() {
        switch (this.type) {
            // A trailing SelectedTab in the argument array is split off and passed separately. For
            // example, [a, b, tab] becomes [a, b] plus tab; an array whose last element is not a
            // SelectedTab is passed through unchanged.
            case 0: {
                Object[] objectArr = (Object[]) this.target;
                SelectedTab selectedTab = null;
                int length = objectArr.length - 1;
                if (objectArr.length > 0 && (objectArr[length] instanceof SelectedTab)) {
                    Object[] objectArr2 = new Object[length];
                    for (int i = 0; i < length; i++) {
                        objectArr2[i] = objectArr[i];
                    }
                    selectedTab = (SelectedTab) objectArr[length];
                    objectArr = objectArr2;
                }
                LoginUiState loginUiState = (LoginUiState) this.context;
                loginUiState.getClass();
                UiDispatcher.execute(new BasketPageKt(loginUiState, (String) this.argument, objectArr, selectedTab, 0));
                return;
            }
            case 1: {
                IntentEvent intentEvent = (IntentEvent) this.argument;
                Intent intent = intentEvent.intent;
                String messageId = intent.getStringExtra("google.message_id");
                // The message id comes from "google.message_id", falling back to "message_id".
                // With neither present, the task completes at once with null and nothing is sent,
                // but the latch listener is still attached.
                boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
                Integer productId = null;
                Task task;
                if (empty) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent messageIntent = intentEvent.intent;
                    String messageId1 = messageIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            messageId1 == null ? messageIntent.getStringExtra("message_id") : messageId1);
                    Intent productIntent = intentEvent.intent;
                    // The product id is added only when the extra exists, so an absent id is never
                    // sent as 0.
                    if (productIntent.hasExtra("google.product_id")) {
                        productId = productIntent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    InterceptorChain interceptorChain = InterceptorChain.getInstance((Context) this.target);
                    int requestId;
                    // Request ids are taken under the chain's lock so that concurrent runs never
                    // reuse one.
                    synchronized (interceptorChain) {
                        requestId = interceptorChain.nextRequestId++;
                    }
                    task = interceptorChain.sendRequest(new TaskRequest(requestId, 2, bundle, 0));
                }
                CountDownLatch countDownLatch = (CountDownLatch) this.context;
                // The latch is counted down by the listener once the task completes, whatever its
                // outcome.
                task.addOnCompleteListener(CallbackExecutor.INSTANCE, new TaskCompleteListener(countDownLatch));
                return;
            }
            // Any exception from the provider is swallowed and null is posted instead, so the
            // result holder always receives a callback on the handler's thread.
            case 3: {
                ValueProvider valueProvider = (ValueProvider) this.target;
                Object value = null;
                try {
                    value = valueProvider.call();
                } catch (Exception unused) {
                }
                ResultHolder resultHolder = (ResultHolder) this.argument;
                PostedRunnable postedRunnable = new PostedRunnable(3, resultHolder, value, false);
                ((Handler) this.context).post(postedRunnable);
                return;
            }
            // Replays lifecycle callbacks up to the recorded state in order: above 0 create, at
            // least 2 start, 3 resume, 4 stop, 5 destroy. For example, state 3 yields onCreate,
            // onStart and onResume. The saved bundle is keyed by the string in argument.
            case 4: {
                PreferencesHolder preferencesHolder = (PreferencesHolder) this.context;
                String str2 = (String) this.argument;
                int i2 = preferencesHolder.state;
                com.google.android.gms.common.api.internal.m lifecycleCallback = (com.google.android.gms.common.api.internal.m) this.target;
                if (i2 > 0) {
                    Bundle bundle = (Bundle) preferencesHolder.savedState;
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(str2) : null);
                }
                if (preferencesHolder.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (preferencesHolder.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (preferencesHolder.state >= 4) {
                    lifecycleCallback.onStop();
                }
                if (preferencesHolder.state >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            // Fling animation step: while the scroller still moves, the offset is applied and this
            // runnable is reposted for the next frame; once it stops, final snapping runs once. A
            // null view or a null scroller ends the loop.
            case 5: {
                View view = (View) this.argument;
                if (view != null) {
                    com.google.android.material.appbar.k_2 headerBehavior = (com.google.android.material.appbar.k_2) this.context;
                    OverScroller overScroller = headerBehavior.b;
                    if (overScroller != null) {
                        boolean computeScrollOffset = overScroller.computeScrollOffset();
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                        if (computeScrollOffset) {
                            headerBehavior.g(coordinatorLayout, view, headerBehavior.b.getCurrY());
                            view.postOnAnimation(this);
                        } else {
                            // This cast assumes the behavior is an AppBarLayout.BaseBehavior and
                            // the view an AppBarLayout; any other pairing would throw
                            // ClassCastException here.
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                            AppBarLayout appBarLayout = (AppBarLayout) view;
                            baseBehavior.m(coordinatorLayout, appBarLayout);
                            if (appBarLayout.l_2) {
                                appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.j(coordinatorLayout)));
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                View inflate;
                ViewGroup viewGroup = (ViewGroup) this.target;
                InsiderInappActivity insiderInappActivity = (InsiderInappActivity) this.context;
                // Any failure while building the web view is reported instead of thrown, leaving
                // the root view without the overlay.
                try {
                    inflate = LayoutInflater.from(insiderInappActivity.a).inflate(2131558760, null);
                    WebView webView = (WebView) inflate.findViewById(2131363945);
                    webView.setWebViewClient(new WebViewClient());
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.loadUrl((String) this.argument);
                    TextView textView = (TextView) inflate.findViewById(2131362805);
                    Typeface y = y_2.y(insiderInappActivity.a);
                    textView.setTextSize(18.0f);
                    textView.setText("\ue802");
                    textView.setTypeface(y);
                    textView.bringToFront();
                    textView.setOnClickListener(new com.pelteno.insider.m(this));
                    viewGroup.addView(inflate);
                    // The cast to FrameLayout params only holds after addView, when the parent has
                    // assigned them; it assumes the root is a FrameLayout. The top margin pushes
                    // the content below the value y_2.x gives for the root.
                    ViewGroup.MarginLayoutParams ChipGroup = (FrameLayout.LayoutParams) inflate.getLayoutParams();
                    ChipGroup.setMargins(0, y_2.x(viewGroup), 0, 0);
                    inflate.setLayoutParams(ChipGroup);
                    return;
                } catch (Exception e) {
                    com.pelteno.insider.i_2.c.h(e);
                    return;
                }
            }
            // Session-stop request; the callback in argument may be null and is called only after
            // the send returns without throwing.
            case 7: {
                io.sentry.internal.modules.c_2 objectJsonWriter = (io.sentry.internal.modules.c_2) this.context;
                try {
                    y_2.i(y_2.g((Context) objectJsonWriter.c, "insider_custom_endpoint", "insider_session_custom_stop",
                            "insider_session_stop"), (JSONObject) this.target, (Context) objectJsonWriter.c, true, u_2.STOP);
                    z_2 sessionCallback = (z_2) this.argument;
                    if (sessionCallback != null) {
                        sessionCallback.a();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    com.pelteno.insider.i_2.c.h(e2);
                    return;
                }
            }
            // Identity request; argument must be non-null, because its result is passed on
            // directly.
            case 8: {
                io.sentry.internal.modules.c_2 objectJsonWriter2 = (io.sentry.internal.modules.c_2) this.context;
                try {
                    String identity = y_2.i(y_2.g((Context) objectJsonWriter2.c, "insider_custom_endpoint",
                            "insider_custom_identity", "insider_identity"), (JSONObject) this.target,
                            (Context) objectJsonWriter2.c, false, u_2.IDENTITY);
                    ((D_2) this.argument).f(identity);
                    return;
                } catch (Exception e3) {
                    com.pelteno.insider.i_2.c.h(e3);
                    return;
                }
            }
            case 9: {
                try {
                    S_2 typeAdapter = (S_2) this.context;
                    FrequencyCapper frequencyCapper = typeAdapter.f;
                    I_2 payload = (I_2) this.target;
                    SharedPreferences preferences = typeAdapter.o;
                    frequencyCapper.getClass();
                    // Capped in-app messages are logged and not shown at all.
                    if (FrequencyCapper.isCapped(payload, preferences)) {
                        com.pelteno.insider.b_2.h("inapp", "Frequency is capped", new JSONObject().put("inapp_id", ((I_2) this.target).x.e).put("variant_id", ((I_2) this.target).x.c).put("activity_name", ((S_2) this.context).d.getClass().getSimpleName()), "InsiderCore-Runnable");
                        return;
                    }
                    int i3 = ((I_2) this.target).k;
                    // Types 1 and 3 may open a separate activity when allowed; otherwise, or when
                    // opening is refused, the message is shown inside the current activity.
                    boolean z = i3 == 1 || i3 == 3;
                    if (z) {
                        S_2 adapter = (S_2) this.context;
                        if (adapter.f.shouldOpenActivity(adapter.d)) {
                            y_2.n(((S_2) this.context).d, "triggered_event", (com.pelteno.insider.j_2) this.argument, true);
                            com.pelteno.insider.b_2.c("inapp", "Opened new activity for Inapp.", "{ 'inapp_id': '" + ((I_2) this.target).x.e + "', 'variant_id': '" + ((I_2) this.target).x.c + "'}", "InappRunnable-run");
                            return;
                        }
                    }
                    ((S_2) this.context).v((com.pelteno.insider.j_2) this.argument);
                    return;
                } catch (Exception e4) {
                    ((S_2) this.context).l(e4);
                    return;
                }
            }
            case 10: {
                GraphQlCall graphQlCall = (GraphQlCall) this.target;
                SubscriptionQueryStore subscriptionQueryStore = (SubscriptionQueryStore) this.argument;
                Function1 function1 = (Function1) this.context;
                // The call is built under the GraphQlCall's lock so that the client, descriptor,
                // options and payload are read as one consistent set.
                synchronized (graphQlCall) {
                    OkHttpClient httpClient = graphQlCall.httpClient;
                    RequestDescriptor requestDescriptor = graphQlCall.requestDescriptor;
                    CallOptions callOptions = graphQlCall.callOptions;
                    Call call = GraphQlCalls.newCall(httpClient, requestDescriptor, graphQlCall.payload, callOptions);
                    ResultMapper resultMapper = graphQlCall.resultMapper;
                    ScheduledThreadPoolExecutor executor = graphQlCall.executor;
                    new GraphQlCallFactory(call, resultMapper, subscriptionQueryStore, executor, function1).start();
                }
                return;
            }
            // Applies a client's upload result to a queued sGTM batch. It is skipped entirely when
            // the upload-queue flag is off, and the flag is read again inside the database step.
            case 11: {
                ManagerHolder managerHolder = (ManagerHolder) this.target;
                AppInfo appInfo = (AppInfo) this.argument;
                MeasurementManager measurementManager = managerHolder.manager;
                measurementManager.ensureOnWorker();
                String str3 = appInfo.appId;
                M_2.h(str3);
                SettingsReader settingsReader = measurementManager.getSettings();
                FlagDefinition flagDefinition = FeatureFlags.SGTM_UPLOAD_QUEUE;
                if (settingsReader.isEnabled(null, flagDefinition)) {
                    measurementManager.getScheduler().assertOnWorkerThread();
                    measurementManager.ensureInitialized();
                    BatchDatabase batchDatabase = measurementManager.database;
                    MeasurementManager.requireSetUp(batchDatabase);
                    RetryRequest retryRequest = (RetryRequest) this.context;
                    long rowId = retryRequest.rowId;
                    MeasurementComponent measurementComponent = (MeasurementComponent) batchDatabase.component;
                    MeasurementBatch batch;
                    if (!measurementComponent.settings.isEnabled(null, flagDefinition)) {
                        batch = null;
                    } else {
                        batchDatabase.assertOnWorkerThread();
                        batchDatabase.assertInitialized();
                        Cursor cursor = null;
                        try {
                            cursor = batchDatabase.getWritableDatabase()
                                    .query("upload_queue",
                                    new String[]{"rowId", "app_id", "measurement_batch",
                                    "upload_uri", "upload_headers", "upload_type",
                                    "retry_count", "creation_timestamp", "associated_row_id",
                                    "last_upload_timestamp"}, "rowId=?",
                                    new String[]{String.valueOf(rowId)}, null, null, null, "1");
                            // A missing row gives a null batch, which is logged as a warning below
                            // and otherwise ignored. The creation timestamp column is read but not
                            // used.
                            if (!cursor.moveToFirst()) {
                                batch = null;
                            } else {
                                String batchAppId = cursor.getString(1);
                                M_2.h(batchAppId);
                                byte[] measurementBatch = cursor.getBlob(2);
                                String uploadUri = cursor.getString(3);
                                String uploadHeaders = cursor.getString(4);
                                int uploadType = cursor.getInt(5);
                                int retryCount = cursor.getInt(6);
                                cursor.getLong(7);
                                long associatedRowId = cursor.getLong(8);
                                long lastUploadTimestamp = cursor.getLong(9);
                                batch = batchDatabase.createBatch(batchAppId, rowId, measurementBatch, uploadUri,
                                        uploadHeaders, uploadType, retryCount, associatedRowId, lastUploadTimestamp);
                            }
                        } catch (SQLiteException e) {
                            AppLogger logger = measurementComponent.logger;
                            MeasurementComponent.requireReady(logger);
                            logger.error.logPair("Error to querying MeasurementBatch from upload_queue. rowId",
                                    rowId, e);
                            batch = null;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    if (batch == null) {
                        measurementManager.getLogger().warning.logPair("[sgtm] Queued batch doesn't exist. appId, rowId", str3, Long.valueOf(rowId));
                    } else {
                        HashMap hashMap = measurementManager.backoffStates;
                        String str4 = batch.destination;
                        int i4 = retryRequest.status;
                        // Status 1 means success: the destination leaves backoff and the batch is
                        // deleted.
                        if (i4 == 1) {
                            if (hashMap.containsKey(str4)) {
                                hashMap.remove(str4);
                            }
                            BatchDatabase batchDatabase2 = measurementManager.database;
                            MeasurementManager.requireSetUp(batchDatabase2);
                            batchDatabase2.deleteBatch(Long.valueOf(rowId));
                            measurementManager.getLogger().verbose.logPair("[sgtm] queued batch deleted after successful client upload. appId, rowId", str3, Long.valueOf(rowId));
                            long j = retryRequest.signalRowId;
                            // A positive signalRowId points to a pending Google Signal batch that
                            // is promoted to type 1, but only if it is still type 4 for the same
                            // app; otherwise a warning is logged. A database error here is
                            // rethrown after logging.
                            if (j > 0) {
                                BatchDatabase batchDatabase3 = measurementManager.database;
                                MeasurementManager.requireSetUp(batchDatabase3);
                                MeasurementComponent signalComponent = (MeasurementComponent) batchDatabase3.component;
                                SettingsReader signalSettings = signalComponent.settings;
                                AppLogger signalLogger = signalComponent.logger;
                                if (signalSettings.isEnabled(null, flagDefinition)) {
                                    batchDatabase3.assertOnWorkerThread();
                                    batchDatabase3.assertInitialized();
                                    ContentValues values = new ContentValues();
                                    values.put("upload_type", Integer.valueOf(1));
                                    values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                                    try {
                                        if (batchDatabase3.getWritableDatabase()
                                                .update("upload_queue", values,
                                                "rowid=? AND app_id=? AND upload_type=?",
                                                new String[]{String.valueOf(j), str3, String.valueOf(4)}) != 1) {
                                            MeasurementComponent.requireReady(signalLogger);
                                            signalLogger.warning.logPair("Google Signal pending batch not updated. appId, rowId", str3,
                                                    Long.valueOf(j));
                                        }
                                    } catch (SQLiteException e) {
                                        MeasurementComponent.requireReady(signalLogger);
                                        signalLogger.error.logTriple(str3, Long.valueOf(j), e,
                                                "Failed to update google Signal pending batch. appid, rowId");
                                        throw e;
                                    }
                                }
                                measurementManager.getLogger().verbose.logPair("[sgtm] queued Google Signal batch updated. appId, signalRowId", str3, Long.valueOf(j));
                                measurementManager.scheduleUpload(str3);
                            }
                        } else {
                            // Status 3 starts or extends backoff for the destination. The first
                            // failure creates a fresh state; later ones add an attempt and
                            // recompute the retry time. Every status other than 1 increments the
                            // retry count.
                            if (i4 == 3) {
                                BackoffState backoffState = (BackoffState) hashMap.get(str4);
                                if (backoffState == null) {
                                    backoffState = new BackoffState(measurementManager);
                                    hashMap.put(str4, backoffState);
                                } else {
                                    backoffState.attempts++;
                                    backoffState.nextRetryTime = backoffState.computeNextRetryTime();
                                }
                                long j2 = backoffState.nextRetryTime;
                                ((DefaultClock) measurementManager.getClock()).getClass();
                                // The remaining time is logged in whole seconds; a retry time
                                // already past gives zero or a negative value.
                                long remainingMillis = j2 - System.currentTimeMillis();
                                measurementManager.getLogger().verbose.logTriple(str3, str4, Long.valueOf(remainingMillis / 1000L), "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds");
                            }
                            BatchDatabase batchDatabase4 = measurementManager.database;
                            MeasurementManager.requireSetUp(batchDatabase4);
                            batchDatabase4.incrementRetryCount(Long.valueOf(retryRequest.rowId));
                            measurementManager.getLogger().verbose.logPair("[sgtm] increased batch retry count after failed client upload. appId, rowId", str3, Long.valueOf(retryRequest.rowId));
                        }
                    }
                }
                return;
            }
            case 12: {
                ManagerHolder managerHolder2 = (ManagerHolder) this.context;
                managerHolder2.manager.ensureOnWorker();
                ConditionalAttribute conditionalAttribute = (ConditionalAttribute) this.target;
                Object value = conditionalAttribute.attribute.getValue();
                AppInfo appInfo2 = (AppInfo) this.argument;
                MeasurementManager measurementManager2 = managerHolder2.manager;
                // A null value means delete the attribute; any other value sets it.
                if (value == null) {
                    measurementManager2.deleteConditionalAttribute(conditionalAttribute, appInfo2);
                } else {
                    measurementManager2.setConditionalAttribute(conditionalAttribute, appInfo2);
                }
                return;
            }
            case 13: {
                ManagerHolder managerHolder3 = (ManagerHolder) this.context;
                MeasurementEvent eventKernel = (MeasurementEvent) this.target;
                // Campaign events from the referrer sources are renamed "_cmpx", keeping their
                // params, origin and timestamp.
                boolean isCampaign = "_cmp".equals(eventKernel.name);
                MeasurementManager measurementManager3 = managerHolder3.manager;
                if (isCampaign) {
                    EventParams eventParams = eventKernel.params;
                    if (eventParams != null) {
                        BaseBundle bundle = eventParams.bundle;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                measurementManager3.getLogger().debug.logValue(eventKernel.toString(), "Event has been filtered ");
                                String origin = eventKernel.origin;
                                long timestamp = eventKernel.timestamp;
                                eventKernel = new MeasurementEvent("_cmpx", eventParams, origin, timestamp);
                            }
                        }
                    }
                }
                String eventName = eventKernel.name;
                zzc engine = null;
                boolean skipConfigCheck = (Boolean) FeatureFlags.EES_CONFIG_CHECK_SKIPPED.get(null);
                AppInfo appInfo3 = (AppInfo) this.argument;
                // Unless the check is skipped, an empty app id or a missing or empty config
                // bypasses the engine entirely.
                if (!skipConfigCheck) {
                    EventRules eventRules = measurementManager3.eventRules;
                    MeasurementManager.requireSetUp(eventRules);
                    String str5 = appInfo3.appId;
                    if (TextUtils.isEmpty(str5)) {
                        managerHolder3.handleEvent(eventKernel, appInfo3);
                        return;
                    }
                    zzgo eesConfig = (zzgo) eventRules.eesConfigs.get(str5);
                    if (eesConfig == null || eesConfig.zza() == 0) {
                        managerHolder3.handleEvent(eventKernel, appInfo3);
                        return;
                    }
                    measurementManager3.getLogger().verbose.logValue(str5, "EES config found for");
                }
                EventRules eventRules = measurementManager3.eventRules;
                EventTransforms eventTransforms = measurementManager3.eventTransforms;
                MeasurementManager.requireSetUp(eventRules);
                String str6 = appInfo3.appId;
                if (!TextUtils.isEmpty(str6)) {
                    engine = (zzc) eventRules.eesEngines.get(str6);
                }
                if (engine != null) {
                    boolean applied = false;
                    try {
                        MeasurementManager.requireSetUp(eventTransforms);
                        HashMap parameters = EventTransforms.toParameterMap(eventKernel.params.copyBundle(), true);
                        String translated = EventUtils.translate(eventName, EventUtils.fromNames, EventUtils.toNames);
                        String engineEventName = translated == null ? eventName : translated;
                        applied = engine.zze(new zzaa(engineEventName, eventKernel.timestamp, parameters));
                    } catch (zzd unused2) {
                        measurementManager3.getLogger().error.logPair("EES error. appId, eventName", appInfo3.appIdentifier, eventName);
                    }
                    if (!applied) {
                        measurementManager3.getLogger().verbose.logValue(eventName, "EES was not applied to event");
                        managerHolder3.handleEvent(eventKernel, appInfo3);
                        return;
                    }
                    // When the engine edited the event, only the edited version is handled;
                    // created events are handled after the main one.
                    if (engine.zzg()) {
                        measurementManager3.getLogger().verbose.logValue(eventName, "EES edited event");
                        MeasurementManager.requireSetUp(eventTransforms);
                        managerHolder3.handleEvent(EventTransforms.toEvent(engine.zza().zzb()), appInfo3);
                    } else {
                        managerHolder3.handleEvent(eventKernel, appInfo3);
                    }
                    if (engine.zzf()) {
                        for (zzaa createdEvent : (List<zzaa>) engine.zza().zzc()) {
                            measurementManager3.getLogger().verbose.logValue(createdEvent.zze(), "EES logging created event");
                            MeasurementManager.requireSetUp(eventTransforms);
                            managerHolder3.handleEvent(EventTransforms.toEvent(createdEvent), appInfo3);
                        }
                    }
                } else {
                    measurementManager3.getLogger().verbose.logValue(appInfo3.appId, "EES not loaded for");
                    managerHolder3.handleEvent(eventKernel, appInfo3);
                }
                return;
            }
            // Runs on the worker; argument is passed to logEvent together with the event.
            case 14: {
                ManagerHolder managerHolder4 = (ManagerHolder) this.context;
                managerHolder4.manager.ensureOnWorker();
                MeasurementEvent event = (MeasurementEvent) this.target;
                String str7 = (String) this.argument;
                managerHolder4.manager.logEvent(event, str7);
                return;
            }
            case 15: {
                ManagerHolder managerHolder5 = (ManagerHolder) this.context;
                managerHolder5.manager.ensureOnWorker();
                UserAttribute userAttribute = (UserAttribute) this.target;
                Object value = userAttribute.getValue();
                AppInfo appInfo4 = (AppInfo) this.argument;
                MeasurementManager measurementManager5 = managerHolder5.manager;
                if (value == null) {
                    measurementManager5.deleteAttribute(userAttribute.name, appInfo4);
                } else {
                    measurementManager5.setAttribute(userAttribute, appInfo4);
                }
                return;
            }
            case 16: {
                AppInfo appInfo5 = (AppInfo) this.argument;
                RetryRequest retryRequest = (RetryRequest) this.context;
                BatchUploader uploader = (BatchUploader) this.target;
                AppInstanceClient appInstanceClient = uploader.client;
                MeasurementComponent measurementComponent2 = (MeasurementComponent) uploader.component;
                // Without a client the status update is dropped with an error log; it is not
                // retried.
                if (appInstanceClient == null) {
                    AppLogger logger = measurementComponent2.logger;
                    MeasurementComponent.requireReady(logger);
                    logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        appInstanceClient.updateUploadStatus(appInfo5, retryRequest);
                        uploader.markActive();
                    } catch (RemoteException e6) {
                        AppLogger logger = measurementComponent2.logger;
                        MeasurementComponent.requireReady(logger);
                        logger.error.logPair("[sgtm] Failed to update batch upload status, rowId, exception", Long.valueOf(retryRequest.rowId), e6);
                    }
                }
                return;
            }
            case 17:
                fetchAppInstanceId();
                return;
            case 18:
                fetchAppInstanceIdAndFinish();
                return;
            case 19:
                finishUploadJob();
                return;
            case 20:
                handleChatResponse();
                return;
            // Every unlisted type lands here. The four proxy receivers are toggled from intent
            // extras, each defaulting to disabled when its extra is absent.
            default: {
                Intent intent2 = (Intent) this.target;
                Context context = (Context) this.argument;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.context;
                try {
                    boolean booleanExtra = intent2.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent2.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent2.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent2.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, "Updating proxies: (BatteryNotLowProxy (" + booleanExtra + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), ");
                    ComponentToggler.setEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, booleanExtra);
                    ComponentToggler.setEnabled(context, ConstraintProxy.BatteryChargingProxy.class, booleanExtra2);
                    ComponentToggler.setEnabled(context, ConstraintProxy.StorageNotLowProxy.class, booleanExtra3);
                    ComponentToggler.setEnabled(context, ConstraintProxy.NetworkStateProxy.class, booleanExtra4);
                    return;
                } finally {
                    pendingResult.finish();
                }
            }
        }
    }
}
