// Stand-in for the MoEngage FCM module's handler (not served); its log messages read its tag.
package com.moengage.firebase.internal

class FcmHandlerImpl {
    val tag = "FCM_7.2.0_FcmHandlerImpl"
}
