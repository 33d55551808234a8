package app.booking.ui;

// Copies of library internals that the minifier merged into DisposableAdapter (Compose runtime's
// and navigation's observers and saveable state entries, the view tree's content holder hooks,
// Compose foundation's selection registrar, the consent SDK's vendor list listeners, component
// callbacks of the configuration and memory listeners, AndroidX Lifecycle observers). Nothing in
// the project constructs these kinds (their callers are in *LibraryCopies.kt files); they reach the
// libraries' non-public parts, so this file stays out of the build. The branches are kept as they
// stood in `DisposableAdapter.dispose`.

import screen.LoyaltyScreenState;
import screen.ScreenEntry;
import screen.ScreenEntryRef;
import screen.ScreenKey;
import screen.ObserverHost;
import screen.Observer;

import content.ContentViewHolder;

import lambdas.LambdaHolder;

import observers.ObserverList;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import runtime.DisposableEffectResult;
import runtime.MutableState;
import runtime.MutableValue;

import selection.Selection;
import selection.SelectionCopy;
import selection.Listener;
import selection.ListenerImpl;

import vendorlist.VendorListState;
import vendorregistry.VendorListener;
import vendorregistry.VendorRegistry;

import platform.ConfigChangeListener;
import platform.MemoryListener;

import viewcompat.ViewAccessor;
import viewcompat.ViewCompat;

import app.messaging.ObserverAdapter;

final class DisposableAdapterLibraryCopies {
    public final int kind;
    public final Object listener;
    public final Object owner;

    public final void dispose() {
        Object target = this.listener;
        Object host = this.owner;
        switch (this.kind) {
            case 1:
                ((ObserverHost) host).observers.remove((Observer) target);
                return;
            case 2:
                ((LoyaltyScreenState) host).observers.remove((LoyaltyScreenState) target);
                return;
            case 3:
                ((LoyaltyScreenState) host).getClass();
                // Only a current entry is removed; a null entry means nothing is done.
                ScreenEntry screenEntry = (ScreenEntry) ((ScreenEntryRef) target).entryState.getValue();
                if (screenEntry != null) {
                    ((LoyaltyScreenState) host).entries.remove(screenEntry.key);
                    return;
                }
                return;
            case 4:
                ((LoyaltyScreenState) host).entries.remove((ScreenKey) target);
                return;
            case 5:
                ContentViewHolder contentViewHolder = (ContentViewHolder) target;
                // Shared holder counted by users; the view hooks are cleared only when the last
                // user disposes.
                int remaining = contentViewHolder.refCount - 1;
                contentViewHolder.refCount = remaining;
                if (remaining == 0) {
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    View view = (View) host;
                    ViewAccessor.setListener(view, null);
                    ViewCompat.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(contentViewHolder.attachListener);
                    return;
                }
                return;
            case 6:
                ((LambdaHolder) host).callbacks.remove(target);
                return;
            case 7:
                VendorListener vendorListener = (VendorListener) target;
                ((VendorListState) host).listeners.unregister(vendorListener);
                return;
            case 8:
                MutableState mutableState = (MutableState) host;
                VendorRegistry vendorRegistry = (VendorRegistry) target;
                // Unlike the other cases this one passes every current vendor state to the
                // registry handler rather than removing a listener.
                for (VendorListState entry : (List<VendorListState>) mutableState.getValue()) {
                    vendorRegistry.getHandler().handle(entry);
                }
                return;
            case 9:
                MutableValue mutableValue = (MutableValue) host;
                Selection selection = (Selection) mutableValue.getValue();
                // A pending selection is published as a copy and then cleared; with no selection
                // nothing happens.
                if (selection != null) {
                    SelectionCopy selectionCopy = new SelectionCopy(selection);
                    Listener listener = (Listener) target;
                    if (listener != null) {
                        ((ListenerImpl) listener).publish(selectionCopy);
                    }
                    mutableValue.setValue(null);
                    return;
                }
                return;
            case 10:
                ((ObserverList) host).callbacks.remove((Function1) target);
                return;
            case 11:
                ((Context) host).getApplicationContext().unregisterComponentCallbacks((ConfigChangeListener) target);
                return;
            case 12:
                ((Context) host).getApplicationContext().unregisterComponentCallbacks((MemoryListener) target);
                return;
            case 13:
                ((androidx.lifecycle.q_2) host).c((androidx.lifecycle.z_2) target);
                return;
            default:
                ((androidx.lifecycle.L_2) host).i((ObserverAdapter) target);
                return;
        }
    }

    /**
     * Shortcut for the shared content holder case, fixing kind to 5.
     */
    DisposableAdapterLibraryCopies(ContentViewHolder contentViewHolder, View view) {
        this.kind = 5;
        this.listener = contentViewHolder;
        this.owner = view;
    }
}
