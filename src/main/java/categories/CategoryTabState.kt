package categories

/** The category type a category tab hands to its tab-selection callback. */
class CategoryType

/** A category tab's state: the [categoryTypes] passed on with each selected tab. */
class CategoryTabState(val categoryTypes: CategoryType)
