package app.product.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.loyalty.AndroidWalletResponse
import com.dorravex.model.vlayout.VVirtualWalletCard

/** The virtual wallet card module (restarted by app.product.cell4.ComposableDispatcher's kind 21). */
object ProductCellHost {

    /**
     * The module's wallet card (cellhost.ProductCellHost.VirtualWalletCard) for the loyalty page's
     * [summary] (its QR content) and wallet pass [walletInfo] (its save link, handed to
     * [onAddToWallet]); nothing until the summary has loaded.
     */
    @JvmStatic
    @Composable
    fun renderWalletCard(
        moduleConfig: ModuleConfig,
        summary: LoyaltySummaryResponse?,
        walletInfo: AndroidWalletResponse?,
        onAddToWallet: (String) -> Unit,
    ) {
        // Throws ClassCastException when the module's attributes are not a VVirtualWalletCard.
        val card = moduleConfig.newAttributes as VVirtualWalletCard
        if (summary == null) return
        cellhost.ProductCellHost.VirtualWalletCard(Modifier, card, summary.qrContent, walletInfo?.walletUrl, onAddToWallet)
    }
}
