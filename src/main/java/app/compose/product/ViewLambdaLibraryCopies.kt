package app.compose.product

// Copies of Intercom's own lambdas that the minifier merged into ViewLambda (its composer's
// camera input, help centre list, survey question and single-choice option, media picker button:
// modes 9 to 13, and the mode-12 constructor). They call the SDK's internal composables; nothing in
// the project constructs these modes, so this file stays out of the build. The branches are kept as
// they stood in `ViewLambda.invoke`'s `when`.

import addresses.AddressLabelItem
import addresses.AddressListActions
import addresses.AddressListFooterItem
import addresses.AddressListHeaderItem
import addresses.AddressListState
import addresses.AddressRowsContent
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import callbacks.NotificationAddedAction
import carousels.LazyListIndexedContent
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import contenttypes.ListContentType
import filters.FilterGroup
import filters.FilterSheetState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import keys.ListItemKey
import lazyitems.LazyListItemContent
import loyalty.LoyaltyRewardsActions
import navigation.ScreenDismisser
import org.json.JSONObject
import productdetail.ProductScreenState
import productdetail.ProductScreenViewModels
import selectors.ItemKeySelector
import sorting.SortOptionItemContent
import stories.StoriesState
import timber.log.Timber
import webview.CartEventListener
import webview.WebViewIntercept

internal object ViewLambdaLibraryCopies {
    // ViewLambda's mode-12 constructor:
    //     constructor(first: F0.i_2, third: MutableState<*>, second: Function1<*, *>, fourth: String) {
    //         // This constructor always means mode 12, the single-choice option callback.
    //         mode = 12
    //         this.first = first
    //         this.third = third
    //         this.second = second
    //         this.fourth = fourth
    //     }
    fun invoke(mode: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, o: Any?): Any? {
        return when (mode) {
            9 -> {
                val result = o as h.a_2
                val text = third as String
                CameraInputButtonKt.g(second as Function1<*, *>, first as Context, text, fourth as MutableState<*>, result)
            }
            10 -> {
                val builder = o as U3.F_2
                val list = first as List<*>
                val controller = third as U3.H_2
                HelpCenterScreenKt.e(second as HelpCenterViewModel, list, controller, fourth as Context, builder)
            }
            11 -> {
                val actionScope = o as Z.b0_2
                val onAnswer = second as Function1<*, *>
                val controller = third as a1.U0_2
                QuestionComponentKt.b(first as QuestionState, onAnswer, controller, fourth as F0.i_2, actionScope)
            }
            12 -> {
                val option = o as String
                val state = third as MutableState<*>
                val onAnswer = second as Function1<*, *>
                SingleChoiceQuestionKt.f(first as F0.i_2, state, onAnswer, fourth as String, option)
            }
            13 -> {
                val list = o as List<*>
                MediaPickerButtonKt.d(
                    first as Op.C_2,
                    second as Function1<*, *>,
                    third as f.j_2,
                    fourth as MediaPickerButtonCTAStyle,
                    list,
                )
            }
            else -> null
        }
    }
}
