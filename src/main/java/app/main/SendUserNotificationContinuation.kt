package app.main

import com.dorravex.model.api.notification.VennUserNotificationRequest

/** Registers the device's push token with the platform server for the signed-in customer. */
suspend fun HomeViewModel2.sendUserNotification(fcmToken: String?) {
    // Throws NullPointerException when the token is null; customer fields fall back to empty strings.
    val notificationRequest = VennUserNotificationRequest(
        fcmToken = fcmToken!!,
        email = userPreferences.getCustomer()?.email ?: "",
        customerId = userPreferences.getCustomer()?.id ?: ""
    )
    notificationApiHolder.sendUserNotification(notificationRequest)
}
