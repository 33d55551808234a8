package loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.theme.loyalty.TransactionsCellTheme
import spacing.padding

/** The loyalty transactions list's cell. */
object TransactionCells {
    /**
     * One transaction as the cell theme styles it: its type (the theme's label for the type, keyed
     * by the type's name as the server sends it) and the points it added or took, then its date,
     * id and the points total. The points label takes the add, subtract or neutral theme by the
     * sign of the change.
     */
    @Composable
    fun transactionCell(transaction: LoyaltyTransactions, theme: TransactionsCellTheme) {
        val typeKey = transaction.type?.name?.lowercase()
        val typeTheme = typeKey?.let { theme.typeLabels?.get(it) }
        val change = transaction.netPointsChange
        val pointsTheme = when {
            change > 0 -> theme.addPointsLabel
            change < 0 -> theme.subtractPointsLabel
            else -> theme.neutralPointsLabel
        }
        Column(Modifier.fillMaxWidth().applyBorder(theme.borderStyle).padding(theme.padding)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                ThemedLabel(text = typeTheme?.text ?: typeKey.orEmpty(), theme = typeTheme)
                ThemedLabel(text = if (change > 0) "+$change" else "$change", theme = pointsTheme)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                ThemedLabel(text = transaction.date.orEmpty(), theme = theme.dateLabel)
                ThemedLabel(text = transaction.transactionId?.toString().orEmpty(), theme = theme.idLabel)
            }
            transaction.points?.let { ThemedLabel(text = it, theme = theme.totalLabel) }
        }
    }
}
