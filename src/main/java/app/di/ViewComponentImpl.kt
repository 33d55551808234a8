/*
 * Fills a bookmark view's dependencies by hand, the way a generated Hilt view component would. It
 * holds the app, retained and feature components beside the view, and inject reads each field
 * either from an app-component provider or from a feature-component factory.
 */
package app.di

import android.view.View
import app.basket2.AddToBasketResultHandler
import basket.BasketRepository
import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView
import injection.BookmarkComponent
import app.navigation.VennNavigator
import dialogs.CommonDialogs
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.internal.GeneratedComponent

/** The component of one view (VennButton, BasketToolbarButtonView): its bindings come from [appComponent]. */
class ViewComponentImpl(
    val appComponent: AppComponent,
    val retainedComponent: RetainedComponent,
    val featureComponent: FeatureComponent,
    val view: View,
) : ViewComponent, ViewWithFragmentComponent, GeneratedComponent, BookmarkComponent {
    /**
     * Each assignment calls get() when inject runs, so the view holds whatever instances the
     * providers hand out at that moment.
     */
    override fun inject(view: BookmarkWithVariationView) {
        view.vennConfig = appComponent.vennConfigProvider.get()
        view.router = featureComponent.createRouter()
        view.bookmarkRepository = appComponent.wishlistRepositoryProvider.get()
        // The provider's value is cast to BasketRepository. If the provider yields another type,
        // the cast throws ClassCastException and injection stops with the earlier fields already
        // set.
        view.basketRepository = appComponent.basketRepositoryProvider.get() as BasketRepository
        view.restockNotificationsRepository = appComponent.restockNotificationsRepositoryProvider.get()
        // A new AddToBasketResultHandler is built on each inject, around the feature component's
        // dialogs cast to CommonDialogs.
        view.addToBasketViewUtil = AddToBasketResultHandler(featureComponent.commonDialogsProvider.get() as CommonDialogs)
        view.currencyUtils = appComponent.createSessionStore()
        view.imagePreferenceContext = appComponent.imagePreferenceContextProvider.get()
        view.typefaces = featureComponent.getTypefaces()
        view.priceCurrencyHandler = appComponent.priceCurrencyHandlerProvider.get()
        view.productStateMapper = appComponent.productStateMapperProvider.get()
    }

    /** [appComponent] and [featureComponent] under the names that the views' injectors read. */
    val singletonComponent: AppComponent get() = appComponent
    val activityComponent: FeatureComponent get() = featureComponent
}
