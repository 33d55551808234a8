// Stands in for Channel.io's public Appearance option.
package io.channel.plugin.android.open.model

enum class Appearance { SYSTEM, LIGHT, DARK }
