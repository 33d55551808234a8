/*
 * Adapts one object, held untyped in delegate, to many listener, encoder, provider and visitor
 * interfaces, and to a set of suspend API wrappers. Each method casts delegate to the type that
 * role needs, so an instance can only serve the roles that match what its constructor or caller
 * stored there. Constructors either take that object directly or build it: the Int constructor
 * makes an option bundle or a concurrent map. The suspend wrappers forward their arguments to
 * ShopApiService calls and unwrap the result with getResultOrNull or asPagingFlow. Other methods
 * pass callbacks on to futures, continuations, handlers, builders and preference storage, and fit
 * a decor controller's content view and status guard to window insets.
 */
package bridge

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.MenuItemHoverListener
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ViewUtils

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.tasks.OnCanceledListener
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.dorravex.model.api.login.MultipassLoginRequest

import compat.InsetsListener
import compat.RootInsetsHelper
import compat.ViewTagStore
import compat.WindowInsetsData

import io.channel.com.bumptech.glide.load.data.DataRewinder
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

import anim.Interpolation
import app.api.ShopApiService
import callbacks.CompletionCallback
import config.MutableOptionBundle
import config.Option
import config.OptionBundle
import content.ContextColors
import app.crashshield.CrashShieldHandler
import descriptors.ResolvedClass
import errors.MapRemoteException
import events.EventLogging
import app.analytics2.FeatureFlags
import app.analytics2.ToggleFlags
import fragments.PackageFragment
import func.BinaryCall
import app.ui.bridge.Dispatchable
import futures.CallbackSubscriber
import futures.ResponseExecutor
import html.TextVisitor
import http.RawResponse
import javaclass.JavaClassRef
import json.JsonEncoderContext
import app.events2.ApiConfig
import lookup.LookupLocation
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.PopupMenuInfo
import net.ApiCall
import net.ApiCallback
import app.bridge2.TypedHolder
import nodes.CDataText
import nodes.HtmlElement
import nodes.HtmlNode
import nodes.HtmlText
import origin.OriginKind
import packages.PackageProvider
import crypto.PreferenceProvider
import queue.QueuedRequest
import responses.RequestResponse
import results.asPagingFlow
import results.getResultOrNull
import app.image.ConfigStore
import settings.AppPreferences
import strings.StringConcat
import target.TargetOptions
import tasks.IndexedRunnable
import tasks.IndexedTask
import text.WhitespaceUtil
import ui.WishlistButton
import app.coroutine.state.UserPreferences

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

/**
 * Multi-purpose adapter; each role works on the object held in [delegate].
 */
class DelegateBridge : InsetsListener, Toolbar.OnMenuItemClickListener, Interpolation, DataRewinder<Any>, Dispatchable, MenuItemHoverListener, InstallReferrerStateListener, ApiCallback, DataEncoder, PreferenceProvider, OnCanceledListener, TextVisitor {

    /**
     * Shared target of every role. A method whose cast does not match the stored object fails at
     * run time, and so does one that casts to a non-null type while delegate is null. Only the
     * SharedPreferences methods cast to a nullable type and accept null.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves delegate null, so only the preference methods work until something assigns it.
     */
    constructor()

    constructor(o: Any?) {
        delegate = o
    }

    constructor(vennSharedPreferences: AppPreferences) {
        delegate = vennSharedPreferences
    }

