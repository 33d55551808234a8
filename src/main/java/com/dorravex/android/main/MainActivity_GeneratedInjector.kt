package com.dorravex.android.main

/** Fills MainActivity's injected fields; the activity component implements it. */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(activity: MainActivity)
}
