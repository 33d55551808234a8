package app.api

/**
 * A location and its entries. ActionCallback (kind 15) opens its first entry: by the entry's id
 * when it has one, else by its url.
 */
class Location(val entries: List<LocationEntry>?)

/** One entry of a [Location]: an id and a url, either of which may be absent. */
class LocationEntry(val id: String?, val url: String?)
