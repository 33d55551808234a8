// Stand-in for the MoEngage SDK's query parameters (not served): the columns read; the selection
// and the defaults mask of the call are not used (all rows are read).
package common

class QueryParams(val columns: Array<String>, @Suppress("UNUSED_PARAMETER") selection: Any?, @Suppress("UNUSED_PARAMETER") mask: Int)
