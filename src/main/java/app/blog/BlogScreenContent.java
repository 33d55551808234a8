/*
 * Composable body for the blog category screen. It collects the view model's UI state and resolves
 * the blog theme from the theme and info config locals. It then renders a themed scaffold that
 * gets three things: a background color taken from that theme, a content lambda built from
 * ProductComposable, and a lambda that takes the scaffold's padding and draws BlogTopBarContent
 * with the same state, theme and fragment.
 */
package app.blog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import app.search.ui.ThemedScreenComposablesKt;
import app.compose.product.ProductComposable;
import locals.ConfigLocals;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.blog.BlogTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.support2.ColorUtils2;

public final class BlogScreenContent implements Function2 {
    public final ComposeView composeView;
    public final BlogCategoryFragment fragment;

    public BlogScreenContent(BlogCategoryFragment blogCategoryFragment, ComposeView composeView) {
        this.fragment = blogCategoryFragment;
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Nothing changed: skip this group
        if (((((Number) changed).intValue() & 3) == 2) && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // collectAsState subscribes to the UI state flow and recomposes this body each time
            // the flow emits a new value.
            State uiState = SnapshotStateKt.collectAsState(((BlogViewModel) this.fragment.viewModel.getValue()).getUiState(), null, composer, 0, 1);
            BlogTheme blogTheme = (BlogTheme) VennStyles.Companion.getTheme(((ThemeConfig) ((Composer) composer).consume(ConfigLocals.getLocalThemeConfig())).getBlogTheme(), (InfoConfig) ((Composer) composer).consume(ConfigLocals.getLocalInfoConfig()), ScreenConfigurations.BlogTheme).getTheme();
            // With no theme, null is passed as the color string next to -1. As a packed ARGB int,
            // -1 is opaque white. ColorKt.Color turns the resulting int into a Compose color.
            long backgroundColor = ColorKt.Color(ColorUtils2.parseColorOrDefault(-1, blogTheme != null ? blogTheme.getBackgroundColor() : null));
            // The integer keys passed to composableLambda identify each lambda's group to Compose
            // and must stay stable across recompositions.
            ThemedScreenComposablesKt.ThemedScaffold(null, ComposableLambdaKt.composableLambda((Composer) composer, 2011877593, true, new ProductComposable(blogTheme, this.fragment, uiState, 8)), backgroundColor, ComposableLambdaKt.composableLambda((Composer) composer, -312887022, true, (Function3) (padding, c, ch) -> {
                // Passes the scaffold's padding on to the top bar content, and casts the collected
                // state to MutableState for it.
                new BlogTopBarContent((MutableState) uiState, blogTheme, this.fragment).Padding((PaddingValues) padding, (Composer) c, 0);
                return Unit.INSTANCE;
            }), (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
