package app.di

import android.view.View
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.internal.GeneratedComponent

/** The component of one view (VennButton, BasketToolbarButtonView): its bindings come from [appComponent]. */
class ViewComponentImpl(
    val appComponent: AppComponent,
    val retainedComponent: RetainedComponent,
    val featureComponent: FeatureComponent,
    val view: View,
) : ViewComponent, ViewWithFragmentComponent, GeneratedComponent
