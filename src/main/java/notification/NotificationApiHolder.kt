/*
 * Holds one NotificationApi instance as a read-only constructor property.
 */
package notification

class NotificationApiHolder(
    val notificationApi: NotificationApi
)
