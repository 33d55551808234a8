// Stands in for Channel.io's BindAction: the named slots an owner binds one subscription each to.
package com.dordavel.channel.plugin.android.bind

enum class BindAction { BIND_COLOR, FETCH_LOUNGE, GET_LOUNGE_MEDIA, BIND_BOT, READ_CHATS }
