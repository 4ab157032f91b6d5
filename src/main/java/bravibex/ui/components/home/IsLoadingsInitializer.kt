package bravibex.ui.components.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Starts with the current value of the page counter state
internal object IsLoadingsInitializer : Function0 <MutableState<Boolean>>{
    /**
     * Reads pageCounter only once, at creation; later changes to pageCounter are not followed.
     */
    override fun invoke() = mutableStateOf(getPageCounter.value)

}
