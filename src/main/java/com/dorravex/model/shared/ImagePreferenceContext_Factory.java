/*
 * A Dagger factory for ImagePreferenceContext, which has no dependencies. get and newInstance
 * build a new object on each call. create returns one shared factory, held in a nested holder
 * class that Java initializes on its first use.
 */
package com.dorravex.model.shared;

import dagger.internal.Factory;

public final class ImagePreferenceContext_Factory implements Factory<ImagePreferenceContext> {

    @Override
    public ImagePreferenceContext get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        static final ImagePreferenceContext_Factory INSTANCE = new ImagePreferenceContext_Factory();

        private InstanceHolder() {}
    }

    public static ImagePreferenceContext_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ImagePreferenceContext newInstance() {
        return new ImagePreferenceContext();
    }
}
