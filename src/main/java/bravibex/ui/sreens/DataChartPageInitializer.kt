package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DataChartPageInitializer : Function0<MutableState<Any?>> {
    override fun invoke(): MutableState<Any?> {
        // Starts with no chart data; readers must handle null until data arrives.
        return mutableStateOf(null)
    }
}
