// Stand-in for the Attentive SDK's event metadata model (not served); the first commit's event record only
// holds it.
package com.attentive.androidsdk.internal.network

class Metadata
