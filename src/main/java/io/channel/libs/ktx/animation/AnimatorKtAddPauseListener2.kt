/*
 * Singleton Function1 over Animator whose invoke body is empty.
 */
package io.channel.libs.ktx.animation

import android.animation.Animator

object AnimatorKtAddPauseListener2 : Function1<Animator, Unit> {
    // Default no-op listener.
    override fun invoke(it: Animator) {
    }
}
