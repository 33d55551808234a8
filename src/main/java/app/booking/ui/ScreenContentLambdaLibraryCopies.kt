package app.booking.ui

// A copy of maps-compose's map node updater that the minifier merged into ScreenContentLambda as
// kind 10 (the GoogleMap composable's internal `MapUpdater`: the map applier, the properties node
// and its setters). Nothing in the project constructs kind 10; it reaches the library's internal
// classes, so this file stays out of the build. The function is kept as it stood in
// ScreenContentLambda, where `10 -> return renderProductScreen(o, o1)` dispatched to it. Kind 23,
// kotlin-reflect's descriptor equivalence key, is kept below as it stood.

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import locals.LocalThemeConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.MutableState
import accountdetails.AccountDetailsComposables
import accountdetails.AccountDetailsFragment
import accountdetails.AccountDetailsTitle
import addressbook.AddressBookComposables
import addressbook.AddressBookFragment
import addresses.AddressesFragment
import addresses.AddressesTitle
import addresslist.AddressListComposables
import addresslist.AddressListFragment
import addresslist.AddressListLeading
import addresslist.AddressListTitle
import android.graphics.Color
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import colors.ColorParsing
import com.dorravex.model.api.Category
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.CategoryStyle
import com.dorravex.model.config.TabBarTheme
import com.dorravex.model.config.TabIndicatorStyle
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.booking.AppointmentTheme
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.homepage.ConciergeTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import concierge.ConciergeFragment
import app.data.loaders.ActionLambda
import contentpage.ContentPageFragment
import contentpage.GalleryReference
import contentpage.MediaLambda
import domain.ButtonLinker
import domain.VennConfig
import filters.FilterModal
import filters.FiltersSheet
import homepage.HomeFragment
import homescreen.HomeScreens
import images.VennImages
import kotlin.coroutines.EmptyCoroutineContext
import links.NoArgDefaultReference
import links.NoArgReference
import links.OneArgReference
import locals.ResourceProviderLocal
import locals.ThemeLocal
import locals.VennConfigLocal
import menu.MenuContent
import navbar.NavigationBars
import orders.OrdersComposables
import app.compose.screens.OrdersFragment
import orders.ScreenSlotContent
import pages.PageScreens
import picker.PickerFragment
import picker.PickerTopBar
import app.productpage.ProductFragment
import product.StateToggle
import profile.ProfileEffect
import profile.ProfileFragment
import profile.ProfileState
import resources.ResourceProvider
import app.theme.mapping.Router
import router.ScreenMode
import routing.RouterReference
import routing.ToggleReference
import screens.ScreenBody
import settings.SettingsComposables
import app.settings3.SettingsFragment
import shapes.ShapeStyles
import sheet.SheetComposables
import sidemenu.SideMenuFragment
import app.store.locations.StoreLocationsFragment
import styling.BackgroundModifiers
import tabbar.TabIndicators
import text.VennText
import app.ui.theme.VennTheme
import androidx.compose.runtime.Composable
import venn.VennComposeContent
import venn.VennComposeFragment
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.compose.call
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect

internal class ScreenContentLambdaLibraryCopies(val subject: Any?, val host: Any?) {
    private fun renderProductScreen(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        composer.startReplaceGroup(-2039993954)
        val applier = composer.applier
        val mapApplier = applier as Q9.p_2
        val state = subject as Q9.V_2
        // When the flag in state is true, value 4 sets the view to importantForAccessibility "no
        // hide descendants", which hides the map subtree from accessibility services.
        if (state.a.value as Boolean) {
            mapApplier.f.setImportantForAccessibility(4)
        }
        val density = composer.consume(a1.o0_2.h)
        val layoutDirection = composer.consume(a1.o0_2.n)
        composer.startReplaceGroup(-513396093)
        val stateChanged = composer.changed(state)
        val map = mapApplier.e
        val factoryChanged = composer.changedInstance(map) or stateChanged or composer.changed(density) or composer.changed(layoutDirection)
        // The node factory captures the state, map, density and layout direction, and is recreated
        // when any of them changes.
        val factory = cached(composer, factoryChanged) { Of.f_2(state, map, density, layoutDirection, 1) } as Function0<Any?>
        composer.endReplaceGroup()
        // This check comes after the applier has already been cast, so it can only run if that
        // cast succeeded; it mirrors the generic node guard.
        if (applier !is Q9.p_2) {
            n0.b_2.u()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Set calls update properties only when their value differs from the one last applied.
        n0.b_2.D(composer, density, Q9.T_2.b)
        n0.b_2.D(composer, layoutDirection, Q9.T_2.d)
        n0.b_2.D(composer, state.b.value as String?, Q9.T_2.e)
        n0.b_2.D(composer, state.d.value as P.r0_2, Q9.S_2(map, 16))
        // only a missing location source is supported here
        if (state.e.value != null) {
            throw ClassCastException()
        }
        n0.b_2.A(composer, null, Q9.S_2(map, 17))
        n0.b_2.A(composer, false, Q9.S_2(map, 18))
        n0.b_2.A(composer, false, Q9.S_2(map, 19))
        n0.b_2.A(composer, false, Q9.S_2(map, 20))
        n0.b_2.A(composer, false, Q9.S_2(map, 21))
        n0.b_2.A(composer, null, Q9.S_2(map, 0))
        n0.b_2.A(composer, null, Q9.S_2(map, 1))
        n0.b_2.A(composer, state.a().a, Q9.S_2(map, 2))
        n0.b_2.A(composer, state.a().b, Q9.S_2(map, 3))
        n0.b_2.A(composer, state.a().c, Q9.S_2(map, 4))
        n0.b_2.A(composer, state.h.value as Int?, Q9.S_2(map, 5))
        n0.b_2.A(composer, true, Q9.S_2(map, 6))
        n0.b_2.A(composer, true, Q9.S_2(map, 7))
        n0.b_2.A(composer, state.b().a, Q9.S_2(map, 8))
        n0.b_2.A(composer, true, Q9.S_2(map, 9))
        n0.b_2.A(composer, true, Q9.S_2(map, 10))
        n0.b_2.A(composer, true, Q9.S_2(map, 11))
        n0.b_2.A(composer, true, Q9.S_2(map, 12))
        n0.b_2.A(composer, true, Q9.S_2(map, 13))
        n0.b_2.A(composer, state.b().b, Q9.S_2(map, 14))
        n0.b_2.A(composer, true, Q9.S_2(map, 15))
        val cameraState = state.c
        n0.b_2.D(composer, cameraState.value as Q9.d_2, Q9.T_2.c)
        composer.endNode()
        composer.endReplaceGroup()
        x4.s.g(composer, 0)
        // The content lambda from host is composed with the camera position wrapped as a local,
        // after the node closes.
        n0.b_2.a(Q9.e_2.a.a(cameraState.value as Q9.d_2), host as Function2<Any?, Any?, Any?>, composer, 8)
        return Unit
    }

    // kotlin-reflect's descriptor equivalence key, merged in as kind 23 (AppContextHolder's
    // areEqual, itself kotlin-reflect's, built it): it compares the two arguments to the stored
    // subject and host.
    private fun kind23(o: Any?, o1: Any?): Any? {
        // Kind 23 is not composable: it compares the two arguments to the stored subject
        // and host with equals and returns the Boolean.
        val first = o as Ko.l?
        val second = o1 as Ko.l?
        return first == subject as Ko.b_2? && second == host as Ko.b_2?
    }
}
