/*
 * Turns a product page's CMS module list into the data each module shows, passing results to
 * caller-supplied emit callbacks, mostly keyed by module uuid, instead of returning them.
 * filterVisibleModules decides which modules stay, from stock, login state, customer tags, product
 * conditions and a page type derived from the product, and preloads images for the modules it
 * keeps plus the theme's sticky CTA images. The stream and fetch methods each filter the list by
 * module type, cast newAttributes to the matching layout class and call a repository or the
 * endpoint API, usually wrapping the result as a LoadResult flow. loadRecommendationModules routes
 * five module types through dispatchRecommendations, which picks a data source from the
 * recommendation type. The companion builds option-selector rows from a product state's options
 * and variations.
 */
package app.storefront

import app.flow.BlogsRepository
import app.categories.CategoryRepository
import app.coroutine.state.ShopifySharedPreferences
import app.coroutines.InstagramPostRepository
import config.VennConfig
import app.network.VennEndpoint
import app.flow.internal.ProductLookup
import app.flow.internal.ProductPagingRepository
import app.flow.collect.WishlistRepository
import app.images.ClientHolder
import preferences.VennSharedPreferences
import app.productcard.CategoryOpen
import app.productpage.ProductBadgeType
import app.recent.RecentlyViewedLoader
import app.recent.RecentlyViewedSource
import app.result.AuthEventSuccess
import app.result.LoadResult
import app.result.toLoadResult
import app.result.toLoadResultFlow
import loyalty.LoyaltyRepository

import com.dorravex.model.api.Category
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.ProductConditionType
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.config.VisibilityCondition
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.OptionsSelectorItemValue
import com.dorravex.model.shared.ProductWishlistItem
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.vlayout.OptionIdentifier
import com.dorravex.model.vlayout.VBlogPostCarousel
import com.dorravex.model.vlayout.VCategoriesCarousel
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VDeliveryDateInfo
import com.dorravex.model.vlayout.VExpandingProductList
import com.dorravex.model.vlayout.VHorizontalStackButton
import com.dorravex.model.vlayout.VImageCarousel
import com.dorravex.model.vlayout.VImageCarouselImageConfig
import com.dorravex.model.vlayout.VImageWithPadding
import com.dorravex.model.vlayout.VLoyaltyBarcodeCard
import com.dorravex.model.vlayout.VLoyaltyNextTierRequirements
import com.dorravex.model.vlayout.VLoyaltyTierImageLinks
import com.dorravex.model.vlayout.VProductGrid
import com.dorravex.model.vlayout.VProductPhotoGrid
import com.dorravex.model.vlayout.VProductRecommendations
import com.dorravex.model.vlayout.VRelatedProductsGrid
import com.dorravex.model.vlayout.VSearchBar
import com.dorravex.model.vlayout.VStackImage
import com.dorravex.model.vlayout.VSubscriptionSelector
import com.dorravex.model.vlayout.VVirtualWalletCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * Loads the data behind CMS product-page layout modules: image carousels, blog posts,
 * bookmark rows, reviews, category grids, custom image grids and product recommendations.
 */
