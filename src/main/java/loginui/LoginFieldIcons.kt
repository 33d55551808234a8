package loginui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The sign-up form's field icons (shown when the login theme asks for icons in its text fields)
// and the space between its fields.

/** The space between the login form's fields (the login screens' 14). */
val loginFieldSpacing: Dp = 14.dp

val firstNameIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Outlined.Person)

val lastNameIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Outlined.Person)

val dateOfBirthIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Outlined.DateRange)
