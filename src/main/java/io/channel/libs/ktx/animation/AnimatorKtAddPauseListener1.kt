/*
 * Stateless object accepting an Animator and returning Unit without acting on it.
 */
package io.channel.libs.ktx.animation

import android.animation.Animator

object AnimatorKtAddPauseListener1 : Function1<Animator, Unit> {
    // Default no-op listener.
    override fun invoke(it: Animator) {
    }
}
