// Stands in for Channel.io's message repository answer (not served by any registry).
package com.dordavel.channel.plugin.android.model.repo

class MessageRepo
