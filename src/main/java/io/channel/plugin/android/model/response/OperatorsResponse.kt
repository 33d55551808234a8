/*
 * Carries a list of managers and, when update is called, adds all of them to ManagerStore's
 * operators.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import com.dordavel.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.model.api.Manager

data class OperatorsResponse(
    val managers: List<Manager>
) : BaseRepo() {
    override fun update() {
        ManagerStore.get().operators.addAll(managers)
    }
}
