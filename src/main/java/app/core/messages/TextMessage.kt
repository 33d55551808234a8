/*
 * Produces a log message from one string value, with the text picked by kind. Most kinds insert
 * the value into fixed text. Kind 12 instead returns a SheetFragmentBase built from the value,
 * which is why invoke returns Any.
 */
package app.core.messages

import navigation.SheetFragmentBase

class TextMessage(private val value: String, private val kind: Int) : () -> Any {

    /**
     * The extra argument is not stored, so this behaves exactly like the two-argument form.
     */
    constructor(value: String, kind: Int, extra: Any?) : this(value, kind)

    /**
     * Kinds 2 and 4, and kinds 3 and 5, give identical markers; value "Tag" with kind 2 gives "Tag
     * ------Start of bundle extras------".
     */
    override fun invoke(): Any = when (kind) {
        0 -> "Image download failed: $value"
        1 -> "Core_Utils getSha256ForString() : Hashing with SHA-256 failed for $value"
        2 -> "$value ------Start of bundle extras------"
        3 -> "$value -------End of bundle extras-------"
        4 -> "$value ------Start of bundle extras------"
        5 -> "$value -------End of bundle extras-------"
        6 -> "Core_DataUtils getDeviceId() : $value"
        7 -> "FCM_7.2.0_TokenRegistrationHandler processPushToken() : Token: $value"
        8 -> "Core_ReportsManager backgroundSync() : SyncType: $value"
        9 -> "PushBase_8.3.0_PushProcessor serverSyncIfRequired() : Request type: $value"
        // The value appears twice, as both the prefix and the tag.
        10 -> "$value postNotification(): Posting Notification With Tag: $value"
        11 -> "PushBase_8.3.0_PermissionHandler trackNotificationStatusChangeEvent() : Event to track: $value"
        12 -> SheetFragmentBase(value)
        13 -> "Core_AuthorityHandler markAuthorityBlocked(): $value"
        14 -> "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : $value"
        else -> "Core_DatabaseUtils isFieldExists() : TableName: MESSAGES, Field Name: $value"
    }
}
