package app.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.dordatec.support.CommonHelpers
import app.ui.label.ThemedLabel
import com.dorravex.model.api.loyalty.LoyaltyRewardRateSummary
import com.dorravex.model.api.loyalty.LoyaltyRewardSummary
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import java.text.NumberFormat
import java.util.Locale

/**
 * Left side of the loyalty points summary: the title, the customer's points in the locale's
 * number format and the info label below them; links in the info label open in the web view.
 */
@Composable
fun ConstraintLayoutScope.LoyaltyPointsBalanceContent(
    summary: VLoyaltyPointsSummary,
    currentPoints: Int,
    rewardRateSummary: LoyaltyRewardRateSummary?,
    locale: Locale?,
    onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>,
) {
    val (title, value, info) = createRefs()
    ThemedLabel(
        modifier = Modifier.constrainAs(title) { top.linkTo(parent.top); start.linkTo(parent.start) },
        text = summary.pointsTitleLabel?.text.orEmpty(),
        theme = summary.pointsTitleLabel,
    )
    ThemedLabel(
        modifier = Modifier.constrainAs(value) { top.linkTo(title.bottom); start.linkTo(parent.start) },
        text = NumberFormat.getIntegerInstance(locale ?: Locale.getDefault()).format(currentPoints),
        theme = summary.pointsValueLabel,
    )
    if (rewardRateSummary != null) {
        ThemedLabel(
            modifier = Modifier.constrainAs(info) { top.linkTo(value.bottom); start.linkTo(parent.start) },
            text = summary.pointsInfoLabel?.text.orEmpty(),
            theme = summary.pointsInfoLabel,
            isHtml = true,
            onLinkClick = { url -> onOpenWebView(url, null, null, null) },
        )
    }
}

/**
 * Right side of the loyalty points summary: the progress arc towards the next reward, with the
 * points still needed under it.
 */
@Composable
fun ConstraintLayoutScope.LoyaltyRewardContent(
    summary: VLoyaltyPointsSummary,
    rewardSummary: LoyaltyRewardSummary?,
    availableWidth: Int,
) {
    if (rewardSummary == null) return
    val (arc, value, info) = createRefs()
    CommonHelpers.LoyaltyProgressArc(
        Modifier.constrainAs(arc) { top.linkTo(parent.top); start.linkTo(parent.start); end.linkTo(parent.end) },
        summary,
        availableWidth,
        rewardSummary,
    )
    ThemedLabel(
        modifier = Modifier.constrainAs(value) { bottom.linkTo(arc.bottom); start.linkTo(parent.start); end.linkTo(parent.end) },
        text = rewardSummary.pointsUntilNextReward.toString(),
        theme = summary.progressValueLabel,
    )
    ThemedLabel(
        modifier = Modifier.constrainAs(info) { top.linkTo(arc.bottom); start.linkTo(parent.start); end.linkTo(parent.end) },
        text = summary.progressInfoLabel?.text.orEmpty(),
        theme = summary.progressInfoLabel,
    )
}
