/*
 * Stateless singleton that accepts an Animator and does nothing with it.
 */
package io.channel.libs.ktx.animation

import android.animation.Animator

object AnimatorKtAddListener2 : Function1<Animator, Unit> {
    // Default no-op listener.
    override fun invoke(it: Animator) {
    }
}
