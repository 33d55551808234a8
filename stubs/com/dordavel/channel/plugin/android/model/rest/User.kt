// Stands in for Channel.io's User: the plugin's user as the service gives it.
package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.entity.Entity

data class User(
    override val id: String,
    /** The chat the user's conversation goes on in, when the channel keeps one chat a user. */
    val mainChatId: String? = null,
    /** The user's language code, and whether they left texts and emails. */
    val language: String? = null,
    val unsubscribeTexting: Boolean = false,
    val unsubscribeEmail: Boolean = false,
    /** Whether the phone number and email the user gave can be followed up on. */
    val isMobileNumberQualified: Boolean = false,
    val isEmailQualified: Boolean = false,
    /** The user's profile fields ("name", "mobileNumber", "email", ...). */
    val profile: Map<String, Any?>? = null,
) : Entity {
    fun getProfileValue(key: String): Any? = profile?.get(key)
}
