package config

import com.dorravex.model.theme.base.LinkConfig
import linkdata.AdditionalData

/** Follows a link that the config attaches to a button, banner or menu entry (app.navigation.LinkActionHandler). */
interface ButtonLinker {
    fun handleLink(linkConfig: LinkConfig?, additionalData: AdditionalData = AdditionalData())
}
