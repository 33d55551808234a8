/*
 * Checks ParticipantDao against the app's database under Robolectric. It starts empty, saves a
 * batch, saves again under an existing alias, and reads everything back.
 */
package com.freshchat.consumer.sdk.db

import android.content.Context
import com.freshchat.consumer.sdk.beans.Participant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParticipantDaoTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every participant gets the same last name, so only alias, first name and email tell them
     * apart.
     */
    private fun participant(alias: String, first: String, email: String?) = Participant().apply {
        setAlias(alias)
        setFirstName(first)
        setLastName("Agent")
        setEmail(email)
    }

    @Test
    fun participantsAreStoredByAliasAndASecondSaveReplacesTheFirst() {
        val dao = ParticipantDao(context)
        assertEquals(emptyList<Participant>(), dao.getAllParticipants())

        // saveParticipants returns one boolean per participant saved, in input order.
        assertEquals(listOf(true, true), dao.saveParticipants(listOf(participant("a1", "Ana", null), participant("b2", "Bo", "bo@shop.test"))))
        // The alias a1 is reused, so this save replaces Ana's row with new name and email instead
        // of adding a third row.
        dao.saveParticipants(listOf(participant("a1", "Anna", "anna@shop.test")))

        // Sorted by alias because the read order of the DAO is not part of what is tested.
        val stored = dao.getAllParticipants().sortedBy { it.alias }
        assertEquals(listOf("a1", "b2"), stored.map { it.alias })
        assertEquals(listOf("Anna", "Bo"), stored.map { it.firstName })
        assertEquals(listOf("anna@shop.test", "bo@shop.test"), stored.map { it.email })
        // An empty batch writes nothing and returns an empty result list.
        assertEquals(emptyList<Boolean>(), dao.saveParticipants(emptyList()))
    }
}
