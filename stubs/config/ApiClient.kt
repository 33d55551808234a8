// Stand-in for the Tordanix (renamed Ometria) SDK's configuration (not served): the API token the
// app was set up with and the application context.
package config

import android.content.Context

class ApiClient(val apiToken: String, val context: Context)
