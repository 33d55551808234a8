// Stand-in for Glide's engine Resource (Glide isn't served): a loaded resource, get() hands it out.
package engine

interface Resource<Z> {
    fun get(): Z
}
