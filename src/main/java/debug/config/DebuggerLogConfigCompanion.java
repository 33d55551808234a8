/*
 * Gives callers the serializer for DebuggerLogConfig, always the same INSTANCE object.
 */
package debug.config;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DebuggerLogConfigCompanion {

    @NotNull
    public final KSerializer serializer() {
        return DebuggerLogConfigSerializer.INSTANCE;
    }
}
