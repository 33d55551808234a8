package app.dispatch2

import app.di.ConfigManager
import app.login2.CollectKeyedFlow
import app.login2.EmailLoginViewModel
import com.dorravex.model.config.InfoConfig

// What DispatchTask's login tasks call under other names: the e-mail login's next page is loaded
// by CollectKeyedFlow (the page at the URL is fetched and its customer data collected into the view
// model), and the config the web render rules come from is the info config.

internal suspend fun EmailLoginViewModel.loadNextUrl(nextUrl: String) = CollectKeyedFlow(this, nextUrl).run()

internal fun ConfigManager.currentConfig(): InfoConfig = getInfoConfig()
