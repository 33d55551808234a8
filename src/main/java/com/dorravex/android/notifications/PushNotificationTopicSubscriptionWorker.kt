/*
 * Keeps the device's Firebase topic subscriptions in step with the product handles from the
 * signed-in user's past orders. When the feature flag is off, the email is blank or no purchases
 * tag is configured, the worker only unsubscribes from the topics stored earlier. Otherwise it
 * fetches the products, drops the old topics, stores the new handles and subscribes to each one.
 */
package com.dorravex.android.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import venn.repository.OrdersRepository
import preferences.VennSharedPreferences
import config.VennConfig
import app.coroutine.state.UserPreferences

class PushNotificationTopicSubscriptionWorker(
  context: Context,
  params: WorkerParameters,
  private val ordersProductsRepository: OrdersRepository,
  private val vennSharedPreferences: VennSharedPreferences,
  private val vennConfig: VennConfig,
) : CoroutineWorker(context, params) {
  override suspend fun doWork(): Result {
    val userPreferences = vennSharedPreferences as UserPreferences
    val userEmail = userPreferences.getEmail()
    val productsFromOrdersData = vennConfig.getInfoConfig().productsFromOrders
    val purchasesTag = productsFromOrdersData?.purchasesTag
    val firebaseMessaging = FirebaseMessaging.getInstance()
    if (
      !vennConfig.getInfoConfig().registerPurchasedProductHandlesAsPushTopics ||
        userEmail.isBlank() ||
        purchasesTag.isNullOrBlank()
    ) {
      userPreferences.getSubscribedProductsFromOrdersNotificationTopics().forEach { topic ->
        firebaseMessaging.unsubscribeFromTopic(topic)
      }
      return Result.success()
    }
    try {
      // The fetch runs before any unsubscribe, so if it throws, the old subscriptions stay in
      // place and the worker reports failure. For example, stored topics [a, b] and handles [b, c]
      // lead to unsubscribing from a and b, storing [b, c], then subscribing to b and c.
      val products =
        ordersProductsRepository.getProductsFromOrders(userPreferences.getEmail(), purchasesTag)
      userPreferences.getSubscribedProductsFromOrdersNotificationTopics().forEach { topic ->
        firebaseMessaging.unsubscribeFromTopic(topic)
      }
      val productHandles = products.map { product -> product.handle }
      userPreferences.setSubscribedProductsFromOrdersNotificationTopics(productHandles)
      productHandles.forEach { productHandle ->
        firebaseMessaging.subscribeToTopic(productHandle)
      }
      return Result.success()
    } catch (_error: Exception) {
      return Result.failure()
    }
  }
}
