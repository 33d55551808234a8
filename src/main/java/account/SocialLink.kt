/*
 * Pairs a social link's icon address with optional link configuration.
 */
package account

import com.dorravex.model.theme.base.LinkConfig

data class SocialLink(val iconUrl: String, val url: LinkConfig?)
