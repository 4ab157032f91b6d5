package BraviBex.ir

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import android.view.View
import android.widget.GridView
import bravibex.AppHost
import bravibex.RubikaFileManagerActivityTest
import bravibex.standin.StandInServer
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The older version's offline downloader (RubikaActivity) from the home tab's shortcut: on this
 * API (30+) it reads the new Rubika's cache folder through the document tree the system picker grants.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RubikaFileManagerActivityTest.BundleQueryResolver::class, OlderRubikaTest.TreeGrants::class])
class OlderRubikaTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }
    private val cache = File("${AppHost.STORAGE}/Android/data/app.rbmain.a/cache/Rubika/ru").apply { mkdirs() }
    private val staged = File("${AppHost.STORAGE}/Documents/InputRubinoPro")

    @After
    fun end() = AppHost.end(server)

    @Test
    fun listsTheGrantedCacheCopiesAnImageToTheDownloadsAndDeletesTheList() {
        val image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        listOf("a1b2c3d4e5", "f6a7b8c9d0").forEach { name -> File(cache, name).outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        File(cache, "e1f2a3b4c5").writeBytes(ByteArray(3000) { (it * 7).toByte() })
        offline { rubika ->
            val grid = rubika.findViewById<GridView>(R.id.posts)!!
            AppHost.waitFor { grid.visibility == View.VISIBLE && grid.childCount == 2 }
            grid.getChildAt(0).findViewById<View>(R.id.item_download)!!.performClick()
            assertArrayEquals(File(cache, "a1b2c3d4e5").readBytes(), File("${AppHost.STORAGE}/RubinoPro/a1b2c3d4e5.png").readBytes())
            assertTrue(File("${AppHost.STORAGE}/BraviBex/.list2").readText().contains("RubinoPro/a1b2c3d4e5.png"))
            rubika.findViewById<TabLayout>(R.id.typefile)!!.getTabAt(1)!!.select()
            AppHost.waitFor { grid.childCount == 1 }
            rubika.findViewById<View>(R.id.deleted)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt2)!!.performClick()
            assertEquals(0, staged.list()!!.size)
            assertEquals(View.VISIBLE, rubika.findViewById<View>(R.id.lottienotfile)!!.visibility)
        }
    }

    @Test
    fun anEmptyCacheFolderShowsTheEmptyState() = offline { rubika ->
        assertEquals("دیتایی یافت نشد! (در صورت مشکل راهنما را مطالعه کنید) ", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, rubika.findViewById<View>(R.id.lottienotfile)!!.visibility)
        assertEquals(View.GONE, rubika.findViewById<View>(R.id.posts)!!.visibility)
    }

    /**
     * Opens the downloader from the home shortcut, answers its storage request as Android 13 does
     * (denied), picks the new Rubika in its version dialog, follows the guide to the folder picker
     * and grants the cache folder there.
     */
    private fun offline(block: (RubikaActivity) -> Unit) {
        Robolectric.buildContentProvider(StorageDocuments::class.java).create(ProviderInfo().apply {
            authority = "com.android.externalstorage.documents"; exported = true; grantUriPermissions = true
            readPermission = "android.permission.MANAGE_DOCUMENTS"; writePermission = readPermission
        })
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "app.rbmain.a"; applicationInfo = ApplicationInfo().apply { packageName = "app.rbmain.a" }
        })
        AppHost.launchOlder().use { controller ->
            val main = controller.get()
            AppHost.waitFor { main.getSharedPreferences("BraviBex", 0).contains("url_api_service") }
            main.findViewById<View>(R.id.home_line_shorte_cut_downloader_offline)!!.performClick()
            Robolectric.buildActivity(RubikaActivity::class.java, shadowOf(main).nextStartedActivity).setup().use { started ->
                val rubika = started.get()
                val asked = shadowOf(rubika).lastRequestedPermission
                rubika.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
                ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.oh_maltoise) != null }
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.oh_maltoise)!!.performClick()
                val picker = shadowOf(rubika).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
                shadowOf(rubika).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(
                    DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data/app.rbmain.a/cache/Rubika/ru")))
                AppHost.waitFor { ShadowToast.getTextOfLatestToast().startsWith("دیتایی") || rubika.findViewById<View>(R.id.posts)!!.visibility == View.VISIBLE }
                block(rubika)
            }
        }
    }


    /** The system's external storage documents provider: ids "primary:<path>" under /storage/emulated/0. */
    class StorageDocuments : DocumentsProvider() {
        private fun file(id: String) = File("${AppHost.STORAGE}/" + id.substringAfter(':'))
        override fun onCreate() = true
        override fun queryRoots(projection: Array<String>?) = rows(projection, emptyList())
        override fun queryDocument(id: String, projection: Array<String>?) = rows(projection, listOf(id))
        override fun queryChildDocuments(parent: String, projection: Array<String>?, sortOrder: String?) =
            rows(projection, file(parent).list()!!.sorted().map { "$parent/$it" })
        override fun isChildDocument(parent: String, id: String) = id.startsWith("$parent/")
        override fun createDocument(parent: String, mime: String, name: String) = "$parent/$name".also { file(it).createNewFile() }
        override fun deleteDocument(id: String) { file(id).delete() }
        override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode))

        private fun rows(projection: Array<String>?, ids: List<String>) = MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)).apply {
            for (id in ids) addRow(columnNames.map { mapOf(Document.COLUMN_DOCUMENT_ID to id, Document.COLUMN_DISPLAY_NAME to file(id).name,
                Document.COLUMN_MIME_TYPE to if (file(id).isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream")[it] })
        }
    }

    /** As on a phone: the app reaches a document tree only after it took the picker's grant for it. */
    @Implements(className = "android.app.ContextImpl")
    class TreeGrants : ShadowContextImpl() {
        @Implementation
        protected fun checkUriPermission(uri: Uri, pid: Int, uid: Int, modeFlags: Int): Int =
            if (RuntimeEnvironment.getApplication().contentResolver.persistedUriPermissions.any { it.uri.pathSegments.take(2) == uri.pathSegments.take(2) })
                PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    }
}
