/*
 * Asks the customer repository to refresh the session, suspending until it is done.
 */
package app.main

suspend fun HomeViewModel2.refreshState() {
    customerRepository.refreshSession()
}
