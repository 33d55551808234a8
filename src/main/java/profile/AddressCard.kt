package profile

import De.CustomerRepository

/** The profile's address card data. */
object AddressCard {

    /** Loads the customer's addresses again (after the account details saved a new one). */
    suspend fun refresh(customerRepository: CustomerRepository) {
        customerRepository.fetchAllAddresses()
    }
}
