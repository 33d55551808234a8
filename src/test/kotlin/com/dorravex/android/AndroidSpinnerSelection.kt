package com.dorravex.android

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * AbsSpinner.setSelection as Android runs it: the spinner tells its listener of the new selection
 * after its next layout. Robolectric's shadow also calls the listener at once, so each choice
 * reached it twice (the settings screen asked to confirm a country twice). Named in
 * robolectric.properties.
 */
@Implements(AbsSpinner::class)
class AndroidSpinnerSelection : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        reflector(Selection::class.java, spinner).setSelection(position)
    }

    @ForType(AbsSpinner::class)
    interface Selection {
        @Direct
        fun setSelection(position: Int)
    }
}
