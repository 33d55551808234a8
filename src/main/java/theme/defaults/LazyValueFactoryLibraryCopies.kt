package theme.defaults

// Code the kotlinx.serialization compiler plugin generated that the minifier merged into
// LazyValueFactory: the lazily built child serializers of theme and shared models (cases 0-21, 25
// and the default). The serialization plugin generates them again for the models that compile, so
// nothing in the project needs them; this file stays out of the build.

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

internal object LazyValueFactoryLibraryCopies {
    fun invoke(index: Int): Any? = when(index)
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
        25 -> TransactionsCellTheme.typeLabelsSerializer()
        else -> NavigationBarOptions.createItemListSerializerAlt()
    }
}
