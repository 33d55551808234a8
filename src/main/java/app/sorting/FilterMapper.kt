package app.sorting

/** Handed to [FilterRepository] by its constructor; the repository maps the groups itself. */
class FilterMapper
