/*
 * Loads category menus when a brands config exists, otherwise only featured brands.
 */
package app.basket

private suspend fun BrandsViewModel.initBrands() {
        if (vennConfig.getInfoConfig().brandsConfig != null) {
            loadMenus()
        } else {
            loadFeaturedBrands()
        }
    }