    /**
     * Only the value 19 takes the option-bundle setup. Any other value stores an empty
     * ConcurrentHashMap.
     */
    constructor(i: Int) {
        if (i == 19) {
            // The TreeMap keeps options ordered by optionComparator. delegate is assigned first
            // because the later steps read the bundle back from it as a MutableOptionBundle.
            val bundle: OptionBundle = MutableOptionBundle(TreeMap<Option, Any>(OptionBundle.optionComparator))
            delegate = bundle
            val targetClassOption = TargetOptions.TARGET_CLASS
            var targetName: Any? = null
            var targetClass: Any? = null
            // An absent option is expected to throw IllegalArgumentException, which is swallowed
            // here and treated as null.
            try {
                targetClass = bundle.retrieveOption(targetClassOption)
            } catch (e: IllegalArgumentException) {
            }
            // A preset target class other than WishlistButton is rejected, while null or
            // WishlistButton itself passes.
            val clazz = targetClass as Class<*>?
            if (clazz != null && clazz != WishlistButton::class.java) throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + clazz)
            val mutableBundle = delegate as MutableOptionBundle
            mutableBundle.insertOption(TargetOptions.TARGET_CLASS, WishlistButton::class.java)
            try {
                targetName = mutableBundle.retrieveOption(TargetOptions.TARGET_NAME)
            } catch (e: IllegalArgumentException) {
            }
            // A name is generated only when none is set: the canonical class name, a hyphen and a
            // random UUID, giving a unique name on each construction.
            if (targetName == null) {
                val switchTo = WishlistButton::class.java.canonicalName + "-" + UUID.randomUUID()
                mutableBundle.insertOption(TargetOptions.TARGET_NAME, switchTo)
            }
        } else {
            delegate = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Routes through the Writer overload. An IOException is swallowed, so the caller gets whatever
     * text was written before it rather than an error.
     */
    override fun encode(o: Any): String {
        val stringWriter = StringWriter()
        try {
            encode(o, stringWriter)
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    override fun encode(o: Any, writer: Writer) {
        // delegate must be a JsonDataEncoderBuilder. Its object and value encoders, fallback
        // encoder and null-value setting configure a fresh context on every call.
        val builder = delegate as JsonDataEncoderBuilder
        val context = JsonEncoderContext(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues)
        // The value is added, then the context is closed, then its JSON writer is flushed. This
        // order makes sure the buffered output reaches writer before the method returns.
        context.add(o, false)
        context.close()
        context.jsonWriter.flush()
    }

    /**
     * Forwards to searchProducts with sort placed before params, which is the reverse of this
     * method's own parameter order.
     */
    suspend fun requestResource(path: String, page: Int, limit: Int, params: Map<*, *>?, sort: String?): Any? =
        getResultOrNull((delegate as ShopApiService).searchProducts(path, page, limit, sort, params))

    suspend fun loadSessionData(path: String, params: Map<*, *>?, method: String?, contentType: String?): Any? =
        getResultOrNull((delegate as ShopApiService).getPagedProductsByCursor(path, contentType, method, params))

    /**
     * Adapts the vararg call to BinaryCall. Exactly two arguments are forwarded and their result
     * returned; any other count throws IllegalArgumentException.
     */
    override fun call(vararg os: Any?): Any? {
        if (os.size == 2) return (delegate as BinaryCall).call(os[0], os[1])
        else throw IllegalArgumentException("Func2 expecting 2 arguments.")
    }

    /**
     * Passes all five arguments to getSortedProducts in the same order they arrive.
     */
    suspend fun registerDevice(path: String, page: String, limit: Boolean, params: String, method: String): Any? =
        getResultOrNull((delegate as ShopApiService).getSortedProducts(path, page, limit, params, method))

    /**
     * Same pattern as requestResource but calls searchProductsV2, and limit arrives as a String
     * here.
     */
    suspend fun submitForm(path: String, page: Int, limit: String, params: Map<*, *>?, sort: String?): Any? =
        getResultOrNull((delegate as ShopApiService).searchProductsV2(path, page, limit, sort, params))

    /**
     * Sends the stored user's identity to Intercom and Zendesk, each guarded by its own flag.
     * Intercom receives the email as is; Zendesk receives an anonymous identity keyed by email
     * when there is one, otherwise by name.
     */
    fun updateIntercomIdentity() {
        val navEvent = delegate as UserPreferences
        val email = navEvent.email
        var name: String? = null
        if (FeatureFlags.intercomEnabled) {
            val registration = Registration.create().withEmail(email)
            Intercom.client().loginIdentifiedUser(registration)
        }
        val identityEmail = navEvent.email
        var lastName = ""
        // Missing or null first and last names become empty strings, so the length checks below
        // never meet null.
        var firstName = navEvent.preferences.getString("firstName", "")
        if (firstName == null) {
            firstName = ""
        }
        val storedLastName = navEvent.preferences.getString("lastName", "")
        if (storedLastName != null) {
            lastName = storedLastName
        }
        // When ToggleFlags.active is false the Zendesk step is skipped, but the Intercom login
        // above has already run by then.
        if (!ToggleFlags.active) {
            return
        }
        // A name is built only from a non-empty first name: the first name alone when the last
        // name is empty, otherwise first, a space and last. A last name on its own yields no name.
        if (firstName.length != 0) {
            name = if (lastName.length == 0) firstName else StringConcat.concat(firstName, " ", lastName)
        }
        val builder = AnonymousIdentity.Builder()
        // Email takes priority over name. With both empty, the builder gets no identifier, yet an
        // identity is still built and set.
        if (identityEmail.length == 0) {
            if (name != null && name.length != 0) {
                builder.withNameIdentifier(name)
            }
        } else {
            builder.withEmailIdentifier(identityEmail)
        }
        Zendesk.INSTANCE.setIdentity(builder.build())
    }

    /**
     * Unlike the getResultOrNull wrappers, the getAppPreStart call is wrapped with asPagingFlow.
     */
    suspend fun loadSessionToken(): Any? =
        asPagingFlow((delegate as ShopApiService).getAppPreStart())

    suspend fun fetchUser(path: String): Any? =
        getResultOrNull((delegate as ShopApiService).getSearchSuggestions(path))

    /**
     * Forwards path, page and limit unchanged to getProductsByCategory.
     */
    suspend fun fetchPage(path: String, page: Int, limit: Int): Any? =
        getResultOrNull((delegate as ShopApiService).getProductsByCategory(path, page, limit))

    override fun onInstallReferrerSetupFinished(i: Int) {
        // A shielded bridge does nothing. Any Throwable below is reported through CrashShieldHandler
        // rather than thrown.
        if (CrashShieldHandler.isShielded(this)) return
        val client = delegate as InstallReferrerClient
        try {
            // Code 0 reads the referrer, code 2 only sets is_referrer_updated, and any other code
            // writes nothing. All three cases then fall through to endConnection.
            if (i != 0) {
                if (i == 2) {
                    ConfigStore.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                val response: ReferrerDetails
                try {
                    // A RemoteException while reading returns at once, which skips both preference
                    // writes and endConnection.
                    response = client.installReferrer
                } catch (e: RemoteException) {
                    return
                }
                val installReferrer = response.installReferrer
                // The referrer string is stored only when it contains one of the two checked
                // substrings. is_referrer_updated is set to true either way.
                if (installReferrer != null && (installReferrer.contains("fb") || installReferrer.contains("facebook"))) {
                    val loggingTag = EventLogging.tag
                    ConfigStore.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", installReferrer).apply()
                }
                ConfigStore.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply()
            }
            // A failure while closing the connection is ignored, so it never reaches the crash
            // report below.
            try {
                client.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashShieldHandler.reportCrash(this, e)
        }
    }

    /**
     * Joins the list from the end backwards: [a, b, c] starts with c, then becomes "c,b", then
     * "c,b,a", and that string is sent as the id list. An empty list throws
     * UnsupportedOperationException, and every element must be a String.
     */
    suspend fun joinAndSend(items: List<*>, page: Int, limit: Int): Any? {
        val listIterator = items.listIterator(items.size)
        if (!listIterator.hasPrevious()) {
            throw UnsupportedOperationException("Empty list can't be reduced.")
        }
        var accumulator = listIterator.previous()
        while (listIterator.hasPrevious()) {
            val element = listIterator.previous()
            accumulator = StringConcat.concat(accumulator as String, ",", element as String)
        }
        return getResultOrNull((delegate as ShopApiService).getProductsByIds(accumulator as String, page, limit))
    }

    /**
     * A successful raw response completes the future with the body. Any other response completes
     * it exceptionally with a MapRemoteException built from the whole response.
     */
    override fun onResponse(call: ApiCall, response: TypedHolder) {
        val successful = (response.rawResponse as RawResponse).isSuccessful()
        val future = delegate as CallbackSubscriber
        if (successful) future.complete(response.body)
        else future.completeExceptionally(MapRemoteException(response))
    }

    /**
     * Transport errors reach the future unchanged.
     */
    override fun onError(call: ApiCall, error: Throwable) {
        (delegate as CallbackSubscriber).completeExceptionally(error)
    }

    // Shows the next cascading submenu after a short hover delay.
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        // Removing with a null token clears every pending hover callback first, so only the item
        // hovered most recently can schedule anything.
        val popup = delegate as CascadingPopup
        popup.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        // Finds the hovered menu in showingMenus by identity. If it is not showing, index ends at
        // -1 and nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as PopupMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The entry after the hovered menu is handed to the runnable. When the hovered menu is the
        // last one showing, nextInfo is null.
        index++
        val nextInfo: PopupMenuInfo? = if (index < showingMenus.size) showingMenus[index] as PopupMenuInfo else null
        val runnable = IndexedRunnable(this, nextInfo, item, menu, 11)
        // Posted 200 ms ahead with menu as the token, so onItemHoverExit can cancel just this
        // menu's pending callback.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.subMenuHoverHandler.postAtTime(runnable, menu, uptime)
    }

    /**
     * Removes only callbacks posted with this menu as the token, leaving those for other menus.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuEntry) {
        (delegate as CascadingPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Calls getProduct with both handle and id null, wrapped with asPagingFlow.
     */
    suspend fun refreshToken(): Any? =
        asPagingFlow((delegate as ShopApiService).getProduct(null, null, true))

    /**
     * The handle fills the first getProduct slot and the id slot is null, the mirror of
     * loadProductById.
     */
    suspend fun loadProductByHandle(handle: String): Any? =
        getResultOrNull((delegate as ShopApiService).getProduct(handle, null, true))

    suspend fun loadProductById(id: String): Any? =
        getResultOrNull((delegate as ShopApiService).getProduct(null, id, true))

    /**
     * Reorders the arguments so that path comes first, followed by cursor and sort.
     */
    suspend fun sendEvent(cursor: Int, path: String, sort: String): Any? =
        getResultOrNull((delegate as ShopApiService).getProductsByCategoryCursor(path, cursor, sort))

    suspend fun fetchProduct(path: String): Any? =
        asPagingFlow((delegate as ShopApiService).getFilteredProducts(path))

    override fun cleanup() {}

    suspend fun fetchCollection(path: String): Any? =
        asPagingFlow((delegate as ShopApiService).getPage(path))

    suspend fun fetchListing(path: String): Any? =
        asPagingFlow((delegate as ShopApiService).getListing(path))

    /**
     * Always requests a page size of 20.
     */
    suspend fun fetchConfig(path: String): Any? =
        getResultOrNull((delegate as ShopApiService).getPagedProductsByCategory(path, 20))

    suspend fun fetchCart(path: String): Any? =
        getResultOrNull((delegate as ShopApiService).getSubscriptionPortal(path))

    suspend fun fetchNotifications(): Any? =
        getResultOrNull((delegate as ShopApiService).getStoreLocations())

    /**
     * Resolves a class reference to a descriptor. A nested class recurses on its declaring class
     * and looks its short name up in that result's inner-classes scope. A top-level class looks
     * its short name up in the Java scope of the package fragment for its parent name. Null comes
     * back when any lookup misses, when a nested match is not a ResolvedClass, or when a top-level
     * class has no qualified name.
     */
    fun resolveKotlinClass(javaClass: JavaClassRef): ResolvedClass? {
        val fqName = javaClass.getFqName()
        if (fqName != null) {
            OriginKind.values()
        }
        val declaringClass = javaClass.klass.declaringClass
        val outerClass: JavaClassRef? = if (declaringClass != null) JavaClassRef(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = resolveKotlinClass(outerClass)
            val innerScope = outerDescriptor?.innerClassesScope()
            val classifier = innerScope?.findClassifier(javaClass.getShortName(), LookupLocation.FROM_JAVA_LOADER)
            if (classifier is ResolvedClass) {
                return classifier
            }
        } else if (fqName != null) {
            val parentName = fqName.parent()
            // Only the first fragment for the package is consulted; an empty list leads to null.
            val fragment = (delegate as PackageProvider).fragmentsFor(parentName).firstOrNull() as PackageFragment?
            if (fragment != null) {
                val packageScope = fragment.scope.javaScope
                return packageScope.findClassifier(javaClass.getShortName(), javaClass)
            }
        }

        return null
    }

    /**
     * Resumes the waiting continuation with a CancellationException failure instead of a value.
     */
    override fun onCanceled() {
        (delegate as Continuation<Any?>).resumeWith(Result.failure(CancellationException()))
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Passes the click to the window callback's wrapped callback with 0 as the first argument, and
     * returns its handled result.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (delegate as ToolbarController).windowCallback.callback.onMenuItemSelected(0, item)
    }

    /**
     * Like every preference getter except getString, returns the given default when delegate is
     * null or the key is absent. Writes use apply, so they run asynchronously and report no
     * outcome.
     */
    override fun getLong(key: String, defaults: Long): Long {
        return (delegate as SharedPreferences?)?.getLong(key, defaults) ?: defaults
    }

    override fun remove(key: String) {
        (delegate as SharedPreferences?)?.edit()?.remove(key)?.apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        (delegate as SharedPreferences?)?.edit()?.putBoolean(key, value)?.apply()
    }

    override fun putString(key: String, value: String) {
        (delegate as SharedPreferences?)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * Takes the value before the key, as putLong does, unlike the other setters.
     */
    override fun putInt(value: Int, key: String) {
        (delegate as SharedPreferences?)?.edit()?.putInt(key, value)?.apply()
    }

    override fun getBoolean(key: String, defaults: Boolean): Boolean {
        return (delegate as SharedPreferences?)?.getBoolean(key, defaults) ?: defaults
    }

    override fun putStringSet(key: String, stringSet: Set<String>) {
        (delegate as SharedPreferences?)?.edit()?.putStringSet(key, stringSet)?.apply()
    }

    /**
     * With a null delegate this returns null rather than defaultValue.
     */
    override fun getString(key: String, defaultValue: String?): String? {
        return (delegate as SharedPreferences?)?.getString(key, defaultValue)
    }

    /**
     * Always reads the key sent_activity_list; callers can only choose the default.
     */
    override fun getStringSet(defaultValue: Set<String>): Set<String> {
        return (delegate as SharedPreferences?)?.getStringSet("sent_activity_list", defaultValue) ?: defaultValue
    }

    override fun putLong(value: Long, key: String) {
        (delegate as SharedPreferences?)?.edit()?.putLong(key, value)?.apply()
    }

    override fun getInt(key: String, defaults: Int): Int {
        return (delegate as SharedPreferences?)?.getInt(key, defaults) ?: defaults
    }

    override fun putFloat(key: String, value: Float) {
        (delegate as SharedPreferences?)?.edit()?.putFloat(key, value)?.apply()
    }

    /**
     * Returns 0 whatever bases are passed.
     */
    override fun getFraction(base: Float, parentBase: Float): Float {
        return 0.0f
    }

    /**
     * Rewinds by setting position to 0 and returns the same buffer, leaving the limit as it was.
     * Calling through Buffer binds to Buffer.position, not the covariant ByteBuffer override added
     * in Java 9, which older runtimes lack.
     */
    override fun rewindAndGet(): Any {
        val buffer = delegate as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * The interpolated value is whatever resolveSnapOffset returns for the input fraction.
     */
    override fun getInterpolation(input: Float): Float {
        return (delegate as ApiConfig).resolveSnapOffset(input)
    }

    suspend fun logout(): Any? =
        asPagingFlow((delegate as ShopApiService).startAppSession())

    /**
     * The delivered flag is set under the request's lock before the marker is added and the task
     * is queued. Any thread that later takes that lock therefore sees the flag as true.
     */
    fun enqueueResponse(request: QueuedRequest, response: RequestResponse?, callback: CompletionCallback?) {
        synchronized(request.lock) {
            request.responseDelivered = true
        }
        request.addMarker("post-response")
        (delegate as ResponseExecutor).execute(IndexedTask(20, request, response, callback, false))
    }

    /**
     * Adds a space after an element whose tag has the leading-space flag when the next sibling is
     * text, or an element without the trailing-space flag. Even then, no space is added if
     * HtmlText.appendTo returns true for the builder.
     */
    override fun appendSpaceIfNeeded(n: HtmlNode, depth: Int) {
        if (n is HtmlElement) {
            val next = n.nextSibling()
            if (n.tag.hasLeadingSpace && (next is HtmlText || next is HtmlElement && !next.tag.hasTrailingSpace)) {
                val accum = delegate as StringBuilder
                if (!HtmlText.appendTo(accum)) {
                    accum.append(' ')
                }
            }
        }
    }

    /**
     * Text is whitespace-normalised unless its parent preserves whitespace or it is CDATA; in
     * those cases it is appended verbatim. Elements add at most one space, only for leading-space
     * tags or br, and never into an empty builder.
     */
    override fun appendNode(n: HtmlNode, depth: Int) {
        val appender = delegate as StringBuilder
        if (n is HtmlText) {
            val text = n.getText()
            if (!HtmlElement.preservesWhitespace(n.parent) && n !is CDataText) {
                WhitespaceUtil.appendNormalised(text, appender, HtmlText.appendTo(appender))
            } else {
                appender.append(text)
            }
        } else if (n is HtmlElement) {
            if (appender.length > 0 && (n.tag.hasLeadingSpace || n.tagName() == "br") && !HtmlText.appendTo(appender)) {
                appender.append(' ')
            }
        }
    }

    suspend fun loginMultipass(multipassLoginRequest: MultipassLoginRequest): Any? =
        asPagingFlow((delegate as ShopApiService).loginWithMultipass(multipassLoginRequest))

    // Keeps the action mode view and the status guard clear of the system window insets.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // The incoming top is kept so a new insets object is built only if top changes below;
        // otherwise the same insets pass through.
        val initialTop = insets.getTop()
        val host = delegate as DecorController
        var top = insets.getTop()
        val contentView = host.contentView
        val showStatusGuard: Boolean
        // Only a content view with margin layout params is adjusted. In every other case
        // showStatusGuard is false.
        if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = host.contentView.layoutParams as ViewGroup.MarginLayoutParams
            val updateLayoutParams: Boolean
            if (host.contentView.isShown) {
                // The two scratch rects are created together on first use and reused afterwards,
                // so tempRect2 exists whenever tempRect1 does.
                if (host.tempRect1 == null) {
                    host.tempRect1 = Rect()
                    host.tempRect2 = Rect()
                }
                val insetRect = host.tempRect1
                val localRect = host.tempRect2
                insetRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom())
                val subDecor = host.view
                // From API 29 the computation is called directly. Below that,
                // computeFitSystemWindows is looked up by reflection once and cached in ViewUtils.
                // A failed lookup or invoke is only logged, and insetRect keeps the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    val initialized = ViewUtils.sInitComputeFitSystemWindowsMethod
                    ViewUtils.Api29Impl.computeSystemWindowInsets(subDecor, insetRect, localRect)
                } else {
                    if (!ViewUtils.sInitComputeFitSystemWindowsMethod) {
                        ViewUtils.sInitComputeFitSystemWindowsMethod = true
                        try {
                            ViewUtils.sComputeFitSystemWindowsMethod = View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            if (!ViewUtils.sComputeFitSystemWindowsMethod.isAccessible) {
                                ViewUtils.sComputeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val computeMethod = ViewUtils.sComputeFitSystemWindowsMethod
                    if (computeMethod != null) {
                        try {
                            computeMethod.invoke(subDecor, insetRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                // insetRect's top, left and right, as left by that computation, become the content
                // margins; its bottom is not used.
                val marginTop = insetRect.top
                val marginLeft = insetRect.left
                val marginRight = insetRect.right
                val decor = host.view
                val viewTags = ViewTagStore.tagMap
                val rootInsets = RootInsetsHelper.getRootInsets(decor)
                // Without root insets, the guard's side margins are 0.
                val leftInset = if (rootInsets == null) 0 else rootInsets.getLeft()
                val rightInset = if (rootInsets == null) 0 else rootInsets.getRight()
                val marginsChanged: Boolean
                // Margins are written only when at least one of the three differs, so an unchanged
                // pass leaves the layout params alone.
                if (layoutParams.topMargin == marginTop && layoutParams.leftMargin == marginLeft && layoutParams.rightMargin == marginRight) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = marginTop
                    layoutParams.leftMargin = marginLeft
                    layoutParams.rightMargin = marginRight
                    marginsChanged = true
                }

                val context = host.context
                // A guard is created only when the top margin is positive and none exists yet. Its
                // height is the top margin, its side margins come from the root insets, and it is
                // added to host.view at index -1, that is, last.
                if (marginTop > 0 && host.statusGuard == null) {
                    val newGuard = View(context)
                    host.statusGuard = newGuard
                    newGuard.visibility = 8
                    val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    guardParams.leftMargin = leftInset
                    guardParams.rightMargin = rightInset
                    host.view.addView(host.statusGuard, -1, guardParams)
                } else {
                    // An existing guard has its height and side margins resynced, and its layout
                    // params are set again only when some value differs.
                    val existingGuard = host.statusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val topMargin = layoutParams.topMargin
                        if (guardParams.height != topMargin || guardParams.leftMargin != leftInset || guardParams.rightMargin != rightInset) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = leftInset
                            guardParams.rightMargin = rightInset
                            host.statusGuard.layoutParams = guardParams
                        }
                    }
                }

                val guard = host.statusGuard
                val hasGuard = guard != null
                // The background is set only while the guard's visibility is not 0. One of two
                // colour resources is chosen by the 0x2000 bit of the window's system UI
                // visibility.
                if (hasGuard && guard.visibility != 0) {
                    val statusGuard = host.statusGuard
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0) ContextColors.getColor(context, 2131099654)
                        else ContextColors.getColor(context, 2131099653)
                    )
                }

                // Unless the action mode overlays the content, having a guard zeroes the top
                // passed on. For example, a top of 60 with a guard is forwarded as 0, with the
                // other sides kept.
                if (!host.overlayActionMode && hasGuard) {
                    top = 0
                }
                showStatusGuard = hasGuard
                updateLayoutParams = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                updateLayoutParams = true
            } else {
                showStatusGuard = false
                updateLayoutParams = false
            }

            if (updateLayoutParams) {
                host.contentView.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }

        // Visibility is applied last, after the guard may have been created or resized, and only
        // if a guard exists.
        val statusGuard = host.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (!showStatusGuard) 8 else 0
        }

        // Replaced insets are built only when top differs from its initial value, and the result
        // goes through ViewTagStore.applyInsets in both cases.
        return ViewTagStore.applyInsets(view, if (initialTop != top) insets.replace(insets.getLeft(), top, insets.getRight(), insets.getBottom()) else insets)
    }

}
