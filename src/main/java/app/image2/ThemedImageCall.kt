package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.dorravex.model.theme.base.ImageTheme

/**
 * The themed image ([ThemedImage]) for callers that hold the composer themselves, in the compiled
 * call shape: the arguments, the composer, two change masks and the mask of the arguments left at
 * their defaults (bit n set: argument n takes the image's default).
 */
@Suppress("UNCHECKED_CAST")
fun ThemedImage(
    modifier: Modifier?,
    url: String?,
    fallbackResId: Int?,
    imageTheme: ImageTheme?,
    visible: Boolean,
    constrained: Boolean,
    contentScale: ContentScale?,
    colorFilter: ColorFilter?,
    resizeToScreen: Boolean,
    onStart: (() -> Unit)?,
    onSuccess: (() -> Unit)?,
    placeholderResId: Int?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) {
    fun given(bit: Int) = default and (1 shl bit) == 0
    val content: @Composable () -> Unit = {
        ThemedImage(
            modifier = if (given(0)) modifier ?: Modifier else Modifier,
            url = if (given(1)) url else null,
            fallbackResId = if (given(2)) fallbackResId else null,
            imageTheme = if (given(3)) imageTheme else null,
            visible = if (given(4)) visible else true,
            constrained = if (given(5)) constrained else true,
            contentScale = if (given(6)) contentScale else null,
            colorFilter = if (given(7)) colorFilter else null,
            resizeToScreen = if (given(8)) resizeToScreen else true,
            onStart = if (given(9)) onStart ?: {} else ({}),
            onSuccess = if (given(10)) onSuccess ?: {} else ({}),
            placeholderResId = if (given(11)) placeholderResId else null,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
