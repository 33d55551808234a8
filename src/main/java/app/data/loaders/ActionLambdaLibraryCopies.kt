package app.data.loaders

// Copies of library internals that the minifier merged into ActionLambda's dispatch: Intercom's
// survey media answer, Coil's painter state and its bitmap, GIF and SVG decoders (kinds 6, 7, 8,
// with the companion that reads EXIF and sets the decode options), the Maps SDK's LatLng wrapper,
// coroutine cancellation and disposal, Zendesk classic messaging's and Channel.io's chat activity
// internals (kinds 15 and 25), and kotlinx.serialization's polymorphic descriptors. Nothing
// in the project constructs these kinds; they reach the libraries' non-public parts, so this file
// stays out of the build. The branches are kept as they stood in `ActionLambda.invoke`'s `when`.

import L5.K0_2
import L5.f0_2
import actions.LinkActions
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import back.BackScreen
import buttons.ButtonScreen
import coil.compose.AsyncImagePainter
import com.google.android.gms.maps.model.LatLng
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import content.ContentScreen
import currency.CurrencyOption
import currency.CurrencyScreen
import currency.CurrencyUiState
import app.currency.CurrencyViewModel
import currency.I_2
import details.DetailsUiState
import details.DetailsViewModel
import details.k_2
import dialogs.DismissibleDialog
import fragments.HostedFragment
import g8.G0_2
import hosting.HostScreen
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.descriptors.SerialDescriptor
import listing.ListingAdapter
import listing.ListingScreen
import navigation.Router
import pages.PageScreen
import routing.showScreen
import settings.CurrencyRepository
import sheets.ActionSheet
import values.ValueHolder
import wishlist.WishlistTabDelegate
import zendesk.classic.messaging.MessagingActivity

internal class ActionLambdaLibraryCopies {
    fun invoke(kind: Int, payload: Any?): Any? = when (kind) {
        1 -> Answer.MediaAnswer.MediaItem.a(payload as Answer.MediaAnswer.MediaItem)
        5 -> (payload as AsyncImagePainter).r.value
        6 -> loadExternal(payload as L4.d_2)
        7 -> decodeGif(payload as L4.s)
        8 -> decodeSvg(payload as L4.G_2)
        12 -> Q9.b0_2(payload as LatLng)
        14 -> (payload as Qp.A_2).cancel(null)
        18 -> {
            (payload as AtomicReference<On.b_2>).getAndSet(Rn.b_2.INSTANCE)?.dispose()
            Unit
        }
        21 -> {
            val config = payload as aq.d_2
            val descriptor = T8.b_2.n(
                "kotlinx.serialization.Polymorphic",
                cq.c_2.j,
                arrayOf<SerialDescriptor>(),
                Af.j_2(config, 12),
            )
            cq.b_2(descriptor, config.a)
        }
        // Throws IndexOutOfBoundsException on an empty list.
        22 -> (payload as ArrayList<Bo.x_2>)[0].c()
        26 -> {
            val descriptor = payload as cq.g_2
            eq.b0_2.g(descriptor, descriptor.k)
        }
        15 -> (payload as MessagingActivity).H
        25 -> ChatActivity.M0(payload as ChatActivity)
        else -> null
    }

