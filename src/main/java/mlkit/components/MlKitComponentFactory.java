package mlkit.components;

import app.fragment.base.ComponentSetHolder;
import app.fragment.base.ProviderHolder;

import V9.BitmapPoolImpl;
import V9.CleanerReference;
import V9.ComponentProviderKey;
import V9.ContextHolder;
import V9.FirebaseAppRef;
import V9.LazyProvider;
import V9.ReferenceCleaner;

import mlkitmodel.ModelOptions;

import mlkitremote.ModelDescriptor;
import mlkitremote.ModelMetadata;

import refcount.ReferenceCounter;

import app.sdk.core.SdkHelper;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

import cleanup.CleanerRunnable;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * One factory class for many registered components; the type code picks which one is built.
 */
public final class MlKitComponentFactory implements ComponentFactory {
    public final int type;

    public MlKitComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.type) {
            case 0: {
                // Looked up though unused, so the container still resolves this dependency before
                // the helper is built.
                FirebaseAppRef appRef = container.get(FirebaseAppRef.class);
                return new SdkHelper(0);
            }
            case 1:
                return new ComponentProviderKey();
            case 2: {
                Set set = container.setOf(ProviderHolder.class);
                return new ComponentSetHolder(set);
            }
            case 3: {
                Provider provider = container.getProvider(ComponentProviderKey.class);
                // Takes a provider rather than an instance, deferring creation until first use.
                return new LazyProvider(provider);
            }
            case 4: {
                ReferenceCleaner cleaner = new ReferenceCleaner();
                ReferenceCounter counter = new ReferenceCounter(1);
                ReferenceQueue queue = cleaner.queue;
                Set references = cleaner.references;
                // The cleaner registers a reference to itself so its own set is never empty while
                // it lives.
                references.add(new CleanerReference(cleaner, queue, references, counter));
                Thread thread2 = new Thread(new CleanerRunnable(28, queue, references), "MlKitCleaner");
                // Daemon so the cleaner thread never keeps the process alive.
                thread2.setDaemon(true);
                thread2.start();
                return cleaner;
            }
            case 5: {
                ReferenceCleaner cleaner = container.get(ReferenceCleaner.class);
                return new BitmapPoolImpl(0);
            }
            case 6: {
                FirebaseAppRef appRef = container.get(FirebaseAppRef.class);
                // Called before the options are created; keep that order.
                zzss.zzb("common");
                return new ModelOptions(0);
            }
            case 7: {
                Provider provider = container.getProvider(ModelOptions.class);
                return new ProviderHolder(provider);
            }
            case 8: {
                // Read only to force the holder class to initialise before its constructor runs.
                Object lock = ContextHolder.lock;
                Context context = container.get(Context.class);
                return new ContextHolder(context);
            }
            case 9: {
                FirebaseAppRef appRef = container.get(FirebaseAppRef.class);
                return new ModelMetadata(appRef);
            }
            // Any code above 9 ends here; it resolves three dependencies before building the
            // descriptor.
            default: {
                ModelMetadata metadata = container.get(ModelMetadata.class);
                LazyProvider lazyProvider = container.get(LazyProvider.class);
                FirebaseAppRef appRef = container.get(FirebaseAppRef.class);
                return new ModelDescriptor(0);
            }
        }
    }
}
