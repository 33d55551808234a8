/*
 * Turns a Firebase RemoteMessage's data map into a posted Android notification. showNotification
 * drops the message when "_k" is missing, when title and body are both absent, or when
 * POST_NOTIFICATIONS is not granted. Otherwise it creates the channel and builds the tap intent,
 * then picks the icon and color through fallback chains. After setting the text, sound and counts,
 * it may download a large image within five seconds and then posts. buildProductEvent separately
 * turns a ProductAnalyticItem into an analytics Event carrying product properties.
 */
package analytics

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notifications.copyDataToIntent
import app.notifications.isNotificationIconValid
import com.google.firebase.messaging.RemoteMessage
import com.renberix.analytics.model.Event
import com.renberix.analytics.model.EventMetric
import com.renberix.core.Registry
import com.renberix.core.config.getApplicationInfoCompat
import com.renberix.core.config.getManifestInt
import com.dorravex.android.notifications.MessagingService
import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object PushNotificationBuilder {

    var companyId: String = ""

    fun showNotification(message: RemoteMessage, context: MessagingService) {

        // A message with "_k" needs only one of title or body to be shown.
        if (!message.data.containsKey("_k")) {
            return
        } else if (message.data["title"] == null && message.data["body"] == null) {
            return
        }

        // check notification permission
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        val notificationManager = NotificationManagerCompat.from(context)

        val channelId = message.data["channel_id"] ?: "Default"
        // A non-numeric channel_importance makes toInt throw NumberFormatException, which leaves
        // this method uncaught.
        val importance = (message.data["channel_importance"])?.toInt() ?: NotificationManager.IMPORTANCE_DEFAULT
        val defaultSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        val channelName = message.data["channel_name"] ?: "Default"
        val channelDescription = message.data["channel_description"] ?: "Push notifications default channel"

        // The channel uses the default sound, shows a badge, and has lights and vibration off. If
        // a channel with this id already exists, Android updates only some of its fields, such as
        // name and description.
        val channel =
            NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
                group = null
                setShowBadge(true)
                setSound(defaultSoundUri, audioAttributes)
                enableLights(false)
                lightColor = 0
                vibrationPattern = null
                enableVibration(false)
            }
        notificationManager.createNotificationChannel(channel)
        // The builder uses the same channel id and "Default" fallback as the channel created
        // above.
        val builder = NotificationCompat.Builder(context, message.data["channel_id"] ?: "Default")
        val packageName = context.packageName

        val clickAction = message.data["click_action"] ?: message.data["url"]?.let {
            Intent.ACTION_VIEW
        }

        // setPackage limits resolution to this app's activities, and the url is set as data even
        // when click_action is also given.
        var notificationIntent = if (clickAction != null) {
            Intent().apply {
                copyDataToIntent(this, message)
                action = message.data["click_action"] ?: message.data["url"]?.let {
                    Intent.ACTION_VIEW
                }
                data = message.data["url"]?.let { Uri.parse(it) }
                setPackage(packageName)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
        else {
            // Without a click action, the app's launch intent is used, with the message data
            // copied into it.
            context.packageManager
                .getLaunchIntentForPackage(packageName)
                ?.apply {
                    copyDataToIntent(this, message)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
        }

        // The request code comes from the current time cut to Int, so separate notifications get
        // separate PendingIntents. FLAG_ONE_SHOT allows one use, and FLAG_IMMUTABLE stops senders
        // from filling in the intent.
        val requestCode = Registry.clock.currentTimeMillis().toInt()
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val contentPendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode,
                notificationIntent,
                flags,
            )

        builder.setContentIntent(contentPendingIntent)

        val iconName = message.data["small_icon"]

        val packageManager: PackageManager? = context.packageManager
        val currentPackageName = context.packageName
        val resources = context.resources
        // ordering `drawable` then `mipmap`
        var noBadReciept = false
        var iconRes = 0
        // getIdentifier returns 0 when no resource matches, and each candidate must also pass
        // isNotificationIconValid before it is used.
        if (!iconName.isNullOrEmpty()) {
            var products = resources.getIdentifier(iconName, "drawable", currentPackageName)
            if (isNotificationIconValid(products, context)) {
                noBadReciept = true
                iconRes = products
            } else {
                products = resources.getIdentifier(iconName, "mipmap", currentPackageName)
                if (isNotificationIconValid(products, context)) {
                    noBadReciept = true
                    iconRes = products
                } else {
                    Registry.log.warning("Icon resource $iconName not found. Notification will use default icon.")
                }
            }
        }
        // fallback for default icon: manifest meta-data, then the app icon, then the system icon
        val defaultIcon =
            if (noBadReciept) {
                iconRes
            } else {
                // The renberix meta-data key wins, the firebase key is its default, and 0 means
                // neither is set.
                val manifestIcon = getManifestInt(
                    context,
                    "com.renberix.push.default_notification_icon",
                    getManifestInt(context, "com.google.firebase.messaging.default_notification_icon", 0),
                )
                if (isNotificationIconValid(manifestIcon, context)) {
                    manifestIcon
                } else {
                    // When the application info or its icon is missing, 0 fails validation and the
                    // system's default app icon is used.
                    val info = packageManager!!.getApplicationInfoCompat(currentPackageName!!)
                    (info?.icon ?: 0).let {
                        if (isNotificationIconValid(it, context)) {
                            it
                        } else {
                            android.R.drawable.sym_def_app_icon
                        }
                    }
                }
            }

        builder.setSmallIcon(defaultIcon)
        val colorValue = message.data["color"]
        // A color string Color.parseColor rejects is logged and treated as absent, so the manifest
        // color is tried next.
        val parsedColor =
            colorValue?.let {
                try {
                    Color.parseColor(it)
                } catch (ex: IllegalArgumentException) {
                    Registry.log.warning("Invalid color: $it. Notification will use default color.", ex)
                    null
                }
            }

        // The manifest value is a color resource id resolved with ContextCompat.getColor. Zero
        // means none is configured, and a missing resource is logged and leaves no color.
        val colorRes =
            parsedColor ?: run {
                val resId =
                    getManifestInt(
                        context,
                        "com.renberix.push.default_notification_color",
                        getManifestInt(context, "com.google.firebase.messaging.default_notification_color", 0),
                    )
                if (resId != 0) {
                    try {
                        ContextCompat.getColor(context, resId)
                    } catch (ex: Resources.NotFoundException) {
                        Registry.log.warning("Invalid color in manifest: $resId. No color applied.", ex)
                        null
                    }
                } else {
                    null
                }
            }

        if (colorRes != null) {
            builder.setColor(colorRes)
        }

        builder.setContentTitle(message.data["title"])
        builder.setContentText(message.data["body"])
        // BigTextStyle lets a long body expand; it is replaced by BigPictureStyle when an image
        // loads below.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message.data["body"])
        builder.setStyle(bigTextStyle)

        builder.setSound(message.data["sound"]?.let { Uri.parse(it) })
        // Missing values default to a count of 1 and priority 0; non-numeric values throw
        // NumberFormatException.
        builder.setNumber(message.data["notification_count"]?.toInt() ?: 1)
        builder.setPriority(message.data["notification_priority"]?.toInt() ?: 0)
        builder.setAutoCancel(true)

        // A malformed image_url is logged and treated as no image.
        val largeImageUrl: URL? = message.data["image_url"]?.let {
            runCatching {
                URL(it)
            }.onFailure { ex ->
                Registry.log.warning("Error converting string to URL", ex)
            }.getOrNull()
        }
        if (largeImageUrl != null) {
            var future: Future<*>? = null
            // Each call gets its own executor, and future.get blocks the calling thread for at
            // most 5000 ms.
            val executor = Executors.newCachedThreadPool()
            try {
                future = executor.submit(Callable { largeImageUrl.openStream().use { BitmapFactory.decodeStream(it) } })
                val largeImage = future.get(5000L, TimeUnit.MILLISECONDS) as Bitmap?
                builder.setLargeIcon(largeImage)
                builder.setStyle(
                    // Style's own member apply(builder) would shadow the scope function here.
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(largeImage)
                        .bigLargeIcon(null as Bitmap?),
                )
            } catch (e: ExecutionException) {
                Registry.log.warning("Image download failed: ${e.cause}", e)
            } catch (e: InterruptedException) {
                Registry.log.warning("Image download interrupted: ${e.cause}", e)
                // Restores the interrupt flag so code further up the call stack still sees the
                // interruption.
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Registry.log.warning("Image download timed out at 5000ms", e)
            } finally {
                // Force cancel the future if it's still running or has failed
                future?.cancel(true)
                // Together with cancel(true), which interrupts a download still running after the
                // timeout, shutdown lets the executor's thread finish.
                executor.shutdown()
            }
        }
        val notification = builder.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // The id is always 0, so the tag decides replacement: messages sharing a notification_tag
        // replace each other, while the time-based default keeps them apart.
        notificationManagerCompat.notify(message.data["notification_tag"] ?: Registry.clock.currentTimeMillis().toInt().toString(), 0, notification)
        }
    /**
     * eventType takes precedence over name; if both are null, name!! throws NullPointerException.
     */
    fun buildProductEvent(
        eventType: EventMetric? = null,
        name: String? = null,
        product: ProductAnalyticItem,
        currency: String?,
    ): Event {
        val event =
            if (eventType != null) {
                Event(eventType)
            } else {
                Event(name!!)
            }
        val productItem = product.product
        val variationItem = product.variation

        // The BigDecimal price is passed unchanged under both "variation_price" and "price", with
        // no truncation as in buildProductParams. The product id is likewise sent under both
        // "product_id" and "ProductID", and ImageUrl is null when there are no image URLs.
        val price = product.price
        return event
            .setProperty("product_id", productItem.id)
            .setProperty("product_name", productItem.productName)
            .setProperty("currency", currency)
            .setProperty("variation_id", variationItem?.id)
            .setProperty("variation_price", price)
            .setProperty("price", price)
            .setProperty("ProductID", productItem.id)
            .setProperty("Brand", productItem.product?.vendor)
            .setProperty("ImageUrl", productItem.imagesUrl.firstOrNull())
    }

}
