/*
 * Holds one of several unrelated kinds of state in the same five Any? fields and the Int
 * strokeWidth, chosen by the constructor that built the object, and each method casts those fields
 * back to the types its constructor stored. Built from a style resource or explicit colors, it
 * decorates a TextView with an inset ripple background and a text color. Built from an r_2
 * consumer, it buffers packets in timestamp buckets, reuses packet and bucket objects from two
 * pools, and releases buckets to the consumer once the queue outgrows strokeWidth. Built from two
 * session times, it saves them with a random id to default shared preferences.
 */
package calendar.style

import Q2.q_2
import Q2.r_2
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.preference.PreferenceManager
import android.widget.TextView
import java.util.ArrayDeque
import java.util.PriorityQueue
import java.util.UUID

class CalendarItemStyle {
    /**
     * Typed Any? because each constructor stores a different kind of value here, such as a Rect of
     * margins, a session start time, the r_2 consumer or the index array, so a method only works
     * on objects from the constructor whose types it casts to.
     */
    val insets: Any?
    var textColor: Any? = null
    var backgroundColor: Any? = null
    var strokeColor: Any? = null
    /**
     * Stroke width in pixels for the style form; the bucket limit for the packet form, where 0
     * passes packets straight through and -1 means no limit; the interruption count for the
     * session form; the array length for the index form.
     */
    var strokeWidth: Int = 0
    /**
     * Shape model for the style form, the most recently opened bucket in the packet form (null
     * when none is open), and optional source details for the session form.
     */
    var itemShape: Any? = null

    constructor(
        sessionStartTime: Long?,
        sessionEndTime: Long?
    ) {
        val uuid = UUID.randomUUID()

        this.insets = sessionStartTime
        this.textColor = sessionEndTime
        // The id is fixed at construction, so every save from this object writes the same
        // sessionId.
        this.backgroundColor = uuid
    }

    constructor(consumer: r_2) {
        this.insets = consumer
        this.textColor = ArrayDeque<P2.r_2>()
        this.backgroundColor = ArrayDeque<q_2>()
        this.strokeColor = PriorityQueue<q_2>()
        // With -1, add skips both the full-queue check and trimming, so buckets pile up until
        // trimQueue is called directly.
        this.strokeWidth = -1

    }

