package account.address

/** Router action of the address list: action 0 goes back, any other value opens the address editor. */
class RouterNavigateAction(
    private val screen: AccountAddressFragment,
    private val action: Int
) : () -> Unit {

    /**
     * Only 0 navigates back; every other action value, including negative ones, opens the editor
     * with no address.
     */
    override fun invoke() {
        when (action) {
            0 -> screen.router.goBack()
            else -> screen.router.showAddressEditor(null, false)
        }
    }
}
