package com.dorravex.android.ui.cards.legacy

import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import config.VennConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.theme.ApiClient
import app.ui.binding.ImageOverlayBinding
import app.flow.collect.WishlistRepository
import app.di.ConfigManager
import app.di.ViewComponentImpl
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorravex.android.R
import javax.inject.Inject
import timber.log.Timber

class BookmarkView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0), GeneratedComponentManager<Any> {
    // Generated component for injecting
    private var componentManager: ViewComponentManager? = null
    /**
     * Creates the holder on first call and reuses it afterwards, so every call returns a component
     * from the same holder.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    // Resolves the injected dependencies from the generated component
    private fun inject() {
        // Runs from init only, and only outside edit mode; the casts assume the holder yields a
        // ViewComponentImpl.
        val singletonComponent = (generatedComponent() as ViewComponentImpl).appComponent
        wishlistRepository = singletonComponent.wishlistRepositoryProvider.get() as WishlistRepository
        vennConfig = singletonComponent.vennConfigProvider.get() as VennConfig
        resourceProvider = singletonComponent.apiClientProvider.get() as ApiClient
    }

    @Inject
    lateinit var wishlistRepository: WishlistRepository

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var resourceProvider: ApiClient

    // Composite disposable to manage subscriptions
    private val compositeDisposable = CompositeDisposable()

    private lateinit var binding: ImageOverlayBinding

    // Bookmark style int value from XML attribute
    var bookmarkStyle = initialStyle

    private var initialized = false

    init {
        // The initialized flag keeps inject from running more than once.
        if (!isInEditMode && !initialized) {
            initialized = true
            inject()
        }

        // Inflate the layout
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_bookmark, this, false)
        addView(view)
        binding = ImageOverlayBinding.bind(view)

        // Initialize attributes and style from XML
        if (attrs != null) {
            // The TypedArray must be recycled; the finally block does this even if a read throws.
            val typedArray = getContext().theme.obtainStyledAttributes(attrs, R.styleable.BookmarkView, 0, 0)
            try {
                bookmarkStyle = typedArray.getInt(R.styleable.BookmarkView_bookmarkStyle, initialStyle)
                // The default is 24 when the attribute is absent.
                val widthAndHeight = typedArray.getInt(R.styleable.BookmarkView_widthAndHeight, 24)
                val width = (widthAndHeight * resources.displayMetrics.density).toInt()
                // The size is checked after conversion. A converted width of 100 gives an 80x80
                // image, and 60 gives 60x60.
                if (width > 90) {
                    binding.imageView.layoutParams = LayoutParams(80, 80)
                } else {
                    binding.imageView.layoutParams = LayoutParams(width, width)
                }
            } finally {
                typedArray.recycle()
            }
        }

        // The view starts unbookmarked until bindWishlistClick supplies a product.
        setBookmarked(false)
    }

    override fun onDetachedFromWindow() {
        // This clears the subscriptions added by bindWishlistClick so their callbacks stop
        // updating this view after it is detached.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Updates the view to reflect the bookmarked state.
     * Drop stores use fixed drawables; otherwise the icon comes from the
     * resource provider according to the bookmark style.
     */
    private fun setBookmarked(isBookmarked: Boolean) {
        // In non-drop stores, a style other than 0, 1 or 2 leaves the current image unchanged.
        if (isBookmarked) {
            if ((vennConfig as ConfigManager).getInfoConfig().isDropStore) {
                binding.imageView.setImageResource(R.drawable.ic_bookmark_filled)
            } else {
                when (bookmarkStyle) {
                    0 -> binding.imageView.setImageDrawable(resourceProvider.getCheckboxDrawable(isBookmarked))
                    1 -> binding.imageView.setImageDrawable(resourceProvider.getHeartDrawable(isBookmarked))
                    2 -> binding.imageView.setImageDrawable(resourceProvider.getFavoriteDrawable(isBookmarked))
                }
            }
        } else {
            if ((vennConfig as ConfigManager).getInfoConfig().isDropStore) {
                binding.imageView.setImageResource(R.drawable.ic_bookmark_unfilled)
            } else {
                when (bookmarkStyle) {
                    0 -> binding.imageView.setImageDrawable(resourceProvider.getCheckboxDrawable(isBookmarked))
                    1 -> binding.imageView.setImageDrawable(resourceProvider.getHeartDrawable(isBookmarked))
                    2 -> binding.imageView.setImageDrawable(resourceProvider.getFavoriteDrawable(isBookmarked))
                }
            }
        }
    }

    /**
     * Binds click and wishlist state subscription for a specific product.
     * Sets initial bookmark state and listens for wishlist changes.
     *
     * @param productId The product ID to manage bookmark for
     * @param onWishlistClick Callback invoked when the bookmark is clicked
     */
    fun bindWishlistClick(productId: String, onWishlistClick: () -> Unit) {
        binding.imageView.setOnClickListener {
            toggleBookmark(productId, onWishlistClick)
        }

        // Set initial state and subscribe to change
        compositeDisposable.clear()
        setBookmarked((wishlistRepository as WishlistRepository).containsProduct(productId))

        // Only changes to this productId trigger a refresh. The state is read again from the
        // repository rather than taken from the event.
        val disposable = (wishlistRepository as WishlistRepository).itemChanges
            .filter { it.productId == productId }
            .subscribe({
                setBookmarked((wishlistRepository as WishlistRepository).containsProduct(productId))
            }, { Timber.e(it) })
        compositeDisposable.add(disposable)
    }

    /**
     * Toggles the displayed bookmarked state for the given productId
     * and invokes the click callback.
     */
    private fun toggleBookmark(productId: String, onWishlistClick: () -> Unit) {
        // This is read before onWishlistClick runs, so it is the pre-click membership inverted.
        // That value is shown without waiting for the repository to change.
        val newBookmarkedState: Boolean = !(wishlistRepository as WishlistRepository).containsProduct(productId)
        Timber.d("New bookmark status: $newBookmarkedState")
        onWishlistClick()
        setBookmarked(newBookmarkedState)
    }

    companion object {
        /**
         * Default bookmark style. Styles 0, 1 and 2 select the resource provider's
         * checkmark, wishlist and cart icons respectively.
         */
        const val initialStyle = 0

    }
}
