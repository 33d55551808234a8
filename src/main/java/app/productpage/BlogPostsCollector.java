/*
 * Handles one LoadResult from a blog post load for a product page. create copies the view model,
 * handle and page into a new instance and stores the incoming value in result, and invoke runs
 * create and then invokeSuspend. When the result is a success whose post list, its data and its
 * blog posts are all non-null, a BlogPostListUpdater built from the handle, posts and page
 * rewrites the data part of the UI state. A Failure leaves the state as it is, and any other
 * LoadResult subtype throws.
 */
package app.productpage;

import app.data.loaders.BlogPostListUpdater;
import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;
import com.dorravex.model.api.blog.BlogPost;
import com.dorravex.model.api.blog.BlogPostList;
import com.dorravex.model.api.blog.BlogPostsData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.List;

public final class BlogPostsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Handle and page are fixed at construction and copied into every instance that create makes,
     * so each run builds its updater for the same handle and page.
     */
    public final String $handle;
    public final int $page;
    public Object result;
    public final ProductPageViewModel viewModel;

    public BlogPostsCollector(ProductPageViewModel productPageViewModel, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productPageViewModel;
        this.$handle = str;
        this.$page = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String str = this.$handle;
        int i = this.$page;
        BlogPostsCollector blogPostsCollector = new BlogPostsCollector(this.viewModel, str, i, continuation);
        // The value given to invoke is kept here and read back by invokeSuspend, which casts it to
        // LoadResult.
        blogPostsCollector.result = value;
        return blogPostsCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BlogPostsCollector) create((LoadResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(resumeValue);
        LoadResult loadResult = (LoadResult) this.result;
        if (loadResult instanceof AuthEventSuccess) {
            BlogPostList blogPostList = (BlogPostList) ((AuthEventSuccess) loadResult).getData();
            // A null at any level of the success payload ends the run with no state change, just
            // as a Failure does.
            if (blogPostList != null) {
                BlogPostsData data = blogPostList.getData();
                if (data != null) {
                    List<BlogPost> blogPosts = data.getBlogPosts();
                    if (blogPosts != null) {
                        BlogPostListUpdater blogPostListUpdater = new BlogPostListUpdater(this.$handle, blogPosts, this.$page, 1);
                        // The updater takes the page data, so it is applied to the state's data; the rest of the state is kept.
                        this.viewModel.updateUiState(state -> state.copy(state.isLoading(), state.getStickyCTAState(), state.getAnimatedCtaState(), state.getOutfitPickerState(),
                                state.getModules(), state.getPageType(), blogPostListUpdater.invoke(state.getData()), state.getUserPageInputData(), state.getSafeBasketState()));
                    }
                }
            }
        } else if (!(loadResult instanceof Failure)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
