// Stand-in for the MoEngage push module's local repository of an SDK instance (not served): the
// instance, its inbox storage and the mapper from a campaign to its inbox record.
package repository

import android.content.Context
import inboxstorage.InboxStorage
import inboxstorage.SdkInstanceStore
import pushbase.model.CampaignPayload
import records.CampaignPayloadModel
import sdk.model.SdkInstance

class LocalRepository(val context: Context, val sdkInstance: SdkInstance) {
    val campaignMapper = CampaignMapper()

    val storage: InboxStorage get() = SdkInstanceStore.storageFor(sdkInstance, context)

    fun hasCampaignId(campaignId: String): Boolean =
        storage.dbAdapter.count("MESSAGES", "campaign_id = ?", arrayOf(campaignId)) > 0

    /** A campaign's inbox record, as the push module's marshaller builds it. */
    class CampaignMapper {
        fun toEntity(campaignPayload: CampaignPayload): CampaignPayloadModel =
            app.localstore.LocalRepository.parseCampaignPayload(campaignPayload)
    }
}
