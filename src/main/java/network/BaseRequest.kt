package network

import query.QueryParams

/** The part every SDK request carries: its query parameters. */
open class BaseRequest(@JvmField val queryParams: QueryParams)
