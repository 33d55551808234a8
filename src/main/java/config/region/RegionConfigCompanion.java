/*
 * Supplies a serializer by delegating to InitConfig's companion serializer().
 */
package config.region;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RegionConfigCompanion {
    @NotNull
    public final KSerializer serializer() {
        return InitConfig.Companion.serializer();
    }
}
