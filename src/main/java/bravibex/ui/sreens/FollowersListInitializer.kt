/*
 * Creates a new Compose mutable state whose value starts as an empty PageRubika list, with a
 * separate holder on each call.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import bravibex.model.response.methods.PageRubika
internal object FollowersListInitializer : Function0<MutableState<List<PageRubika>>> {
    override fun invoke(): MutableState<List<PageRubika>> {

        return mutableStateOf(emptyList())
    }
}
