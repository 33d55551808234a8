// Stands in for Channel.io's file download presenter (not served by any registry): no file is
// downloaded here, so a download event maps to nothing.
package com.dordavel.channel.plugin.android.activity.download

import streams.DownloadEvent

class DownloadPresenter {
    companion object {
        @JvmStatic
        fun b(presenter: DownloadPresenter?, url: String?, name: String?, event: DownloadEvent?): Any? = null
    }
}
