/*
 * A ViewModel subclass that adds no members of its own.
 */
package app.singleton

import androidx.lifecycle.ViewModel

internal class StateViewModel : ViewModel()
