package app.adapter

/**
 * Each interface method casts target to the type it needs, and methods with several cases pick one
 * by kind; a target or kind that does not match throws ClassCastException.
 */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) {
    // Every interface this class implemented and every method were library or SDK callbacks
    // (Intercom, Channel.io, Sentry, Facebook, Google datatransport, OkHttp, Play services): they
    // are kept in CallbackAdapterLibraryCopies.kt (out of the build); nothing in the project
    // builds a CallbackAdapter.
}
