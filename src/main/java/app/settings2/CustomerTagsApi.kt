package app.settings2

import com.dorravex.model.config.Customer
import Rq.a_2
import Rq.o_2

interface CustomerTagsApi {

    /**
     * Sends the request map as the body of the unique-tags call and returns the resulting
     * Customer.
     */
    @o_2("customer/unique-tags")
    suspend fun getUniqueTags(
        @a_2 request: Map<String, String>,
    ): Customer
}
