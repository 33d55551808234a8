/*
 * Firebase component factory whose behaviour is fixed by kind. Kind 0 builds a library-version
 * component from the context, using the payload as its version extractor, and runs that
 * component's factory; any other kind runs the payload component's factory inside a trace section
 * named by libraryName.
 */
package app.versioning;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.FirebaseTrace;

public final class DeferredComponentFactory implements ComponentFactory {
    public final Object payload;
    public final int kind;
    public final String libraryName;

    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return LibraryVersionComponent.fromContext(this.libraryName, (LibraryVersionComponent.VersionExtractor) this.payload).getFactory().create(componentContainer);
            default:
                FirebaseTrace.pushTrace(this.libraryName);
                try {
                    return ((Component) this.payload).getFactory().create(componentContainer);
                } finally {
                    FirebaseTrace.popTrace();
                }
        }
    }

    public DeferredComponentFactory(String libraryName, int kind, Object payload) {
        this.kind = kind;
        this.libraryName = libraryName;
        this.payload = payload;
    }
}
