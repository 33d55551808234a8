/*
 * Splash screen that installs the system splash, sets up its router and saved-state holder through
 * Hilt component managers, and composes the splash content. The static onSystemInfoLoaded takes
 * the activity and the loaded config. It either opens the lockout screen or carries on with
 * startup: it reports any push-notification open to each configured analytics provider, fills the
 * view model's UTM tracker from the link query or from intent extras, and then asks the view model
 * to open the start destination. It reads router, so the context-available listener in init must
 * already have run.
 */
package com.dorravex.android.ui

import analytics.AdjustEvents
import analytics.AnalyticsEvent
import analytics.FacebookEvents
import analytics.FirebaseEvents
import analytics.ProductAnalytics
import analytics.PushBridge
import analytics.PushNotificationBuilder
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.base.LocaleActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.dorsalin.sdk.Dorsalin
import com.renberix.analytics.Renberix
import com.dorravex.android.feature.lockout.LockoutActivity
import com.dorravex.model.config.SystemInfo
import app.analytics2.AnalyticsParams
import app.image2.SplashContentLambda
import app.di.FeatureComponent
import core.SdkInstanceManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import events.EventProperties
import events.TrackEventTask
import exponeaevents.DorsalinEvents
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.VennNavigator
import tasks.BackgroundJob
import app.startup2.StartupViewModel
import app.startup2.SplashIntentExtraReader

