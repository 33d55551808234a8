package loyalty

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import com.dorravex.model.api.loyalty.LoyaltyReward
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import spacing.padding

/** The loyalty rewards carousel's callbacks: a tapped reward goes to [onRewardSelected]. */
class LoyaltyRewardsActions(val onRewardSelected: (LoyaltyReward) -> Unit)

/**
 * One reward of the loyalty rewards carousel: its title and its points cost in the carousel cell's
 * label themes and padding, outlined when it is the selected reward; a tap hands it to [actions].
 */
@Composable
fun LoyaltyRewardCell(
    reward: LoyaltyReward,
    carousel: VLoyaltyRewardsCarousel?,
    selectedRewardId: String?,
    actions: LoyaltyRewardsActions?,
) {
    val cell = carousel?.loyaltyRewardCell
    val selected = reward.id != null && reward.id == selectedRewardId
    Column(
        Modifier
            .border(if (selected) 1.dp else 0.dp, if (selected) Color.Black else Color.Transparent)
            .clickable { actions?.onRewardSelected?.invoke(reward) }
            .padding(cell?.labelPadding),
    ) {
        ThemedLabel(text = reward.title ?: "", theme = cell?.titleLabel)
        reward.pointsCost?.let { ThemedLabel(text = it.toString(), theme = cell?.descriptionLabel) }
    }
}

/**
 * The loyalty rewards carousel module: a row of [LoyaltyRewardCell]s of [rewards], the reward
 * [selectedRewardId] outlined; a tapped reward goes to [actions]. (app.product.cell.ComposeSlotLambda
 * restarts it as `LoadingIndicator.LoyaltyRewardsCarousel`, a name that here is the consent SDK
 * stand-in's event base.)
 */
@Composable
fun LoyaltyRewardsCarousel(
    modifier: Modifier,
    carousel: VLoyaltyRewardsCarousel,
    rewards: List<LoyaltyReward>,
    selectedRewardId: String?,
    actions: LoyaltyRewardsActions?,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        items(rewards) { reward -> LoyaltyRewardCell(reward, carousel, selectedRewardId, actions) }
    }
}
