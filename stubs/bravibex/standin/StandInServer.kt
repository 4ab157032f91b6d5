package bravibex.standin

/*
 * STAND-IN SERVER. It stands in for the two servers the app talks to, which can't be had here:
 * - the app's own server: `main` (at the written URL, pointed here through ServerSetting's
 *   `bravibex.server` property), then every method at the `default_api_url` that `main` returns
 *   (this server's /api); requests and answers travel as `data_enc` through the app's own EDUtil;
 * - the messaging platform's sign-in servers: `getDCs` (at the written hosts, pointed here the
 *   same way), then `sendCode`, `signIn` and `registerDevice` at the URL `getDCs` returns (/dc),
 *   encrypted with the app's RubikaHelper. This part is a plain stand-in of a sign-in service: it
 *   issues a code and checks it, with a password step for an account that has one.
 * The older View version (BraviBex.ir) speaks its own protocol to its own `main`: StandInOlder.
 * It keeps its own data (StandInData: accounts, pages, followers and followings, posts, stories,
 * highlights, bookmarks, media files it serves itself) and computes each answer from the request.
 * Runs and tests start it in-process on a free loopback port: StandInServer().start().
 */

import bravibex.config.App
import bravibex.model.response.MainResponse
import bravibex.model.response.Response
import bravibex.model.response.ServerResponse
import bravibex.model.response.methods.ActionPage
import bravibex.model.response.methods.GetAccountStories
import bravibex.model.response.methods.GetAllPagesAccount
import bravibex.model.response.methods.GetBookmarkedPosts
import bravibex.model.response.methods.GetClientRubika
import bravibex.model.response.methods.GetHighlightList
import bravibex.model.response.methods.GetMyeInfoPage
import bravibex.model.response.methods.GetPageFollowers
import bravibex.model.response.methods.GetPageInfo
import bravibex.model.response.methods.GetPagePosts
import bravibex.model.response.methods.GetRubinoMedia
import bravibex.model.response.methods.GetSearchedProfile
import bravibex.model.response.methods.Stories
import bravibex.model.rubika.api.ClientRubika
import bravibex.util.EDUtil
import bravibex.util.rubika.RubikaHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class StandInServer(val data: StandInData = StandInData()) {
    private val gson = Gson()
    private val older = StandInOlder(this)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Every app-server request received, method name first, for tests to check what was asked. */
    val calls: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** App-server methods answered with an error status (a test makes a call fail). */
    val failing: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** Starts answering and points the app's written server URLs here. */
    fun start(): StandInServer {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, e.toString().toByteArray())
            }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        data.baseUrl = url
        System.setProperty("bravibex.server", url)
        return this
    }

    fun stop() {
        server.stop(0)
        System.clearProperty("bravibex.server")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET") {
            val file = data.files[path.removePrefix("/media/")]
            val hold = data.mediaHold
            if (path.startsWith("/media/") && file != null && hold != null) {
                exchange.sendResponseHeaders(200, file.size.toLong())
                exchange.responseBody.use { it.write(file, 0, file.size / 2); it.flush(); hold.await(20, java.util.concurrent.TimeUnit.SECONDS); it.write(file, file.size / 2, file.size - file.size / 2) }
            } else if (path.startsWith("/media/") && file != null) reply(exchange, 200, file)
            else reply(exchange, 404, ByteArray(0))
            return
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = when {
            path.startsWith("/api/generation4/") -> older.call(path, body)
            path.endsWith("/main.php") -> appCall(body, main = true)
            path.startsWith("/api") -> appCall(body, main = false)
            path.startsWith("/dc") -> signInCall(body)
            else -> getDCs(body)
        }
        reply(exchange, 200, answer.toByteArray())
    }

    private fun reply(exchange: HttpExchange, code: Int, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // The app's server ------------------------------------------------------------------------

    private fun appCall(body: String, main: Boolean): String {
        val key = App.decryptedKey
        val json = EDUtil.decrypt(gson.fromJson(body, JsonObject::class.java)["data_enc"].asString, key)
            ?: throw IllegalArgumentException("data_enc not readable")
        val call = gson.fromJson(json, JsonObject::class.java)
        val method = call["method"].asString
        // Read before the call is recorded: a test that sees it recorded can change the next one.
        val fails = method in failing
        calls.add(method)
        val input = call["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val answer = try {
            if (main != (method == "main")) throw Refused("روش نامعتبر")
            if (fails) throw Refused("خطای سرور")
            ServerResponse("OK", appMethod(method, input))
        } catch (e: Refused) {
            ServerResponse<Any>("ERROR", null, e.message)
        }
        return gson.toJson(Response(EDUtil.encrypt(gson.toJson(answer), key)))
    }

    private fun appMethod(method: String, input: JsonObject): Any? {
        if (method == "main") return MainResponse(
            data.serverToken, "$url/api", data.channelUrl, data.toast, data.notification, data.exit
        )
        if (method == "getClientRubika") return GetClientRubika(
            ClientRubika("Main", "3.6.0", "fa", "app.rbmain.a", "Android", data.tempCode), null
        )
        val auth = input.getAsJsonObject("accountInformation")?.get("auth")?.asString ?: ""
        if (method == "getRubinoMediaPublic") return GetRubinoMedia(data.mediaForLink(str(input, "urlMedia")), data.job)
        val account = data.accounts[auth] ?: throw Refused("حساب کاربری یافت نشد")
        val pageId = input.getAsJsonObject("accountInformation")?.get("pageId")?.asString ?: ""
        val myPage = data.pages[pageId.ifEmpty { account.pageIds.first() }]
            ?: throw Refused("صفحه یافت نشد")
        return when (method) {
            "getAllPagesAccount" -> GetAllPagesAccount(account.pageIds.mapNotNull { data.pages[it] }.map {
                it.asAccountPage(it.id == account.pageIds.first())
            }, data.job)
            "getMyeInfoPage" -> GetMyeInfoPage(data.information(myPage), data.job)
            "getPageFollowers" -> {
                val list = if (str(input, "type") == "Following") myPage.followings else myPage.followers
                GetPageFollowers(after(list, input).map { data.pages.getValue(it).asFollower() }, data.job)
            }
            "actionPage" -> {
                val target = str(input, "pageId")
                if (target !in data.pages) throw Refused("صفحه یافت نشد")
                when (str(input, "action")) {
                    "follow" -> if (target !in myPage.followings) myPage.followings.add(target)
                    "unfollow" -> myPage.followings.remove(target)
                    "block" -> { myPage.followers.remove(target); myPage.followings.remove(target) }
                    else -> throw Refused("عملیات نامعتبر")
                }
                ActionPage(data.job)
            }
            "getSearchedProfile" -> {
                val phrase = str(input, "phrase")
                GetSearchedProfile(data.pages.values.filter {
                    it.username.contains(phrase, true) || it.name.contains(phrase, true)
                }.map { it.asSearchPage() }, data.job)
            }
            "getPageInfo" -> GetPageInfo(data.pages[str(input, "pageId")]?.let { data.information(it) }, data.job)
            "getPagePosts" -> {
                val page = data.pages[str(input, "pageId")] ?: throw Refused("صفحه یافت نشد")
                GetPagePosts(after(page.postIds, input).map { data.post(it) }, data.job)
            }
            "getHighlightList" -> {
                val page = data.pages[str(input, "pageId")] ?: throw Refused("صفحه یافت نشد")
                val highlight = page.highlights[str(input, "highlightId")] ?: throw Refused("هایلایت یافت نشد")
                GetHighlightList(Stories(data.post(highlight)), data.job)
            }
            "getAccountStories" -> GetAccountStories(myPage.followings.mapNotNull { data.pages[it] }
                .filter { it.story != null }.map { it.asStory() }, data.job)
            "getBookmarkedPosts" -> GetBookmarkedPosts(after(account.bookmarks, input).map { data.post(it) }, data.job)
            "getRubinoMedia" -> GetRubinoMedia(data.mediaForLink(str(input, "urlMedia")), data.job)
            else -> throw Refused("روش ناشناخته: $method")
        }
    }

    /** One page of a list, after the item whose id came as nextId (from the start when it is absent or empty). */
    private fun after(ids: List<String>, input: JsonObject): List<String> {
        val nextId = input["nextId"]?.takeIf { !it.isJsonNull }?.asString ?: ""
        val start = if (nextId.isEmpty()) 0 else ids.indexOf(nextId) + 1
        return ids.drop(start).take(StandInData.PAGE_SIZE)
    }

    private fun str(input: JsonObject, name: String) = input[name]?.takeIf { !it.isJsonNull }?.asString ?: ""

    private class Refused(message: String) : Exception(message)

    // The sign-in servers -----------------------------------------------------------------------

    private fun getDCs(body: String): String {
        val call = gson.fromJson(body, JsonObject::class.java)
        if (call["method"]?.asString != "getDCs") return gson.toJson(mapOf("status" to "ERROR_GENERIC"))
        return gson.toJson(mapOf("status" to "OK", "data" to mapOf("default_api_urls" to listOf("$url/dc/"))))
    }

    private fun signInCall(body: String): String {
        val request = gson.fromJson(body, JsonObject::class.java)
        val session = request["tmp_session"]?.asString
        val key = session ?: request["auth"].asString
        val call = gson.fromJson(RubikaHelper.decrypt(request["data_enc"].asString, key), JsonObject::class.java)
        val input = call.getAsJsonObject("input")
        val answer: Map<String, Any?> = when (call["method"].asString) {
            "sendCode" -> data.sendCode(str(input, "phone_number"), input["pass_key"]?.asString)
            "signIn" -> data.signIn(str(input, "phone_number"), str(input, "phone_code"),
                str(input, "phone_code_hash"), str(input, "public_key"))
            "registerDevice" -> data.registerDevice(key, request["data_enc"].asString, request["sign"]?.asString ?: "")
            else -> StandInData.refusal("روش ناشناخته")
        }
        return gson.toJson(mapOf("data_enc" to RubikaHelper.encrypt(gson.toJson(answer), key)))
    }
}
