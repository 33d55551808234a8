// Stands in for the Usercentrics SDK's UI variant resolver (not served by any registry): the
// settings whose key-value storage holds "ui_variant".
package uivariant

import app.storage2.PreferenceStore

class VariantResolver(val settings: VariantSettings)

class VariantSettings(val storage: PreferenceStore)
