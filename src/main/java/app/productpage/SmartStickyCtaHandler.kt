/*
 * Shows the add-to-basket result only when the theme sets no smart sticky CTA. In that case any
 * event other than CtaState throws at the cast.
 */
package app.productpage

internal class SmartStickyCtaHandler(private val fragment: ProductFragment) {
    suspend operator fun invoke(value: PdpNavigationEvent) {
        if (fragment.vennConfig.getThemeConfig().productPageTheme?.smartStickyCta == null) {
            fragment.addToBasketViewUtil.showAddToBasketResult((value as PdpNavigationEvent.CtaState).basketItem)
        }
    }
}
