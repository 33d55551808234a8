package app.suspend

/**
 * A suspending body that SuspendCall resumes: SuspendCall is the frame of [execute], which it calls again with
 * itself (the sign bit of its label marking the resume).
 */
fun interface SuspendBody {
    suspend fun execute(argument: Any?): Any?
}
