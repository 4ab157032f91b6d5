package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FollowingsListInitializer : Function0<MutableState<List<Any>>> {
    override fun invoke(): MutableState<List<Any>> {
        // Starts as an empty list, so readers see an empty list before any followings load.
        return mutableStateOf(emptyList())
    }
}
