// Stand-in for the MoEngage push module's image cache modes (not served): whether a downloaded
// notification image is kept in the in-memory cache.
package push.notification

enum class ImageCacheMode { MEMORY, NONE }
