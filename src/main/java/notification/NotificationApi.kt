/*
 * Declares a Retrofit POST endpoint that sends a user notification request as the body and returns
 * a wrapped, possibly null response body.
 */
package notification

import com.dorravex.model.api.notification.VennUserNotificationRequest
import okhttp3.ResponseBody
import app.result.LoadResult
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {
    @POST("user-notification")
    suspend fun sendUserNotification(@Body vennUserNotificationRequest: VennUserNotificationRequest): LoadResult<ResponseBody?>
}
