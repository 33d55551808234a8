/*
 * Holds a banner layout's customization and enabled flag, each assigned once in init. The
 * constructor also takes UsercentricsSettings but does not keep them.
 */
package app.placeholder

import preferences.PreferencesHolder
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import consent.data.BasketInfoBarLayout

public class BannerLayoutConfig(settings: UsercentricsSettings, customization: PreferencesHolder,
    enabled: Boolean) {
  public val customization: PreferencesHolder

  public val enabled: Boolean

  init {
    this.customization = customization
    this.enabled = enabled
  }

  public companion object {
    private val defaultPosition: BasketInfoBarLayout = BasketInfoBarLayout.LEFT
  }
}
