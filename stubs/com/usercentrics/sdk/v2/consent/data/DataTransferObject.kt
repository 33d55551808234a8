// Stands in for the Usercentrics SDK's record of one consent decision (not served by any
// registry): which action on which services, under which settings, and when.
package com.usercentrics.sdk.v2.consent.data

import app.settings.ConsentAction
import app.settings.ConsentOrigin
import app.settings.ConsentService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

data class DataTransferObjectConsent(val a: ConsentAction, val b: ConsentOrigin)

data class DataTransferObjectSettings(val a: String, val b: String, val c: String, val d: String)

data class DataTransferObjectService(val a: String, val b: String, val c: Boolean, val d: String, val e: String)

data class DataTransferObject(
    val a: String,
    val b: DataTransferObjectConsent,
    val c: DataTransferObjectSettings,
    val d: List<DataTransferObjectService>,
    val e: Long,
) {
    companion object {
        /** The decision [action] of [type] on [services], stamped with the current time in seconds. */
        fun a(
            settings: UsercentricsSettings,
            controllerId: String,
            services: List<ConsentService>,
            action: ConsentAction,
            type: ConsentOrigin,
        ): DataTransferObject = DataTransferObject(
            "1",
            DataTransferObjectConsent(action, type),
            DataTransferObjectSettings(settings.c, controllerId, settings.d, settings.a),
            services.map { DataTransferObjectService(it.id, it.name, it.consent.status, it.version, it.processorId) },
            System.currentTimeMillis() / 1000,
        )
    }
}
