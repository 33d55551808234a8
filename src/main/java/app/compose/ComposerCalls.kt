package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Calls [content], a @Composable block, with this composer: the decompiled code passes the
 * Composer explicitly, and this is how it calls a library composable (Box, Text, remember...).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
