package config;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ThemeConfig;

/**
 * The app's config: the info config that the platform server serves ({@code GET info}), its theme,
 * and the environment the app talks to. {@link app.di.ConfigManager} holds it in memory.
 */
public interface VennConfig {
    InfoConfig getInfoConfig();

    ThemeConfig getThemeConfig();

    EnvironmentConfig getEnvironmentConfig();

    /** Drops the cached config, so the next read loads it again. */
    void reset();
}