class LayoutDataLoader(
    val vennApiEndpoint: VennEndpoint,
    val productsRepository: ProductPagingRepository,
    val recentlyViewedRepository: RecentlyViewedSource,
    val categoriesRepository: CategoryRepository,
    val wishlistRepository: WishlistRepository,
    val shopableInstagramRepository: InstagramPostRepository,
    val blogsRepository: BlogsRepository,
    val vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val productDetailsRepository: ProductLookup,
    val loyaltyRepository: LoyaltyRepository,
    val imagePreloader: ClientHolder
) {
    /**
     * Builds the image list for one carousel and returns it as a one-entry map from moduleKey to
     * that list, so callers can merge several carousels into a single map. The list is empty when
     * no branch applies or the chosen source yields nothing.
     */
    suspend fun buildImageCarouselItems(
        moduleKey: String,
        imageCarousel: VImageCarousel,
        currentProductState: ProductState?
    ): Map<String, List<VImageCarouselImageConfig>> {
        val configs = mutableListOf<VImageCarouselImageConfig>()
        // Branches are checked in order, so explicit images always win: a carousel with images and
        // productAttribute "relatedProducts" shows only its own images. An unknown
        // productAttribute with no images gives an empty list.
        when {
            // Links are matched to images by index; with 3 images and 2 links the third image gets
            // a NONE link. A missing imageWidth becomes 0.
            imageCarousel.images.isNotEmpty() -> imageCarousel.images.forEachIndexed { i, _ ->
                configs.add(
                    VImageCarouselImageConfig(
                        imageWidth = imageCarousel.imageWidth ?: 0,
                        link = imageCarousel.links?.getOrNull(i) ?: LinkConfig(type = LinkConfigType.NONE),
                        imageUrl = imageCarousel.images.getOrNull(i) ?: ""
                    )
                )
            }
            // Builds one item per related product, each linking to that product's page by id.
            imageCarousel.productAttribute == "relatedProducts" -> {
                // A null product state or null related list adds nothing and leaves the list
                // empty.
                currentProductState?.relatedProductIds?.forEach { product ->
                    if (imageCarousel.selectedBorderStyle == null) {
                        // Without a selection border the current product is left out.
                        if (currentProductState.id != product.productId) {
                            // For example, related ids A, B, C on product B yield items for A and
                            // C only.
                            configs.add(
                                VImageCarouselImageConfig(
                                    imageWidth = imageCarousel.imageWidth ?: 0,
                                    link = LinkConfig(
                                        type = LinkConfigType.Product,
                                        payload = product.productId
                                    ),
                                    imageUrl = product.image ?: ""
                                )
                            )
                        }
                    } else {
                        // With a border style every related product is kept, and only the one
                        // matching the current product id is flagged selected, so the current
                        // product can be highlighted instead of dropped.
                        configs.add(
                            VImageCarouselImageConfig(
                                imageWidth = imageCarousel.imageWidth ?: 0,
                                link = LinkConfig(
                                    type = LinkConfigType.Product,
                                    payload = product.productId
                                ),
                                imageUrl = product.image ?: "",
                                isSelected = currentProductState.id == product.productId
                            )
                        )
                    }
                }
            }
            imageCarousel.productAttribute == "relatedCategory" -> {
                // Each product of the related category, as the related products are listed.
                currentProductState?.relatedCategoryId?.let { categoryId ->
                    val products = (fetchRelatedCategoryProducts(categoryId).first() as? AuthEventSuccess<*>)?.data as? List<*>
                    products?.filterIsInstance<Product>()?.forEach { product ->
                        configs.add(
                            VImageCarouselImageConfig(
                                imageWidth = imageCarousel.imageWidth ?: 0,
                                link = LinkConfig(type = LinkConfigType.Product, payload = product.id),
                                imageUrl = product.images.firstOrNull()?.url ?: ""
                            )
                        )
                    }
                }
            }
            imageCarousel.productAttribute == "metafieldImages" -> {
                // The URL list is read from the product's metafield at the configured key, with an
                // empty key used when none is configured.
                currentProductState?.let { state ->
                    val imagesString = state.getValueByMetaFieldKey(imageCarousel.imagesMetafieldKey ?: "")
                    // Splits on bare commas with no trimming, so "a.jpg,b.jpg" gives two items
                    // while "a.jpg, b.jpg" keeps the leading space in the second URL.
                    val imageUrls = imagesString?.split(",")
                    if (!imageUrls.isNullOrEmpty()) {
                        imageUrls.indices.forEach { i ->
                            configs.add(
                                VImageCarouselImageConfig(
                                    imageWidth = imageCarousel.imageWidth ?: 0,
                                    link = LinkConfig(type = LinkConfigType.NONE),
                                    imageUrl = imageUrls[i]
                                )
                            )
                        }
                    }
                }
            }
        }
        // The map always has exactly this one key, even when configs is empty.
        return mapOf(moduleKey to configs)
    }

    /**
     * Emits one single-entry map per VImageCarousel module, in config order, awaiting each emit
     * before building the next carousel.
     */
    suspend fun streamImageCarousels(
        modulesConfig: List<ModuleConfig>,
        currentProductState: ProductState?,
        emit: suspend (Map<String, List<VImageCarouselImageConfig>>) -> Unit
    ) {
        val imageCarouselModules = modulesConfig.filter { it.moduleType == ModuleType.VImageCarousel }
        for (module in imageCarouselModules) {
            // The cast assumes a VImageCarousel module always carries VImageCarousel attributes; a
            // mismatch throws here and is not caught, ending the loop.
            val imageCarousel = module.newAttributes as VImageCarousel
            val moduleId = module.uuid
            emit(buildImageCarouselItems(moduleId, imageCarousel, currentProductState))
        }
    }

    /**
     * Loads posts for each VBlogPostCarousel module and emits the module uuid, the configured post
     * count and a one-value success flow. The posts are fetched before emit, so the flow only
     * replays the loaded result.
     */
    suspend fun fetchBlogPostCarousels(
        modulesConfig: List<ModuleConfig>,
        emit: suspend (String, Int, Flow<LoadResult<*>>?) -> Unit
    ) {
        val blogCarouselModules = modulesConfig.filter { it.moduleType == ModuleType.VBlogPostCarousel }
        for (module in blogCarouselModules) {
            // This cast sits outside the try, so a mismatch ends the whole loop rather than
            // skipping one module.
            val blogPostCarousel = module.newAttributes as VBlogPostCarousel
            try {
                // A carousel with no blogCategory is skipped without emitting anything.
                val onlineStoreId = blogPostCarousel.blogCategory ?: continue
                // The same category value is passed for both id arguments, with descending order
                // and an empty final argument.
                val posts = this@LayoutDataLoader.blogsRepository
                    .getBlogPosts(onlineStoreId, onlineStoreId, SortOrder.DESC, "")
                // numberOfPosts is handed to the consumer as is; this method does not trim the
                // post list to it.
                emit(module.uuid, blogPostCarousel.numberOfPosts, flowOf(AuthEventSuccess(posts)))
            } catch (e: Exception) {
                // A failure in one module is logged at debug level and the loop moves on, so other
                // carousels still emit.
                Timber.d(e)
            }
        }
    }

    /**
     * Resolves the category first, then returns the paging repository's product flow for it;
     * fetchCategory suspends until the category is fetched.
     */
    suspend fun fetchCategory(categoryId: String): Flow<List<Product>> {
        val category = categoriesRepository.fetchCategory(categoryId)
        return productsRepository.load(CategoryOpen(category = category))
    }

    /**
     * Emits a categories flow for each VCategoryGrid or VCategoriesCarousel module, in config
     * order.
     */
    suspend fun fetchCategoryGrids(
        modulesConfig: List<ModuleConfig>,
        emit: suspend (String, Flow<LoadResult<*>>) -> Unit
    ) {
        val categoryModules = modulesConfig.filter {
            it.moduleType == ModuleType.VCategoryGrid || it.moduleType == ModuleType.VCategoriesCarousel
        }
        for (module in categoryModules) {
            try {
                // Grids read categoryPairIds and carousels read categoryIds; a null list skips the
                // module, and a failed fetch or cast is logged so later modules still run.
                val categoryIds = when (module.moduleType) {
                    ModuleType.VCategoryGrid -> (module.newAttributes as VCategoryGrid).categoryPairIds
                    ModuleType.VCategoriesCarousel -> (module.newAttributes as VCategoriesCarousel).categoryIds
                    else -> null
                } ?: continue
                emit(module.uuid, loadCategoriesForPairs(categoryIds))
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Fetches every id in one repository call and converts the result to a LoadResult flow.
     */
    suspend fun loadCategoriesForPairs(categoryIds: List<String>): Flow<LoadResult<*>> =
        categoriesRepository.fetchCategories(categoryIds).toLoadResult()

    /**
     * Returns only the name of the fetched category; dispatchRecommendations uses it as the third
     * emit argument for category rows.
     */
    suspend fun fetchCategoryName(categoryId: String): String? =
        categoriesRepository.fetchCategory(categoryId).name

    suspend fun fetchProductByPath(path: String, storeUrl: String): Flow<LoadResult<*>> {
        // Every "/products/" occurrence is removed, so "/products/red-shoe" becomes "red-shoe".
        val pathWithNoSlashes = path.replace("/products/", "")
        // The review cards' call: the product's Judge.me reviews by its handle and id.
        return vennApiEndpoint.api.getJudgeMeReviews(pathWithNoSlashes, storeUrl).toLoadResultFlow()
    }

    /**
     * Emits one reviews flow for each VReviewCards module. Every emission uses the same path and
     * store URL, and no module id is passed, so the consumer cannot tell which module a flow
     * belongs to.
     */
    suspend fun fetchReviewCards(
        modulesConfig: List<ModuleConfig>,
        path: String,
        storeUrl: String,
        emit: suspend (Flow<LoadResult<*>>) -> Unit
    ) {
        for (module in modulesConfig) {
            if (module.moduleType == ModuleType.VReviewCards) {
                emit(fetchProductByPath(path = path, storeUrl = storeUrl))
            }
        }
    }

    /**
     * Only the first VBookmarksRow module is used. emit is still called when there is none, with a
     * null uuid, and the bookmarks are fetched in both cases.
     */
    suspend fun processBookmarksRow(
        productPage: List<ModuleConfig>,
        emit: suspend (String?, Flow<List<ProductWishlistItem>>?) -> Unit
    ) {
        val productBookmark = productPage.find {
            it.moduleType == ModuleType.VBookmarksRow
        }
        emit(
            productBookmark?.uuid,
            wishlistRepository.getBookmarks()
        )
    }

    /**
     * Requests products from the endpoint when none are cached yet.
     */
    suspend fun observeFirstProduct(): Flow<List<Product>> {
        // The always-true predicate takes every cached product; only an empty cache triggers the
        // fetch.
        val firstProduct = productsRepository.getCachedProducts { true }.firstOrNull()
        if (firstProduct == null) {
            // The fetch runs with an empty category, params, sort and query, and its result is not
            // used here.
            vennApiEndpoint.fetchProducts(categoryId = "", params = emptyMap(), sort = "", query = "")
        }
        // The flow is cold, so the cache is read again each time it is collected rather than at
        // call time.
        return flow {
            emit(productsRepository.getCachedProducts { true })
        }
    }

    /**
     * Picks the product's tags that contain any non-blank prefix, then chooses a query by how many
     * tags match. A null product or no matching tags gives a flow that completes without emitting.
     */
    suspend fun fetchProductsByTags(
        tagPrefixes: List<String>,
        product: Product?
    ): Flow<LoadResult<*>> {
        val tagsToFetch = product?.tagsSeparated?.filter { tag ->
            tagPrefixes.any { tagPrefix ->
                tagPrefix.isNotBlank() && tag.contains(tagPrefix)
            }
        }
        return when {
            // A single matching tag is sent whole, prefix included, to the filtered-products call;
            // for example, tag "look-42" queries "look-42".
            tagsToFetch?.count() == 1 -> {
                vennApiEndpoint.api.getFilteredProducts(tagsToFetch.single()).toLoadResultFlow()
            }
            else -> {
                // With two or more matches, only the first prefix's text is removed from each tag;
                // prefixes ["look-"] and tags ["look-1", "look-2"] give ids ["1", "2"], which are
                // then loaded by id.
                val tagIds = tagsToFetch?.map {
                    it.replace(tagPrefixes.first(), "")
                }
                if (tagIds.isNullOrEmpty()) {
                    // An empty flow, so callers that collect it forward nothing for the module.
                    flow<LoadResult<*>> { }
                } else {
                    flow { emit(AuthEventSuccess(productsRepository.getProductsByIds(tagIds))) }
                }
            }
        }
    }

    /**
     * Requests the first page, capped at 20 products, with no cursor; only that page is used.
     */
    suspend fun fetchRelatedCategoryProducts(categoryId: String): Flow<LoadResult<*>> =
        vennApiEndpoint.api.getProductsByCategoryCursor(
            limit = 20,
            categoryId = categoryId,
            cursor = null
        ).toLoadResultFlow()

    /**
     * Picks a product source for one module and passes it to emit as (moduleId, flow, title). The
     * title is set only for category recommendations. emit is not a suspend function, while the
     * ProductTag and RecommendedShopify branches suspend here until their source flow finishes.
     */
    suspend fun dispatchRecommendations(
        moduleId: String,
        recommendationType: RecommendationTypes?,
        categoryKey: String? = null,
        product: Product?,
        placementId: String? = null,
        tagPrefixes: List<String>? = null,
        productRelation: String? = null,
        emit: (String, Flow<*>?, String?) -> Unit
    ) {
        // A product relation takes precedence over recommendationType: when a relation is named
        // and a product exists, this branch always returns, even if the product has no such
        // relation, in which case nothing is emitted.
        if (productRelation != null && product != null) {
            product.productRelations?.get(productRelation)?.let { relatedProducts ->
                val productIds = buildList {
                    for (relatedProduct in relatedProducts) {
                        // Related entries with a null productId are left out of the id list.
                        relatedProduct.productId?.let(::add)
                    }
                }
                // Products are loaded by id only when the emitted flow is collected.
                emit(moduleId, flow { this.emit(productsRepository.getProductsByIds(productIds)) }, null)
            }
            return
        }

        when (recommendationType) {
            RecommendationTypes.RecentlyViewed -> {
                emit(moduleId, fetchRecentlyViewed(), null)
            }
            RecommendationTypes.Category -> {
                // A null categoryKey emits nothing; the three module types that pass no
                // categoryKey therefore get nothing from a Category type.
                categoryKey?.let {
                    // The category flow is collected once by first() to test for emptiness and
                    // then handed on, so the consumer collects it again.
                    val categoryProducts = fetchCategory(categoryId = categoryKey)
                    // Falls back to the repository's products when the category flow starts empty.
                    if (categoryProducts.first().isEmpty()) {
                        val products = flowOf(productsRepository.getCategoryProducts(categoryKey))
                        emit(moduleId, products, fetchCategoryName(categoryKey))
                    } else {
                        emit(moduleId, categoryProducts, fetchCategoryName(categoryKey))
                    }
                }
            }
            RecommendationTypes.ProductTag -> {
                tagPrefixes?.let {
                    // Each value from the tag query is re-emitted as its own single-value flow, so
                    // one module can receive several emits.
                    fetchProductsByTags(it, product).collect { products ->
                        emit(moduleId, flowOf(products), null)
                    }
                }
            }
            RecommendationTypes.RelatedCategory -> {
                product?.relatedCategory?.let {
                    // The related category value is wrapped in a new Category before loading its
                    // products.
                    emit(moduleId, productsRepository.load(CategoryOpen(category = Category(it))), null)
                }
            }
            RecommendationTypes.RecommendedShopify -> {
                // Needs a product id; placementId may be null, which is how modules without one
                // call it.
                product?.id?.let { id ->
                    fetchPlacementProducts(id, placementId).collect { products ->
                        emit(moduleId, flowOf(products), null)
                    }
                }
            }
            RecommendationTypes.ShopTheLook -> {
                // Emits nothing when the product has no shop-the-look ids.
                product?.shopTheLookProductIds?.let { shopTheLookProductIds ->
                    emit(
                        moduleId,
                        flow { this.emit(productsRepository.getProductsByIds(shopTheLookProductIds)) },
                        null
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Wraps the recently viewed source in a cold flow, so the read happens on each collection.
     */
    private suspend fun fetchRecentlyViewed(): Flow<*> =
        flow { emitRecentlyViewed(recentlyViewedRepository) }

    suspend fun fetchPlacementProducts(
        itemId: String,
        placementId: String?
    ): Flow<Any?> =
        vennApiEndpoint.api.getProductRecommendations(itemId, placementId).toLoadResultFlow()
            // The modules take the product list (a failed call hands on null, which they skip).
            .map { (it as? AuthEventSuccess<*>)?.data }

    /**
     * Emits one map per VCustomImageGrid module, trying sources in order: the module's own image
     * URLs, then an Instagram feed, then a named image gallery on the product. A module whose
     * chosen source yields nothing gets no emit.
     */
    suspend fun streamCustomImageGrids(
        modulesConfig: List<ModuleConfig>,
        currentProductState: ProductState?,
        emit: suspend (Map<String, List<VCustomImageGridItem>>) -> Unit
    ) {
        val customImageGrids =
            modulesConfig.filter { it.moduleType == ModuleType.VCustomImageGrid }
        for (module in customImageGrids) {
            val imageGrid = module.newAttributes as VCustomImageGrid
            when {
                imageGrid.imageUrls.isNotEmpty() -> emit(
                    mapOf(module.uuid to imageGrid.generateCustomImageGridList())
                )
                else -> {
                    val instagramUsername = imageGrid.instagramServiceUsername
                    val instagramService = imageGrid.instagramService
                    // Instagram is used only when both the service and the username are set; if
                    // either is missing the gallery path is used.
                    if (instagramService != null && instagramUsername != null) {
                        val instagramPosts = shopableInstagramRepository.loadPosts(
                            page = 0,
                            username = instagramUsername,
                            type = instagramService
                        )
                        // The grid size caps the post count; for example, 3 rows of 2 images gives
                        // at most 6 posts. A null post list emits nothing, and a missing image URL
                        // becomes empty.
                        val imageCount = imageGrid.yImages * imageGrid.xImages
                        instagramPosts?.take(imageCount)
                        instagramPosts?.take(imageCount)
                            ?.map { post ->
                                VCustomImageGridItem(
                                    imageUrl = post.imageUrl ?: ""
                                )
                            }
                            ?.let { items -> emit(mapOf(module.uuid to items)) }
                    } else {
                        // The gallery is looked up by name on the current product state, and each
                        // entry keeps its image URL and text.
                        imageGrid.imageGalleryName?.let { imageGalleryName ->
                            val imageGalleries = currentProductState?.imageGalleries?.get(imageGalleryName)
                                ?.map { imageGallery ->
                                    VCustomImageGridItem(
                                        imageUrl = imageGallery.imageUrl,
                                        text = imageGallery.text
                                    )
                                }
                            if (imageGalleries != null) {
                                emit(mapOf(module.uuid to imageGalleries))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the modules that pass both the visibility condition and the page type check and,
     * when a product exists, every product condition. As a side effect it preloads images for the
     * modules it returns and for the theme's sticky CTA.
     */
    suspend fun filterVisibleModules(
        modules: List<ModuleConfig>,
        currentProductState: ProductState?
    ): List<ModuleConfig> {
        // With no product state, the product and page type are both null; product conditions are
        // then skipped.
        val product = currentProductState?.product
        // Page type of the current product, matched against each module's page types.
        val productPageType = currentProductState?.product?.let { currentProduct ->
            when {
                // The first matching case wins; for example, a drop-store product tagged both
                // "madeToOrder" and "closed" is MadeToOrder.
                currentProduct.tagsSeparated.any { it == "madeToOrder" } -> ProductBadgeType.MadeToOrder
                currentProduct.isPreview(vennConfig.infoConfig) -> ProductBadgeType.Preview
                currentProduct.tagsSeparated.any { it == "griptape-offer" } -> ProductBadgeType.GripTapeOffer
                // Open is tested before Closed and Upcoming, so in a drop store a product with any
                // in-stock variation is Open even when it carries one of those tags.
                vennConfig.infoConfig.isDropStore && currentProduct.firstVariationInStock != null ->
                    ProductBadgeType.Open
                vennConfig.infoConfig.isDropStore && currentProduct.tagsSeparated.any { it == "closed" } ->
                    ProductBadgeType.Closed
                vennConfig.infoConfig.isDropStore && currentProduct.tagsSeparated.any { it == "upcoming" } ->
                    ProductBadgeType.Upcoming
                else -> ProductBadgeType.Product
            }
        }
        // Never assigned, so the selling-plan condition always hides its module.
        val selectedVariation: ProductVariationConfig? = null
        // A module with no visibility condition passes this check, and conditions without a case
        // here count as visible.
        val visibleModules = modules.filter { module ->
            val typeVisible = module.visibilityCondition?.let { visibility ->
                when (visibility) {
                    // With no product, both out-of-stock conditions show their modules.
                    VisibilityCondition.OutOfStockVariation ->
                        product?.variations?.any { it.quantity == 0 } ?: true
                    VisibilityCondition.OutOfStock ->
                        product?.isOutOfStock(vennConfig.infoConfig) ?: true
                    // InStock needs a product; with none, the module is hidden.
                    VisibilityCondition.InStock ->
                        product != null && !product.isOutOfStock(vennConfig.infoConfig)
                    VisibilityCondition.RelatedCategoryRequired -> product?.relatedCategory != null
                    // A single related product that is the product itself hides the module; a null
                    // related list shows it and an empty one hides it.
                    VisibilityCondition.RelatedProductsRequired -> {
                        val relatedProducts = product?.relatedProducts
                        if (product != null && relatedProducts != null && relatedProducts.size == 1) {
                            relatedProducts.first().productId != product.id
                        } else {
                            relatedProducts?.isNotEmpty() ?: true
                        }
                    }
                    // Reads the wishlist at call time, so this result depends on when filtering
                    // runs.
                    VisibilityCondition.BookmarksRequired -> wishlistRepository.getWishlistItems().isNotEmpty()
                    VisibilityCondition.LogInRequired -> shopifySharedPreferences.isLoggedIn
                    VisibilityCondition.LogOutRequired -> !shopifySharedPreferences.isLoggedIn
                    VisibilityCondition.IsDisplayingSubscriptionSelector -> {
                        if (module.moduleType == ModuleType.VSubscriptionSelector && selectedVariation != null) {
                            val subscriptionSelector = module.newAttributes as VSubscriptionSelector
                            selectedVariation.sellingPlans.isNotEmpty() ||
                                subscriptionSelector.oneTimeProductOverride != null
                        } else {
                            false
                        }
                    }
                    VisibilityCondition.RecentlyViewedProductsNotEmpty ->
                        (RecentlyViewedLoader(recentlyViewedRepository).load() as? List<*>)?.isNotEmpty() == true
                    VisibilityCondition.CustomerTag ->
                        vennSharedPreferences.customer?.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
                            vennConfig.infoConfig.uniqueCustomerTags.any { tags.contains(it.tag) }
                        } ?: false
                    // Only an original price whose discount state is Discounted counts as a sale;
                    // any other price state hides the module.
                    VisibilityCondition.Sale ->
                        (currentProductState?.currentPrice as? PriceState.OriginalPrice)?.discountState is
                            ProductDiscountState.Discounted
                    VisibilityCondition.New -> currentProductState?.isNew ?: false
                    else -> true
                }
            } ?: true
            // A null or empty page type list matches every page; otherwise one entry must equal
            // the derived page type value, and with no product none can match.
            val pageTypeVisible = module.pageType?.takeIf { it.isNotEmpty() }
                ?.any { it == productPageType?.value } ?: true
            // all() on an empty condition list is true, so modules without product conditions
            // pass.
            typeVisible && pageTypeVisible && (product == null || module.productConditions.all { condition ->
                when (condition.type) {
                    ProductConditionType.TAG -> product.tagsSeparated.contains(condition.value)
                    ProductConditionType.CustomerTag ->
                        vennSharedPreferences.customer?.tags?.contains(condition.value) == true
                    ProductConditionType.HideIfContainsMetafieldKey ->
                        product.metaFields?.firstOrNull { it.key == condition.value } == null
                    ProductConditionType.DisplayIfContainsMetafieldKey ->
                        product.metaFields?.firstOrNull { it.key == condition.value } != null
                    ProductConditionType.HideIfContainsTag -> !product.tagsSeparated.contains(condition.value)
                    ProductConditionType.ShowIfContainsMetafieldValue ->
                        product.metaFields?.firstOrNull { it.key == condition.key }?.value == condition.value
                    ProductConditionType.MinimumVariantCountThreshold ->
                        condition.value?.toIntOrNull()?.let { product.variations.size >= it } ?: true
                    ProductConditionType.ShowIfContainsProductRelation ->
                        !product.productRelations?.get(condition.value).isNullOrEmpty()
                    ProductConditionType.RequiresImageGallery ->
                        product.imageGalleries?.get(condition.value) != null
                    ProductConditionType.DisplayIfEqualProductType ->
                        product.productType?.let { it == condition.value } == true
                    else -> true
                }
            })
        }

        // Collects image URLs only from modules that passed the filter, dropping nulls and empty
        // lists, so hidden modules' images are never fetched.
        val moduleImageUrls = visibleModules.flatMap { module ->
            when (val attributes = module.newAttributes) {
                is VHorizontalStackButton -> listOfNotNull(
                    attributes.imageUrl,
                    *(attributes.images.takeIf { it.isNotEmpty() }?.toTypedArray() ?: emptyArray())
                )
                is VImageWithPadding -> listOfNotNull(attributes.imageUrl, attributes.webpUrl)
                is VImageCarousel -> attributes.images.takeIf { it.isNotEmpty() } ?: emptyList()
                is VCustomImageGrid -> attributes.imageUrls.takeIf { it.isNotEmpty() } ?: emptyList()
                is VStackImage -> attributes.images.takeIf { it.isNotEmpty() } ?: emptyList()
                is VVirtualWalletCard -> listOfNotNull(attributes.image?.url)
                is VLoyaltyTierImageLinks -> attributes.tier.mapNotNull { it.value.image?.url }
                is VLoyaltyBarcodeCard -> listOfNotNull(attributes.backgroundImage?.url)
                is VLoyaltyNextTierRequirements -> listOfNotNull(attributes.image?.url)
                is VDeliveryDateInfo -> listOfNotNull(attributes.image?.url)
                is VSearchBar -> listOfNotNull(attributes.searchIconUrl)
                is VRelatedProductsGrid -> listOfNotNull(attributes.productImage?.url)
                else -> emptyList()
            }
        }
        // Preloading is started on every call, before the theme images are gathered.
        imagePreloader.preload(moduleImageUrls)

        val themeImageUrls = ArrayList<String>()
        // Gathers the wishlist, in-wishlist and share icon images, then one image per CTA state;
        // missing parts are skipped.
        vennConfig.themeConfig.productPageTheme?.smartStickyCta?.let { smartStickyCta ->
            smartStickyCta.ctaIcon?.let { ctaIcon ->
                ctaIcon.wishlistDetails?.theme?.image?.url?.let { themeImageUrls.add(it) }
                ctaIcon.inWishlistDetails?.theme?.image?.url?.let { themeImageUrls.add(it) }
                ctaIcon.shareDetails?.theme?.image?.url?.let { themeImageUrls.add(it) }
            }
            smartStickyCta.ctaMap?.forEach { ctaState ->
                ctaState.theme?.image?.url?.let { themeImageUrls.add(it) }
            }
        }
        imagePreloader.preload(themeImageUrls)
        return visibleModules
    }

    /**
     * The handle is appended right after the host with no separator, so it must bring its own
     * leading slash.
     */
    fun buildShareUrl(handle: String?): String {
        val host = vennConfig.infoConfig.storeUrl
        return "https://$host$handle"
    }

    /**
     * Converts the suggestion call for the path into a LoadResult flow.
     */
    suspend fun fetchProductSuggestions(path: String): Flow<LoadResult<*>> =
        vennApiEndpoint.api.getSearchSuggestions(path).toLoadResultFlow()

    /**
     * Walks all modules in order and dispatches each of the five supported types; other types are
     * ignored. Modules are handled one after another, so a branch that collects a flow delays the
     * next module.
     */
    suspend fun loadRecommendationModules(
        allModulesConfig: List<ModuleConfig>,
        product: Product?,
        emit: (String, Flow<*>?, String?) -> Unit
    ) {
        for (currentModule in allModulesConfig) {
            when (currentModule.moduleType) {
                ModuleType.VProductRecommendations -> {
                    val productRecs = currentModule.newAttributes as VProductRecommendations
                    dispatchRecommendations(
                        moduleId = currentModule.uuid,
                        recommendationType = productRecs.recommendationType,
                        product = product,
                        placementId = productRecs.placementId,
                        tagPrefixes = productRecs.tagPrefixes,
                        productRelation = productRecs.productRelation,
                        emit = emit
                    )
                }
                // A product grid with no recommendation type falls back to Category, using its
                // categoryId as the key.
                ModuleType.VProductGrid -> {
                    val productGrid = currentModule.newAttributes as VProductGrid
                    val recommendationType = productGrid.recommendationType ?: RecommendationTypes.Category
                    dispatchRecommendations(
                        moduleId = currentModule.uuid,
                        recommendationType = recommendationType,
                        categoryKey = productGrid.categoryId,
                        product = product,
                        placementId = productGrid.placementId,
                        productRelation = productGrid.productRelation,
                        emit = emit
                    )
                }
                // The special id "recentlyViewed" selects recently viewed products; any other id
                // is treated as a category key, and a null id skips the module.
                ModuleType.VCategoryRow -> {
                    val recommendationType =
                        (currentModule.newAttributes as VCategoryRow).categoryId?.let { id ->
                            if (id != "recentlyViewed") RecommendationTypes.Category else RecommendationTypes.RecentlyViewed
                        }
                    // An enum name is never empty, so this check only skips a null type.
                    if (!recommendationType?.name.isNullOrEmpty()) {
                        dispatchRecommendations(
                            moduleId = currentModule.uuid,
                            recommendationType = recommendationType,
                            categoryKey = (currentModule.newAttributes as VCategoryRow).categoryId,
                            product = product,
                            emit = emit
                        )
                    }
                }
                // No placementId or categoryKey is passed here, so RecommendedShopify uses a null
                // placement and Category emits nothing.
                ModuleType.VProductPhotoGrid -> {
                    val recommendationType =
                        (currentModule.newAttributes as VProductPhotoGrid).recommendationType
                    if (!recommendationType?.name.isNullOrEmpty()) {
                        dispatchRecommendations(
                            moduleId = currentModule.uuid,
                            recommendationType = recommendationType,
                            product = product,
                            emit = emit
                        )
                    }
                }
                // Passes the list's placementId but no categoryKey, so a Category type emits
                // nothing here.
                ModuleType.VExpandingProductList -> {
                    val recommendationType =
                        (currentModule.newAttributes as VExpandingProductList).recommendationType
                    if (!recommendationType?.name.isNullOrEmpty()) {
                        dispatchRecommendations(
                            moduleId = currentModule.uuid,
                            recommendationType = recommendationType,
                            product = product,
                            placementId = (currentModule.newAttributes as VExpandingProductList).placementId,
                            emit = emit
                        )
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Builds a list of [OptionsSelectorItem]s for the CMS option-selector row,
         * marking each value as in-stock or out-of-stock based on [productVariations].
         */
        fun buildOptionSelectorItems(
            currentProductState: ProductState?,
            productVariations: List<ProductVariationState>
        ): ArrayList<OptionsSelectorItem>? {
            // Returns null rather than an empty list when there is no state, no options, or no
            // variations to check stock against.
            if (currentProductState == null) return null
            val optionConfigs = currentProductState.options?.takeIf {
                it.isNotEmpty() && productVariations.isNotEmpty()
            } ?: return null

            val items = ArrayList<OptionsSelectorItem>()
            // Builds one row per option, in the order the options are configured.
            optionConfigs.forEachIndexed { index, option ->
                val optionValues = option.values.map { optionValue ->
                    val productVariationOption = productVariations.filter { pvState ->
                        pvState.options.any { it.value == optionValue }
                    }
                    // A value counts as in stock when any variation has an option with that value,
                    // at any option position, and that variation is in stock; a value no variation
                    // carries is out of stock.
                    val isInStock = productVariationOption.isNotEmpty() &&
                        productVariationOption.any { it.isInStock }
                    OptionsSelectorItemValue(optionValue, isInStock)
                }

                items.add(
                    OptionsSelectorItem(
                        option.name,
                        option.values.zip(option.hexCodes).toMap(),
                        optionValues.toMutableList(),
                        option.values.associateWith { value ->
                            currentProductState.variations.find {
                                // Matching is by substring, so the value "XS" also matches a
                                // variation option "S"; when nothing matches, the state's first
                                // variation is used.
                                it.options.any { vo -> value.contains(vo.value) }
                            } ?: currentProductState.variations.first()
                        }.toMutableMap(),
                        when (index) {
                            // The first three options map to Option1 to Option3; a fourth or later
                            // option also maps to Option1.
                            0 -> OptionIdentifier.Option1
                            1 -> OptionIdentifier.Option2
                            2 -> OptionIdentifier.Option3
                            else -> OptionIdentifier.Option1
                        }
                    )
                )
            }
            // The rows come back in option order, one for each configured option.
            return items
        }
    }
}
