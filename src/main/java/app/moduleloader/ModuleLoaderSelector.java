/*
 * Chooses a Dynamite SelectionResult for a named module, given a Context and a source of that
 * module's version numbers.
 */
package app.moduleloader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

public interface ModuleLoaderSelector {
    SelectionResult selectModuleLoader(Context context, String moduleName, ModuleVersionSource versionSource);
}
