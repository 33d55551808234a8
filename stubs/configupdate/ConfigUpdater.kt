// Stand-in for the MoEngage SDK's instance config updates (not served): a copy of the config with
// another log config.
package configupdate

import config.SdkConfig
import logconfig.SdkLogConfig

object ConfigUpdater {
    fun withLogConfig(config: SdkConfig, logConfig: SdkLogConfig): SdkConfig =
        SdkConfig(logConfig, config.push, config.isEnabled, config.config, config.sessionConfig)
}
