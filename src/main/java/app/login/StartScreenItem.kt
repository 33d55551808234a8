package app.login

import com.dorravex.model.theme.base.LinkConfig

/**
 * An image shown on the start screen, with an optional link.
 *
 * @param imageUrl The URL of the image.
 * @param linkConfig The link opened for this item, if any.
 */
public data class StartScreenItem(
    val imageUrl: String,
    val linkConfig: LinkConfig?
)
