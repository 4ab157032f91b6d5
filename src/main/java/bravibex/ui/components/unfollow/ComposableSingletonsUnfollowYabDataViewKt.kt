package bravibex.ui.components.unfollow

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * One shared instance: the placeholder of UnfollowYabDataView's search field.
 */
object ComposableSingletonsUnfollowYabDataViewKt {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = { Text(text = "جستجو") }
}
