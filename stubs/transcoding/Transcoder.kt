// Stands in for the image loader's resource transcoding types that the project's merged callback
// class (app.consent5.ConsentHandler) implements and passes on (the minified image library isn't
// served): a transcoder, the resource it turns into another, its options, and the drawable
// resource made lazily from a bitmap resource.
package transcoding

import android.content.res.Resources

interface ManagedResource

class TranscodeOptions

interface Transcoder {
    fun transcode(p1: ManagedResource?, p2: TranscodeOptions?): ManagedResource?
}

class LazyDrawableResource(val resources: Resources, val bitmapResource: ManagedResource) : ManagedResource
