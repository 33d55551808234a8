package feed

/** One event of a [Feed]; the feed picker matches events by [id]. */
class FeedEvent(val id: String)

/** A feed and its [events]. */
class Feed(val events: List<FeedEvent>)
