// Stands in for the Usercentrics SDK's layer customization (not served by any registry): the
// button styles of a layer.
package theme

import uimodel.ButtonStyles

data class ThemeCustomization(val buttonStyles: Any? = ButtonStyles())
