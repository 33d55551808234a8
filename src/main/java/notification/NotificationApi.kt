package notification

import com.dorravex.model.api.notification.VennUserNotificationRequest
import okhttp3.ResponseBody
import app.result.LoadResult
import Rq.a_2
import Rq.o_2

/**
 * Declares one call that sends a user notification request; the body is the given request object.
 */
interface NotificationApi {
    @o_2("user-notification")
    suspend fun sendUserNotification(@a_2 vennUserNotificationRequest: VennUserNotificationRequest): LoadResult<ResponseBody?>
}
