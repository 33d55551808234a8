package app.brands

import common.ThemedTextContent

class PageLoadCoroutine(
    val listState: R.B_2,
    val index: Int,
    completion: ko.c_2<*>,
) : mo.i_2(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * label 0 means not started, and 1 means waiting on the scroll call.
     */
    var label = 0

    override fun create(value: Any?, completion: ko.c_2<*>): ko.c_2<*> {
        // Each invoke builds a fresh instance, so every launch starts again from label 0.
        return PageLoadCoroutine(listState, index, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ko.c_2<*>) as PageLoadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = lo.a_2.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ThemedTextContent.throwOnFailure(value)
        } else {
            ThemedTextContent.throwOnFailure(value)
            // label is set before the suspending call, so a resume enters the label 1 branch
            // instead of scrolling again.
            label = 1
            R.B_2.w
            // Scrolls the list to the requested item with no extra offset
            if (listState.f(index, 0, this) === suspended) {
                // Returning the marker suspends this coroutine. The scroll result arrives later
                // through a resume with label 1.
                return suspended
            }
        }
        return Unit
    }
}
