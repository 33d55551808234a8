package app.auth

import Rq.f_2
import Rq.t_2
import app.result.LoadResult
import com.dorravex.model.api.proip.ProIpResponse

/**
 * Geo-IP lookup returning a LoadResult instead of throwing on failure.
 */
interface ProIpApi {

    @f_2("json")
    suspend fun fetchGeoIp(
        @t_2("key") key: String
    ): LoadResult<ProIpResponse>
}
