/*
 * Defers a tags callback: invoke passes the stored BlogCategoryTags to the stored one-argument
 * function and returns Unit. Both switch branches do the same thing, so the value of kind does not
 * change the outcome.
 */
package bralevex;

import com.dorravex.model.config.BlogCategoryTags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlogTagCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final BlogCategoryTags tags;

    public BlogTagCallback(Function1 function1, BlogCategoryTags blogCategoryTags, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.tags = blogCategoryTags;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.callback.invoke(this.tags);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.tags);
                return Unit.INSTANCE;
        }
    }
}
