// Stand-in for the MoEngage push module's repository log lines (not served), by kind.
package repolog

import repository.LocalRepository

class CampaignStoreLogger(private val repository: LocalRepository, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "PushBase_LocalRepositoryImpl clearData() : "
        5 -> "PushBase_LocalRepositoryImpl addOrUpdateCampaignToInbox() : "
        7 -> "PushBase_LocalRepositoryImpl updateClickState() : Cannot update click state, no received time"
        else -> "PushBase_LocalRepositoryImpl updateClickState() : "
    }
}
