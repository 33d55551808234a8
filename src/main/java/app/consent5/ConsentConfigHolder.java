/*
 * Supplies a shared ColorConverter constant and a helper that pairs each category with the
 * services whose category slug equals its slug.
 */
package app.consent5;

import org.jetbrains.annotations.NotNull;

public abstract class ConsentConfigHolder {

    @NotNull
    public static final ColorConverter Companion = new ColorConverter();

    /** Pairs each category with the services of its slug, in the categories' order. */
    @NotNull
    public static java.util.List<CategoryServices> groupServicesByCategory(@NotNull java.util.List<Category> categories, @NotNull java.util.List<app.settings.Service> services) {
        java.util.List<CategoryServices> result = new java.util.ArrayList<>();
        for (Category category : categories) {
            java.util.List<app.settings.Service> own = new java.util.ArrayList<>();
            // Services are rescanned for each category. A service matching no slug is left out,
            // and a category with no match still gets an empty list.
            for (app.settings.Service service : services) {
                if (service.getCategorySlug().equals(category.getSlug())) own.add(service);
            }
            result.add(new CategoryServices(category, own));
        }
        return result;
    }
}
