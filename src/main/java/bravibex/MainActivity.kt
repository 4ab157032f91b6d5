/*
 * Starts the app's main Compose screen after linking the database-backed view models to it.
 * onCreate stores a downloader-type preference on older devices and copies the two download
 * LiveData queries into each view model's list. It also refreshes Rubika users and then clears
 * download preferences on an IO coroutine. Finally it publishes a DownloadsViewModel through
 * ThisApp.viewModel and sets the content with the notification permission prompt followed by
 * MainScreen.
 */
package bravibex

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bravibex.app.ThisApp
import bravibex.config.App
import bravibex.db.viewmodel.DownloadsViewModel
import bravibex.db.viewmodel.OfflineDownloadsViewModel
import bravibex.db.viewmodel.UsersRubikaViewModel
import bravibex.ui.sreens.MainScreen
import bravibex.ui.theme.MyApplicationTheme
import bravibex.ui.theme.BackgroundColor
import bravibex.util.ActivityUtil
import bravibex.util.PermissionUtil

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
	override fun onStart() {
		super.onStart()
	}
	
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Below API 23 the preference is overwritten with "app" on every creation; on newer
        // versions it is left as previously stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ActivityUtil(this).saveString("downloader-type", "app")
        }
        
        val offlineDownloadsViewModel:
            OfflineDownloadsViewModel = ViewModelProvider(this).get(OfflineDownloadsViewModel::class)
        val downloadsViewModel: DownloadsViewModel = ViewModelProvider(this).get(DownloadsViewModel::class)
        
        // Observers are bound to this activity's lifecycle and stop when it is destroyed; each
        // emission copies the entities into a new ArrayList, so the list state always receives a
        // fresh object.
        offlineDownloadsViewModel.getAll().observe(this) { offlineDownloadEntities ->
            offlineDownloadsViewModel.offlineDownloadsList.value = ArrayList(offlineDownloadEntities)
        }
        
        downloadsViewModel.getAll().observe(this) { downloadEntities ->
            downloadsViewModel.downloadsList.value = ArrayList(downloadEntities)
        }
        
        val usersRubikaViewModel = ViewModelProvider(this).get(UsersRubikaViewModel::class)
        
        // This scope has no link to the activity's lifecycle, so the work goes on even after the
        // activity is destroyed. If refresh throws, return@launch skips clearing
        // downloadPreferences, while a failure during the clear is ignored.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                usersRubikaViewModel.refresh()
                
            } catch (e: Exception) { return@launch }
            try {
                ActivityUtil(this@MainActivity).downloadPreferences.edit().clear().apply()
                
            } catch (e: Exception) { }
        }

		// ViewModelProvider(this) hands back the same DownloadsViewModel instance as
		// downloadsViewModel above, since both are keyed by class in this activity's store.
		ThisApp.viewModel.value = ViewModelProvider(this).get(DownloadsViewModel::class)
        
        CoroutineScope(Dispatchers.IO).launch { // اجرا در یک Coroutine
            WorkManager.getInstance(App.getAppContext())
        }
        
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = BackgroundColor,
                ) {
                    PermissionUtil().GetPermissionNotification()
                    MainScreen(this)
                }
            }
        }
    } 
}
