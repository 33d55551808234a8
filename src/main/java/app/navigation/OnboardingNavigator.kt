/*
 * Decides whether onboarding has another step by comparing currentIndex with the size of the
 * filtered step list. Callers must assign filteredNavigationList and advance currentIndex, since
 * hasNextOnBoardStep only reads them.
 */
package app.navigation

import app.coroutine.state.ShopifySharedPreferences
import com.dorravex.model.config.OnBoardNavigation
import config.VennConfig
import preferences.VennSharedPreferences

class OnboardingNavigator(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    private val shopifySharedPreferences: ShopifySharedPreferences
) {
    /**
     * -1 means no step has been shown yet, so the first check asks whether index 0 exists.
     */
    var currentIndex = -1
    lateinit var filteredNavigationList: List<OnBoardNavigation>
    /**
     * Returns false without reading filteredNavigationList when the configured list is null or
     * empty; otherwise it reads that list, which throws if it was never assigned. With three
     * filtered steps, currentIndex 1 gives true and 2 gives false.
     */
    fun hasNextOnBoardStep(): Boolean {
        val onBoardNavigation = vennConfig.infoConfig.onBoardNavigation
        return onBoardNavigation != null &&
                onBoardNavigation.isNotEmpty() &&
                currentIndex + 1 != filteredNavigationList.size
    }
}
