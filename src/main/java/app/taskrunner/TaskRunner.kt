package app.taskrunner

import android.graphics.drawable.Animatable

/**
 * Runs one of several small tasks against [target], selected by [kind].
 */
class TaskRunner : Runnable {

    /**
     * Selects the branch in run(). The target must be of the type that branch casts to, or run()
     * throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    override fun run() {
        when (this.kind) {
            13 -> {
                (this.target as Animatable).start()
                return
            }
            // Every other kind is a library runnable the minifier merged here (Socket.IO, OkHttp's
            // connection pool, Room, LiveData, ViewPager, Material, Compose UI, Media3, Play
            // services, a chat SDK, Zendesk): its body is kept in TaskRunnerLibraryCopies.kt (out of
            // the build); nothing in the app builds a TaskRunner of those kinds.
            else -> throw IllegalArgumentException("kind")
        }
    }

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }
}
