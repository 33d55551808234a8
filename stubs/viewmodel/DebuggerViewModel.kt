// Stand-in for the MoEngage SDK debugger's view model and its tasks (not served): the instance's
// debug log config. Starting or extending debugging turns logging on at a level for two hours;
// stopping turns it off. The config only lives here (no MoEngage server to report to).
package viewmodel

import debug.config.DebuggerLogConfig
import sdk.model.SdkInstance

class DebuggerViewModel(val sdkInstance: SdkInstance) {
    @Volatile
    var logConfig: DebuggerLogConfig = DebuggerLogConfig(5, 0L, false)
}

/** [kind] 0 starts debugging at [level], 1 extends it: either way for two hours from now. */
class DebuggerLevelTask(private val viewModel: DebuggerViewModel, private val level: Int, private val kind: Int) : Runnable {
    override fun run() {
        viewModel.sdkInstance.logger.log { "SDKDebugger_DebuggerViewModel ${if (kind == 0) "start" else "extend"}Debugging() : level $level" }
        viewModel.logConfig = DebuggerLogConfig(level, System.currentTimeMillis() + 2 * 60 * 60 * 1000L, true)
    }
}

/** [kind] 1 stops debugging. */
class DebuggerTask(private val viewModel: DebuggerViewModel, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) viewModel.logConfig = DebuggerLogConfig(viewModel.logConfig.logLevel, 0L, false)
    }
}
