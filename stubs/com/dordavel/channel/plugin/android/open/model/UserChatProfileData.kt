// Stands in for Channel.io's UserChatProfileData: profile fields shown in a user chat.
package com.dordavel.channel.plugin.android.open.model

data class UserChatProfileData(val profiles: List<Map<String, Any?>>)
