/*
 * Runs the address form and list view models against a PlatformServer started locally, reached
 * through Retrofit with the app's LoadResult call adapter, so repository calls go over real HTTP.
 * The first test chains the whole flow: submitAddressLambda saves the form, the new id read from
 * the success event feeds SetDefaultAddressJob and then DeleteAddressJob, and after each job both
 * the view model state and the customer stored in UserPreferences are checked. The other tests
 * cover editing one field and deleting an id the server lacks.
 */
package app.address

import De.AddressRepository
import De.CustomerAddressApi
import account.address.DeleteAddressJob
import account.address.SetDefaultAddressJob
import app.coroutine.state.UserPreferences
import app.network2.LoadResultCallAdapterFactory
import app.result.AuthEventSuccess
import com.dorravex.model.api.customers.CreateAddressResponseModel
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platformserver.PlatformServer
import retrofit2.Retrofit

/** The addresses job: the form's fields saved as a new address, made the default, then deleted. */
@RunWith(RobolectricTestRunner::class)
class AddressJobTest {
    /**
     * Started on construction; JUnit builds a new instance for each test, so each test gets its
     * own server, which stop() shuts afterwards.
     */
    private val server = PlatformServer(PlatformServer.defaultDataDir()).start()
    /**
     * ignoreUnknownKeys lets responses carry fields the models don't declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .addCallAdapterFactory(LoadResultCallAdapterFactory())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(CustomerAddressApi::class.java)
    private val repository = AddressRepository(api)
    private val preferences = UserPreferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("addresses", 0),
    )

    @After
    fun stop() = server.stop()

    /**
     * Builds a form state in which every given field starts valid with an empty error, in the
     * order given.
     */
    private fun form(vararg values: Pair<AddressFieldType, String>) =
        ViewState(false, values.map { AddressFieldState(it.first, it.second, true, "") }, false, null, null)

    private val home = form(
        AddressFieldType.FIRSTNAME to "Ada", AddressFieldType.LASTNAME to "Lovelace",
        AddressFieldType.ADDRESS_1 to "12 Queen St", AddressFieldType.ADDRESS_2 to "",
        AddressFieldType.CIY to "London", AddressFieldType.STATE to "", AddressFieldType.ZIP to "W1 1AA",
        AddressFieldType.COUNTRY to "GB",
    )

    @Test
    fun aNewAddressIsSavedThenMadeTheDefaultThenDeleted() = runBlocking {
        val form = AddressViewModel(preferences, repository)
        submitAddressLambda(home, false, form)

        // The cast fails the test if the event is not an AuthEventSuccess carrying the server's
        // create response.
        val saved = form.state.value.onAddressSuccess!!.contentIfNotHandled as AuthEventSuccess<*>
        val created = (saved.data as CreateAddressResponseModel).data!!
        assertEquals("12 Queen St", created.address!!.address1)
        val id = created.address!!.id!!
        assertEquals(listOf("London"), created.customer!!.addresses.map { it.city })

        // The list screen's view model is a different class from the form's, but shares the same
        // repository and preferences.
        val list = account.address.AddressViewModel(preferences, repository)
        SetDefaultAddressJob(list, id).invoke(this)
        assertEquals(true, list.state.value.customer!!.addresses.single().isDefault)
        assertEquals(id, preferences.getCustomer()!!.addresses.single().id)

        DeleteAddressJob(list, id).invoke(this)
        assertTrue(list.state.value.customer!!.addresses.isEmpty())
        assertTrue(preferences.getCustomer()!!.addresses.isEmpty())
    }

    @Test
    fun editingOneFieldMarksEveryFieldValidAgain() {
        val form = AddressViewModel(preferences, repository)
        // Every field is marked invalid first, so the assertions can show that one edit clears the
        // errors of all fields, not only the edited one.
        form.state.value = form(
            AddressFieldType.CIY to "Lodnon", AddressFieldType.ZIP to "",
        ).let { state -> state.copy(addressInputData = state.addressInputData.map { it.copy(isValid = false, errorMessage = "required") }) }

        form.updateAddressField("London", AddressFieldType.CIY)

        assertEquals(listOf("London", ""), form.state.value.addressInputData.map { it.value })
        assertTrue(form.state.value.addressInputData.all { it.isValid && it.errorMessage.isEmpty() })
    }

    @Test
    fun deletingAnAddressTheServerDoesNotKnowLeavesTheListAsItWas() = runBlocking {
        val list = account.address.AddressViewModel(preferences, repository)
        // With an id the server does not know, the job leaves the list's customer at null.
        DeleteAddressJob(list, "address-404").invoke(this)
        assertEquals(null, list.state.value.customer)
    }
}
