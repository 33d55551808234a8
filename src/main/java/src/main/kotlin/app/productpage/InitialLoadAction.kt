package app.productpage

import J.I0_2

internal class InitialLoadAction(private val contentScope: I0_2) {
    suspend operator fun invoke() {
        // Runs the content scope's f with argument 0 and nothing else.
        contentScope.f(0)
    }
}
