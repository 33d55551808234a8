/*
 * Reacts to a LoadResult holding the blog posts for one slug. If it is a success whose
 * BlogPostList has data with a non-null post list, the presenter receives a DispatchLambda with
 * first argument 26, the slug and the whole LoadResult. invoke builds a fresh instance via create
 * and runs the body at once, without suspending.
 */
package app.homepage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import com.dorravex.model.api.blog.BlogPostList;
import com.dorravex.model.api.blog.BlogPostsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.booking.ui.DispatchLambda;
import app.result.AuthEventSuccess;
import app.result.Failure;
import app.result.LoadResult;

public final class SelectionBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final PageViewModel presenter;
    public final String slug;

    public SelectionBlock(PageViewModel presenter, String slug, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.slug = slug;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SelectionBlock selectionBlock = new SelectionBlock(this.presenter, this.slug, completion);
        selectionBlock.result = value;
        return selectionBlock;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SelectionBlock)create((LoadResult) value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        BlogPostsData blogPostsData;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        LoadResult loadResult = (LoadResult) this.result;
        // A success is ignored when its data, its inner data or its post list is null. An empty
        // list still passes, because only null is checked.
        if (loadResult instanceof AuthEventSuccess) {
            outcome = ((AuthEventSuccess) loadResult).getData();
            if (outcome != null) {
                BlogPostList blogPostList = (BlogPostList) outcome;
                blogPostsData = blogPostList.getData();
                if (blogPostsData != null && blogPostsData.getBlogPosts() != null) {
                    // The event carries the full LoadResult, not the unwrapped list.
                    PageViewModel.emitEvent(this.presenter, new DispatchLambda(26, this.slug, loadResult));
                }
            }
        } else if (!(loadResult instanceof Failure)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
