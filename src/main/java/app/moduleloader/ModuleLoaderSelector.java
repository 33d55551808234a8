package app.moduleloader;

import android.content.Context;

import loading.ModuleLoader;

/**
 * Chooses which loader to use for a module, consulting the given version source.
 */
public interface ModuleLoaderSelector {
    ModuleLoader selectModuleLoader(Context context, String moduleName, ModuleVersionSource versionSource);
}
