/*
 * Builds ML Kit's common and barcode component objects for a Firebase ComponentContainer, one kind
 * per factory instance, chosen by the type fixed at construction. Each case takes what it needs
 * from the container given to create(): a plain instance, a Provider, or the set of all
 * registrations of a type. Case 7's registrations feed case 2's RemoteModelManager, and case 4's
 * Cleaner feeds case 5. Any type outside 0 to 9 goes to the barcode scanner lookup in the default
 * branch.
 */
package mlkit.components;

import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Provider;
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar;
import com.google.mlkit.vision.barcode.internal.zzg;

import java.util.Set;

public final class MlKitComponentFactory implements ComponentFactory {
    /**
     * Picks the object create() returns. It never changes, so one instance always builds the same
     * kind.
     */
    public final int type;

    public MlKitComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.type) {
            case 0: {
                MlKitContext appRef = container.get(MlKitContext.class);
                return new ModelFileHelper(appRef);
            }
            case 1:
                return new MlKitThreadPool();
            case 2: {
                // Gathers every RemoteModelManagerRegistration in the container, such as the kind
                // case 7 builds.
                Set set = container.setOf(RemoteModelManagerRegistration.class);
                return new RemoteModelManager(set);
            }
            case 3: {
                // Passes a Provider of the thread pool rather than the pool itself.
                Provider provider = container.getProvider(MlKitThreadPool.class);
                return new ExecutorSelector(provider);
            }
            case 4: {
                // ML Kit's Cleaner.create(): a self reference and the "MlKitCleaner" daemon thread.
                return Cleaner.create();
            }
            case 5: {
                // Uses the Cleaner registered in the container, the kind case 4 creates.
                Cleaner cleaner = container.get(Cleaner.class);
                return new CloseGuard.Factory(cleaner);
            }
            case 6: {
                MlKitContext appRef = container.get(MlKitContext.class);
                zzss.zzb("common");
                return new com.google.mlkit.common.internal.model.zzg(appRef);
            }
            case 7: {
                // Hands over a Provider of the object case 6 builds rather than an instance.
                Provider provider = container.getProvider(com.google.mlkit.common.internal.model.zzg.class);
                return new RemoteModelManagerRegistration(CustomRemoteModel.class, provider);
            }
            case 8: {
                Object lock = SharedPrefManager.COMPONENT;
                // SharedPrefManager is built from the container's Context, not from MlKitContext.
                Context context = container.get(Context.class);
                return new SharedPrefManager(context);
            }
            case 9: {
                MlKitContext appRef = container.get(MlKitContext.class);
                return new com.google.mlkit.vision.barcode.internal.zzi(appRef);
            }
            default: {
                // The barcode scanner's own factory, reached through its registrar (ML Kit's
                // constructors of the factory and of the scanner class aren't public).
                for (Object registered : new BarcodeRegistrar().getComponents()) {
                    Component<?> component = (Component<?>) registered;
                    // The first component offering unqualified zzg wins.
                    if (component.getProvidedInterfaces().contains(Qualified.unqualified(zzg.class))) {
                        // Delegating to that component's factory lets its dependencies resolve
                        // from this same container.
                        return component.getFactory().create(container);
                    }
                }
                // Reached only when the registrar lists no component offering zzg.
                throw new IllegalStateException("no barcode scanner component");
            }
        }
    }
}
