/*
 * Creates a fresh Boolean state starting at true, for use as an initializer.
 */
package bravibex.ui.components.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PageCounterInitializer : Function0 <MutableState<Boolean>>{
    override fun invoke() = mutableStateOf(true)

}
