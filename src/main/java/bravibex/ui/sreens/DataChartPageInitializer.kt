/*
 * Creates a new Compose mutable state for a nullable ChartUnfollowYabEntity, starting at null, on
 * every call.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import bravibex.db.model.ChartUnfollowYabEntity
internal object DataChartPageInitializer : Function0<MutableState<ChartUnfollowYabEntity?>> {
    override fun invoke(): MutableState<ChartUnfollowYabEntity?> {

        return mutableStateOf(null)
    }
}
