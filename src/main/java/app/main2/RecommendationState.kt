package app.main2

/** What the recommendations page shows: a loader until the products are in, then [Ready]. */
sealed class RecommendationState

/** The products are still loading. */
object LoadingState : RecommendationState()
