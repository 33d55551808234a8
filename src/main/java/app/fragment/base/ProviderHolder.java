/*
 * Holds a single Firebase Provider reference, fixed at construction.
 */
package app.fragment.base;

import com.google.firebase.inject.Provider;

public final class ProviderHolder {

    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