    companion object {
        private fun loadExternal(config: L4.d_2): L4.g_2 {
            val options = BitmapFactory.Options()
            val imageSource = config.a
            // Wraps the source so read errors are recorded instead of being swallowed by BitmapFactory.
            val safeSource = Kl.a_2(imageSource.r(), 1)
            val source = kq.b_2.c(safeSource)
            // This first pass reads only the header into options: outWidth, outHeight, outMimeType
            // and outConfig. It reads through peek(), so the bytes stay available for the real
            // decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(Xk.e_2(source.peek(), 6), null, options)
            (safeSource.b as Exception?)?.let { throw it }
            // Must be reset, or the second decodeStream would again return no bitmap.
            options.inJustDecodeBounds = false
            // EXIF is read before the options are set, because sampling swaps width and height for
            // 90 and 270 degree rotations.
            val exifData = readExifData(config, options.outMimeType, source)
            (safeSource.b as Exception?)?.let { throw it }
            setBitmapOptionsFromConfig(config, options, exifData)
            val context = config.b.a
            val decoded = source.use {
                BitmapFactory.decodeStream(Xk.e_2(it, 6), null, options)
            }
            (safeSource.b as Exception?)?.let { throw it }
            var bitmap =
                checkNotNull(decoded) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
            bitmap.density = context.resources.displayMetrics.densityDpi

            val isFlipped = exifData.a
            val rotationDegrees = exifData.b
            // The flip is applied before the rotation, about the bitmap centre.
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                // Rotating about the centre can move the image off the origin. For a 400x300
                // bitmap turned 90 degrees, the mapped rect spans x 50..350 and y -50..350, so it
                // is shifted by (-50, 50).
                if (rect.left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                // A quarter turn swaps the output dimensions, so 400x300 becomes 300x400.
                val outBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(outBitmap).drawBitmap(bitmap, matrix, L4.m.a)
                // The source bitmap is not used after this point.
                bitmap.recycle()
                bitmap = outBitmap
            }
            val drawable = BitmapDrawable(
                context.resources,
                bitmap
            )
            // The flag is true whenever sampling or density scaling changed the decoded size.
            return L4.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
        }

        private fun setBitmapOptionsFromConfig(
            config: L4.d_2,
            options: BitmapFactory.Options,
            exifData: L4.j_2
        ) {
            options.inMutable = false
            val bitmapConfig = config.b
            val colorSpace: ColorSpace? = bitmapConfig.c
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = bitmapConfig.h

            val rotationDegrees = exifData.b
            var resolvedBitmapConfig: Bitmap.Config? = bitmapConfig.b
            val isFlipped = exifData.a
            val isExternallyTransformed = isFlipped || rotationDegrees > 0

            // The transform path draws the decoded bitmap through a software Canvas, which cannot
            // read a HARDWARE bitmap. ARGB_8888 is used instead.
            if (isExternallyTransformed && (resolvedBitmapConfig == null || resolvedBitmapConfig == Bitmap.Config.HARDWARE)) {
                resolvedBitmapConfig = Bitmap.Config.ARGB_8888
            }

            if (bitmapConfig.g) {
                if (resolvedBitmapConfig == Bitmap.Config.ARGB_8888) {
                    // JPEG has no alpha channel, so RGB_565 loses nothing when bitmapConfig.g
                    // allows it.
                    if (options.outMimeType == "image/jpeg") {
                        resolvedBitmapConfig = Bitmap.Config.RGB_565
                    }
                }
            }

            // A wide-gamut RGBA_F16 source keeps its config unless HARDWARE was requested.
            if (options.outConfig == Bitmap.Config.RGBA_F16 && resolvedBitmapConfig != Bitmap.Config.HARDWARE) {
                resolvedBitmapConfig = Bitmap.Config.RGBA_F16
            }
            options.inPreferredConfig = resolvedBitmapConfig

            val metadata = config.a.f()
            val context = bitmapConfig.a
            val dstSize = bitmapConfig.d
            // With the original size requested and an L4.C_2 source, scaling is driven only by the
            // metadata density against the screen density.
            if (metadata is L4.C_2 && dstSize == V4.i_2.c) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.g
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                options.inSampleSize = 1
                options.inScaled = false
            } else {
                val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                val srcWidth = if (isRotated) options.outHeight else options.outWidth
                val srcHeight = if (isRotated) options.outWidth else options.outHeight

                val scaleType = bitmapConfig.e
                val dstWidth = if (dstSize == V4.i_2.c) srcWidth
                else Z4.h_2.e(dstSize.a, scaleType)
                val dstHeight = if (dstSize == V4.i_2.c) srcHeight
                else Z4.h_2.e(dstSize.b, scaleType)

                // highestOneBit rounds down to a power of two. For 4000x3000 into 1000x1000, the
                // ratios 4 and 3 give 4 and 2. Ordinal 0 picks 2 and ordinal 1 picks 4.
                val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                options.inSampleSize = when (scaleType.ordinal) {
                    0 -> minOf(widthInSampleSize, heightInSampleSize)
                    1 -> Math.max(widthInSampleSize, heightInSampleSize)
                    else -> throw go.o_2(0)
                }.coerceAtLeast(1)

                val inSampleSize = options.inSampleSize.toDouble()
                // This is the scale still needed after sampling. In the 4000x3000 case with sample
                // size 2, ordinal 0 gives max(1000/2000, 1000/1500) ≈ 0.667.
                val scale = when (scaleType.ordinal) {
                    0 -> kotlin.math.max(
                        dstWidth / (srcWidth / inSampleSize),
                        dstHeight / (srcHeight / inSampleSize)
                    )
                    1 -> kotlin.math.min(
                        dstWidth / (srcWidth / inSampleSize),
                        dstHeight / (srcHeight / inSampleSize)
                    )
                    else -> throw go.o_2(0)
                }
                // When bitmapConfig.f is set, upscaling is skipped and only downscaling is
                // applied.
                val isScaled = (scale != 1.0) && !(bitmapConfig.f && scale > 1)
                options.inScaled = isScaled
                if (isScaled) {
                    if (scale > 1) {
                        // BitmapFactory scales by inTargetDensity / inDensity. Keeping one side at
                        // Int.MAX_VALUE keeps the ratio precise.
                        options.inDensity = wo.c_2.a(Int.MAX_VALUE / scale)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = wo.c_2.a(Int.MAX_VALUE * scale)
                    }
                }
            }
        }

