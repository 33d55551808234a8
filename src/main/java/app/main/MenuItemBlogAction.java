/*
 * Deferred navigation action run from a main-screen menu item. Both constructors take the same
 * values, and their parameter order alone decides kind. Kind 0 opens home with the tab item's
 * payload. Kind 1 opens the blog. If the configuration's blog-categories flag is set, it shows the
 * categorized blog. Otherwise it shows the full blog list titled with the tab item's title. Every
 * route passes the menu item id and the forceRefresh flag to the navigator.
 */
package app.main;

import android.view.MenuItem;

import com.dorravex.android.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.di.ConfigManager;
import app.navigation.VennNavigator;
import app.tabbar.TabBarItem;
import app.theme.mapping.Router;

public final class MenuItemBlogAction implements Function0 {
    /**
     * Set to 0 by the (activity, category, menuItem, forceRefresh) constructor and to 1 by the
     * (activity, menuItem, forceRefresh, category) constructor. Any value other than 0 takes the
     * blog branch.
     */
    public final int kind;
    public final MainActivity activity;
    public final TabBarItem category;
    public final boolean forceRefresh;
    public final MenuItem menuItem;

    public MenuItemBlogAction(MainActivity mainActivity, MenuItem menuItem, boolean forceRefresh, TabBarItem category) {
        this.kind = 1;
        this.activity = mainActivity;
        this.menuItem = menuItem;
        this.forceRefresh = forceRefresh;
        this.category = category;
    }

    public MenuItemBlogAction(MainActivity mainActivity, TabBarItem category, MenuItem menuItem, boolean forceRefresh) {
        this.kind = 0;
        this.activity = mainActivity;
        this.category = category;
        this.menuItem = menuItem;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The router is cast to VennNavigator, so any other Router implementation makes
                // this throw ClassCastException.
                Router router = this.activity.getRouter();
                String payload = this.category.getPayload();
                Integer id = this.menuItem.getItemId();
                ((VennNavigator)router).showHome(false, payload, id, this.forceRefresh);
                break;
            }
            default: {
                Object conf = this.activity.getMainViewModel().getVennConfig();
                // Reads the blog-categories flag on each invoke, so a config change takes effect
                // the next time the action runs.
                if (((ConfigManager)conf).getInfoConfig().getBlogCategories()) {
                    Router router = this.activity.getRouter();
                    Integer id = this.menuItem.getItemId();
                    ((VennNavigator)router).showBlogWithCategories(id, false, this.forceRefresh);
                } else {
                    Router router = this.activity.getRouter();
                    Integer id = this.menuItem.getItemId();
                    ((VennNavigator)router).showBlogList("BLOG_CATEGORY_ALL", this.category.getTitle(), id, this.forceRefresh);
                }
                break;
            }
        }
        // Returns Unit because the action exists only for its navigation side effect.
        return Unit.INSTANCE;
    }
}
