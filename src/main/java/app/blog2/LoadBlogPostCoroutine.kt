/*
 * Loads a blog post into the fragment's web view and sets up its shoppable-product buttons. The
 * store key override is read on the IO dispatcher, and the post comes from the repository cache or
 * a fetch. All view work then runs on the main dispatcher. If the post has a matching metafield,
 * the function fetches products, styles the basket and add-to-bag buttons, wires their listeners
 * and shows them.
 */
package app.blog2

import com.dorravex.android.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import app.support2.ColorUtils2
import app.util.dpToPx
import android.widget.Button
import androidx.core.view.isVisible

import coil.load

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import timber.log.Timber

public suspend fun CoroutineScope.loadBlogPost(fragment: BlogPostFragment) {
    // The result is awaited at once, so this only moves the read onto IO and nothing else overlaps
    // it.
    val deferredStoreAndroidID =
        async(Dispatchers.IO) storeAndroidID@{
            return@storeAndroidID fragment.viewModel.localeDataStore.readStoreKeyOverride()
        }
    // A null override falls back to the string resource.
    val storeKeyOverride = deferredStoreAndroidID.await()
        ?: fragment.getString(R.string.shopify_store_key)
    val slug = fragment.slug.value
    // A cache hit skips getPost, and if both yield null the function returns without touching any
    // view.
    val post =
        fragment.blogsRepository.cache[slug]
            ?: fragment.blogsRepository.getPost(slug)
    if (post != null) {
        // View calls must happen on the main thread, so everything below runs inside this block.
        withContext(Dispatchers.Main) {
            val pageHtml = post.pageHtml
            // Inline HTML is used only with a non-empty store URL, because that URL, with https
            // prefixed, is the base that relative links in the HTML resolve against.
            if (pageHtml != null && fragment.vennConfig.infoConfig.storeUrl.isNotEmpty()) fragment.binding.toolbarOrWebView.loadDataWithBaseURL(
                "https://${fragment.vennConfig.infoConfig.storeUrl}",
                pageHtml,
                null, "UTF-8", null
            )
            else {
                // The replace removes every "/blogs", so "/blogs/news/a" becomes "/news/a". A null
                // url gives an empty path, so the URL ends with the store key.
                val contentUrl = post.url?.replace("/blogs", "")
                    .orEmpty()
                val url = "https://api.blogs.example/blog-proxy/$storeKeyOverride$contentUrl"
                Timber.d("Loading blog url: $url")
                fragment.binding.toolbarOrWebView.loadUrl(url)
            }
            val key = fragment.vennConfig.infoConfig.articleShoppableProductsMetafieldKey
            // With no key configured, both buttons keep whatever visibility they had.
            if (key == null) return@withContext
            val config = post.metafields
                ?.find { it.key == key }
            // If several metafields match, find takes the first. If none match, both buttons are
            // hidden and no products are fetched.
            if (config == null) {
                fragment.binding.ivBasketIconView.visibility = View.GONE
                fragment.binding.appBar.visibility = View.GONE
                return@withContext
            }
            fragment.viewModel.fetchBlogShoppableProducts(config.value)
            // A missing level here skips the styling that follows, but the listeners and
            // visibility at the end still apply.
            val webViewTheme = fragment.vennConfig.themeConfig.webViewTheme
            if (webViewTheme != null) {
                val modalButtons = webViewTheme.modalButtons
                if (modalButtons != null) {
                    val articleShoppableProducts = modalButtons.articleShoppableProducts
                    if (articleShoppableProducts != null) {
                        val basketButton = articleShoppableProducts.basketButton
                        if (basketButton != null) {
                            val ivBasketIconView = fragment.binding.ivBasketIconView
                            ivBasketIconView.load(basketButton.image?.url)
                            // Black is passed as the default for parseColorOrDefault.
                            val background = GradientDrawable()
                            background.setColor(
                                ColorUtils2.parseColorOrDefault(Color.BLACK, basketButton.backgroundColor)
                            )
                            background.cornerRadius =
                                basketButton.borderStyle.cornerRadius.dpToPx()
                                    .toFloat()
                            fragment.binding.ivBasketIconView.background = background
                        }
                        val addToBagButton = articleShoppableProducts.addToBagButton
                        if (addToBagButton != null) {
                            val text = addToBagButton.text
                            fragment.binding.appBar.setButtonText(text.orEmpty())
                            val borderStyle = addToBagButton.borderStyle
                            val backgroundColor = addToBagButton.backgroundColor
                            val addToBagBackground = GradientDrawable()
                            val color = borderStyle?.color
                            // With no border colour, the fill comes from backgroundColor or the
                            // black resource. With one, the gradient is oriented left to right and
                            // filled only when backgroundColor is set.
                            if (color.isNullOrEmpty()) {
                                addToBagBackground.setColor(
                                    if (backgroundColor != null) ColorUtils2.parseColorOrDefault(Color.BLACK, backgroundColor)
                                    else fragment.binding.appBar.context.getColor(R.color.black)
                                )
                            }
                            else {
                                addToBagBackground.orientation =
                                    GradientDrawable.Orientation.LEFT_RIGHT
                                if (backgroundColor != null)
                                    addToBagBackground.setColor(
                                        ColorUtils2.parseColorOrDefault(Color.BLACK, backgroundColor)
                                    )
                            }
                            // The raw radius is multiplied by 3 and not passed through dpToPx, so
                            // 4 gives 12f, and a missing radius gives 0.
                            val cornerRadius = (borderStyle?.cornerRadius?.toFloat() ?: 0f) * 3f
                            addToBagBackground.cornerRadius = cornerRadius
                            // The width is the border width through dpToPx, or 1 through dpToPx if
                            // absent. The colour parses the same border colour tested above, with
                            // black as the default.
                            addToBagBackground.setStroke(
                                borderStyle?.width?.let { b ->
                                    b.dpToPx() } ?: 1.dpToPx(),
                                ColorUtils2.parseColorOrDefault(Color.BLACK, borderStyle?.color)
                            )
                            // If the app bar has no child with this id, the background is left
                            // unset.
                            fragment.binding.appBar.findViewById<Button>(R.id.button)?.run {
                                background = addToBagBackground
                            }
                            fragment.binding.appBar.setIsLoadingSafely(false)
                        }
                    }
                }
            }
            // Kinds 0 and 1 distinguish the basket-icon listener from the app-bar listener.
            fragment.binding.ivBasketIconView.setOnClickListener(BasketClickListener(fragment, 0))
            fragment.binding.appBar.setOnClickListener(BasketClickListener(fragment, 1))
            // Both buttons are shown whenever a metafield matched, even when no web-view theme
            // styled them.
            fragment.binding.ivBasketIconView.isVisible = true
            fragment.binding.appBar.isVisible = true
        }
    }
}
