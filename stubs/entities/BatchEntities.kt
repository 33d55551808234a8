// Stand-in for the MoEngage SDK's stored entities (not served): a tracked data point (its row id,
// JSON details and time) and a batch (row id, JSON payload, retry count and reasons).
package entities

import org.json.JSONObject

class DataPointEntity(val id: Long, val details: String, val time: Long)

class BatchEntity(val id: Long, val payload: JSONObject?, val retryCount: Int, val retryReasons: String)
