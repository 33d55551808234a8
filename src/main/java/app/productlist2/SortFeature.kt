package app.productlist2

/** The sort feature the sort screen is opened with; the top bar passes it along with the SORT tab. */
enum class SortFeature
