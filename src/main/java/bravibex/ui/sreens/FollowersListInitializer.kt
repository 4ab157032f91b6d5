package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FollowersListInitializer : Function0<MutableState<List<Any>>> {
    override fun invoke(): MutableState<List<Any>> {
        // Starts as an empty list, so readers see an empty list before any followers load.
        return mutableStateOf(emptyList())
    }
}
