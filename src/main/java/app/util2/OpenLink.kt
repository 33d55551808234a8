package app.util2

import com.dorravex.model.theme.base.LinkConfig
import config.ButtonLinker

/** Opens [link] through [linker]'s link handler. */
fun openLink(linker: ButtonLinker, link: LinkConfig?) = linker.handleLink(link)
