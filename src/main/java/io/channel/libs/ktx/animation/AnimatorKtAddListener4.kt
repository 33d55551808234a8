/*
 * Singleton callback taking an Animator, with no effect on it.
 */
package io.channel.libs.ktx.animation

import android.animation.Animator

object AnimatorKtAddListener4 : Function1<Animator, Unit> {
    // Default no-op listener.
    override fun invoke(it: Animator) {
    }
}
