// Stands in for Channel.io's BindingLifecycle: how long a view's store bindings live.
package io.channel.plugin.android.enumerate

enum class BindingLifecycle { VIEW, WINDOW }
