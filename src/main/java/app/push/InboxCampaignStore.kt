/*
 * Inserts push campaigns, marks them clicked and clears the campaign tables, all through the
 * LocalRepository. Each method catches any Throwable and logs it through the repository's
 * SdkInstance logger with a CampaignStoreLogger index. It then returns -1, or nothing when
 * clearing, so no failure reaches the caller.
 */
package app.push

import pushbase.model.CampaignPayload
import inboxstorage.SdkInstanceStore
import repolog.CampaignStoreLogger
import repository.LocalRepository
import sdk.model.SdkInstance
import android.content.ContentValues
import android.os.Bundle

/**
 * Performs campaign and inbox related data operations through the local repository.
 */
class InboxCampaignStore(
        val localRepository: LocalRepository,
        val sdkInstance: SdkInstance
) {

    /**
     * Inserts a campaign into the inbox; returns -1 on failure.
     */
    fun insertCampaign(campaignPayload: CampaignPayload): Long {
        return try {
            val insertEntity = localRepository.campaignMapper.toEntity(campaignPayload)
            // The storage comes from SdkInstanceStore for the repository's instance and context,
            // and its insert result is returned.
            SdkInstanceStore.storageFor(localRepository.sdkInstance, localRepository.context).insertEntity(insertEntity)
        } catch (e: Throwable) {
            localRepository.sdkInstance.logger.print(1, e, message = CampaignStoreLogger(localRepository, 5))
            -1
        }
    }

    /**
     * Mark a campaign as clicked.
     */
    fun markMessageClicked(pushPayload: Bundle): Int {
        return try {
            // A payload without gcm_campaign_id makes the whole method return -1 before any
            // update.
            val campaignId = pushPayload.getString("gcm_campaign_id")
                ?: return -1
            val fieldValueMap = ContentValues()
            fieldValueMap.put("msgclicked", true)

            // A known campaign id is matched on campaign_id; otherwise the row is found by gtime
            // equal to MOE_MSG_RECEIVED_TIME.
            if (localRepository.hasCampaignId(campaignId)) {
                val whereClause = "campaign_id = ? "
                val whereArgs = arrayOf(campaignId)
                return localRepository.storage.dbAdapter.updateRows(
                        "MESSAGES",
                        fieldValueMap,
                        whereClause,
                        whereArgs
                )
            }

            val receivedTime = pushPayload.getLong("MOE_MSG_RECEIVED_TIME", -1)
            // -1 is the default for a missing MOE_MSG_RECEIVED_TIME, so that case is logged with
            // index 7 and returns -1 without updating.
            if (receivedTime == -1L) {
                localRepository.sdkInstance.logger.print(message = CampaignStoreLogger(localRepository, 7))
                -1
            } else {
                val whereClause = "gtime = ? "
                val whereArgs = arrayOf(receivedTime.toString())
                localRepository.storage.dbAdapter.updateRows(
                        "MESSAGES",
                        fieldValueMap,
                        whereClause,
                        whereArgs
                )
            }
        } catch (e: Throwable) {
            localRepository.sdkInstance.logger.print(1, e, message = CampaignStoreLogger(localRepository, 8))
            -1
        }
    }

    /**
     * Clears the campaign related database tables.
     */
    fun clearCampaignTables() {
        // Tables are cleared one by one; if one throws, the ones after it stay untouched and the
        // failure is only logged.
        try {
            localRepository.storage.dbAdapter.clearTable("MESSAGES")
            localRepository.storage.dbAdapter.clearTable("CAMPAIGNLIST")
            localRepository.storage.dbAdapter.clearTable("PUSH_REPOST_CAMPAIGNS")
        } catch (e: Throwable) {
            localRepository.sdkInstance.logger.print(1, e, message = CampaignStoreLogger(localRepository, 0))
        }
    }
}
