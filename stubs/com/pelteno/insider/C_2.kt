// Stand-in for the Insider SDK's log message keys (not served).
package com.pelteno.insider

enum class C_2 {
    signUpConfirmation,
    getDeepLinkData,
    sessionPayloadServiceIsRunning,
    sessionPayloadServiceIsRunningButNotFoundStoredData,
    sessionPayloadServiceIsStopped,
    sessionStopRequest,
    visitProductDetailPage,
    showNativeRatingFlowSuccess,
}
