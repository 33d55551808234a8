/*
 * A four-argument suspend lambda that turns a loaded list and map into a MultiActionHandler event
 * on the page view model. invoke builds a fresh CategoryLoader with the same view model, route
 * name and route title. It stores the list and map in that copy's L$0 and L$1 and runs
 * invokeSuspend on the copy at once, so the receiver's own fields are never set.
 */
package app.homepage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.ResultChecks;

import app.data.loaders.MultiActionHandler;

import kotlin.jvm.functions.Function4;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public final class CategoryLoader extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Filled only by invoke on the new instance, before invokeSuspend reads it together with L$1.
     */
    public List L$0;
    public HashMap L$1;
    public final String routeName;
    public final String routeTitle;
    public final PageViewModel viewModel;

    public CategoryLoader(PageViewModel viewModel, String str, String str2, Continuation continuation2) {
        super(4, continuation2);
        this.viewModel = viewModel;
        this.routeName = str;
        this.routeTitle = str2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        List list = this.L$0;
        HashMap map = this.L$1;
        // A null list emits nothing and yields null instead of Unit. A non-null list is emitted
        // even when empty, with the map passed along as is.
        if (list != null) {
            String routeName = this.routeName;
            String routeTitle = this.routeTitle;
            PageViewModel pageViewModel = this.viewModel;
            PageViewModel.emitEvent(pageViewModel, new MultiActionHandler(routeName, routeTitle, list, pageViewModel, map, 2));
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        HashMap map = (HashMap) obj2;
        String str = (String) obj3;
        Continuation continuation2 = (Continuation) obj4;
        CategoryLoader categoryLoader = new CategoryLoader(this.viewModel, this.routeName, this.routeTitle, continuation2);
        categoryLoader.L$0 = list;
        categoryLoader.L$1 = map;
        return categoryLoader.invokeSuspend(Unit.INSTANCE);
    }
}
