package binding;

import androidx.viewbinding.ViewBinding;

/** A view binding (its root view), under the name that the SDK's bindings implement. */
public interface RootViewProvider extends ViewBinding {
}
