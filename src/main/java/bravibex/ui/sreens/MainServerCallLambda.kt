package bravibex.ui.sreens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.viewmodel.MainApiViewModel

// Recomposes MainServerCall with the captured arguments
internal class MainServerCallLambda(
    val mainApiViewModel: MainApiViewModel,
    val activity: MainActivity,
    val snackbarHostState: SnackbarHostState,
    val usersViewModel: UsersRubikaViewModel,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer,Int,Unit> {
    /**
     * The second Int argument is ignored; only the captured changed value feeds the flags.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Bit 0 of the captured flags is always set before updateChangedFlags, so every restart
        // passes it to MainServerCall whatever the original caller sent.
        val flags = updateChangedFlags(this.changed or 1)
        val hostState = snackbarHostState
        val data = usersViewModel
        MainServerCall(mainApiViewModel, activity, hostState, data, composer, flags)
    }
}
