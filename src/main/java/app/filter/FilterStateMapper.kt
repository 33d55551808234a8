package app.filter

import app.filters.filterMap
import filtermodel.BrandItemRef

/** Maps the filters chosen on the filter sheet to the list query's filter parameters (group id to value ids). */
class FilterStateMapper {
    fun map(selectedFilters: BrandItemRef): Map<String, String> = filterMap(selectedFilters)
}
