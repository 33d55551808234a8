package app.filter

/** The filters mapper that FilterViewModel is given with its filter repository. */
class SelectedFiltersMapper
