/*
 * Keeps the arguments of one blog post card call so the card can be drawn again later. invoke
 * casts its first argument to Composer and adjusts the captured change flags. It then calls
 * AppUtils.BlogPostCard with the same post, paddings, themes and click callback, and returns
 * Unit.INSTANCE.
 */
package app.loyalty.tiers;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;

import com.dorravex.model.api.blog.BlogPost;
import com.dorravex.model.theme.base.LabelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import util.AppUtils;

/**
 * Restart lambda that re-invokes the blog post card composable with its captured arguments.
 */
public final class BlogPostLambda implements Function2 {
    public final BlogPost blogPost;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final LabelTheme theme;
    public final LabelTheme selectedTheme;
    public final Function1 onClick;
    /**
     * Change flags from the original call; invoke reuses them with bit 0 set, never this value as
     * stored.
     */
    public final int changedFlags;

    public BlogPostLambda(BlogPost blogPost, float horizontalPadding, float verticalPadding, LabelTheme theme, LabelTheme selectedTheme, Function1 onClick, int changedFlags) {
        this.blogPost = blogPost;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.theme = theme;
        this.selectedTheme = selectedTheme;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on before the update. For example, captured flags 4 become 5, and 5
        // stays 5.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        LabelTheme selectedTheme = this.selectedTheme;
        Function1 onClick = this.onClick;
        AppUtils.BlogPostCard(this.blogPost, this.horizontalPadding, this.verticalPadding,
                this.theme, selectedTheme, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
