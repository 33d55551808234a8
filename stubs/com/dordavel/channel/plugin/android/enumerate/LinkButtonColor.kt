// Stands in for Channel.io's LinkButtonColor: the colour variants a message link button may name.
package com.dordavel.channel.plugin.android.enumerate

import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.model.color.ColorSpec

enum class LinkButtonColor(val textColorSpec: ColorSpec.Semantic) {
    CobaltNormal(ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal)),
    GreenNormal(ColorSpec.Semantic(R.color.ch_bgtxt_green_normal)),
    OrangeNormal(ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal)),
    RedNormal(ColorSpec.Semantic(R.color.ch_bgtxt_red_normal)),
    PinkNormal(ColorSpec.Semantic(R.color.ch_bgtxt_pink_normal)),
    PurpleNormal(ColorSpec.Semantic(R.color.ch_bgtxt_purple_normal)),
    Default(ColorSpec.Semantic(R.color.ch_txt_black_darkest));

    companion object {
        @JvmStatic
        fun fromString(value: String?): LinkButtonColor = when (value) {
            "cobalt" -> CobaltNormal
            "green" -> GreenNormal
            "orange" -> OrangeNormal
            "red" -> RedNormal
            "pink" -> PinkNormal
            "purple" -> PurpleNormal
            else -> Default
        }
    }
}
