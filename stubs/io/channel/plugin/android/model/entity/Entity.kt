// Stands in for Channel.io's Entity and NameDescI18nEntity: things stored by id, profiles, and things
// with a default name and description plus per-language ones.
package io.channel.plugin.android.model.entity

import io.channel.plugin.android.model.api.NameDesc

interface Entity {
    val id: String
}

/** Something shown with an avatar and a name (a manager, a bot, the channel). */
interface ProfileEntity {
    val name: String?
    val avatarUrl: String?
}

interface NameDescI18nEntity {
    val defaultName: String
    val defaultDescription: String?
    val nameDescI18nMap: Map<String, NameDesc>?
}
