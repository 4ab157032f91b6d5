/*
 * Holds app-wide Compose state in companion fields, so any composable reading one of them
 * recomposes when another part of the app writes it. pageRubikaId is read from preferences when
 * the companion first initializes. That read needs App.instance, so ThisApp must not be touched
 * before App.onCreate runs.
 */
package bravibex.app

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import javax.inject.Singleton
import bravibex.config.App
import bravibex.util.ActivityUtil

@Singleton
class ThisApp {
    companion object {

        val selectedItem          : MutableState<Any?> = mutableStateOf(null)
        val selectedPage          : MutableState<Any?> = mutableStateOf(null)
        val onClickBarValue       : MutableState<()->Unit> = mutableStateOf({})
        val errorState            : MutableState<Any?> = mutableStateOf(null)
        val searchText            : MutableState<String> = mutableStateOf("")
        val isLoading             : MutableState<Boolean> = mutableStateOf(false)
        val message               : MutableState<String> = mutableStateOf("")
        val pageRubikaId          : MutableState<String> = mutableStateOf(
            ActivityUtil(App.getAppContext()).dataPreferences.getString("pageRubikaId","") ?: ""
        )
        /**
         * These two are created on first access rather than when the companion initializes.
         */
        val viewModel               : MutableState<Any?> by lazy  { mutableStateOf(null) }
        val countDownloadInBackground : MutableIntState by lazy  { mutableIntStateOf(0) }

    }
}
