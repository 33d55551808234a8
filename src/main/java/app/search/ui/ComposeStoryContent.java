/*
 * Stores the arguments of one of two composables and replays them when invoked with a Composer:
 * kind 0 draws the product list with padding from a search view state, and kind 1 draws the story
 * product overlay. Each constructor fills the shared fields in its own way and invoke casts them
 * back by kind, so isOpen holds a ProductStateMapper for kind 0 and a MutableState for kind 1. In
 * both forms the values reach the target in the order the constructor received them.
 */
package app.search.ui;

import app.collection.ProductStoryViewModel;
import app.productcard.ProductStateMapper;
import app.search.ViewState;
import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;
import androidx.compose.foundation.layout.PaddingValues;
import config.ButtonLinker;
import config.VennConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ImageConfig;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.story.StoryTheme;

import app.main2.StoryProductOverlayKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

public final class ComposeStoryContent implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Router userContext;
    public final Object runProps;
    public final Function1 onClick;
    public final Function2 content;
    public final Function1 onChange;
    public final Object isOpen;
    public final Object onClose;
    public final Object onLoginRequest;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final Function1 onDismiss;
    public final Object theme;
    public final Object recipe;
    public final Object config;
    /**
     * For kind 0 this carries the changed flags; for kind 1 it is an ordinary int argument handed
     * to the overlay unchanged.
     */
    public final int paddingValues;

    /**
     * Product list form: the theme, recipe and config parameters are callbacks here, stored in
     * Object fields and cast back to Function2 or Function1 at invoke.
     */
    public ComposeStoryContent(ViewState state, Router router, PaddingValues padding, Function1 onClick, Function2 content, Function1 onChange, ProductStateMapper mapper, ButtonLinker linker, FragmentStyle style, Function1 onSelect, Function1 onAction, Function1 onDismiss, Function2 theme, Function1 recipe, Function1 config, int changedFlags) {
        this.kind = 0;
        this.modifier = state;
        this.userContext = router;
        this.runProps = padding;
        this.onClick = onClick;
        this.content = content;
        this.onChange = onChange;
        this.isOpen = mapper;
        this.onClose = linker;
        this.onLoginRequest = style;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.theme = theme;
        this.recipe = recipe;
        this.config = config;
        this.paddingValues = changedFlags;
    }

    /**
     * Overlay form: the last int is not kept, and the overlay's flags come from a fixed constant
     * in invoke instead.
     */
    public ComposeStoryContent(Modifier modifier, List runProps, VennConfig recipe, ImageConfig config, StoryTheme theme, MutableState isOpen, ProductState productState, ProductStoryViewModel viewModel, Router router, int paddingValues, Function1 onClick, Function1 onChange, Function1 onSelect, Function2 content, Function1 onAction, Function1 onDismiss, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.runProps = runProps;
        this.recipe = recipe;
        this.config = config;
        this.theme = theme;
        this.isOpen = isOpen;
        this.onClose = productState;
        this.onLoginRequest = viewModel;
        this.userContext = router;
        this.paddingValues = paddingValues;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.content = content;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the overlay branch, so the casts there assume the overlay
        // constructor was used.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bit 0 is set on the stored flags before ComposerUtils.updateFlags converts them,
                // so 4 becomes 5.
                int w = ComposerUtils.updateFlags(this.paddingValues | 1);
                ProductListScreensKt.ProductListWithPadding((ViewState) this.modifier, this.userContext, (PaddingValues) this.runProps, this.onClick, this.content, this.onChange, (ProductStateMapper) this.isOpen, (ButtonLinker) this.onClose, (FragmentStyle) this.onLoginRequest, this.onSelect, this.onAction, this.onDismiss, (Function2) this.theme, (Function1) this.recipe, (Function1) this.config, composer, w, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // The overlay branch ignores any caller flags and always passes the same constant
                // through updateFlags.
                int w = ComposerUtils.updateFlags(196609);
                StoryProductOverlayKt.StoryProductOverlay((Modifier) this.modifier, (List) this.runProps, (VennConfig) this.recipe, (ImageConfig) this.config, (StoryTheme) this.theme, (MutableState) this.isOpen, (ProductState) this.onClose, (ProductStoryViewModel) this.onLoginRequest, this.userContext, this.paddingValues, this.onClick, this.onChange, this.onSelect, this.content, this.onAction, this.onDismiss, composer, w, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
