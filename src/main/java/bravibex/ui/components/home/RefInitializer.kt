/*
 * Creates a fresh Boolean state starting at false, for use as an initializer.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object RefInitializer : Function0 <MutableState<Boolean>>{
    override fun invoke() = mutableStateOf(false)

}
