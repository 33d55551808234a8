package imagesize

/* Stand-in for part of the Coil 1 image loader that the app bundles (renamed; the served Coil 2 has no such classes): the source of the size a request is loaded at. */
interface SizeResolver {
    suspend fun size(): Size
}