        private fun readExifData(
            config: L4.d_2,
            mimeType: String?,
            source: kq.C_2
        ): L4.j_2 {
            val ordinal = config.d.ordinal
            // Ordinal 0 never reads EXIF. Ordinal 1 reads it only for MIME types in L4.n_2.a.
            // Ordinal 2 always reads it. Any other ordinal throws.
            if (ordinal == 0) {
                return L4.j_2.c
            }
            if (ordinal == 1) {
                if (mimeType == null || !L4.n_2.a.contains(mimeType)) {
                    return L4.j_2.c
                }
            } else if (ordinal != 2) {
                throw go.o_2(0)
            }

            // peek() leaves the source unread for the bitmap decode that follows.
            val exif = A2.h_2(L4.k_2(Xk.e_2(source.peek(), 6)))
            val orientation = exif.c(1, "Orientation")
            // Orientations 2, 4, 5 and 7 include a mirror flip.
            val isFlipped =
                orientation == 2 ||
                        orientation == 7 ||
                        orientation == 4 ||
                        orientation == 5
            return L4.j_2(isFlipped, exif.l())
        }

        private fun decodeGif(gifDecoder: L4.s): L4.g_2 {
            val src = gifDecoder.a
            val bufferedSource: kq.k_2 = if (gifDecoder.c) {
                kq.b_2.c(L4.p_2(src.r()))
            } else src.r()
            val movie_ = bufferedSource.use { Movie.decodeStream(it.p()) }
            // A Movie with no size cannot back a drawable, so it is rejected here.
            if (movie_ == null || movie_.width() <= 0 || movie_.height() <= 0)
                throw IllegalStateException("Failed to decode GIF.")

            val options = gifDecoder.b
            val allowInexact1 = movie_.isOpaque && options.g
            // An opaque GIF needs no alpha, so RGB_565 is used when options.g allows it. Movie
            // frames are drawn in software, so HARDWARE is replaced by ARGB_8888.
            val bitmapConfig = if (allowInexact1) {
                Bitmap.Config.RGB_565
            } else {
                options.b.let { if (it == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else it }
            }

            val decodedGif = N4.b_2(
                movie_,
                bitmapConfig,
                options.e
            )
            val thisValue = options.l
            // A missing repeat count becomes -1. Any value below -1 is rejected.
            val resolvedRepeatCount = thisValue.b("coil#repeat_count") as Int? ?: -1

            if (resolvedRepeatCount < -1) {
                throw IllegalArgumentException("Invalid repeatCount: $resolvedRepeatCount".toString())
            }
            decodedGif.q = resolvedRepeatCount

            val start_ = thisValue.b("coil#animation_start_callback") as (() -> Unit)?
            val end_ = thisValue.b("coil#animation_end_callback") as (() -> Unit)?
            if (start_ != null || end_ != null) {
                // A callback entry is added only when at least one of the two callbacks is set.
                decodedGif.e.add(Z4.c_2(start_, end_))
            }

            val transformation = thisValue.b("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
            if (transformation != null && decodedGif.a.width() > 0 && decodedGif.a.height() > 0) {
                // The transformation runs once here, recorded into a Picture the size of the
                // movie.
                val picture_ = Picture()
                val canvas_ = picture_.beginRecording(
                    decodedGif.a.width(),
                    decodedGif.a.height(),
                )
                decodedGif.s = transformation.transform(canvas_)
                picture_.endRecording()
                decodedGif.r = picture_
                decodedGif.t = true
            } else {
                decodedGif.r = null
                decodedGif.s = X4.b_2.UNCHANGED
                decodedGif.t = false
            }
            decodedGif.invalidateSelf()
            return L4.g_2(decodedGif, false)
        }

        private fun decodeSvg(svgDecodeState: L4.G_2): L4.g_2 {
            val closeable = svgDecodeState.b.r()

            val svg_: Aq.b_2 = closeable.use { Aq.b_2.u(it.p()) }

            val width: Float
            val height: Float
            val viewBox = svg_.r()
            // The viewBox size is preferred, and the document width and height are the fallback.
            if (viewBox != null) {
                width = viewBox.width()
                height = viewBox.height()
            } else {
                width = svg_.s()
                height = svg_.q()
            }

            val options = svgDecodeState.c
            val bitmapConfig = options.b
            val scaleType = options.e
            val dstSize: Pair<Float, Float> =
                if (options.d == V4.i_2.c) {
                    Pair(
                        if (width > 0f) width else 512f,
                        if (height > 0f) height else 512f,
                    )
                } else {
                    Pair(
                        io.sentry.config.a_2.C(options.d.a, scaleType),
                        io.sentry.config.a_2.C(options.d.b, scaleType),
                    )
                }
            val (dstWidth, dstHeight) = dstSize

            val outWidth: Int
            val outHeight: Int
            if (width > 0f && height > 0f) {
                // For a 100x50 SVG into 200x200, ordinal 0 takes max(2, 4) = 4 and gives 400x200.
                // Ordinal 1 takes min = 2 and gives 200x100.
                val scale = when (scaleType.ordinal) {
                    0 -> kotlin.math.max(dstWidth / width, dstHeight / height)
                    1 -> kotlin.math.min(dstWidth / width, dstHeight / height)
                    else -> throw go.o_2(0)
                }
                outWidth = (scale * width).toInt()
                outHeight = (scale * height).toInt()
            } else {
                outWidth = wo.c_2.b(dstWidth)
                outHeight = wo.c_2.b(dstHeight)
            }

            // Without a viewBox the document would not scale to the bitmap, so one is built from
            // its own size.
            if (viewBox == null && width > 0f && height > 0f) {
                val root: f0_2 = svg_.b as L5.U_2? ?: throw IllegalArgumentException("SVG document is empty")
                root.o = G0.a_2(0f, 0f, width, height)
            }
            (svg_.b as L5.U_2? ?: throw IllegalArgumentException("SVG document is empty")).r = K0_2.s("100%")
            (svg_.b as L5.U_2? ?: throw IllegalArgumentException("SVG document is empty")).s = K0_2.s("100%")

            // A Canvas cannot draw into a HARDWARE bitmap, so null and HARDWARE both become
            // ARGB_8888.
            val bitmap_ = Bitmap.createBitmap(
                outWidth,
                outHeight,
                if (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else bitmapConfig
            )
            val stylesheet = options.l.b("coil#css") as String?
            val css_ = if (stylesheet != null) {
                // The stylesheet is parsed only when the "coil#css" option is present.
                G0_2(4).apply {
                    val parser_ = B8.b_2(2)
                    val css_ = L5.d_2(stylesheet)
                    css_.Q()
                    a = parser_.i(css_)
                }
            } else null
            svg_.z(Canvas(bitmap_), css_)
            val drawable_ = BitmapDrawable(
                options.a.resources,
                bitmap_
            )
            // The flag is always true for SVG, as the output is rendered at the target size.
            return L4.g_2(drawable_, true)
        }
    }
}
