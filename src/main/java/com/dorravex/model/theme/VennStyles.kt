/*
 * Lists the named Venn styles and resolves which one a screen uses. getStyle reads the style
 * configured in InfoConfig for a ScreenConfigurations key. getTheme then uses that style to look
 * up a theme in a per-style map, and returns the theme and its style together.
 */
package com.dorravex.model.theme

import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization goes through VennStylesSerializer instead of the default enum serializer.
 */
@Serializable(with = VennStylesSerializer::class)
enum class VennStyles(val style: String) {
    @SerialName("v1")
    V1("v1"),
    @SerialName("hypatia")
    Hypatia("hypatia"),
    @SerialName("euler")
    Euler("euler"),
    @SerialName("cardano")
    Cardano("cardano"),
    @SerialName("fibonacci")
    Fibonacci("fibonacci"),
    @SerialName("lovelace")
    Lovelace("lovelace"),
    @SerialName("laplace")
    Laplace("laplace"),
    @SerialName("lagrange")
    Lagrange("lagrange"),
    @SerialName("pythagoras")
    Pythagoras("pythagoras"),
    @SerialName("archimedes")
    Archimedes("archimedes"),
    @SerialName("tao")
    Tao("tao"),
    @SerialName("fourier")
    Fourier("fourier"),
    @SerialName("bayes")
    Bayes("bayes"),
    @SerialName("legacy")
    Legacy("legacy"),
    @SerialName("gauss")
    Gauss("gauss"),
    @SerialName("markov")
    Markov("markov"),
    @SerialName("turing")
    Turing("turing"),
    @SerialName("newton")
    Newton("newton"),
    @SerialName("einstein")
    Einstein("einstein"),
    @SerialName("copernicus")
    Copernicus("copernicus"),
    @SerialName("germain")
    Germain("germain"),

    @SerialName("superCell")
    SuperCell("superCell"),

    @SerialName("unknown")
    Unknown("unknown")
    ;

    companion object {
        // Falls back to Unknown when useDefault is set, otherwise to Hypatia, if no style is configured.
        fun getStyle(
            infoConfig: InfoConfig,
            configuration: ScreenConfigurations,
            useDefault: Boolean = false
        ): VennStyles {
            // Any configured value that equals no entry takes the fallback branch, and so does a
            // missing key, since it yields null; for example, getStyle with useDefault true on an
            // empty screenConfigurations returns Unknown.
            return entries.firstOrNull {
                it == infoConfig.screenConfigurations[configuration]
            } ?: if (useDefault) {
                Unknown
            } else {
                Hypatia
            }
        }

        fun <T> getTheme(
            screen: Map<VennStyles, T>,
            infoConfig: InfoConfig,
            configuration: ScreenConfigurations,
        ): ThemeStyle<T> {
            // useDefault stays false here, so an unconfigured screen resolves to Hypatia, never
            // Unknown.
            val style = getStyle(infoConfig, configuration)
            // The theme is null when the map has no entry for the resolved style, but the style is
            // still returned.
            return ThemeStyle(screen[style], style)
        }
    }
}
