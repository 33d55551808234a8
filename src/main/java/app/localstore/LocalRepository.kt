/*
 * Moves campaign payloads between an Android Bundle, JSON text and stored rows, encrypting the
 * payload text on the way into storage and decrypting it on the way out. parseCampaignPayload
 * flattens an incoming push Bundle into a JSON string model. toContentValues and
 * toTemplateCampaign write and read template campaign rows. cursorToCampaignPayload decrypts a
 * stored payload, rebuilds a Bundle with jsonToBundle and has RedirectionHandler parse it. The
 * context and sdkInstance given here are also read by PushTokenSaver and are used for encryption,
 * logging and reaching the SDK's preference container.
 */
package app.localstore

import pushbase.redirect.RedirectionHandler
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import pushbase.model.CampaignPayload
import crypto.decryptData
import crypto.encryptData
import sdk.instances.SdkInstanceStore
import app.logging.SdkLogger
import org.json.JSONException
import org.json.JSONObject
import records.CampaignPayloadModel
import sdk.model.SdkInstance
import sdk.model.SdkStatus
import app.campaign.CampaignPayload as TemplateCampaignEntity

class LocalRepository(val context: Context, val sdkInstance: SdkInstance, variant: Int) {


    companion object {
        @JvmStatic
        fun parseCampaignPayload(campaignPayload: CampaignPayload): CampaignPayloadModel {
            val campaignId = campaignPayload.campaignId
            val isTemplate = campaignPayload.settings

            val extras = campaignPayload.bundle
            // Bundle.getLong gives 0 when the key is missing, so a payload without a received time
            // is stored with 0.
            val receivedTime = extras.getLong("MOE_MSG_RECEIVED_TIME")

            val json = JSONObject()
            val keys = extras.keySet()
            for (key in keys) {
                // Each key is tried on its own, so a value that JSONObject rejects is logged and
                // skipped while the remaining keys are still copied.
                try {
                    val value = extras.get(key)
                    json.put(key, value)
                } catch (e: Throwable) {
                    SdkLogger.print(1, e, null) { "parseCampaignPayload() : " }
                }
            }

            val payload = json.toString()
            val durationMillis = campaignPayload.durationMillis
            val channel = isTemplate.channel

            return CampaignPayloadModel(
                campaignId,
                channel,
                receivedTime,
                payload,
                durationMillis
            )
        }
    }

    fun toContentValues(templateCampaignEntity: TemplateCampaignEntity): ContentValues {
        val contentValues = ContentValues()

        // id
        val id = templateCampaignEntity.timestampMillis
        // A timestamp of -1 leaves _id out of the values, so no explicit id is written for that
        // row.
        if (id != -1L) {
            contentValues.put("_id", id)
        }

        val payload = templateCampaignEntity.payload

        // campaign payload
        contentValues.put("campaign_payload", sdkInstance.encryptData(context, payload))

        // expiry time
        contentValues.put("expiry_time", templateCampaignEntity.durationMillis)

        // campaign id
        contentValues.put("campaign_id", templateCampaignEntity.campaignId)

        return contentValues
    }

    /**
     * Reads columns by position, so the query must return them in this order: id, campaign id,
     * encrypted payload, expiry time. Any failure, such as a wrong column type or a failed
     * decrypt, is logged and gives null.
     */
    fun toTemplateCampaign(cursor: Cursor): TemplateCampaignEntity? {
        return try {
            val id = cursor.getLong(0)
            val campaignId = cursor.getString(1)
            val expiryTime = cursor.getLong(3)

            val payload = sdkInstance.decryptData(context, cursor.getString(2))

            TemplateCampaignEntity(id, campaignId, expiryTime, payload)
        } catch (t: Throwable) {
            sdkInstance.logger.print(1, t, null) { "toTemplateCampaign() : " }
            null
        }
    }

    fun getDataStore(): SdkStatus {
        return SdkInstanceStore.getAuthorityRepository(sdkInstance, context)
            .preferenceContainer
            .getDataStatus()
    }

    /**
     * Recursively copies only String, Int, Boolean, Double, Float, Long and nested JSONObject
     * values, so arrays and JSON nulls are dropped. For example, {"a":1,"b":{"c":"x"}} yields Int
     * a=1 and a nested Bundle b holding c="x". A JSONException ends the loop, but keys already
     * copied stay in the result.
     */
    fun jsonToBundle(json: JSONObject): Bundle {
        val bundle = Bundle()
        try {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.get(key)
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Long -> bundle.putLong(key, value)
                    is JSONObject -> bundle.putBundle(key, jsonToBundle(value))
                }
            }
        } catch (e: JSONException) {
            SdkLogger.print(1, e, null) { "jsonToBundle() : " }
        }
        return bundle
    }

    fun cursorToCampaignPayload(cursor: Cursor): CampaignPayload? {
        return try {
            val columnIndex = cursor.getColumnIndex("campaign_payload")
            // getColumnIndex returns -1 when the cursor has no campaign_payload column, and that
            // case gives null without attempting decryption.
            if (columnIndex != -1) {
                val nullableString = sdkInstance.decryptData(context, cursor.getString(columnIndex))

                // Text that does not parse as JSON throws here, is caught below, is logged, and
                // gives null.
                val nullableJson: JSONObject = JSONObject(nullableString)
                val nullableBundle: Bundle = jsonToBundle(nullableJson)

                RedirectionHandler(sdkInstance, 3).parsePayload(nullableBundle)
            } else {
                null
            }
        } catch (e: Exception) {
            SdkLogger.print(1, e, null) { "cursorToCampaignPayload() : " }
            null
        }
    }
}
