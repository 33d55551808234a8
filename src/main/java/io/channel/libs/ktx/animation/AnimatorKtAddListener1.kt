/*
 * Singleton Animator callback whose invoke ignores its argument and returns Unit.
 */
package io.channel.libs.ktx.animation

import android.animation.Animator

object AnimatorKtAddListener1 : Function1<Animator, Unit> {
    // Default no-op listener.
    override fun invoke(it: Animator) {
    }
}
