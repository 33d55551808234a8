package reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.JudgeMeReview
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.vlayout.VReviewCards

/** The product page's review cards module (VReviewCards): one card per Judge.me review. */
object ReviewCards {

    /**
     * One review: its star rating (unless hideRatingBar), title, date (when showReviewDate) and
     * body (at most reviewMaxLines lines), in the module's fonts and colours, on a bordered card.
     */
    @Composable
    fun reviewCard(theme: VReviewCards, review: JudgeMeReview) {
        val shape = RoundedCornerShape((theme.cornerRadius ?: 0f).dp)
        Column(
            modifier = Modifier
                .width(280.dp)
                .padding(theme.padding.dp)
                .border(theme.reviewCardBorderWidth.dp, color(theme.reviewCardBorderColor?.color, Color.Transparent), shape)
                .background(color(theme.cardColor?.color, Color.White), shape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (!theme.hideRatingBar) {
                // Five stars, the first [rating] of them filled
                val rating = review.rating.coerceIn(0, 5)
                Text("★".repeat(rating) + "☆".repeat(5 - rating), color = color(theme.ratingColor?.color, Color.Black))
            }
            ThemedLabel(
                text = review.title,
                theme = label(theme.reviewTitleFontType, theme.reviewTitleFontSize, theme.reviewTitleFontColor?.color, theme.reviewTitleCapitalised, null),
            )
            if (theme.showReviewDate == true) {
                ThemedLabel(text = review.date, theme = label(theme.reviewBodyFontType, theme.reviewBodyFontSize, theme.reviewBodyFontColor?.color, false, null))
            }
            ThemedLabel(
                text = review.body,
                theme = label(theme.reviewBodyFontType, theme.reviewBodyFontSize, theme.reviewBodyFontColor?.color, theme.reviewBodyCapitalised, theme.reviewMaxLines),
            )
        }
    }

    private fun color(hex: String?, fallback: Color): Color =
        if (hex.isNullOrEmpty()) fallback else Color(ColorUtils2.parseColorOrDefault(fallback.toArgb(), hex))

    private fun label(fontType: String?, fontSize: Int?, fontColor: String?, capitalised: Boolean, maxLines: Int?): LabelTheme =
        LabelTheme(
            textStyle = TextStyle(fontType ?: "regular", fontSize ?: 14, fontColor ?: "#000000", capitalised),
            numberOfLines = maxLines,
        )
}
