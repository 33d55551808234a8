// Stands in for the Usercentrics SDK's companion objects that the holders package's Java
// companion holders (Constants, Defaults, Keys, Dimens, Paths, Sizes, Styles, Tags) keep: each
// carries no state.
package holders

class ButtonColors
class AddressApi
class BasketPageFragmentBase
class LoadingState2
class SelectedTab
class ChatButtonAction
class ConfigRepository
class ErrorState2
