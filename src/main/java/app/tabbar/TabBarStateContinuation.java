/*
 * Continuation for TabBarViewModel.buildItems, carrying an iterator, the current item, its type,
 * title, icon URL, drawable, count and a collection alongside the resume result and label. On
 * resume, invokeSuspend records the result, sets the label's sign bit and calls buildItems again
 * with the stored view model and this object. None of the other fields are read or written in this
 * class.
 */
package app.tabbar;

import kotlin.coroutines.Continuation;

import android.graphics.drawable.Drawable;

import com.dorravex.model.config.TabBarItem;
import com.dorravex.model.config.TabBarItemType;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TabBarStateContinuation extends ContinuationImpl {
    public Iterator iterator;
    public TabBarItem item;
    public TabBarItemType type;
    public TabBarViewModel savedViewModel;
    public Collection collection;
    public String title;
    public TabBarItemType itemType;
    public String iconUrl;
    public Drawable icon;
    public int count;
    public Object result;
    public int label;
    public final TabBarViewModel viewModel;

    public TabBarStateContinuation(TabBarViewModel tabBarViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = tabBarViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever buildItems returns is passed back unchanged to the code that resumed this
        // continuation.
        return this.viewModel.buildItems(this.viewModel, this);
    }
}
