package video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.dorravex.android.R
import com.dorravex.model.config.Customer

/**
 * What the video module shows behind its player until the video covers it (AddressCard.videoModule
 * hands it the signed-in [customer], which nothing here reads): the app's image placeholder over
 * the module's width, in the 16:9 frame of a video.
 */
@Composable
fun VideoPlaceholder(customer: Customer?) {
    Image(
        painter = painterResource(R.drawable.img_placeholder),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        contentScale = ContentScale.Crop,
    )
}
