/*
 * Reports a module's local and remote version numbers; forceRemote is passed through with the
 * remote query.
 */
package app.moduleloader;

import android.content.Context;

public interface ModuleVersionSource {
    int getLocalVersion(Context context, String moduleName);
    int getRemoteVersion(Context context, String moduleName, boolean forceRemote);
}
