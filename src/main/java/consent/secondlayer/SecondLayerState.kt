/*
 * Holds the inputs for the consent second layer and, on first use, works out its list of services
 * and a result built from them. Both derived values are lazy. Because result reads items.value,
 * the first access to result also computes items.
 */
package consent.secondlayer

import app.payload.PayloadBuilder
import app.result.ResultFactory
import app.settings.ButtonSettingsData
import consent.ConsentSettings
import theme.UCThemeData as ThemeData
import pager.ParentViewModel

class SecondLayerState(
    settings: ConsentSettings,
    showAllServices: Boolean,
    buttonLabels: PayloadBuilder,
    theme: ThemeData,
    parentViewModel: ParentViewModel
) {
    val parentViewModel: ParentViewModel
    val settings: ConsentSettings
    val buttonLabels: PayloadBuilder
    val theme: ThemeData
    val showAllServices: Boolean
    val items: Lazy<List<*>>
    val result: Lazy<Any?>

    init {
        this.settings = settings
        this.showAllServices = showAllServices
        this.buttonLabels = buttonLabels
        this.theme = theme
        this.parentViewModel = parentViewModel
        // When showAllServices is true the list comes from getServicesList(); otherwise it comes
        // from the allServices property.
        items = lazy { if (showAllServices) settings.getServicesList() else settings.allServices }
        result = lazy {
            // The flag is true whenever the button settings exist and have a non-null label; null
            // settings give false.
            val isSecondLayerPrimary: Boolean = (settings.getButtonSettings() as ButtonSettingsData?)?.getLabel() != null
            ResultFactory.create(
                isSecondLayerPrimary,
                items.value,
                theme,
                buttonLabels
            )
        }
    }
}
