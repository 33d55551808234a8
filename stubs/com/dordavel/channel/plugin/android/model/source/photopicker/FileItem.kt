// Stands in for Channel.io's picked file (not served by any registry).
package com.dordavel.channel.plugin.android.model.source.photopicker

class FileItem
