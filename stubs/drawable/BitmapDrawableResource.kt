// Stand-in for Glide's BitmapDrawableResource (Glide isn't served): holds a bitmap drawable as a
// Resource.
package drawable

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import engine.Resource

class BitmapDrawableResource(private val drawable: BitmapDrawable) : Resource<Drawable> {
    override fun get(): Drawable = drawable
}
