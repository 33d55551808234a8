// Stand in for Channel.io's chat list models (not served by any registry).
package com.dordavel.channel.plugin.android.activity.chat.model

class ChatMessageItem

class SendFilesItem
