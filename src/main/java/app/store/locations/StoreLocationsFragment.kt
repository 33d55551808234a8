package app.store.locations

import Af.x_2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.d0_2

class StoreLocationsFragment : HiltFragment() {
    @JvmField
    val viewModelLazy: ua.f_2

    lateinit var adapterFactory: Gi.AdapterFactory

    lateinit var imageLoader: Gi.ImageLoader

    lateinit var themeProvider: app.navigation.ThemeProvider

    lateinit var navigator: Di.Navigator

    lateinit var launcher: ActivityResultLauncher<Array<String>>

    override fun shouldShowBottomNav(): Boolean = true

    override fun screenName(): String = "store_locations"

    fun viewModel(): StoreLocatorViewModel = viewModelLazy.value as StoreLocatorViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher must be registered before the fragment is created, so it is set up in
        // onAttach and released in onDetach.
        launcher = registerForActivityResult(d0_2(3), X2.r_2(this, 6))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext(), null, 6)
        composeView.setContent(
            v0.b_2(
                x_2(this, 20),
                true,
                1202093353
            )
        )
        return composeView
    }

    override fun onDetach() {
        launcher.unregister()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is made unless the flag is exactly true, so a null value also prompts.
        if (viewModel().coarseLocationPermissionGranted.d() != true) {
            launcher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
        }
    }

    init {
        // The owner lazy is created in NONE thread-safety mode, with no locking, so it must be
        // read on one thread.
        val ownerProducer = Vf.f_2(this, 28)
        val owner = go.m.a(go.n_2.NONE, Vf.f_2(ownerProducer, 29))
        // Kind 0 picks the owner's default factory when available, else this fragment's own.
        viewModelLazy = ua.f_2(
            StoreLocatorViewModel::class,
            Ug.f_2(owner, 14),
            DispatchingLambda(0, this, owner),
            Ug.f_2(owner, 15)
        )
    }
}
