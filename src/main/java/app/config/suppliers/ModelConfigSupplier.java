/*
 * Resolves an integer fixed at construction to one of 30 static factory calls and returns its
 * result from invoke, the single method of Kotlin's Function0. Cases 0 to 13 call a range of
 * config model classes such as ButtonCarouselCollectionStyle, Customer and FreeShippingInfo. Case
 * 14 onward, and the default, all call InfoConfig. Because callers select by number, the position
 * of each case is what they depend on.
 */
package app.config.suppliers;

import com.dorravex.model.config.ButtonCarouselCollectionStyle;
import com.dorravex.model.config.CategoryStyle;
import com.dorravex.model.config.CdmConfig;
import com.dorravex.model.config.CdmService;
import com.dorravex.model.config.ChatConfig;
import com.dorravex.model.config.ChatService;
import com.dorravex.model.config.CheckoutConfig;
import com.dorravex.model.config.CheckoutType;
import com.dorravex.model.config.Customer;
import com.dorravex.model.config.CustomerTagMessage;
import com.dorravex.model.config.FontType;
import com.dorravex.model.config.FreeShippingInfo;
import com.dorravex.model.config.InfoConfig;

import kotlin.jvm.functions.Function0;

public final class ModelConfigSupplier implements Function0 {
    // Picks which serializer this instance supplies.
    public final int index;

    /**
     * No bounds check happens here. Out-of-range values are handled by the default branch of
     * invoke.
     */
    public ModelConfigSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // For example, index 8 returns Customer.addressesSerializer(), and indexes 9 and 10 return
        // the other Customer members, tagsSerializer and metafieldsSerializer.
        switch (this.index) {
            case 0:
                return ButtonCarouselCollectionStyle.createSerializer();
            case 1:
                return CategoryStyle.createSerializer();
            case 2:
                return CdmConfig.cdmServiceSerializer();
            // Cases 2 and 3 pair CdmConfig's member with CdmService's own factory, as cases 4 and
            // 5 do for chat and 6 and 7 for checkout.
            case 3:
                return CdmService.createSerializer();
            case 4:
                return ChatConfig.chatServiceSerializer();
            case 5:
                return ChatService.createSerializer();
            case 6:
                return CheckoutConfig.checkoutTypeSerializer();
            case 7:
                return CheckoutType.createSerializer();
            case 8:
                return Customer.addressesSerializer();
            case 9:
                return Customer.tagsSerializer();
            case 10:
                return Customer.metafieldsSerializer();
            case 11:
                return CustomerTagMessage.tagsSerializer();
            case 12:
                return FontType.createSerializer();
            case 13:
                return FreeShippingInfo.createSerializer();
            // From here on every entry, including the default, is an InfoConfig factory.
            case 14:
                return InfoConfig.customThemeJsonModulesSerializer();
            case 15:
                return InfoConfig.shopifyCustomLinkListSerializer();
            case 16:
                return InfoConfig.shopifyCustomLinkList1Serializer();
            case 17:
                return InfoConfig.appIconSerializer();
            case 18:
                return InfoConfig.customerDataCollectionSerializer();
            case 19:
                return InfoConfig.dependencyKeySerializer();
            case 20:
                return InfoConfig.appIconMap1Serializer();
            case 21:
                return InfoConfig.appIconMap2Serializer1();
            case 22:
                return InfoConfig.androidFontsSerializer();
            case 23:
                return InfoConfig.androidFontsMapSerializer();
            case 24:
                return InfoConfig.cmsCredentialsSerializer();
            case 25:
                return InfoConfig.shopThemeSerializer();
            case 26:
                return InfoConfig.helpFarmConfigSerializer();
            case 27:
                return InfoConfig.textFieldOverridesSerializer();
            case 28:
                return InfoConfig.magentoAttributesSerializer();
            // Any index not in 0 to 28, for example 30 or -5, gets InfoConfig.createSerializer().
            default:
                return InfoConfig.createSerializer();
        }
    }
}
