package sdk.model

import app.events2.Repository
import app.logging.ConfigurableLogAdapter
import app.logging.SdkLogger
import config.region.InitConfig
import config.SdkConfig

/**
 * A model holding the objects of one SDK instance.
 */
class SdkInstance(instanceMeta: InstanceInfo,initConfig: InitConfig,config: SdkConfig) {

    /**
     * Contains the sdkInstance information.
     */
    val meta: InstanceInfo = instanceMeta

    /**
     * Contains the [InitConfig] for this instance.
     */
    val initConfig: InitConfig = initConfig

    /**
     * Only config is replaceable. The logger is built once from initConfig.logConfig, so swapping
     * config does not change logging.
     */
    var config: SdkConfig = config

    /**
     * [SdkLogger] for this sdkInstance.
     */
    val logger: SdkLogger = SdkLogger(
        meta.instanceId,
        setOf(ConfigurableLogAdapter(initConfig.logConfig))
    )

    /**
     * [Repository] for this sdkInstance.
     */
    val taskHandler: Repository = Repository(logger)
}
