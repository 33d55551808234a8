/*
 * Carries the inputs a consent banner is built from: settings, customization, a controller id,
 * category and service lists, an enabled flag and legal-basis translations. The settings go to
 * CurrencyState's constructor and are also kept in this class's own settings property.
 */
package app.placeholder

import app.playback.CurrencyState
import preferences.PreferencesHolder
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import consent.data.BasketInfoBarLayout

public class BannerData(settings: UsercentricsSettings, customization: PreferencesHolder,
    controllerId: String, categories: List<Any?>, services: List<Any?>, enabled: Boolean,
    translations: LegalBasisLocalization) : CurrencyState(settings) {
  public val settings: UsercentricsSettings

  public val controllerId: String

  public val categories: List<Any?>

  public val services: List<Any?>

  public val customization: PreferencesHolder

  public val enabled: Boolean

  public val translations: LegalBasisLocalization

  /**
   * Assigns every constructor argument to its matching property once, and all of these properties
   * are read-only afterwards.
   */
  init {
    this.settings = settings
    this.controllerId = controllerId
    this.categories = categories
    this.services = services
    this.customization = customization
    this.enabled = enabled
    this.translations = translations
  }

  public companion object {
    private val defaultPosition: BasketInfoBarLayout = BasketInfoBarLayout.LEFT
  }
}
