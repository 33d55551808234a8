package app.image2

import config.VennConfig
import app.di.ConfigManager
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

/**
 * Resolves the styles configured for the product grid cell screen.
 */
object ProductGridCellStyles {
    @JvmStatic
    fun VennConfig.resolveStyles(): VennStyles {
        val configurations = ScreenConfigurations.ProductGridCell
        // The receiver must be a ConfigManager or the cast fails, so only config managers can
        // resolve these styles.
        return VennStyles.getStyle((this as ConfigManager).infoConfig, configurations)
    }
}
