package app.homepage

import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.LinkConfig

/**
 * An item of a home page module that the user tapped: the module it belongs to and the link it
 * leads to (HomeScreenContent's item click).
 */
data class ModuleItem(
    val module: ModuleConfig,
    val link: LinkConfig?,
)
