package app.productpage

import app.results.ActionResult

internal class SmartStickyCtaHandler(private val fragment: ProductFragment) {
    suspend operator fun invoke(value: ActionResult) {
        // The basket result is handled here only when no smart sticky CTA is configured.
        if (fragment.vennConfig.getThemeConfig().productPageTheme?.smartStickyCta == null) {
            fragment.addToBasketViewUtil.handle(value.data)
        }
    }
}
