/*
 * Restart function for two composables of the root nav host. It is called with a Composer and an
 * Integer, and invoke re-enters either the nav host or its content composable with the captured
 * intent, activity and changed flags plus those two values. Kind 0 restarts the nav host, and any
 * other value restarts the content.
 */
package io.intercom.android.sdk.m5.navigation;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function2;

// Recomposition lambda of the root nav host composables.
public final class IntercomRootNavHostContent implements Function2 {
    public final int kind;
    public final Intent intent;
    public final ComponentActivity activity;
    /**
     * Comes from the constructor's third parameter; the fourth parameter is stored as kind, so
     * argument order at construction decides which composable restarts.
     */
    public final int changedFlags;

    public IntercomRootNavHostContent(Intent intent, ComponentActivity activity, int n, int n2) {
        this.kind = n2;
        this.intent = intent;
        this.activity = activity;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.kind;
        Composer composer = (Composer)object;
        // The second argument is cast and unboxed to int, so a null here throws
        // NullPointerException.
        int n = (Integer)object2;
        switch (n2) {
            case 0: {
                ComponentActivity activity = this.activity;
                int n3 = this.changedFlags;
                return IntercomRootNavHostKt.restartIntercomRootNavHost(this.intent, activity, n3, composer, n);
            }
        }
        ComponentActivity activity = this.activity;
        int n4 = this.changedFlags;
        return IntercomRootNavHostKt.restartIntercomRootNavHostContent(this.intent, activity, n4, composer, n);
    }
}
