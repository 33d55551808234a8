/*
 * Lays out the next-tier row inside an existing ConstraintLayout scope: a themed label with the
 * points still needed and the next tier's name, and a clickable reward image at the top end.
 * Tapping the image hands the tier data to onTierClick, and onClick is scheduled as a side effect
 * when the layout helpers changed during this pass.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.image2.ThemedImage
import app.ui.label.NextTierText
import androidx.compose.foundation.clickable
import app.ui.strings.StringResources.formatArgs
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.TierPointsRequirements
import com.dorravex.model.vlayout.VLoyaltyNextTierRequirements

// Follows ConstraintLayout's content bookkeeping: touch the tracker, reset the helpers
// and notify when the helpers changed while laying out the content.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@Composable
internal fun NextTierContent(
    visibleState: MutableState<Unit>,
    constraintScope: ConstraintLayoutScope,
    onClick: () -> Unit,
    tierPoints: TierPointsRequirements,
    summary: LoyaltySummaryResponse,
    pointsSuffix: String,
    requirements: VLoyaltyNextTierRequirements,
    onTierClick: (TierPointsRequirements) -> Unit
) {
    visibleState.value = Unit
    // The hash must be read before reset, because reset clears the helpers and the check at the
    // end compares against this earlier value.
    val previousHelpersHashCode = constraintScope.helpersHashCode
    constraintScope.reset()
    val (tierText, tierRewardGifts) = constraintScope.createRefs()
    val nextTierPointsValue = tierPoints.nextTierPoints
    val cumulativeSpendValue = summary.cumulativeSpend ?: 0.0
    // For example, 500 required and 120.5 spent gives 379.5, which toInt truncates to 379 and
    // shows as "379" followed by the suffix.
    val remainingPoints = "${(nextTierPointsValue - cumulativeSpendValue).toInt()} $pointsSuffix"
    NextTierText(
        modifier = with(constraintScope) {
            Modifier.constrainAs(tierText, ConstraintLambda.constrainTopStart)
        },
        string = requirements.label?.text?.let {
            it.formatArgs(
                args = arrayOf(
                    AnnotatedString(remainingPoints),
                    AnnotatedString(tierPoints.nextTierName.orEmpty())
                ),
                themes = listOf(
                    requirements.pointsValueLabel,
                    requirements.tierValueLabel
                )
            )
        } ?: AnnotatedString(""),
        textTheme = requirements.label
    )
    Box(
        modifier = with(constraintScope) {
            Modifier.constrainAs(tierRewardGifts, ConstraintLambda.constrainTopEnd)
        }
            .clickable { onTierClick(tierPoints) }
    ) {
        ThemedImage(
            url = requirements.image?.url.orEmpty(),
            imageTheme = requirements.image
        )
    }
    // SideEffect runs onClick after this composition is applied, and only on passes where the
    // helpers hash changed.
    if (constraintScope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onClick)
    }
}
