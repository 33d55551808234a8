package io.sentry

/* Stand-in for the Sentry SDK's entry point (io.sentry.Sentry): there is no crash-report service
 * here, so breadcrumbs are only kept in memory, the last 100. */
object Sentry {
    val breadcrumbs: ArrayDeque<Breadcrumb> = ArrayDeque()

    @JvmStatic
    @Synchronized
    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        if (breadcrumbs.size == 100) breadcrumbs.removeFirst()
        breadcrumbs.addLast(breadcrumb)
    }
}
