package views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di.ViewComponentImpl
import com.dorravex.android.feature.basket.ProductVariationButton
import com.dorravex.android.feature.basket.QuantityPickerView
import config.VennConfig
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The injecting base of the bag line's @AndroidEntryPoint frame views, the quantity picker and the
 * option button (Hilt's generated view base, which its build plugin puts under such a view): fills
 * the view's injected fields from the view component before the subclass's own init reads them
 * (not in edit mode).
 */
abstract class InjectingFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0), GeneratedComponentManager<Any> {
    private var componentManager: ViewComponentManager? = null

    init {
        if (!isInEditMode) {
            val component = generatedComponent() as ViewComponentImpl
            val appComponent = component.appComponent
            when (val view = this) {
                is QuantityPickerView -> {
                    view.vennConfig = appComponent.vennConfigProvider.get() as VennConfig
                    view.typefaces = appComponent.typefacesProvider.get()
                    view.router = component.featureComponent.getRouter()
                    view.productStateMapper = appComponent.productStateMapperProvider.get()
                }
                is ProductVariationButton -> {
                    view.vennConfig = appComponent.vennConfigProvider.get() as VennConfig
                    view.typefaces = appComponent.typefacesProvider.get()
                }
            }
        }
    }

    override fun generatedComponent(): Any =
        (componentManager ?: ViewComponentManager(this, false).also { componentManager = it }).generatedComponent()
}
