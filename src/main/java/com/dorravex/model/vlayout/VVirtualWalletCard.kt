package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property addToWalletLabel label displaying button text.
 * @property backgroundColor background color of the section
 * @property buttonPaddingStyle spacing between the inside border
 * and its contents of the VVirtualWalletCard block
 * @property image visual image shown in the section.
 * @property paddingStyle spacing between the inside border
 * and its contents of the VVirtualWalletCard block.
 * @property qrCode field containing information relating to the `QR code` pass.
 */
@Serializable
@SerialName("VVirtualWalletCard")
data class VVirtualWalletCard(
    @SerialName("addToWalletLabel")
    val addToWalletLabel: LabelTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("buttonPaddingStyle")
    val buttonPaddingStyle: Padding? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("paddingStyle")
    val paddingStyle: Padding? = null,
    @SerialName("qrCode")
    val qrCode: QrCode? = null
) : VLayoutItemAttributes()
