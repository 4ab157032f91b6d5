/*
 * Handles each server reply for the main activity. It hides the loading state, parses the message
 * into the activity's output map and branches on the status field. A status of alert, toast or
 * login_rubika opens the matching dialog or message, and any other non-ok status shows an error
 * and closes the app. An ok status is routed by the request tag to downloads, the profile list,
 * stories, search, bookmarks, or the follower and following fetches for the unfollow analysis.
 * Nearly all state is in activity fields that this callback reads and writes directly, and paged
 * replies ask the activity for the next page using the last id seen as the cursor.
 */
package BraviBex.ir;

import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ServerResponseCallback implements ApiService.ResponseListener {
    public final MainActivity mainActivity;

    public ServerResponseCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The tag names the request that produced this reply. Any missing key, failed cast or null
     * value thrown anywhere below ends in the outer catch, which shows a generic error and closes
     * every activity in the task.
     */
    @Override
    public final void onServerResponse(String tag, String message) {
        final MainActivity T = mainActivity;
        // The loading state is cleared before parsing, so it is hidden even when handling fails.
        T._LoadingApp(false);
        try {
            // Fills T.output from the raw message; every branch below reads T.output, so this call
            // must come first.
            T._configRequestOutput(message);
            // Logout runs only when the status is not ok and log_out is present and true. The
            // status checks below still run afterwards, so an alert status with log_out true logs
            // out and then also shows the alert.
            if (!T.output.get("status").toString().equals("ok") && T.output.containsKey("log_out")) {
                if (((Boolean)(T.output.get("log_out"))).booleanValue()) {
                    T._logOutRubika();
                }
            }
            if (T.output.get("status").toString().equals("alert")) {
                // The nested value is serialized back to JSON and parsed again to get a
                // HashMap<String, Object>. Every nested field below is converted the same way.
                T.alert = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(T.output.get("alert_data")), new HashMapTypeToken().getType());
                T._alertData(T.alert);
            } else {
                if (T.output.get("status").toString().equals("toast")) {
                    T._Alert_BraviBex("error", T.output.get("text_error").toString());
                } else {
                    if (T.output.get("status").toString().equals("login_rubika")) {
                        // The login_rubika map must hold title, text and bt; if one is missing,
                        // toString throws and the outer catch handles it.
                        T.alert = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(T.output.get("login_rubika")), new HashMapTypeToken().getType());
                        T._LoginRubikaAlert(T.alert.get("title").toString(), T.alert.get("text").toString(), T.alert.get("bt").toString());
                    } else {
                        // Only ok replies reach the tag switch; a tag with no matching case does
                        // nothing.
                        if (T.output.get("status").toString().equals("ok")) {
                            switch (tag) {
                                case "public_download":
                                case "private_download":
                                    // Both download tags share this branch, and the result must
                                    // hold type, file and mime.
                                    T.result = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new HashMapTypeToken().getType());
                                    T.showPost(T.result.get("type").toString(), T.result.get("file").toString(), T.result, T.result.get("mime").toString(), T);
                                    break;
                                case "listPage":
                                    T.result2 = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new HashMapTypeToken().getType());
                                    // more holds the other pages. The current page from result2 is
                                    // appended last, so the reverse at the end puts it first; for
                                    // example more [A, B] plus current C becomes [A, B, C], then
                                    // [C, B, A].
                                    T.pagesMe = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(T.result2.get("more")), new MapListTypeToken().getType());
                                    T.CheckListProfileSetting2 = false;
                                    T.add = new HashMap<>();
                                    T.add.put("profile", T.result2.get("profile").toString());
                                    T.add.put("id", T.result2.get("id").toString());
                                    T.add.put("username", T.result2.get("username").toString());
                                    T.pagesMe.add(T.add);
                                    // Looks for the saved profile_id among all pages. A match
                                    // shows that page's name and picture and writes its id back;
                                    // if two entries share the id, the later one wins because it
                                    // is applied last.
                                    for (int i = 0; i < T.pagesMe.size(); i++) {
                                        if (T.BraviBex_2.getString("profile_id", "").equals(T.pagesMe.get(i).get("id").toString())) {
                                            T.name.setText("سلام ".concat(T.pagesMe.get(i).get("username").toString()));
                                            Glide.with(T.getApplicationContext()).load(Uri.parse(T.pagesMe.get(i).get("profile").toString())).into(T.icon_page);
                                            T.BraviBex_2.edit().putString("profile_id", T.pagesMe.get(i).get("id").toString()).commit();
                                            T.CheckListProfileSetting2 = true;
                                        }
                                    }
                                    // With no match, the current account from result2 is shown and
                                    // its id is stored as the selected profile.
                                    if (!T.CheckListProfileSetting2) {
                                        T.name.setText("سلام ".concat(T.result2.get("username").toString()));
                                        Glide.with(T.getApplicationContext()).load(Uri.parse(T.result2.get("profile").toString())).into(T.icon_page);
                                        T.BraviBex_2.edit().putString("profile_id", T.result2.get("id").toString()).commit();
                                    }

                                    // The reverse runs after the search, so it only changes
                                    // display order and not which page was selected.
                                    Collections.reverse(T.pagesMe);
                                    // The icon listener receives this callback, so it can reach
                                    // the activity and the rebuilt pagesMe list.
                                    T.icon_page.setOnClickListener(new PageIconClickListener(this));
                                    break;
                                case "getStories":
                                    // Only stories opened from the story list are shown here
                                    String callback = T.output.get("callback").toString();
                                    if (callback.equals("getStoryOfList")) {
                                        T.result = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new HashMapTypeToken().getType());
                                        T.showPost(T.result.get("type").toString(), T.result.get("file").toString(), T.result, T.result.get("mime").toString(), T);
                                    }
                                    break;
                                case "getMyAccountStories":
                                    T.storyList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new MapListTypeToken().getType());
                                    // The story list is refreshed before the empty check, and the
                                    // loader is hidden in both cases.
                                    T._ListRefreshStory();
                                    if (T.storyList.size() == 0) {
                                        T.TextNotStoryMyPage.setVisibility(View.VISIBLE);
                                        T.StoryList.setVisibility(View.GONE);
                                    } else {
                                        T.StoryList.setVisibility(View.VISIBLE);
                                        T.TextNotStoryMyPage.setVisibility(View.GONE);
                                    }
                                    T.LoadingForGetListStory.setVisibility(View.GONE);
                                    break;
                                case "SearchPage":
                                    T.ListSearch = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new MapListTypeToken().getType());
                                    // An empty result shows the no-results text; otherwise a new
                                    // adapter is built over the full result list.
                                    if (T.ListSearch.size() == 0) {
                                        T.Search_NotResultForSearch.setVisibility(View.VISIBLE);
                                        T.Search_List.setVisibility(View.GONE);
                                    } else {
                                        T.Search_List.setAdapter(T.new UserListAdapter(T.ListSearch));
                                        ((BaseAdapter)(T.Search_List.getAdapter())).notifyDataSetChanged();
                                        T.Search_List.setVisibility(View.VISIBLE);
                                        T.Search_NotResultForSearch.setVisibility(View.GONE);
                                    }
                                    T.Search_ProgressSearchPages.setVisibility(View.GONE);
                                    break;
                                case "GetBookmarkedPost":
                                    // posts holds only this page; post collects all pages and Ids
                                    // records the ids already added.
                                    T.posts = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new MapListTypeToken().getType());
                                    // A missing nexted key makes this cast throw into the outer
                                    // catch.
                                    boolean nexted = ((Boolean)(T.output.get("nexted"))).booleanValue();
                                    // nexted false marks a first page, so earlier results are
                                    // dropped before merging.
                                    if (!nexted) {
                                        try {
                                            T.Ids.clear();
                                            T.post.clear();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    // Items are skipped if their id is already in Ids. For
                                    // example, a page with ids 1 and 2 followed by a page with 2
                                    // and 3 leaves post as 1, 2, 3.
                                    for (int i2 = 0; i2 < T.posts.size(); i2++) {
                                        T.add = new HashMap<>();
                                        T.add = (HashMap<String, Object>) T.posts.get(i2);
                                        if (!T.Ids.contains(T.add.get("id").toString())) {
                                            T.post.add(T.add);
                                            T.Ids.add(T.add.get("id").toString());
                                        }
                                    }
                                    T._LoadingGetPost(false);
                                    // The adapter is rebuilt over the whole merged list after
                                    // every page.
                                    if (T.post.size() != 0) {
                                        T.media.setAdapter(T.new PostGridAdapter(T.post));
                                        T.TextNotFountSavePost.setVisibility(View.GONE);
                                        T.media.setVisibility(View.VISIBLE);
                                    } else {
                                        T.TextNotFountSavePost.setVisibility(View.VISIBLE);
                                        T.media.setVisibility(View.GONE);
                                    }
                                    // On a follow-up page, an empty page clears GetBookMark. The
                                    // grid then scrolls back to the saved Position, because the
                                    // adapter was just replaced.
                                    if (((Boolean)(T.output.get("nexted"))).booleanValue()) {
                                        if (T.posts.size() < 1) {
                                            T.GetBookMark = false;
                                        }
                                        T.media.setSelection((int)T.Position);
                                    }
                                    break;
                                case "GetProfileMeInfo":
                                    T.result = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new HashMapTypeToken().getType());
                                    T.Unfollow_CountFollower.setText("دنبال کننده\n".concat(T.result.get("follower").toString()));
                                    T.Unfollow_CountFollowing.setText("دنبال شونده\n".concat(T.result.get("following").toString()));
                                    // The following count is kept as a double so later replies can
                                    // compare it with zero without reparsing it.
                                    T.Unfollow_Following = Double.parseDouble(T.result.get("following").toString());
                                    T.Unfollow_CountPost.setText("پست\n".concat(T.result.get("post").toString()));
                                    Glide.with(T.getApplicationContext()).load(Uri.parse(T.result.get("profile").toString())).into(T.UnfollowAnalyze_Logo);
                                    // The key is the profile id with the suffix
                                    // refreshed-unfollow. If it is absent, no fetch has finished
                                    // for this profile yet, so one starts: followers first when
                                    // there are any, else followings, else the empty analysis. For
                                    // example, 0 followers and 12 followings opens the dialog with
                                    // 12 and requests the first following page.
                                    if (!T.BraviBex_2.contains(T.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"))) {
                                        if (0.0 < Double.parseDouble(T.result.get("follower").toString())) {
                                            T.Unfollow_Time.setText(T.output.get("refreshed").toString());
                                            // The dialog is opened with the expected total and
                                            // zero fetched; later pages pass only the fetched
                                            // count.
                                            T._getInfoPageDialog(Double.parseDouble(T.result.get("follower").toString()), 0.0, "درحال دریافت فالوور های پیج شما");
                                            // An empty cursor requests the first page.
                                            T._GetFollowerMe("");
                                        } else {
                                            if (0.0 < T.Unfollow_Following) {
                                                T.Unfollow_Time.setText(T.output.get("refreshed").toString());
                                                T._getInfoPageDialog(T.Unfollow_Following, 0.0, "درحال دریافت فالوویینگ های پیج شما");
                                                T._GetFollowingMe("");
                                            } else {
                                                T.Unfollow_Time.setText(T.output.get("refreshed").toString());
                                                // Storing the refresh time under the profile key
                                                // makes later GetProfileMeInfo replies skip the
                                                // fetch for this profile.
                                                T.BraviBex_2.edit().putString(T.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"), T.Unfollow_Time.getText().toString()).commit();
                                                T.followers = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new MapListTypeToken().getType());
                                                T.followings = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new MapListTypeToken().getType());
                                                T._StartTahlilUnfollow();
                                            }
                                        }
                                    }

                                    // A new UnfollowTimerTask is created on every reply, because a
                                    // TimerTask instance cannot be scheduled twice. It fires once
                                    // after one second on the shared _timer.
                                    T.TimerUnfollow = new UnfollowTimerTask(this);
                                    T._timer.schedule(T.TimerUnfollow, 1000);
                                    break;
                                case "GetProfileFollower":
                                    // Pages are merged only while the progress dialog is showing.
                                    // If the dialog was closed, the fetch is marked incomplete,
                                    // the list is replaced by the not-refreshed message and no
                                    // further page is requested.
                                    if (T.getInfoPagePDialog.isShowing()) {
                                        // T.follower holds just this page, while followers
                                        // collects all pages.
                                        T.follower = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new MapListTypeToken().getType());
                                        boolean nexted1 = ((Boolean)(T.output.get("nexted"))).booleanValue();
                                        // ids is also used by the following fetch, which clears it
                                        // on its own first page, so ids from the two fetches never
                                        // mix.
                                        if (!nexted1) {
                                            try {
                                                T.ids.clear();
                                                T.followers.clear();
                                            } catch (Exception ignored1) {
                                            }
                                        }
                                        for (int i3 = 0; i3 < T.follower.size(); i3++) {
                                            T.add = new HashMap<>();
                                            T.add = (HashMap<String, Object>) T.follower.get(i3);
                                            if (!T.ids.contains(T.add.get("id").toString())) {
                                                T.followers.add(T.add);
                                                T.ids.add(T.add.get("id").toString());
                                            }
                                        }
                                        // Updates the dialog with the number of unique followers
                                        // merged so far.
                                        T._getInfoPageDialog(0.0, T.followers.size(), "");
                                        HashMap<String, Object> last;
                                        // A first page always continues from its last merged
                                        // follower. A follow-up page continues the same way unless
                                        // it came back empty.
                                        if (((Boolean)(T.output.get("nexted"))).booleanValue()) {
                                            // An empty follow-up page ends the follower pass and
                                            // starts the following pass from an empty cursor, or
                                            // the analysis right away when nothing is followed.
                                            if (T.follower.size() < 1) {
                                                T.GetFollowers = false;
                                                T.StatusGetFollower = true;
                                                T._getInfoPageDialog(0.0, 0.0, "disable");
                                                if (0.0 < T.Unfollow_Following) {
                                                    T._getInfoPageDialog(T.Unfollow_Following, 0.0, "درحال دریافت فالوویینگ های پیج شما");
                                                    T._GetFollowingMe("");
                                                } else {
                                                    // No following fetch will run, so followings is set
                                                    // to an empty list before the analysis reads both
                                                    // lists.
                                                    T.BraviBex_2.edit().putString(T.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"), T.Unfollow_Time.getText().toString()).commit();
                                                    T.followings = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new MapListTypeToken().getType());
                                                    T._StartTahlilUnfollow();
                                                }
                                                // Leaving the switch here skips the next-page
                                                // request below.
                                                break;
                                            } else {
                                                last = T.followers.get(T.followers.size() - 1);
                                            }
                                        } else {
                                            last = T.followers.get(T.followers.size() - 1);
                                        }
                                        // The cursor is the id of the last merged follower; for
                                        // example, merged ids 10, 11, 12 request
                                        // _GetFollowerMe("12").
                                        T._GetFollowerMe(last.get("id").toString());
                                        break;
                                    } else {
                                        T.StatusGetFollower = false;
                                        T.TextNotRefreshDataUnfollowYab.setVisibility(View.VISIBLE);
                                        T.Unfollow_list.setVisibility(View.GONE);
                                        break;
                                    }

                                case "GetProfileFollowing":
                                    // Same as the follower fetch, but pages are merged into
                                    // followings. Each page is still parsed into T.follower, and
                                    // both fetches share the same flags.
                                    if (T.getInfoPagePDialog.isShowing()) {
                                        T.follower = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(T.output.get("result")), new MapListTypeToken().getType());
                                        boolean nexted2 = ((Boolean)(T.output.get("nexted"))).booleanValue();
                                        if (!nexted2) {
                                            try {
                                                T.ids.clear();
                                                T.followings.clear();
                                            } catch (Exception ignored2) {
                                            }
                                        }
                                        for (int j = 0; j < T.follower.size(); j++) {
                                            T.add = new HashMap<>();
                                            T.add = (HashMap<String, Object>) T.follower.get(j);
                                            if (!T.ids.contains(T.add.get("id").toString())) {
                                                T.followings.add(T.add);
                                                T.ids.add(T.add.get("id").toString());
                                            }
                                        }
                                        T._getInfoPageDialog(0.0, T.followings.size(), "");
                                        HashMap<String, Object> last2;
                                        if (((Boolean)(T.output.get("nexted"))).booleanValue()) {
                                            // An empty follow-up page ends the whole fetch: the
                                            // refresh time is stored and the analysis starts with
                                            // both merged lists.
                                            if (T.follower.size() < 1) {
                                                T.GetFollowers = false;
                                                T.StatusGetFollower = true;
                                                T._getInfoPageDialog(0.0, 0.0, "disable");
                                                T.BraviBex_2.edit().putString(T.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"), T.Unfollow_Time.getText().toString()).commit();
                                                T._StartTahlilUnfollow();
                                                break;
                                            } else {
                                                last2 = T.followings.get(T.followings.size() - 1);
                                            }
                                        } else {
                                            last2 = T.followings.get(T.followings.size() - 1);
                                        }
                                        // Requests the next following page after the last merged
                                        // entry.
                                        T._GetFollowingMe(last2.get("id").toString());
                                        break;
                                    } else {
                                        // A closed dialog stops the following fetch the same way
                                        // as the follower fetch.
                                        T.StatusGetFollower = false;
                                        T.TextNotRefreshDataUnfollowYab.setVisibility(View.VISIBLE);
                                        T.Unfollow_list.setVisibility(View.GONE);
                                        break;
                                    }
                            }
                        } else {
                            // Any other status is passed to the alert as its type, together with
                            // text_error, and finishAffinity then closes this activity and all
                            // activities below it in the task.
                            T._Alert_BraviBex(T.output.get("status").toString(), T.output.get("text_error").toString());
                            T.finishAffinity();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure above ends here with one generic message, followed by closing the app.
            T._Alert_BraviBex("error", "مشکلی از سمت سرور رخ داد، ساعاتی دیگر تلاش کنید");
            T.finishAffinity();
        }
    }

    @Override
    public final void onNoInternet() {
        MainActivity T = mainActivity;
        // Nothing happens unless _CheckNoInternet returns true. Only then is the connection advice
        // shown, loading hidden and the app closed.
        if (T._CheckNoInternet()) {
            T._Alert_BraviBex("error", "اتصال برقرار نشد، مجدد تلاش کنید\n\n1_ هرگونه (vpn) را خاموش کنید\n2_ از سرعت و پایداری اتصال اینترنت مطمئن شوید\n3_ ساعاتی دیگر تلاش کنید");
            T._LoadingApp(false);
            T.finishAffinity();
        }
    }
}
