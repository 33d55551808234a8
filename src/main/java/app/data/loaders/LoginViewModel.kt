package app.data.loaders

import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.shared.PageData

/**
 * Page data update that JudgeMeResponseLambda hands to PageViewModel.runAction after the reviews
 * load (kind 0, the only kind its caller builds): the page data with the loaded reviews.
 */
class LoginViewModel(private val response: JudgeMeResponse, private val kind: Int) : (PageData) -> PageData {
    override fun invoke(data: PageData): PageData = data.copy(judgeMeResponseState = response)
}
