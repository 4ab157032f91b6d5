package bravibex.standin

/*
 * STAND-IN SERVER, the older View version's protocol (BraviBex.ir): part of StandInServer, which
 * routes /api/generation4/ here. `main` comes to the written address (pointed here through
 * ServerSetting) and answers with `default_api_urls` pointing back here; every later request is
 * keyed by `type`, with the client block, `auth` and `profile_id`. Requests come as the form
 * field `data_enc` and answers go back as `{"data_enc": ...}`, both through the app's own EDUtil
 * under the key the app itself stores as `config_pass` (read from the app's preferences at run
 * time: the stand-in runs in the same process). Answers are computed from StandInData.
 */

import bravibex.config.App
import bravibex.util.EDUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StandInOlder(private val server: StandInServer) {
    companion object {
        /** Items in one page of a list (the grid asks for the next page only past 18). */
        const val PAGE_SIZE = 20

        /** The addresses `main` gives the app for its later requests: this server's. */
        fun apiUrls(serverUrl: String) = mapOf(
            "url_api_service" to "$serverUrl/api/generation4/service.php",
            "url_api_public_download" to "$serverUrl/api/generation4/public.php"
        )
    }

    private val gson = Gson()
    private val data get() = server.data

    fun call(path: String, body: String): String {
        val key = App.getAppContext().getSharedPreferences("BraviBex", 0).getString("config_pass", "")!!
        val form = body.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val json = EDUtil.decrypt(form["data_enc"], key) ?: throw IllegalArgumentException("data_enc not readable")
        val input = gson.fromJson(json, JsonObject::class.java)
        val type = str(input, "type")
        // Read before the call is recorded: a test that sees it recorded can change the next one.
        val fails = type in server.failing
        server.calls.add(type)
        val answer = try {
            if (path.endsWith("/main.php") != (type == "main")) throw Refused("روش نامعتبر")
            if (fails) throw Refused("خطای سرور")
            answer(type, input)
        } catch (e: Refused) {
            // A failing call answers with the alert when one is set.
            if (fails && data.olderAlert != null) mapOf("status" to "alert", "alert_data" to data.olderAlert)
            else mapOf("status" to "toast", "text_error" to e.message)
        }
        return gson.toJson(mapOf("data_enc" to EDUtil.encrypt(gson.toJson(answer), key)))
    }

    private fun answer(type: String, input: JsonObject): Map<String, Any?> {
        if (type == "main") return main()
        if (type == "public_download") return ok("result" to post(str(input, "rb")))
        val account = data.accounts[str(input, "auth")]
            ?: return mapOf("status" to "login_rubika", "log_out" to true, "login_rubika" to data.olderLogin)
        val profileId = str(input, "profile_id")
        val myPage = data.pages.getValue(if (profileId in account.pageIds) profileId else account.pageIds.first())
        val nextId = str(input, "next_id")
        // One page of a list, after the item whose id came as next_id (from the start without it).
        fun after(ids: List<String>) = ids.drop(if (nextId.isEmpty()) 0 else ids.indexOf(nextId) + 1).take(PAGE_SIZE)
        return when (type) {
            "listPage" -> {
                val pages = account.pageIds.map { data.pages.getValue(it) }
                ok("result" to brief(pages.first()) + ("more" to pages.drop(1).map { brief(it) }))
            }
            "getMyProfileInfo" -> ok(
                "result" to mapOf(
                    "follower" to myPage.followers.size.toString(), "following" to myPage.followings.size.toString(),
                    "post" to myPage.postIds.size.toString(), "profile" to myPage.profile
                ),
                "refreshed" to SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date())
            )
            "getProfileFollowers" -> {
                val list = if (str(input, "f_type") == "Following") myPage.followings else myPage.followers
                ok("result" to after(list).map { id ->
                    val page = data.pages.getValue(id)
                    mapOf("id" to id, "is_default" to false, "username" to page.username, "name" to page.name, "profile" to page.profile)
                }, "nexted" to nextId.isNotEmpty())
            }
            "getMyAccountStories" -> ok("result" to myPage.followings.mapNotNull { data.pages[it] }
                .filter { it.story != null }.map { brief(it) })
            "getStories" -> {
                val story = data.pages[str(input, "target")]?.story ?: throw Refused("استوری یافت نشد")
                ok("callback" to str(input, "callback"), "result" to post(story, data.posts.getValue(story)))
            }
            "searchPage" -> {
                val phrase = str(input, "phrase")
                ok("result" to data.pages.values.filter {
                    it.username.contains(phrase, true) || it.name.contains(phrase, true)
                }.map { brief(it) + ("name" to it.name) })
            }
            "getBookmarkedPosts" -> {
                ok("result" to after(account.bookmarks).map { post(it, data.posts.getValue(it)) }, "nexted" to nextId.isNotEmpty())
            }
            "private_download" -> ok("result" to post(str(input, "rb")))
            "job" -> {
                val target = str(input, "target")
                if (target !in data.pages) throw Refused("صفحه یافت نشد")
                when (str(input, "job")) {
                    "follow" -> if (target !in myPage.followings) myPage.followings.add(target)
                    "unfollow" -> myPage.followings.remove(target)
                    "block" -> { myPage.followers.remove(target); myPage.followings.remove(target) }
                    else -> throw Refused("عملیات نامعتبر")
                }
                ok()
            }
            else -> throw Refused("روش ناشناخته: $type")
        }
    }

    private fun main(): Map<String, Any?> {
        val answer = mutableMapOf<String, Any?>(
            "status" to if (data.olderAlert != null) "alert" else "ok",
            "channel" to data.channelUrl,
            "timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "default_api_urls" to apiUrls(server.url)
        )
        if (data.olderNotifications.isNotEmpty()) answer["notifications"] = data.olderNotifications
        data.olderAlert?.let { answer["alert_data"] = it }
        return answer
    }

    /** The post a link names (a post's link, or a page's link for its story). */
    private fun post(link: String): Map<String, Any?> {
        val path = link.removePrefix("https://rubika.ir/").trim('/')
        val id = if (path.startsWith("post/")) path.removePrefix("post/").takeIf { it in data.posts }
        else data.pages.values.firstOrNull { it.username == path }?.story
        return post(id ?: throw Refused("پستی با این لینک یافت نشد"), data.posts.getValue(id))
    }

    private fun post(id: String, post: StandInData.PostData): Map<String, Any?> {
        val page = data.pages.getValue(post.pageId)
        val mime = if (post.video) "video" else "image"
        val file = "${server.url}/media/$id." + if (post.video) "mp4" else "png"
        val story = page.story == id
        return mapOf(
            "id" to id, "type" to if (story) "story" else "post", "mime" to mime,
            "content" to if (story) "https://rubika.ir/${page.username}" else "https://rubika.ir/post/$id", "file" to file, "file_cover" to "${server.url}/media/$id.png",
            "title" to page.username, "multi" to false, "file_list" to listOf(mapOf("mime" to mime, "file" to file)),
            "like" to "12", "views" to "120", "username" to page.username, "caption" to post.caption, "profile" to page.profile
        )
    }

    private fun brief(page: StandInData.Page) = mapOf("profile" to page.profile, "id" to page.id, "username" to page.username)

    private fun ok(vararg values: Pair<String, Any?>) = mapOf("status" to "ok") + values

    private fun str(input: JsonObject, name: String) = input[name]?.takeIf { !it.isJsonNull }?.asString ?: ""

    private class Refused(message: String) : Exception(message)
}
