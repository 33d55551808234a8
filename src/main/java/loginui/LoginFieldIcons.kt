package loginui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The login form's name field icon (first and last name), shown when the login theme uses icons in its fields. */
val firstNameIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Filled.Person)

val lastNameIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Filled.Person)

/** The date of birth field's icon. */
val dateOfBirthIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Filled.DateRange)

/** The vertical space between the login form's fields. */
val loginFieldSpacing: Dp = 16.dp
