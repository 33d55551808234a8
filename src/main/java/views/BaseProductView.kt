/*
 * Injects its subclass as the layout is built: the init block calls inject, which gets the Hilt
 * view component through generatedComponent and reaches the app component behind it. Then, by the
 * view's concrete type, it assigns instances from that component's providers into the subclass's
 * fields. The component manager is created on first request and reused after that, and the
 * injected flag makes injection happen at most once per view.
 */
package views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.addresses.AddressFormView
import app.basket.ui.ProductCardView
import app.di.ViewComponentImpl
import basket.BasketRepository
import config.VennConfig
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The injecting base of the basket's product card and the address form (Hilt's generated view
 * base): a ConstraintLayout that fills the view's fields from the view component before the
 * subclass's own init runs (not in edit mode). [flags] is the generated base's default-arguments
 * mask and changes nothing here.
 */
abstract class BaseProductView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    flags: Int = 0,
) : ConstraintLayout(context!!, attrs, defStyleAttr, defStyleRes), GeneratedComponentManager<Any> {
    /**
     * Created lazily by generatedComponent and kept, so later calls ask the same manager for the
     * component.
     */
    private var componentManager: ViewComponentManager? = null
    /**
     * Set before any field is assigned; inject is public, so a second call returns without
     * fetching dependencies again.
     */
    private var injected = false

    init {
        inject()
    }

    fun inject() {
        if (injected || isInEditMode) return
        injected = true
        // The cast expects this view's component to be ViewComponentImpl; any other type throws
        // ClassCastException during construction.
        val component = generatedComponent() as ViewComponentImpl
        val appComponent = component.appComponent
        // A view of neither type below is still marked injected but receives no fields.
        when (val view = this) {
            is ProductCardView -> {
                view.vennConfig = appComponent.vennConfigProvider.get() as VennConfig
                view.typefaces = appComponent.typefacesProvider.get()
                view.basketRepository = appComponent.basketRepositoryProvider.get() as BasketRepository
                view.bookmarkRepository = appComponent.wishlistRepositoryProvider.get()
                view.currencyUtils = appComponent.createSessionStore()
                view.router = component.featureComponent.getRouter()
                view.imagePreferenceContext = appComponent.imagePreferenceContextProvider.get()
                view.priceCurrencyHandler = appComponent.priceCurrencyHandlerProvider.get()
                view.productStateMapper = appComponent.productStateMapperProvider.get()
            }
            is AddressFormView -> {
                view.vennConfig = appComponent.vennConfigProvider.get() as VennConfig
                view.typefaces = appComponent.typefacesProvider.get()
                view.vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get()
            }
        }
    }

    override fun generatedComponent(): Any =
        (componentManager ?: ViewComponentManager(this, false).also { componentManager = it }).generatedComponent()
}