    companion object {
        @JvmStatic
        fun fromStyleResource(resId: Int, context: Context): CalendarItemStyle {
            // The message passed to f2.f_2.b states the rule: resId must not be 0.
            f2.f_2.b(
                resId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            val attributes: TypedArray = context.obtainStyledAttributes(resId, n8.a_2.w)

            // Margin insets for the background.
            val i: Int = attributes.getDimensionPixelOffset(0, 0)
            val j: Int = attributes.getDimensionPixelOffset(2, 0)
            val k: Int = attributes.getDimensionPixelOffset(1, 0)
            val l: Int = attributes.getDimensionPixelOffset(3, 0)
            // Rect takes left, top, right, bottom, so attribute indices 0, 2, 1 and 3 supply them
            // in that order, and absent attributes give 0.
            val margins = Rect(i, j, k, l)

            val backgroundColor: ColorStateList? =
                Bo.I_2.A(
                    context,
                    attributes,
                    4
                )
            val textColor: ColorStateList? =
                Bo.I_2.A(
                    context,
                    attributes,
                    9
                )
            val strokeColor: ColorStateList? =
                Bo.I_2.A(
                    context,
                    attributes,
                    7
                )
            val strokeWidth = attributes.getDimensionPixelSize(8, 0)

            val shapeAppearanceResId = attributes.getResourceId(5, 0)
            val shapeAppearance =
                L8.k_2.a(
                    context,
                    shapeAppearanceResId,
                    attributes.getResourceId(
                        6,
                        0
                    ),
                    L8.a_2(
                        0
                    )
                )
                    .a()

            // Recycling comes after the last read, because the TypedArray must not be read once
            // recycled.
            attributes.recycle()

            return CalendarItemStyle(
                backgroundColor,
                textColor,
                strokeColor,
                strokeWidth,
                shapeAppearance,
                margins
            )
        }
    }


    constructor(
        backgroundColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        itemShape: L8.k_2?,
        insets: Rect
    ) {
        f2.f_2.c(
            insets.left
        )
        f2.f_2.c(
            insets.top
        )
        f2.f_2.c(
            insets.right
        )
        f2.f_2.c(
            insets.bottom
        )
        this.insets = insets
        this.textColor = textColor
        this.backgroundColor = backgroundColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        this.itemShape = itemShape
    }

    constructor(
        indices: IntArray,
        groupArrays: Array<c3.e0_2>,
        flags: IntArray,
        matrix: Array<Array<IntArray>>,
        extraGroups: c3.e0_2
    ) {
        this.insets = indices
        this.textColor = groupArrays
        this.strokeColor = matrix
        this.backgroundColor = flags
        this.itemShape = extraGroups
        // Here strokeWidth only records how many indices were given.
        this.strokeWidth = indices.size
    }

    // Groups packets by timestamp and hands them to the consumer in timestamp order
    // once more buckets are queued than the configured size allows.
    fun add(timestamp: Long, srcPacket: P2.r_2) {
        // With a limit of 0 nothing is buffered: the caller's packet goes to the consumer at once,
        // without a copy.
        if (strokeWidth == 0) {
            (insets as r_2).b(timestamp, srcPacket)
            return
        }
        val bucketQueue = strokeColor as PriorityQueue<q_2>
        if (strokeWidth != -1 && bucketQueue.size >= strokeWidth) {
            val oldestBucket = bucketQueue.peek()
            P2.y_2.a
            // When the queue already holds strokeWidth buckets, a packet older than the head
            // bucket skips buffering; for example, with a limit of 2 and a head timestamp of 50, a
            // packet at 40 is delivered immediately.
            if (timestamp < oldestBucket.b) {
                (insets as r_2).b(timestamp, srcPacket)
                return
            }
        }
        val unusedPackets = textColor as ArrayDeque<P2.r_2>
        var newPacket: P2.r_2
        if (unusedPackets.isEmpty()) {
            newPacket = P2.r_2()
        } else {
            newPacket = unusedPackets.pop()
        }
        newPacket.C(srcPacket.a())
        // Copies newPacket.a() bytes from srcPacket.a, starting at srcPacket.b, into the start of
        // newPacket.a, so only the copy is kept and srcPacket is never stored.
        System.arraycopy(
            srcPacket.a,
            srcPacket.b,
            newPacket.a,
            0,
            newPacket.a()
        )
        // Only the most recently opened bucket is compared, so a packet matching the timestamp of
        // an older queued bucket opens a second bucket with that timestamp.
        var bucket : q_2? = itemShape as q_2?
        if ((bucket) != null && ((timestamp) == bucket.b)) {
            bucket.a.add(newPacket)
            return
        }
        val unusedBuckets = backgroundColor as ArrayDeque<q_2>
        if (unusedBuckets.isEmpty()) {
            bucket = q_2()
        } else {
            bucket = unusedBuckets.pop()
        }
        P2.b_2.b(
            (timestamp != -9_223_372_036_854_775_807L)
        )
        val thisPackets = bucket.a
        // A pooled bucket must arrive empty, which trimQueue ensures by clearing each bucket
        // before pooling it.
        P2.b_2.g(thisPackets.isEmpty())
        bucket.b = timestamp
        thisPackets.add(newPacket)
        bucketQueue.add(bucket)
        itemShape = bucket
        // For example, with a limit of 2 and two buckets queued, a new timestamp makes the size 3
        // and trimQueue(2) releases the head bucket.
        if (strokeWidth != -1) {
            trimQueue(strokeWidth)
        }
    }

    /**
     * Polls head buckets until at most i remain, sends each packet to the consumer with its
     * bucket's timestamp, then returns packets and bucket to their pools; trimQueue(0) flushes
     * everything.
     */
    fun trimQueue(i: Int) {
        while ((strokeColor as PriorityQueue<q_2>).size > i) {
            val bucket = (strokeColor as PriorityQueue<q_2>).poll()
            P2.y_2.a
            val thisPackets = bucket.a
            for (j in 0 until thisPackets.size) {
                val timestamp = bucket.b
                val packet = thisPackets[j]
                (insets as r_2).b(timestamp, packet)
                (textColor as ArrayDeque<P2.r_2>).push(thisPackets[j])
            }
            thisPackets.clear()
            // Dropping itemShape when the released bucket shares its timestamp stops add from
            // appending to a bucket that now sits in the pool.
            val currentBucket : q_2? = itemShape as q_2?
            if ((currentBucket != null) && (currentBucket.b == bucket.b)) {
                itemShape = null
            }
            (backgroundColor as ArrayDeque<q_2>).push(bucket)
        }
    }

    /**
     * Needs the style constructor: textColor must be non-null or the !! throws, and insets must be
     * a Rect.
     */
    fun applyTo(tv: TextView) {
        var color: ColorStateList?
        val backgroundDrawable = L8.g_2()
        val rippleDrawable = L8.g_2()

        // The ripple uses textColor at alpha 30, and rippleDrawable serves as its mask with the
        // same shape as the background.
        val animatedDrawable = RippleDrawable(
            (textColor as ColorStateList?)!!.withAlpha(30),
            backgroundDrawable,
            rippleDrawable
        )
        // The margins shrink the drawn background inside the view's bounds.
        val insetDrawable = InsetDrawable(
            animatedDrawable,
            (insets as Rect).left,
            (insets as Rect).top,
            (insets as Rect).right,
            (insets as Rect).bottom
        )

        backgroundDrawable.setShapeAppearanceModel(itemShape as L8.k_2?)
        rippleDrawable.setShapeAppearanceModel(itemShape as L8.k_2?)

        backgroundDrawable.l(backgroundColor as ColorStateList?)
        backgroundDrawable.a.j = strokeWidth.toFloat()
        backgroundDrawable.invalidateSelf()
        val strokeColors = strokeColor as ColorStateList?
        val s = backgroundDrawable.a
        // The stroke color is replaced and the state re-applied only when it changed, so the
        // drawable resolves its colors for the current state.
        if (s.d != strokeColors) {
            s.d = strokeColors
            backgroundDrawable.onStateChange(backgroundDrawable.state)
        }
        color = textColor as ColorStateList?
        tv.setTextColor(color)
        g2.U_2.a
        tv.background = insetDrawable
    }


    /**
     * Needs the session constructor, since backgroundColor must be the UUID or the cast throws
     * ClassCastException.
     */
    fun saveSessionInfo() {
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(V5.s.a())
        val editor = preferences.edit()
        // A missing start or end time is saved as 0.
        var long = insets as Long?
        if (long == null) {
            long = 0L
        }
        editor.putLong(
            "com.facebook.appevents.SessionInfo.sessionStartTime",
            long
        )
        long = textColor as Long?
        if (long == null) {
            long = 0L
        }
        editor.putLong(
            "com.facebook.appevents.SessionInfo.sessionEndTime",
            long
        )
        editor.putInt(
            "com.facebook.appevents.SessionInfo.interruptionCount",
            strokeWidth
        )
        val id = backgroundColor as UUID
        editor.putString(
            "com.facebook.appevents.SessionInfo.sessionId",
            id.toString()
        )
        // apply writes in the background and reports no failure.
        editor.apply()

        // Source details are written through a second editor only when itemShape holds an i6.o_2,
        // storing its c and b values.
        val sessionInfo : i6.o_2? = itemShape as i6.o_2?
        if (sessionInfo != null) {
           val info = sessionInfo
            if (info != null) {
                val s = PreferenceManager.getDefaultSharedPreferences(V5.s.a()).edit()

                s.putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", info.c)
                s.putBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", info.b)
                s.apply()
            }
        }

    }
}
