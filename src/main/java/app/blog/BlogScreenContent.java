package app.blog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import app.compose.components.ScaffoldCore;
import app.compose.product.ProductComposable;
import app.locals.InfoConfigKey;
import app.locals.ThemeLocal;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.blog.BlogTheme;

import drawing.ComposableLambdas;

import graphics.ColorConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerImpl;
import runtime.MutableState2;

import app.support2.ColorUtils2;

/**
 * Composable body for the blog category screen, capturing the fragment and its host view.
 */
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
        if (((((Number) changed).intValue() & 3) == 2) && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Collecting the view model's UI state here makes this content recompose whenever that
            // state emits.
            MutableState2 uiState = ComposerUtils.collectAsState(((BlogViewModel) this.fragment.viewModel.getValue()).uiState, composer, 0);
            // A missing blog theme yields null, which every later use below tolerates.
            BlogTheme blogTheme = (BlogTheme) VennStyles.Companion.getTheme(((ThemeConfig) ((ComposerImpl) composer).consume(ThemeLocal.local)).getBlogTheme(), (InfoConfig) ((ComposerImpl) composer).consume(InfoConfigKey.local), ScreenConfigurations.BlogTheme).getTheme();
            // Falls back to the default passed first to parseColor when the theme or its
            // background color is absent.
            long backgroundColor = ColorConverter.toColor(ColorUtils2.parseColorOrDefault(-1, blogTheme != null ? blogTheme.getBackgroundColor() : null));
            // The integer keys passed to rememberComposableLambda identify each lambda across
            // recompositions and must stay stable.
            ScaffoldCore.scaffold(null, null, ComposableLambdas.rememberComposableLambda(2011877593, new ProductComposable(blogTheme, this.fragment, uiState, 8), (ComposerImpl) composer), null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, backgroundColor, 0L, ComposableLambdas.rememberComposableLambda(-312887022, new BlogTopBarContent(this.composeView, uiState, this.fragment, blogTheme), (ComposerImpl) composer), (ComposerImpl) composer, 384, 12582912, 98299);
        }
        return Unit.INSTANCE;
    }
}
