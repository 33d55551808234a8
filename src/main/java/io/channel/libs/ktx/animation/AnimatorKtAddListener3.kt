/*
 * Shared object implementing Function1 over Animator with an empty invoke.
 */
package io.channel.libs.ktx.animation

import android.animation.Animator

object AnimatorKtAddListener3 : Function1<Animator, Unit> {
    // Default no-op listener.
    override fun invoke(it: Animator) {
    }
}
