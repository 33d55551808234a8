package config

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme.mapping.Typefaces
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import linkdata.AdditionalData

/** Follows a link that the config attaches to a button, banner or menu entry (app.navigation.LinkActionHandler). */
interface ButtonLinker {
    fun handleLink(linkConfig: LinkConfig?, additionalData: AdditionalData = AdditionalData())

    companion object {
        /**
         * A full screen of a [style]'s form: the window background of [context]'s theme behind
         * [content], whose texts default to the theme's regular font.
         */
        @Composable
        fun ColoredScreen(style: VennStyles, context: Context, themeTypefaces: Typefaces, content: @Composable () -> Unit) {
            val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            val background = attributes.getColor(0, android.graphics.Color.WHITE)
            attributes.recycle()
            val font = themeTypefaces.getTypefaceByName("regular")
            Box(Modifier.fillMaxSize().background(Color(background))) {
                ProvideTextStyle(LocalTextStyle.current.copy(fontFamily = font?.let { FontFamily(it) } ?: LocalTextStyle.current.fontFamily)) {
                    content()
                }
            }
        }
    }
}
