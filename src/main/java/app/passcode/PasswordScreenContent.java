/*
 * Composable content for the store password screen. It resolves a theme from the theme and
 * info-config composition locals, then picks one of two layouts by the theme style's ordinal. It
 * feeds the chosen layout the view state plus callbacks bound to the view model. Each callback is
 * built inside its own replace group and cached in the composer slot, so recompositions reuse it
 * until the view model instance changes. The cancel and retry callbacks held here reach only the
 * default layout.
 */
package app.passcode;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.StorePasswordTheme;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.ThemeStyle;
import com.dorravex.model.theme.VennStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.basket.ReferenceAction0;
import callbacks.StringUpdateCallback;
import locals.InfoConfigKey;
import locals.ThemeLocal;
import state.AccountStateHolder;
import chat.ChatDebugFlags;
import android.support.v4.media.session.b_2;
import model.PasswordCheckReference;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;

public final class PasswordScreenContent implements Function2 {
    /**
     * Passed only to the default layout; the ordinal-18 layout receives neither this nor onRetry.
     */
    public final Function0 onCancel;
    public final Function0 onRetry;
    /**
     * Its ViewState value is read during composition and passed to whichever layout is chosen.
     */
    public final MutableState stateHolder;
    public final LockScreenViewModel viewModel;

    public PasswordScreenContent(LockScreenViewModel lockScreenViewModel, Function0 function0, Function0 function02, MutableState mutableState) {
        this.viewModel = lockScreenViewModel;
        this.onCancel = function0;
        this.onRetry = function02;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Composition is skipped only when the low two bits of the flags equal 2 and the composer
        // reports it is skipping. For example, i = 6 gives 6 & 3 = 2 and skips if getSkipping is
        // true, while i = 3 gives 3 and always composes.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            VennStyles.Companion companion = VennStyles.Companion;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Resolves the store password theme setting and the info config for the StorePassword
            // screen; the result supplies both the style that picks the layout and the theme
            // object passed to it.
            ThemeStyle theme = companion.getTheme(((ThemeConfig) composerImpl.consume(ThemeLocal.key)).getStorePasswordTheme(), (InfoConfig) composerImpl.consume(InfoConfigKey.key), ScreenConfigurations.StorePassword);
            EmptyMarker emptyMarker = ComposerEmpty.value;
            // Ordinal 18 selects the alternate layout, and every other style falls to
            // PasswordLayout. Each branch opens its own replace group with a distinct key, so
            // switching style replaces the previous layout's slots instead of reusing them.
            switch (theme.getStyle().ordinal()) {
                case 18:
                    composerImpl.startReplaceGroup(615351840);
                    ViewState viewState = (ViewState) this.stateHolder.getValue();
                    StorePasswordTheme storePasswordTheme = (StorePasswordTheme) theme.getTheme();
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed = composerImpl.changed(this.viewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // A new callback is built only when the view model differs from the last
                    // composition or the slot is still empty; otherwise the cached one is reused,
                    // which keeps the callback identity stable across recompositions.
                    if (changed || remembered == emptyMarker) {
                        remembered = new ReferenceAction0(0, this.viewModel, LockScreenViewModel.class, "onEnterClicked", "onEnterClicked()V", 0, 26);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    StringUpdateCallback stringUpdateCallback = (StringUpdateCallback) remembered;
                    // Each startReplaceGroup is paired with an endReplaceGroup before the next
                    // group opens, which the composer's nested group structure requires.
                    composerImpl.endReplaceGroup(false);
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed2 = composerImpl.changed(this.viewModel);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (changed2 || remembered2 == emptyMarker) {
                        remembered2 = new ReferenceAction0(0, this.viewModel, LockScreenViewModel.class, "registerPushNotification", "registerPushNotification()V", 0, 27);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    StringUpdateCallback stringUpdateCallback2 = (StringUpdateCallback) remembered2;
                    composerImpl.endReplaceGroup(false);
                    // Receives the push-registration callback before the enter callback, the
                    // reverse of the order used in the default branch.
                    b_2.a(viewState, this.viewModel.media3Cache, storePasswordTheme, (Function0) stringUpdateCallback2, (Function0) stringUpdateCallback, composerImpl, 0);
                    composerImpl.endReplaceGroup(false);
                    break;
                default:
                    composerImpl.startReplaceGroup(-1365612277);
                    ViewState viewState2 = (ViewState) this.stateHolder.getValue();
                    StorePasswordTheme storePasswordTheme2 = (StorePasswordTheme) theme.getTheme();
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed3 = composerImpl.changed(this.viewModel);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (changed3 || remembered3 == emptyMarker) {
                        // Wraps checkPassword, which takes a String and returns a boolean
                        // according to its descriptor, as the one-argument callback.
                        remembered3 = new PasswordCheckReference(1, this.viewModel, LockScreenViewModel.class, "checkPassword", "checkPassword(Ljava/lang/String;)Z", 0, 7);
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    StringUpdateCallback stringUpdateCallback3 = (StringUpdateCallback) remembered3;
                    composerImpl.endReplaceGroup(false);
                    Function1 function1 = (Function1) stringUpdateCallback3;
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed4 = composerImpl.changed(this.viewModel);
                    Object remembered4 = composerImpl.rememberedValue();
                    if (changed4 || remembered4 == emptyMarker) {
                        remembered4 = new ReferenceAction0(0, this.viewModel, LockScreenViewModel.class, "onEnterClicked", "onEnterClicked()V", 0, 28);
                        composerImpl.updateRememberedValue(remembered4);
                    }
                    StringUpdateCallback stringUpdateCallback4 = (StringUpdateCallback) remembered4;
                    composerImpl.endReplaceGroup(false);
                    Function0 function0 = (Function0) stringUpdateCallback4;
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed5 = composerImpl.changed(this.viewModel);
                    Object remembered5 = composerImpl.rememberedValue();
                    if (changed5 || remembered5 == emptyMarker) {
                        remembered5 = new ReferenceAction0(0, this.viewModel, LockScreenViewModel.class, "registerPushNotification", "registerPushNotification()V", 0, 29);
                        composerImpl.updateRememberedValue(remembered5);
                    }
                    StringUpdateCallback stringUpdateCallback5 = (StringUpdateCallback) remembered5;
                    composerImpl.endReplaceGroup(false);
                    Function0 function02 = (Function0) stringUpdateCallback5;
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed6 = composerImpl.changed(this.viewModel);
                    Object remembered6 = composerImpl.rememberedValue();
                    if (changed6 || remembered6 == emptyMarker) {
                        // Only the default branch wires a back action, bound to onBackClicked.
                        remembered6 = new LockScreenAction(0, this.viewModel, LockScreenViewModel.class, "onBackClicked", "onBackClicked()V", 0, 0);
                        composerImpl.updateRememberedValue(remembered6);
                    }
                    StringUpdateCallback stringUpdateCallback6 = (StringUpdateCallback) remembered6;
                    composerImpl.endReplaceGroup(false);
                    Function0 function03 = (Function0) stringUpdateCallback6;
                    AccountStateHolder accountStateHolder = this.viewModel.media3Cache;
                    // Gets the shared preferences and account state holder from the view model,
                    // the four cached callbacks, and then the cancel and retry callbacks held by
                    // this object.
                    ChatDebugFlags.PasswordLayout(viewState2, this.viewModel.vennSharedPreferences, accountStateHolder, storePasswordTheme2, function1, function0, function02, function03, this.onCancel, this.onRetry, composerImpl, 0);
                    composerImpl.endReplaceGroup(false);
                    break;
            }
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
