package cellhost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.vlayout.VVirtualWalletCard
import countdown.CountdownComposables
import spacing.padding
import util.applyBackground

/** The loyalty page's virtual wallet card (restarted by app.product.cell.ComposeSlotLambda's last case). */
object ProductCellHost {

    /**
     * The wallet card of [card], on its background and inside its padding: its image, the
     * member's [qrContent] as a QR code inside the card's QR border, and the add-to-wallet label
     * (in its button padding), whose tap hands the pass's save link [walletUrl] to [onAddToWallet].
     * Without QR content there is no QR code, without a save link no label.
     */
    @JvmStatic
    @Composable
    fun VirtualWalletCard(
        modifier: Modifier,
        card: VVirtualWalletCard,
        qrContent: String?,
        walletUrl: String?,
        onAddToWallet: (String) -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxWidth().applyBackground(card.backgroundColor?.color, RectangleShape).padding(card.paddingStyle),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            card.image?.let { image -> ThemedImage(url = image.url, imageTheme = image) }
            qrContent?.takeIf { it.isNotEmpty() }?.let { content ->
                CountdownComposables.QrCode(
                    Modifier.fillMaxWidth(0.4f).aspectRatio(1f).applyBorder(card.qrCode?.border).padding(8.dp),
                    content,
                )
            }
            walletUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                ThemedLabel(
                    modifier = Modifier.padding(card.buttonPaddingStyle),
                    text = card.addToWalletLabel?.text.orEmpty(),
                    theme = card.addToWalletLabel,
                    onClick = { onAddToWallet(url) },
                )
            }
        }
    }
}
