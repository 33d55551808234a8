package app.data.loaders

// A copy of library code that the minifier merged into ActionHandler2's dispatch: kind 4 is
// kotlinx.coroutines' semaphore cancellation handler (the `{ _, _, _ -> release() }` that
// SemaphoreAndMutexImpl hands to the cancellable continuation; `Zp.i_2` is the minified semaphore,
// `b()` its release). Nothing in the project constructs this kind and it reaches the library's
// internal class, so this file stays out of the build. The branch is kept as it stood in
// `ActionHandler2.invoke`'s `when`.

internal object ActionHandler2LibraryCopies {
    fun invoke(owner: Any, type: Int, p1: Any?, p2: Any?, p3: Any?) {
        when (type) {
            4 -> (owner as Zp.i_2).b()
        }
    }
}
