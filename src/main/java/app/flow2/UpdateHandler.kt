package app.flow2

import store.UpdateTarget

/** Takes the updates EmittingCollector kind 0 collects, with the target it was built for. */
fun interface UpdateHandler {
    fun handle(target: UpdateTarget?, update: FlowUpdate?)
}

/** An update collected by EmittingCollector kind 0; nothing is read from it on the way. */
interface FlowUpdate
