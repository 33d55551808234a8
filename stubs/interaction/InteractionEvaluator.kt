// Stand-in for the MoEngage SDK's check of a data point (not served): an event counts as a user
// interaction unless its data point is flagged non-interactive ("N_I_E": 1).
package interaction

import org.json.JSONObject

class InteractionEvaluator {
    fun isInteractive(dataPoint: String): Boolean =
        try {
            JSONObject(dataPoint).optInt("N_I_E", 0) == 0
        } catch (e: Exception) {
            true
        }
}
