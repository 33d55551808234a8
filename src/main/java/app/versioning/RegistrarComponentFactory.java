/*
 * Component factory that hands the container to one registrar factory method picked by
 * registrarIndex: 0 goes to DefaultUserAgentPublisher, 1 to 4 to ExecutorsRegistrar, 5 to 7 to
 * TransportRegistrar, and any other value to FirebaseInstallationsRegistrar.
 */
package app.versioning;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Fixed at construction, so each instance always calls the same method.
     */
    public final int registrarIndex;

    public final Object create(ComponentContainer componentContainer) {
        switch (this.registrarIndex) {
            case 0:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.g(componentContainer);
            case 2:
                return ExecutorsRegistrar.e(componentContainer);
            case 3:
                return ExecutorsRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.d(componentContainer);
            case 5:
                return TransportRegistrar.c(componentContainer);
            case 6:
                return TransportRegistrar.b(componentContainer);
            case 7:
                return TransportRegistrar.a(componentContainer);
            // Covers 8 and every out-of-range value, negatives included.
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }

    /**
     * The kind argument becomes registrarIndex.
     */
    public RegistrarComponentFactory(int kind) {
        this.registrarIndex = kind;
    }
}
