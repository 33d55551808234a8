package app.productpage

import app.ui.semantics.SemanticsReceiver
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt

// Intercom's avatar semantics (kind 6 of the minified ProductStringMatcher): it calls the SDK's
// compiled internals, so this file stays out of the build.
internal fun intercomAvatarSemantics(b: String, p1: Any?): Any = AvatarIconKt.f(b, p1 as SemanticsReceiver)
