/*
 * Builds ordinal-indexed lookup tables in one static block at class load. Listed enum constants
 * get case numbers starting at 1, and all others stay 0. If anything in the block throws, the
 * class fails to initialize, and every later use of it fails too.
 */
package app.main;

import com.dorravex.model.config.CdmService;
import com.dorravex.model.config.TabBarItemType;
import com.dorravex.model.config.UsercentricsTemplate;

import app.navigation.DeepLinkType;

public abstract class TabBarSwitchMaps {
    public static final int[] deepLinkTypeMap;
    public static final int[] cdmServiceMap;
    public static final int[] usercentricsTemplateMap;

    static {
        // Filled by ordinal index but not stored in any field.
        int[] linkTypes = new int[DeepLinkType.values().length];
        // Writes to fixed indices up to 15 instead of using ordinal() calls, so DeepLinkType needs
        // at least 16 constants or class loading throws ArrayIndexOutOfBoundsException. Indices 10
        // and 11 are never set and stay 0.
        linkTypes[0] = 1;
        linkTypes[2] = 2;
        linkTypes[3] = 3;
        linkTypes[4] = 4;
        linkTypes[5] = 5;
        linkTypes[1] = 6;
        linkTypes[6] = 7;
        linkTypes[13] = 8;
        linkTypes[14] = 9;
        linkTypes[8] = 10;
        linkTypes[9] = 11;
        linkTypes[7] = 12;
        linkTypes[12] = 13;
        linkTypes[15] = 14;

        // Maps fourteen tab item types to 1 through 14. Types added later without an entry here
        // read as 0.
        int[] tabTypes = new int[TabBarItemType.values().length];
        tabTypes[TabBarItemType.Home.ordinal()] = 1;
        tabTypes[TabBarItemType.Discover.ordinal()] = 2;
        tabTypes[TabBarItemType.Blog.ordinal()] = 3;
        tabTypes[TabBarItemType.Brands.ordinal()] = 4;
        tabTypes[TabBarItemType.Basket.ordinal()] = 5;
        tabTypes[TabBarItemType.Bookmarks.ordinal()] = 6;
        tabTypes[TabBarItemType.Account.ordinal()] = 7;
        tabTypes[TabBarItemType.SecondaryHomepage.ordinal()] = 8;
        tabTypes[TabBarItemType.StoreKey.ordinal()] = 9;
        tabTypes[TabBarItemType.Concierge.ordinal()] = 10;
        tabTypes[TabBarItemType.Story.ordinal()] = 11;
        tabTypes[TabBarItemType.WebView.ordinal()] = 12;
        tabTypes[TabBarItemType.SmartSearch.ordinal()] = 13;
        tabTypes[TabBarItemType.Page.ordinal()] = 14;
        // This field holds the tab bar item type mapping.
        deepLinkTypeMap = tabTypes;

        // Only Usercentrics gets a case number, so every other consent service reads as 0.
        int[] iArr5 = new int[CdmService.values().length];
        iArr5[CdmService.Usercentrics.ordinal()] = 1;
        cdmServiceMap = iArr5;

        // Only the Firebase template is mapped, to 1. Other templates read as 0.
        int[] iArr6 = new int[UsercentricsTemplate.values().length];
        iArr6[UsercentricsTemplate.Firebase.ordinal()] = 1;
        usercentricsTemplateMap = iArr6;
    }
}
