/*
 * Handles one LoadResult for a blog post list. On a success whose list, data and posts are all
 * non-null, it runs a BlogPostListUpdater on the view model, built from the captured handle, the
 * posts and the captured page size. A Failure is ignored, and any other LoadResult subtype throws
 * NoWhenBranchMatchedException. invoke makes a fresh instance through create, which stores the
 * incoming value in result, and then runs invokeSuspend on it with Unit.
 */
package app.data.loaders;

import com.dorravex.model.api.blog.BlogPost;
import com.dorravex.model.api.blog.BlogPostList;
import com.dorravex.model.api.blog.BlogPostsData;

import java.util.List;

import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultChecks;

public final class BlogPostsLoadedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the LoadResult given to create; invokeSuspend reads this field, not its own argument.
     */
    public Object result;
    public final String $handle;
    public final int $pageSize;
    public final PageViewModel this$0;

    public BlogPostsLoadedLambda(PageViewModel pageViewModel, String handle, int pageSize, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageViewModel;
        this.$handle = handle;
        this.$pageSize = pageSize;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BlogPostsLoadedLambda blogPostsLoadedLambda = new BlogPostsLoadedLambda(this.this$0, this.$handle, this.$pageSize, continuation);
        blogPostsLoadedLambda.result = value;
        return blogPostsLoadedLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((BlogPostsLoadedLambda) create((LoadResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(outcome);
        LoadResult loadResult = (LoadResult) this.result;
        if (loadResult instanceof AuthEventSuccess) {
            BlogPostList blogPostList = (BlogPostList) ((AuthEventSuccess) loadResult).getData();
            // A null anywhere in the success chain, such as a success with no data, ends the call
            // quietly with Unit.
            if (blogPostList != null) {
                BlogPostsData data = blogPostList.getData();
                if (data != null) {
                    List<BlogPost> blogPosts = data.getBlogPosts();
                    if (blogPosts != null) {
                        this.this$0.runAction(new BlogPostListUpdater(this.$handle, blogPosts, this.$pageSize, 0));
                    }
                }
            }
        } else if (!(loadResult instanceof Failure)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
