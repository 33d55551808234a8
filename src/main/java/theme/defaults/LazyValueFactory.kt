package theme.defaults

import com.dorravex.model.shared.BorderType
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.ShopifyWebCart
import com.dorravex.model.shared.ShopifyWebCartItem
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.basket.TabAlignment
import com.dorravex.model.theme.basket.TabArrangement
import com.dorravex.model.theme.basket.TabFill
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.basket.TotalStyle
import com.dorravex.model.theme.blog.BlogThemeList
import com.dorravex.model.theme.blog.SubtitleSource
import com.dorravex.model.theme.booking.AppointmentTheme
import com.dorravex.model.theme.booking.MeetingTypes
import com.dorravex.model.theme.homepage.HomepageNavBarTheme
import com.dorravex.model.theme.homepage.HomepageTheme
import com.dorravex.model.theme.login.LoginTheme
import com.dorravex.model.theme.loyalty.TransactionsCellTheme
import com.dorravex.model.theme.navbar.NavigationBarOptions
import app.analytics2.FeatureFlags
import io.intercom.android.sdk.Intercom

/**
 * Shared no-argument callback whose result is selected by [index].
 * Case 26 opens Intercom when the flag is set; several cases only return Unit.
 */
class LazyValueFactory(@JvmField val index: Int) : () -> Any?
{
    /**
     * Every branch runs on each call, so the serializer cases build a new value each time, and
     * case 26 repeats its side effect.
     */
    override fun invoke() = when(index)
    {
        0 -> TabAlignment.createSerializer()
        1 -> TabArrangement.fillSerializer()
        2 -> TabArrangement.alignmentSerializer()
        3 -> TabFill.createSerializer()
        4 -> TextFieldTheme.alignmentSerializer()
        5 -> TotalStyle.createSerializer()
        6 -> BlogThemeList.subtitleSourceSerializer()
        7 -> SubtitleSource.enumSerializer()
        8 -> AppointmentTheme.linksSerializer()
        9 -> MeetingTypes.childSerializers3()
        10 -> HomepageNavBarTheme.navLogosSerializer()
        11 -> HomepageNavBarTheme.homepageSwitcherSerializer()
        12 -> HomepageTheme.navigationBarsSerializer()
        13 -> BorderType.createSerializer()
        14 -> GalleryMediaList.mediaListSerializer()
        15 -> GalleryMediaList.mediaItemSerializer()
        16 -> ImageConfig.childSerializer()
        17 -> ShopifyWebCart.itemsSerializer()
        18 -> ShopifyWebCartItem.propertiesSerializer()
        19 -> UserTextFieldInputData.purposeSerializer()
        20 -> UserTextFieldPurpose.createSerializer()
        21 -> LoginTheme.checkboxListSerializer()
        // Cases 22, 24 and 28 return Unit, and the {} branches in cases 23 and 27 also return
        // Unit, so all five are no-op callbacks.
        22 -> Unit
        23 -> {}
        24 -> Unit
        25 -> TransactionsCellTheme.typeLabelsSerializer()
        // Case 26 presents Intercom only while FeatureFlags.enabled is true, and returns Unit
        // either way, so callers get no sign of whether it opened.
        26 -> {
            if(FeatureFlags.enabled) Intercom.client().present()
            Unit
        }
        27 -> {}
        28 -> Unit
        else -> NavigationBarOptions.createItemListSerializerAlt()
    }
}
