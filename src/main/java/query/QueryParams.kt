package query

import org.json.JSONObject

/** The "query_params" object of a request. */
class QueryParams(@JvmField val values: JSONObject)
