/*
 * Returns a new Compose mutable state holding an empty PageRubika list, with a fresh holder on
 * every invocation.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import bravibex.model.response.methods.PageRubika
internal object FollowingsListInitializer : Function0<MutableState<List<PageRubika>>> {
    override fun invoke(): MutableState<List<PageRubika>> {

        return mutableStateOf(emptyList())
    }
}