@SuppressLint("CustomSplashScreen")
class SplashActivity : LocaleActivity(),
	GeneratedComponentManager<Any>
{
	companion object
	{
		const val NO_VALUE = 0

		// Static so the caller passes the activity in. A null info skips the lockout check, and
		// tracking and navigation go ahead as normal.
		@JvmStatic
		fun onSystemInfoLoaded(activity: SplashActivity, info: SystemInfo?)
		{
			// Show the lockout screen when the config requires a newer app version than 20047
			if (info != null && 20047 < info.minimumSystemVersionAndroid)
			{
				// The lockout intent is started from the router's activity, with the config's CTA
				// link, CTA text and message passed as extras.
				val router = activity.router
				val systemMessage = info.systemMessage
				val cta = info.cta
				val ctaLinkAndroid = info.ctaLinkAndroid
				val context = router.activity
				val lockoutIntent = Intent(context, LockoutActivity::class.java)
				lockoutIntent.putExtra("LOCKOUT_BUTTON_LINK", ctaLinkAndroid)
				lockoutIntent.putExtra("LOCKOUT_BUTTON_TEXT", cta)
				lockoutIntent.putExtra("LOCKOUT_MESSAGES", systemMessage)
				context.startActivity(lockoutIntent)
				// Returning here skips push tracking, UTM capture and the start destination, so
				// nothing else runs after the lockout screen is launched.
				return
			}

			// Read once up front because both the UTM parsing and openStartDestination use this
			// same link data.
			val data = activity.intent.data

			// Track which kind of push notification opened the app
			val pushAction = activity.pushAction
			// A null action means the app was not opened from a push, so nothing is tracked. The
			// value comes from the "ANALYTICS_EVENT_EXTRA" extra and is read only once.
			if (pushAction != null)
			{
				// Each provider below runs only when its own key or id is non-empty, so a provider
				// with no configuration is skipped while the others still get the event. Firebase
				// only needs its instance to be non-null.
				val analytics = activity.viewModel.analytics
				val context = analytics.context
				when (pushAction)
				{
					"opened_campaign_push_notification" ->
					{
						FirebaseEvents.firebaseAnalytics?.logEvent("opened_campaign_push_notification", null)
						if (FacebookEvents.appId.length != 0)
						{
							FacebookEvents.logger?.logEvent("opened_campaign_push_notification")
						}
						if (ProductAnalytics.storedValue.length != 0)
						{
							AppsFlyerLib.getInstance().logEvent(context, "opened_campaign_push_notification", emptyMap())
						}
						if (AnalyticsParams.defaultSource.length != 0)
						{
							DorsalinEvents.track(hashMapOf("data_source" to "app"), Dorsalin, null, "opened_campaign_push_notification")
						}
						if (PushBridge.companyId.length != 0)
						{
							val properties = EventProperties(14, false)
							// With no default SDK instance, the TRACK_EVENT job is not queued and
							// nothing signals it.
							val sdkInstance = SdkInstanceManager.defaultInstance
							if (sdkInstance != null)
							{
								sdkInstance.taskHandler.execute(
									BackgroundJob("TRACK_EVENT", false,
										TrackEventTask(sdkInstance, context, "opened_campaign_push_notification", properties))
								)
							}
						}
						if (AdjustEvents.adjustKey.length != 0)
						{
							Adjust.trackEvent(AdjustEvent(AdjustEvents.adjustAppToken(AnalyticsEvent.OPENED_CAMPAIGN_PUSH_NOTIFICATION)))
						}
					}
					"opened_order_shipped_push_notification" ->
					{
						FirebaseEvents.firebaseAnalytics?.logEvent("opened_order_shipped_push_notification", null)
						if (FacebookEvents.appId.length != 0)
						{
							FacebookEvents.logger?.logEvent("opened_order_shipped_push_notification")
						}
						if (ProductAnalytics.storedValue.length != 0)
						{
							AppsFlyerLib.getInstance().logEvent(context, "opened_order_shipped_push_notification", emptyMap())
						}
						if (AnalyticsParams.defaultSource.length != 0)
						{
							DorsalinEvents.track(hashMapOf("data_source" to "app"), Dorsalin, null, "opened_order_shipped_push_notification")
						}
						if (PushBridge.companyId.length != 0)
						{
							val properties = EventProperties(14, false)
							val sdkInstance = SdkInstanceManager.defaultInstance
							if (sdkInstance != null)
							{
								sdkInstance.taskHandler.execute(
									BackgroundJob("TRACK_EVENT", false,
										TrackEventTask(sdkInstance, context, "opened_order_shipped_push_notification", properties))
								)
							}
						}
						if (AdjustEvents.adjustKey.length != 0)
						{
							Adjust.trackEvent(AdjustEvent(AdjustEvents.adjustAppToken(AnalyticsEvent.OPENED_ORDER_SHIPPED_PUSH_NOTIFICATION)))
						}
					}
					"opened_restock_push_notification" ->
					{
						// Restock opens send no Facebook event. The other providers follow the
						// same gating as the cases above.
						FirebaseEvents.firebaseAnalytics?.logEvent("opened_restock_push_notification", null)
						if (ProductAnalytics.storedValue.length != 0)
						{
							AppsFlyerLib.getInstance().logEvent(context, "opened_restock_push_notification", emptyMap())
						}
						if (AnalyticsParams.defaultSource.length != 0)
						{
							DorsalinEvents.track(hashMapOf("data_source" to "app"), Dorsalin, null, "opened_restock_push_notification")
						}
						if (PushBridge.companyId.length != 0)
						{
							val properties = EventProperties(14, false)
							val sdkInstance = SdkInstanceManager.defaultInstance
							if (sdkInstance != null)
							{
								sdkInstance.taskHandler.execute(
									BackgroundJob("TRACK_EVENT", false,
										TrackEventTask(sdkInstance, context, "opened_restock_push_notification", properties))
								)
							}
						}
						if (AdjustEvents.adjustKey.length != 0)
						{
							Adjust.trackEvent(AdjustEvent(AdjustEvents.adjustAppToken(AnalyticsEvent.OPENED_RESTOCK_PUSH_NOTIFICATION)))
						}
					}
					"opened_abandoned_basket_push_notification" ->
					{
						FirebaseEvents.firebaseAnalytics?.logEvent("open_abandoned_basket_push_notification", null)
						if (FacebookEvents.appId.length != 0)
						{
							FacebookEvents.logger?.logEvent("open_abandoned_basket_push_notification")
						}
						if (ProductAnalytics.storedValue.length != 0)
						{
							AppsFlyerLib.getInstance().logEvent(context, "open_abandoned_basket_push_notification", emptyMap())
						}
						if (AnalyticsParams.defaultSource.length != 0)
						{
							DorsalinEvents.track(hashMapOf("data_source" to "app"), Dorsalin, null, "open_abandoned_basket_push_notification")
						}
						if (PushBridge.companyId.length != 0)
						{
							val properties = EventProperties(14, false)
							val sdkInstance = SdkInstanceManager.defaultInstance
							if (sdkInstance != null)
							{
								sdkInstance.taskHandler.execute(
									BackgroundJob("TRACK_EVENT", false,
										TrackEventTask(sdkInstance, context, "open_abandoned_basket_push_notification", properties))
								)
							}
						}
						if (AdjustEvents.adjustKey.length != 0)
						{
							Adjust.trackEvent(AdjustEvent(AdjustEvents.adjustAppToken(AnalyticsEvent.OPEN_ABANDONED_BASKET_PUSH_NOTIFICATION)))
						}
					}
					else ->
					{
						// Any action not matched above is reported as an automatic push. Its
						// content parameter is null for Firebase and Adjust and an empty string
						// for AppsFlyer and Dorsalin.
						FirebaseEvents.firebaseAnalytics?.logEvent("opened_automatic_push_notification", bundleOf("content" to null))
						if (ProductAnalytics.storedValue.length != 0)
						{
							AppsFlyerLib.getInstance().logEvent(context, "opened_automatic_push_notification", hashMapOf<String, Any>("content" to ""))
						}
						if (AnalyticsParams.defaultSource.length != 0)
						{
							val map = HashMap<String, Any>()
							map["content"] = ""
							map["data_source"] = "app"
							DorsalinEvents.track(map, Dorsalin, null, "opened_automatic_push_notification")
						}
						if (PushBridge.companyId.length != 0)
						{
							val properties = EventProperties(14, false)
							val sdkInstance = SdkInstanceManager.defaultInstance
							if (sdkInstance != null)
							{
								sdkInstance.taskHandler.execute(
									BackgroundJob("TRACK_EVENT", false,
										TrackEventTask(sdkInstance, context, "opened_automatic_push_notification", properties))
								)
							}
						}
						if (AdjustEvents.adjustKey.length != 0)
						{
							val event = AdjustEvent(AdjustEvents.adjustAppToken(AnalyticsEvent.OPENED_AUTOMATIC_PUSH_NOTIFICATION))
							event.addPartnerParameter("content", null)
							Adjust.trackEvent(event)
						}
					}
				}
			}

			// Record the UTM parameters from the link query and the intent extras
			val utmSource = activity.intent.extras?.getString("utm_source")
			// The extras are read up front so they can act as the fallback when the link has no
			// usable UTM query. A missing extra comes back as null.
			val utmMedium = activity.intent.getStringExtra("utm_medium")
			val utmContent = activity.intent.getStringExtra("utm_content")
			val utmCampaign = activity.intent.getStringExtra("utm_campaign")
			val utmTerm = activity.intent.getStringExtra("utm_term")
			val utmTracker = activity.viewModel.utmTracker
			// Becomes true only after the link query has been parsed and logged, and it decides
			// whether the extras are used.
			var linkParsed = false
			if (data != null)
			{
				val query = data.query
				// The match is case-sensitive, so a query containing only UTM_ in capitals goes to
				// the extras path instead.
				if (query != null && query.contains("utm_", false))
				{
					// getQueryParameter needs a hierarchical URI, so the raw query is placed
					// behind a placeholder host. For example, the query utm_source=mail&utm_term=x
					// gives utmSource mail and utmTerm x, and the three absent keys become null.
					val url = "https://app.example?" + query
					try
					{
						val uri = Uri.parse(url)
						utmTracker.utmSource = uri.getQueryParameter("utm_source")
						utmTracker.utmMedium = uri.getQueryParameter("utm_medium")
						utmTracker.utmContent = uri.getQueryParameter("utm_content")
						utmTracker.utmCampaign = uri.getQueryParameter("utm_campaign")
						utmTracker.utmTerm = uri.getQueryParameter("utm_term")
						FirebaseEvents.logCampaignDetails(
							utmTracker.utmSource,
							utmTracker.utmMedium,
							utmTracker.utmContent,
							utmTracker.utmTerm,
							utmTracker.utmCampaign
						)
						linkParsed = true
					}
					catch (e: Exception)
					{
					}
				}
			}
			// This runs when there is no link data, when the query has no utm_, or when parsing
			// threw and the empty catch absorbed it. In each case the extras overwrite every
			// tracker field, null ones included, and are then logged.
			if (!linkParsed)
			{
				utmTracker.utmSource = utmSource
				utmTracker.utmMedium = utmMedium
				utmTracker.utmContent = utmContent
				utmTracker.utmTerm = utmTerm
				utmTracker.utmCampaign = utmCampaign
				FirebaseEvents.logCampaignDetails(utmSource, utmMedium, utmContent, utmTerm, utmCampaign)
			}

			val startupViewModel = activity.viewModel
			val appLinkUrl = activity.appLinkUrl
			val storeUrl = activity.getString(2131953730)
			val appScheme = activity.getString(2131951685)
			// Launched on the view model's scope and not awaited, so this method returns before
			// the start destination opens.
			startupViewModel.viewModelScope.launch {
				startupViewModel.openStartDestination(appLinkUrl, data, storeUrl, appScheme)
			}
		}
	}

	// region Internal/External Components

	@JvmField
	var extrasHolder: SavedStateHandleHolder? = null
	/**
	 * by viewModels() goes through defaultViewModelProviderFactory below, so StartupViewModel is
	 * built by the Hilt activity factory.
	 */
	val viewModel: StartupViewModel by viewModels()
	@JvmField
	@Volatile
	var activityComponent: ActivityComponentManager? = null
	@JvmField
	val componentLock = Any()
	/**
	 * Makes the context-available listener assign router only the first time it fires.
	 */
	@JvmField
	var injected = false

	/**
	 * Assigned by the listener in init rather than by a field injector. Because it is lateinit,
	 * reading it before that listener runs throws.
	 */
	@Inject
	lateinit var router: VennNavigator

	// endregion

	override val defaultViewModelProviderFactory: ViewModelProvider.Factory get()
	{
		// The default factory is passed in as a fallback, and the keys and builder come from the
		// feature component.
		val super_default = super.defaultViewModelProviderFactory
		return DefaultViewModelFactories.getActivityFactory(this, super_default)
	}

	// region Rest of class fields
	// The push notification's tap intent carries them (showPushNotification's extras).
	private val appLinkUrl: String? by lazy {
		SplashIntentExtraReader(this, 0).invoke() as String?
	}
	/**
	 * Both lazy values are worked out on first access and then cached, so a later intent never
	 * changes them.
	 */
	private val pushAction: String? by lazy {
		SplashIntentExtraReader(this, 1).invoke() as String?
	}


	// endregion

	override fun generatedComponent(): Any
	{
		// The !! cannot fail, because getActivityComponent creates the manager whenever it is
		// missing.
		return getActivityComponent()!!.generatedComponent()
	}

	override fun getScreenName(): String
	{
		return ""
	}

	fun getActivityComponent(): ActivityComponentManager?
	{
		// Double-checked locking: the outer check skips the lock once the manager exists, and the
		// inner check stops two threads that both saw null from each creating a manager.
		if (this.activityComponent == null)
		{
			synchronized(componentLock) {
				if (this.activityComponent == null)
				{
					activityComponent = ActivityComponentManager(this)
				}
			}
		}
		return activityComponent
	}

	fun injectAndCreate(savedInstanceState: Bundle?)
	{
		// SplashActivity.onCreate reaches the parent's onCreate only through this call.
		super.onCreate(savedInstanceState)

		// The holder is wired only when the application hosts a generated component. Otherwise
		// extrasHolder stays null and onDestroy has nothing to clear.
		if (application is GeneratedComponentManager<*>)
		{
			this.extrasHolder = getActivityComponent()!!.savedStateHandleHolder
			val ex_holder = this.extrasHolder
			// An invalid holder is given the activity's default view-model creation extras, while
			// a valid one keeps the extras it already has.
			if (ex_holder!!.isInvalid)
			{
				ex_holder.setExtras(defaultViewModelCreationExtras)
			}
		}
	}

	init
	{
		// Runs when the activity's context becomes available and pulls router out of the generated
		// component through FeatureComponent.
		addOnContextAvailableListener {
			if (!injected)
			{
				injected = true
				router = (generatedComponent() as FeatureComponent).getRouter() as VennNavigator
			}
		}
	}

	public override fun onCreate(savedInstanceState: Bundle?)
	{
		// The AndroidX splash screen has to be installed before the parent onCreate, and that call
		// happens inside injectAndCreate, so these two lines must stay in this order.
		val splashScreen = installSplashScreen()

		injectAndCreate(savedInstanceState)
		setContent {
			SplashContentLambda(
				2, this@SplashActivity,
				splashScreen
			).invoke()
		}
	}

	override fun onDestroy()
	{
		super.onDestroy()
		// Null when the application is not a generated component manager, in which case the clear
		// is skipped.
		if (this.extrasHolder != null)
		{
			extrasHolder!!.clear()
		}
	}

	override fun onNewIntent(intent: Intent)
	{
		super.onNewIntent(intent)
		// region Renberix push handler
		if (PushNotificationBuilder.companyId.isEmpty())
		{
			return
		}
		// A new intent is only forwarded to Renberix, and only when a company id is set.
		// pushAction and appLinkUrl stay at whatever values they were first read as.
		Renberix.handlePush(intent)
		// endregion
	}
}
