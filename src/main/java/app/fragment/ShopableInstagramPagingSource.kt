package app.fragment

import Ge.InstagramPostRepository
import W3.N0_2
import W3.O0_2
import W3.P0_2
import W3.Q0_2
import W3.S0_2
import W3.T0_2
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShopableInstagramPagingSource(
    private val shopableInstagramRepository: InstagramPostRepository,
    private val username: String,
    private val type: String,
) : S0_2() {

    /**
     * A refresh always restarts from page 0 and does not keep the scroll position.
     */
    override fun getRefreshKey(state: T0_2): Int? = 0

    override suspend fun load(params: N0_2): Q0_2 {
        return try {
            withContext(Dispatchers.IO) {
                // A null key means the first load, so it becomes page 0.
                val page = params.a() as Int? ?: 0
                val posts = shopableInstagramRepository.loadPosts(page, username, type)
                // There is never a previous key, and the next key is always page+1. An empty page
                // does not end paging by itself.
                P0_2(posts ?: emptyList(), null, page + 1)
            }
        } catch (e: IOException) {
            O0_2(e)
        } catch (e: Exception) {
            O0_2(e)
        }
    }
}
