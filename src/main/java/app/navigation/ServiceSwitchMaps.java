/*
 * Builds int tables in the static initializer, each mapping an enum's ordinal to a case number
 * from 1 upward so a switch can branch on an int. Slots for constants that are not listed, or that
 * are missing from the loaded enum, stay 0. The fields are final and assigned only here, so every
 * reader sees the same arrays once the class is initialized. The numbering belongs to each table
 * alone: VennStyles.Euler is 1 here but 2 in NavSwitchMaps.
 */
package app.navigation;

import com.dorravex.model.config.ChatService;
import com.dorravex.model.config.SizeGuideService;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.base.LinkConfigType;

public abstract class ServiceSwitchMaps {
    /**
     * This field receives the SizeGuideService table assigned below, so it is indexed by
     * SizeGuideService ordinals, and Kiwi gives 1.
     */
    public static final int[] $SwitchMap$app$navigation$RouteType;
    public static final int[] $SwitchMap$com$dorravex$model$config$ChatService;
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LinkConfigType;
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        // Built but never stored; the RouteType field receives the size guide map below.
        int[] routeTypes = new int[DeepLinkType.values().length];
        try {
            // These slots are written at the fixed positions 0, 3, 12, 6, 9 and 10 rather than
            // through ordinal() calls, and they get cases 1 to 6 in that order.
            routeTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            routeTypes[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            routeTypes[12] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            routeTypes[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            routeTypes[9] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            routeTypes[10] = 6;
        } catch (NoSuchFieldError e) {}
        // Only Kiwi is numbered, so every other SizeGuideService constant reads 0 and matches none
        // of the numbered cases.
        int[] sizeGuideServices = new int[SizeGuideService.values().length];
        try {
            sizeGuideServices[SizeGuideService.Kiwi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation$RouteType = sizeGuideServices;
        // The four chat services get cases 1 to 4 in the order listed. For example, a lookup for
        // Gorgias returns 3, while any constant not named here returns 0.
        int[] chatServices = new int[ChatService.values().length];
        try {
            chatServices[ChatService.Zendesk.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            chatServices[ChatService.Freshdesk.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            chatServices[ChatService.Gorgias.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            chatServices[ChatService.IxvoTec.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$ChatService = chatServices;
        // This table numbers 62 LinkConfigType constants from 1 to 62 in the order written here,
        // which need not match their ordinals: Back gets case 1 whatever position it holds in the
        // enum.
        int[] linkTypes = new int[LinkConfigType.values().length];
        try {
            // Each entry sits in its own try, so a NoSuchFieldError for one missing constant skips
            // only that write and not the rest of the table.
            linkTypes[LinkConfigType.Back.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.VariationSelectorTray.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Empty still gets its own case, 3, so a switch can handle it apart from unmapped
            // constants, which read 0.
            linkTypes[LinkConfigType.Empty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.DiscoverTab.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Account is 5 in this table, so a switch that reads linkTypes[Account.ordinal()]
            // branches on 5.
            linkTypes[LinkConfigType.Account.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Bookmarks.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Brands.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.ContactTray.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Category.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.BrandTag.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.SupplierTag.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.ShoppableInstagramFeed.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.RestockNotifications.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Homepage.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Blog.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Blog, BlogCategory and Blogs are three separate constants with consecutive cases 15,
            // 16 and 17, and none of them shares a slot.
            linkTypes[LinkConfigType.BlogCategory.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Blogs.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.TabBar.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Appointments.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.BookAppointment.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.SystemPushSettings.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Product.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Basket.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Url.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.NativeWebPage.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.ShareApp.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.StoreKey.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.RelatedProduct.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Deeplink.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.HomeBlogCategory.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Login.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LoyaltyTransactions.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // LoginFromHeader and LoginFromCart get cases 33 and 34, distinct from Login at 31, so
            // a switch can treat each constant apart.
            linkTypes[LinkConfigType.LoginFromHeader.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LoginFromCart.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.StoreLocations.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.TreatmentCalendar.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.ManageSubscription.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.PushSettings.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Attachment.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.FullscreenImage.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Loyalty.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            // This entry is LinkConfigType.SizeGuide with case 42, and it is unrelated to the
            // SizeGuideService table built above.
            linkTypes[LinkConfigType.SizeGuide.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.ShareProduct.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Page.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Chat.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.CustomerDetails.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Addresses.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.CustomerOrders.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.AuthorizedUrl.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Currency.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            // The Legacy constants take cases 51 to 53, next to Currency at 50. If one of them is
            // dropped from the enum, only its own slot stays 0, and MarketSelection keeps 54.
            linkTypes[LinkConfigType.LegacyCurrency.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LegacyLocation.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LegacyLanguage.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.MarketSelection.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.Settings.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LogoutLogin.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LogoutSplash.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LogoutHome.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.NotificationSettings.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.LiveShopping.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            linkTypes[LinkConfigType.SoldOutNotification.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            // GoToBundle is the last and highest case, 62. A constant added to the enum but not
            // listed here reads 0 until a line for it is added.
            linkTypes[LinkConfigType.GoToBundle.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all 62 writes, so it never points at a partly filled
        // table.
        $SwitchMap$com$dorravex$model$theme$base$LinkConfigType = linkTypes;
        // Only Euler and Einstein are numbered in this table, so Hypatia, which is numbered 1 in
        // the NavSwitchMaps table, reads 0 here.
        int[] styles = new int[VennStyles.values().length];
        try {
            styles[VennStyles.Euler.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[VennStyles.Einstein.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$VennStyles = styles;
    }
}
