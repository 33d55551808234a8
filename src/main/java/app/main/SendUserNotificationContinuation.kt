package app.main

import com.dorravex.model.api.notification.VennUserNotificationRequest

suspend fun HomeViewModel2.sendUserNotification(email: String?) {
    // Throws NullPointerException when email is null; customer emails fall back to empty strings.
    val notificationRequest = VennUserNotificationRequest(
        productId = email!!,
        productUserEmail = userPreferences.getCustomer()?.email ?: "",
        recipientEmail = userPreferences.getCustomer()?.email ?: ""
    )
    notificationApiHolder.sendUserNotification(notificationRequest)
}
