// Stand-in for the MoEngage push module's payload storage (not served): a shown campaign's payload
// is kept in the instance's push repository under its campaign id.
package storage

import android.content.Context
import android.os.Bundle
import push.notification.CoreInstanceProvider
import sdk.model.SdkInstance

internal object PayloadStore {
    fun savePayload(sdkInstance: SdkInstance, context: Context, payload: Bundle) {
        val campaignId = payload.getString("gcm_campaign_id") ?: return
        CoreInstanceProvider.getRepositoryProvider(sdkInstance, context).savePayload(campaignId, payload)
    }
}
