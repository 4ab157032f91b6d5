package BraviBex.ir

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import bravibex.AppHost
import bravibex.standin.StandInServer
import ir.tapsell.plus.TapsellPlus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The older version's unfollow checker tab (bottom bar item 4) and UnfollowActivity, signed in. */
@RunWith(RobolectricTestRunner::class)
class OlderUnfollowTest {
    private val server = StandInServer().start().also { AppHost.clearStorage() }
    private val me get() = server.data.pages.getValue("me")

    @After
    fun end() {
        TapsellPlus.serveRewardedAds(false)
        AppHost.end(server)
    }

    @Test
    fun analysisCardsOpenAListThatSendsJobsAndOpensAPage() = tab { main, cards ->
        assertEquals(listOf("6", "5", "2", "3", "0", "3"), listOf("فالوور ها", "فالوویینگ ها", "کسانی که فالو بک نداده اند",
            "کسانی که فالو بک نداده اید", "کسانی که تازه آنفالو کرده اند", "مشترک ها").map { cards()[it] })
        grid(main).getChildAt(2).findViewById<View>(R.id.body)!!.performClick()
        Robolectric.buildActivity(UnfollowActivity::class.java, shadowOf(main).nextStartedActivity).setup().use { controller ->
            val page = controller.get()
            val list = page.findViewById<ListView>(R.id.list)!!
            assertEquals(2, list.adapter.count)
            page.findViewById<EditText>(R.id.Search_TextSaerch)!!.setText("back_2")
            AppHost.waitFor { list.adapter.count == 1 && list.childCount == 1 }
            menu(list, "آنفالو")
            AppHost.waitFor { "x2" !in me.followings }
            menu(list, "بازکردن با روبیکا")
            val open = shadowOf(page).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "rubika://r.rubika.ir/no_follow_back_2", open.action to open.dataString)

            // A job the server answers with an alert shows the alert's text.
            server.data.olderAlert = mapOf("title" to "هشدار سرور", "text" to "این کار فعلا ممکن نیست")
            server.failing += "job"
            menu(list, "آنفالو")
            AppHost.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString() == "این کار فعلا ممکن نیست" }
            assertEquals("این کار فعلا ممکن نیست", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!.text.toString())
        }
    }

    @Test
    fun reanalysisIsRefusedWithoutTheRewardAndRunsWithIt() = tab { main, cards ->
        me.followers.remove("f5")
        val calls = server.calls.size
        main.findViewById<View>(R.id.unfollow_ic_refresh)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("اینترنت خود را چک کنید", ShadowToast.getTextOfLatestToast())
        assertEquals(calls, server.calls.size)
        TapsellPlus.serveRewardedAds(true)
        main.findViewById<View>(R.id.unfollow_ic_refresh)!!.performClick()
        AppHost.waitFor { cards()["کسانی که تازه آنفالو کرده اند"] == "1" }
        assertEquals("5", cards()["فالوور ها"])
    }

    @Test
    fun anAccountThatFollowsNobodyIsAnalysed() {
        me.followings.clear()
        tab { _, cards -> assertEquals("6" to "0", cards()["فالوور ها"] to cards()["فالوویینگ ها"]) }
    }

    /** Signed in, opens the tab from the bottom bar and waits for the first analysis's cards (title to count). */
    private fun tab(block: (MainActivity, () -> Map<String, String>) -> Unit) {
        AppHost.signedInOlder(true)
        AppHost.launchOlder().use { controller ->
            val main = controller.get()
            AppHost.waitFor { main.getSharedPreferences("BraviBex", 0).contains("url_api_service") }
            main.findViewById<View>(4)!!.performClick()
            val cards = { (0 until (grid(main).adapter?.count ?: 0)).associate { i ->
                (grid(main).adapter.getItem(i) as Map<*, *>).let { it["title"].toString() to it["count"].toString() } } }
            AppHost.waitFor { cards().size == 12 && main.findViewById<View>(R.id.loading_unfollow)!!.visibility == View.GONE }
            block(main, cards)
        }
    }

    private fun grid(main: MainActivity) = main.findViewById<GridView>(R.id.unfollow_list)!!

    /** Opens a row's menu and picks the item, as a tap on it does. */
    private fun menu(list: ListView, title: String) {
        list.getChildAt(0).findViewById<View>(R.id.more)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

}
