/*
 * Supplies one of thirty branches' values through a single zero-argument function, chosen by the
 * kind fixed at construction, many of them obtained from static helpers on model classes. invoke
 * keeps no state between calls; each call re-runs the chosen branch, so kinds 24 and 25 allocate
 * new objects every time. Some branches return plain values instead: kind 3 yields null and kinds
 * 19 and 20 yield Unit, so a caller cannot assume a non-null serializer comes back.
 */
package model.defaults;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.moengage.pushbase.internal.fragments.TimePickerFragment;
import com.dorravex.model.api.SmartSearchDataResponse;
import com.dorravex.model.api.blog.BlogPost;
import com.dorravex.model.api.blog.BlogPostsData;
import com.dorravex.model.api.blog.SortOrder;
import com.dorravex.model.api.brands.CategoryMenu;
import com.dorravex.model.api.customers.NewCustomerRequest;
import com.dorravex.model.api.customers.UpdateCustomerRequestModel;
import com.dorravex.model.api.filter.raw.FilterGroupResponse;
import com.dorravex.model.api.lock.LockHeaderResponse;
import com.dorravex.model.api.lock.LockHeaderStatus;
import com.dorravex.model.api.login.MultipassLoginRequest;
import com.dorravex.model.api.login.MultipassTokenDescription;
import com.dorravex.model.api.login.SSOTokenProvider;

import serializers.EmptySerializers;
import serializers.ListSerializer;

import io.sentry.internal.debugmeta.c_2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.OrderFooterType;

import app.maps.listeners.ThemeFactory;
import app.maps.listeners.ThemeHolder;

public final class ModelDefaultsProvider implements Function0 {

    /**
     * Chooses the branch of invoke: 0 to 28 each map to a fixed case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;

    public ModelDefaultsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kinds 0 to 2 return three different static helpers of SmartSearchDataResponse,
                // one per kind, passed back as a plain Object.
                Object firstChildSerializer = SmartSearchDataResponse.firstChildSerializer();
                return firstChildSerializer;
            }
            case 1: {
                Object secondChildSerializer = SmartSearchDataResponse.secondChildSerializer();
                return secondChildSerializer;
            }
            case 2: {
                Object thirdChildSerializer = SmartSearchDataResponse.thirdChildSerializer();
                return thirdChildSerializer;
            }
            case 3: {
                // Kind 3 alone returns null, so callers that dereference the result must handle
                // that kind.
                return null;
            }
            case 4: {
                Object postFirstSerializer = BlogPost.firstChildSerializer();
                return postFirstSerializer;
            }
            case 5: {
                Object postSecondSerializer = BlogPost.secondChildSerializer();
                return postSecondSerializer;
            }
            case 6: {
                Object postsDataSerializer = BlogPostsData.childSerializer();
                return postsDataSerializer;
            }
            case 7: {
                Object sortOrderSerializer = SortOrder.createSerializer();
                return sortOrderSerializer;
            }
            case 8: {
                Object categoryMenuSerializer = CategoryMenu.childSerializer();
                return categoryMenuSerializer;
            }
            case 9: {
                // Kinds 9 to 16 return the results of the one-letter static methods on the three
                // fragment classes, passed back unchanged.
                Object datePickerFirst = DatePickerFragment.l();
                return datePickerFirst;
            }
            case 10: {
                Object datePickerSecond = DatePickerFragment.j();
                return datePickerSecond;
            }
            case 11: {
                Object datePickerThird = DatePickerFragment.k();
                return datePickerThird;
            }
            case 12: {
                Object laterDialogFirst = LaterDialogFragment.k();
                return laterDialogFirst;
            }
            case 13: {
                Object laterDialogSecond = LaterDialogFragment.j();
                return laterDialogSecond;
            }
            case 14: {
                Object timePickerFirst = TimePickerFragment.l();
                return timePickerFirst;
            }
            case 15: {
                Object timePickerSecond = TimePickerFragment.k();
                return timePickerSecond;
            }
            case 16: {
                Object timePickerThird = TimePickerFragment.j();
                return timePickerThird;
            }
            case 17: {
                Object childSerializers2 = NewCustomerRequest.childSerializers2();
                return childSerializers2;
            }
            case 18: {
                Object metadataSerializer = UpdateCustomerRequestModel.metadataSerializer();
                return metadataSerializer;
            }
            case 19: {
                // Kinds 19 and 20 both return Unit.INSTANCE, the same singleton, so their results
                // are identical by reference.
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 20: {
                Object unit2 = Unit.INSTANCE;
                return unit2;
            }
            case 21: {
                Object filterListSerializer = FilterGroupResponse.filterListSerializer();
                return filterListSerializer;
            }
            case 22: {
                Object lockHeaderSerializer = LockHeaderResponse.childSerializer();
                return lockHeaderSerializer;
            }
            case 23: {
                Object lockStatusSerializer = LockHeaderStatus.createSerializer();
                return lockStatusSerializer;
            }
            case 24: {
                // A new ListSerializer around OrderFooterType's companion serializer is
                // constructed on every call with kind 24, so results from separate calls are
                // distinct objects.
                ListSerializer listSerializer = new ListSerializer(OrderFooterType.Companion.serializer(), 0);
                return listSerializer;
            }
            case 25: {
                // Nine names and, below, nine null annotation entries are passed alongside
                // OrderFooterType.values(). When OrderFooterType changes, keep both arrays the
                // same length and order as that array. Both arrays are allocated anew on every
                // call with kind 25.
                final String[] enumNames = {
                    "discount",
                    "shipping",
                    "subtotal",
                    "total",
                    "paymentStatus",
                    "fulfillmentStatus",
                    "orderPlaced",
                    "return",
                    "tax",
                };
                {
                    return EmptySerializers.createEnumSerializer("OrderFooterType", OrderFooterType.values(), enumNames,
                        new Annotation[][]{
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    });
                }
            }
            case 26: {
                // Kinds 26 to 28 return the serializer helpers of the three login model classes.
                Object providerSerializer = MultipassLoginRequest.providerSerializer();
                return providerSerializer;
            }
            case 27: {
                Object providerSerializer2 = MultipassTokenDescription.getProviderSerializer();
                return providerSerializer2;
            }
            case 28: {
                Object createSerializer = SSOTokenProvider.createSerializer();
                return createSerializer;
            }
            default: {
                // reading the field makes sure ThemeHolder is initialized first
                final c_2 writer = ThemeHolder.writer;
                // Reached only for kinds outside 0 to 28. The value comes from
                // ThemeFactory.create, after the field read above.
                Object created = ThemeFactory.create();
                return created;
            }
        }
    }
}
