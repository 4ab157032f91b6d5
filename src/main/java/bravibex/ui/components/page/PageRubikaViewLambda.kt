package bravibex.ui.components.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import bravibex.MainActivity
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.model.response.methods.SearchPage

// Restarts the page view when its recompose scope is invalidated
internal class PageRubikaViewLambda(
    @JvmField val mainActivity: MainActivity,
    @JvmField val searchPage: SearchPage,
    @JvmField val navController: NavHostController,
    @JvmField val viewModel: UsersRubikaViewModel,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Called by the runtime to recompose this scope alone. The incoming flags are ignored; the
     * saved changed bits are reused so the page view sees the same parameter stability it had when
     * first composed.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 of the saved flags forces this call, which would otherwise be skipped as
        // unchanged, to run again.
        pageRubikaView(
            mainActivity,
            searchPage,
            navController,
            viewModel,
            composer,
            RecomposeScopeImplKt.a(changed or 1)
        )
    }
}
