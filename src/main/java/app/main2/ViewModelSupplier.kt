/*
 * Function object that returns the fragment given at construction on every call.
 */
package app.main2

class ViewModelSupplier(val viewModel: OccasionsFragment, val mode: Int) : () -> OccasionsFragment {
    operator override fun invoke(): OccasionsFragment {
        return viewModel
    }
}
