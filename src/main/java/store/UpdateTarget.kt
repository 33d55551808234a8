package store

/** The target EmittingCollector kind 0 hands its updates to the handler with; nothing is read from it on the way. */
interface UpdateTarget
