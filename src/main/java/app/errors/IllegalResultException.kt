package app.errors

/**
 * Thrown where a LoadResult is neither a success nor a failure (a `when` over the result that no
 * branch matched); [kind] is the throwing site's number.
 */
class IllegalResultException(val kind: Int) : NoWhenBranchMatchedException()
