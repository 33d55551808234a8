/*
 * Turns a decoded SVG resource into a drawable resource by rendering the SVG to a Picture,
 * painting it onto an ARGB_8888 bitmap at the picture's own size, and wrapping that bitmap in a
 * BitmapDrawable bound to the context's resources.
 */
package io.channel.plugin.android.util.svg

import load.Options
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import engine.Resource
import com.caverock.androidsvg.SVG
import drawable.BitmapDrawableResource
import transcode.ResourceTranscoder

class SvgDrawableTranscoder(private val context: Context) : ResourceTranscoder<SVG, Drawable> {
  override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Drawable> {
    val svg = toTranscode.get()
    val picture = svg.renderToPicture()

    // Rasterize the SVG picture into a bitmap-backed drawable
    val drawable = PictureDrawable(picture)
    // Bitmap.createBitmap throws when either size is zero or less, so an SVG that renders without
    // dimensions fails here.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val cavas = Canvas(bitmap)
    cavas.drawPicture(drawable.picture)
    return BitmapDrawableResource(BitmapDrawable(context.resources, bitmap))
  }

}
