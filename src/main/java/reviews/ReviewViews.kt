/*
 * Lets code that holds a Composer, rather than a composable scope, draw a Judge.me review card.
 * reviewCards runs ReviewCard inside that composer. ReviewCard builds the card from the
 * VReviewCards theme and falls back to fixed sizes, styles and colours where the theme is unset.
 * toColor turns a theme colour plus opacity into a Compose colour, or null so those fallbacks
 * apply.
 */
package reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.call
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.JudgeMeReview
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.vlayout.VReviewCards

/** The review cards module's card for one Judge.me review, called with the caller's composer. */
object ReviewViews {
    fun reviewCards(theme: VReviewCards, review: JudgeMeReview, composer: Composer, changed: Int) {
        composer.call { ReviewCard(theme, review) }
    }
}

/**
 * One review as [theme] says: the card's colour, border and corner radius, the rating as five
 * stars (unless the rating bar is hidden), the date when shown, the title and the body (at most
 * reviewMaxLines lines).
 */
@Composable
fun ReviewCard(theme: VReviewCards, review: JudgeMeReview) {
    // A missing corner radius gives square corners.
    val shape = RoundedCornerShape((theme.cornerRadius ?: 0f).dp)
    // Modifier order matters. The outer padding acts as a margin outside the card, and the
    // background and border share one shape so the border follows the corners. The last 12dp
    // padding sits inside the border. Without colours, the card is white and the border
    // transparent.
    Column(
        Modifier
            .padding(theme.padding.dp)
            .widthIn(max = 300.dp)
            .background(theme.cardColor.toColor() ?: Color.White, shape)
            .border(theme.reviewCardBorderWidth.dp, theme.reviewCardBorderColor.toColor() ?: Color.Transparent, shape)
            .padding(12.dp),
    ) {
        if (!theme.hideRatingBar) {
            Row {
                // Star index below the rating is filled: a rating of 3 fills indices 0 to 2 and
                // leaves 3 and 4 empty. A rating of 5 or more fills all five.
                repeat(5) { star ->
                    Text(if (star < review.rating) "\u2605" else "\u2606", color = theme.ratingColor.toColor() ?: Color.Black)
                }
            }
        }
        // Only an explicit true shows the date; null hides it.
        if (theme.showReviewDate == true) {
            ThemedLabel(text = review.date, theme = LabelTheme(textStyle = TextStyle(fontSize = 12, textColor = "#808080")))
        }
        // Unset title values fall back to bold, size 14, in black.
        ThemedLabel(
            text = review.title,
            theme = LabelTheme(
                textStyle = TextStyle(
                    fontStyle = theme.reviewTitleFontType ?: "bold",
                    fontSize = theme.reviewTitleFontSize ?: 14,
                    textColor = theme.reviewTitleFontColor?.color ?: "#000000",
                    capitalise = theme.reviewTitleCapitalised,
                    textKerning = theme.reviewTitleTextKerning,
                ),
            ),
        )
        // With no reviewMaxLines the body has no line limit.
        ThemedLabel(
            text = review.body,
            maxLines = theme.reviewMaxLines ?: Int.MAX_VALUE,
            theme = LabelTheme(
                textStyle = TextStyle(
                    fontStyle = theme.reviewBodyFontType ?: "regular",
                    fontSize = theme.reviewBodyFontSize ?: 12,
                    textColor = theme.reviewBodyFontColor?.color ?: "#000000",
                    capitalise = theme.reviewBodyCapitalised,
                    textKerning = theme.reviewBodyTextKerning,
                ),
            ),
        )
    }
}

/**
 * A null config or an unparseable colour gives null. A set opacity replaces the parsed alpha, so
 * red with opacity 0.5 comes out at half alpha.
 */
private fun ColorConfig?.toColor(): Color? =
    this?.let { config -> ChatWindowHolder.parseColor(config.color)?.let { it.copy(alpha = config.opacity ?: it.alpha) } }
