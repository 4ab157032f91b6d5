package BraviBex.ir;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;
import json.JsonCodec;
import json.TypeRef;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
	
	private Button Service_ButtonLogin;
	private ImageView Service_MoreImage;
	private ImageView Service_IcMoreUsersText;
	private LinearLayout LineUnfollowChecker;
	private LinearLayout Unfollow_Profile;
	private LinearLayout Unfollow_Refresh;
	private CardView linearBalaUnfollow;
	private Button Unfollow_LoginBt;
	private Button Search_ButtonLogin;
	private ImageView Search_IcSaerch;
	private LinearLayout Search_BackTextSaerch;
	private CardView BalaSearch;
	private LinearLayout Home_BoxDownload;
	private LinearLayout Home_LineShorteCutDownloaderOffline;
	private LinearLayout Home_LineIcShorteCutDownloaderOffline;
	private ImageView ic_DeleteListDowload;
	private Button Home_ButtonDownload;
	private TextView textLineBalaDowload;
	private TextView TextBalaSearch;
	private ImageView Unfollow_IcRefresh;
	private TextView TextBalaUnfollow;
	private TextView TextLineBala;
	private TextView titleBalaStory;
	private CardView linearBalaServiceStory;
	private CardView LineBalaDowload;
	private CardView LineBala;
	private ImageView add_ic;
	CircleImageView icon_page;
	GridView media;
	TextView name;
	
	SharedPreferences BraviBex;
	
	private ApiService.ResponseListener _Server_request_listener;
	private ApiService.ResponseListener _service_request_listener;
	private ApiService Server;
	private ApiService service;
	
	 HashMap<String, Object> add = new HashMap<>();
	private HashMap<String, Object> addDataList = new HashMap<>();
	private HashMap<String, Object> input = new HashMap<>();
	HashMap<String, Object> output = new HashMap<>();
	
	private String dPath = "";
	String filename = "";
	private ArrayList<HashMap<String, Object>> addList = new ArrayList<>();
	
	
	/**
	 * Applies fixed colours, fonts and rounded backgrounds to views that must already be bound. A
	 * null view throws here.
	 */
	public void _UI_MAIN() {
		media.setSelector(android.R.color.transparent);
		LineBala.setCardBackgroundColor(0xFFF53E50);
		LineBalaDowload.setCardBackgroundColor(0xFFF53E50);
		linearBalaServiceStory.setCardBackgroundColor(0xFFF53E50);
		linearBalaUnfollow.setCardBackgroundColor(0xFFF53E50);
		BalaSearch.setCardBackgroundColor(0xFFF53E50);
		// Style 1 is Typeface.BOLD. The font is loaded from assets on each call, and a missing
		// asset throws.
		titleBalaStory.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		TextBalaSearch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		
		GradientDrawable gd = new GradientDrawable();
		// Corner radius and stroke width are raw pixels, so they look smaller on denser screens.
		gd.setCornerRadius(25);
		gd.setColor(0xFFF53E50);
		Home_ButtonDownload.setBackground(gd);
		
		GradientDrawable gd2 = new GradientDrawable();
		gd2.setCornerRadius(25);
		gd2.setColor(0xFFF53E50);
		Service_ButtonLogin.setBackground(gd2);
		
		GradientDrawable gd3 = new GradientDrawable();
		gd3.setCornerRadius(25);
		gd3.setColor(0xFFF53E50);
		Search_ButtonLogin.setBackground(gd3);
		
		GradientDrawable gd4 = new GradientDrawable();
		gd4.setCornerRadius(25);
		gd4.setColor(0xFFF53E50);
		Unfollow_LoginBt.setBackground(gd4);
		
		GradientDrawable gd5 = new GradientDrawable();
		gd5.setCornerRadius(25);
		gd5.setColor(0xFFFEF5F4);
		Home_LineIcShorteCutDownloaderOffline.setBackground(gd5);
		
		GradientDrawable gd6 = new GradientDrawable();
		gd6.setCornerRadius(25);
		gd6.setColor(0xFFF53E50);
		Home_LineShorteCutDownloaderOffline.setBackground(gd6);
		
		GradientDrawable gd7 = new GradientDrawable();
		gd7.setCornerRadius(25);
		gd7.setStroke((int) 2, 0xFFCFD8DC);
		gd7.setColor(0xFFFAFAFA);
		Home_BoxDownload.setBackground(gd7);
		
		GradientDrawable gd8 = new GradientDrawable();
		gd8.setCornerRadius(25);
		gd8.setStroke((int) 2, 0xFFCFD8DC);
		gd8.setColor(0xFFFAFAFA);
		Search_BackTextSaerch.setBackground(gd8);
		
		GradientDrawable gd9 = new GradientDrawable();
		gd9.setCornerRadius(25);
		gd9.setStroke((int) 6, 0xFFFEF5F4);
		gd9.setColor(0xFFFFFFFF);
		Unfollow_Refresh.setBackground(gd9);
		
		GradientDrawable gd10 = new GradientDrawable();
		gd10.setCornerRadius(15);
		gd10.setStroke((int) 4, 0xFFFEF5F4);
		gd10.setColor(0xFFFEF5F4);
		Unfollow_Profile.setBackground(gd10);
		
		// Both states share one colour, so the icon tint does not change when pressed.
		int[][] states = new int[][]{
			new int[]{-android.R.attr.state_pressed},
			new int[]{android.R.attr.state_pressed}
		};
		int[] colors = new int[]{
			0xFFFFFFFF,
			0xFFFFFFFF
		};
		ColorStateList fabColorStateList = new ColorStateList(states, colors);
		ic_DeleteListDowload.setImageTintList(fabColorStateList);
		
		int[][] states2 = new int[][]{
			new int[]{-android.R.attr.state_pressed},
			new int[]{android.R.attr.state_pressed}
		};
		int[] colors2 = new int[]{
			0xFFF53E50,
			0xFFF53E50
		};
		ColorStateList fabColorStateList2 = new ColorStateList(states2, colors2);
		Service_MoreImage.setImageTintList(fabColorStateList2);
		
		int[][] states3 = new int[][]{
			new int[]{-android.R.attr.state_pressed},
			new int[]{android.R.attr.state_pressed}
		};
		int[] colors3 = new int[]{
			0xFFF53E50,
			0xFFF53E50
		};
		ColorStateList fabColorStateList3 = new ColorStateList(states3, colors3);
		Service_IcMoreUsersText.setImageTintList(fabColorStateList3);
		
		int[][] states4 = new int[][]{
			new int[]{-android.R.attr.state_pressed},
			new int[]{android.R.attr.state_pressed}
		};
		int[] colors4 = new int[]{
			0xFF414141,
			0xFF414141
		};
		ColorStateList fabColorStateList4 = new ColorStateList(states4, colors4);
		Search_IcSaerch.setImageTintList(fabColorStateList4);
		
		int[][] states5 = new int[][]{
			new int[]{-android.R.attr.state_pressed},
			new int[]{android.R.attr.state_pressed}
		};
		int[] colors5 = new int[]{
			0xFF414141,
			0xFF414141
		};
		ColorStateList fabColorStateList5 = new ColorStateList(states5, colors5);
		Unfollow_IcRefresh.setImageTintList(fabColorStateList5);
		
		TextLineBala.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		textLineBalaDowload.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		TextBalaUnfollow.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		// The unfollow checker starts hidden.
		LineUnfollowChecker.setVisibility(View.GONE);
	}
	
	
	/**
	 * Startup order matters. Permissions are checked first, then salamKhobi, and only then are
	 * network requests sent and the logged-in or logged-out views chosen.
	 */
	public void _Main() {
		//Permission App
		if (_CheckPermission()) {
			if (salamKhobi()) {
				// finishAffinity closes every activity of this task, not only this one.
				ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
				finishAffinity();
			} else {
				// Server BraviBex
				_configMap(input = new HashMap<>());
				input.put("type", "main");
				output = new HashMap<>();
				_configRequest(input, output);
				// params and mode must be set before request is called, because the service object
				// is shared and reused by every call.
				Server.params = output;
				Server.mode = 0;
				// The request address is joined from string pieces, and "main" is the tag the
				// listener uses to recognise this response.
				Server.request("htt".concat("ps".concat(":/".concat("/".concat("downl".concat("oads.exa".concat("mple/ap".concat("i/gene".concat("ratio".concat("n4/m".concat("ai".concat("n.p".concat("hp")))))))))))), "main", _Server_request_listener);
				// A stored "auth" value means a logged-in account. Only then is the page list
				// fetched and the profile views shown instead of the add prompt.
				if (BraviBex.contains("auth")) {
					icon_page.setVisibility(View.VISIBLE);
					add_ic.setVisibility(View.GONE);
					name.setVisibility(View.VISIBLE);
					TextLineBala.setVisibility(View.GONE);
					
					_RefreshListPage();
				} else {
					icon_page.setVisibility(View.GONE);
					add_ic.setVisibility(View.VISIBLE);
					name.setVisibility(View.GONE);
					TextLineBala.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// Without permissions the user is sent to PermissionActivity, and this activity
			// finishes so back does not return here.
			GoPermission.setClass(getApplicationContext(), PermissionActivity.class);
			startActivity(GoPermission);
			finish();
		}
	}
	
	
	public void _RefreshListPage() {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_LoadingApp(true);
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "listPage");
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			// Every service call reuses the shared service object and listener, and the tag
			// argument is the only way to tell responses apart. The URL comes from preferences. If
			// the key is missing, the empty default is used.
			service.request(BraviBex.getString("url_api_service", ""), "listPage", _service_request_listener);
		}
	}
	
	
	/**
	 * Empty bio, profile or username strings are left out of the request rather than sent empty.
	 * Null strings throw on isEmpty.
	 */
	public void _GetStories(final String _usernamePage, final String _bio, final String _profile, final String _callback, final String _target) {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_LoadingApp(true);
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getStories");
			input.put("target", _target);
			input.put("callback", _callback);
			if (!_bio.isEmpty()) {
				input.put("bio", _bio);
			}
			if (!_profile.isEmpty()) {
				input.put("profile", _profile);
			}
			if (!_usernamePage.isEmpty()) {
				input.put("username", _usernamePage);
			}
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "getStories", _service_request_listener);
		}
	}
	
	
	/**
	 * No loading indicator is started here, unlike the list, story and download requests.
	 */
	public void _GetProfileMeInfo() {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getMyProfileInfo");
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "GetProfileMeInfo", _service_request_listener);
		}
	}
	
	
	public void _GetMyAccountStories() {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getMyAccountStories");
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "getMyAccountStories", _service_request_listener);
		}
	}
	
	
	public void _GetFollowerMe(final String _nextId) {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getProfileFollowers");
			input.put("f_type", "Follower");
			// An empty next id omits "next_id", which asks for the first page. Passing the id from
			// the previous response continues from there.
			if (!_nextId.isEmpty()) {
				input.put("next_id", _nextId);
			}
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "GetProfileFollower", _service_request_listener);
		}
	}
	
	
	/**
	 * This uses the same request type as the follower list and differs only in f_type and the
	 * response tag.
	 */
	public void _GetFollowingMe(final String _nextId) {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getProfileFollowers");
			input.put("f_type", "Following");
			if (!_nextId.isEmpty()) {
				input.put("next_id", _nextId);
			}
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "GetProfileFollowing", _service_request_listener);
		}
	}
	
	
	public void _GetBookmarkedPost(final String _nextId) {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getBookmarkedPosts");
			if (!_nextId.isEmpty()) {
				input.put("next_id", _nextId);
			}
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "GetBookmarkedPost", _service_request_listener);
		}
	}
	
	
	public void _SearchPage(final String _select) {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "searchPage");
			input.put("phrase", _select);
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "SearchPage", _service_request_listener);
		}
	}
	
	
	/**
	 * Public download is the one request here sent without login fields, and it goes to its own
	 * URL from preferences.
	 */
	public void _PublicDownload(final String _url) {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_LoadingApp(true);
			_configMap(input = new HashMap<>());
			input.put("type", "public_download");
			input.put("rb", _url);
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_public_download", ""), "public_download", _service_request_listener);
		}
	}
	
	
	public void _PrivateDownload(final String _msg) {
		if (salamKhobi()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_LoadingApp(true);
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "private_download");
			input.put("rb", _msg);
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "private_download", _service_request_listener);
		}
	}
	
	/**
	 * A partial download is kept under the target name plus the "-BraviBex" suffix. Its current
	 * length is the number of bytes already on disk, and 0 means there is nothing to resume.
	 */
	private long isIncomplete() {
		File file = new File(dPath, filename + "-BraviBex");
		if (!file.exists()) {
			return 0;
		}
		Log.d("status", "download is incomplete, filesize:" + file.length());
		return file.length();
	}
	
	/**
	 * Appends one download record to the JSON list file. "offline" records go under "offline" with
	 * their own counter, and every other type goes under "online".
	 */
	public void _SaveDownload(final String _type, final String _mime, final String _file, final HashMap<String, Object> _Decryptdata) {
		
		try {
			// The shared list must start empty. If the file has no list for this type, only the
			// new entry is written under it.
			try {addList.clear();} catch (Exception e) {}
			if (FileUtils.exists("/storage/emulated/0/BraviBex/.list2")) {
				try {
					// Unreadable file content gives an empty map, and the write below then
					// replaces the whole file with only the new entry.
					add = (HashMap<String, Object>) new JsonCodec().fromJson(FileUtils.read(), new TypeRef<HashMap<String, Object>>(){}.type);
				} catch (Exception e) {
					add = new HashMap<>();
				}
			} else {
				add = new HashMap<>();
			}
			switch(_type) {
				case "offline":{
					if (add.containsKey("offline")) {
						try {
							// Serialising and re-parsing turns the loosely typed parsed value into
							// a typed list of maps. Anything that is not a list of objects falls
							// back to an empty list.
							addList = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(new JsonCodec().toJson(add.get("offline")), new TypeRef<ArrayList<HashMap<String, Object>>>() {}.type);
						} catch (Exception e) {
							addList = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new TypeRef<ArrayList<HashMap<String, Object>>>() {}.type);
						}
					}
					addDataList = new HashMap<>();
					addDataList.put("option", _Decryptdata);
					addDataList.put("url", _file);
					addDataList.put("mime", _mime);
					addDataList.put("type", _type);
					// Each entry gets the next id; the last id used is kept as the counter
					try {
						// The stored counter is a Double because parsed JSON numbers come back as
						// Double. Casting it to long and parsing it back drops any fraction, and
						// the next id is one higher, so a counter of 4.0 gives id 5.0. With no
						// counter yet, the ternary promotes 0 to 0.0, so the first entry gets id
						// 0.0.
						addDataList.put("id", (add.containsKey("count_offline") ? Double.parseDouble(String.valueOf((long)((double)add.get("count_offline")))) + 1 : 0));
						// The counter always holds the last id handed out, not the number of
						// entries, so it stays correct across entries appended later.
						add.put("count_offline", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					} catch (Exception e) {
						addDataList.put("id", 0.0);
						add.put("count_offline", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					}
					addList.add(addDataList);
					add.put("offline", addList);
					FileUtils.write("/storage/emulated/0/BraviBex/.list2", new JsonCodec().toJson(add));
					break;
				}
				// Any type other than "offline", including an unknown one, is stored as an online
				// entry.
				default:{
					if (add.containsKey("online")) {
						try {
							addList = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(new JsonCodec().toJson(add.get("online")), new TypeRef<ArrayList<HashMap<String, Object>>>() {}.type);
						} catch (Exception e) {
							addList = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new TypeRef<ArrayList<HashMap<String, Object>>>() {}.type);
						}
					}
					addDataList = new HashMap<>();
					addDataList.put("option", _Decryptdata);
					addDataList.put("url", _file);
					addDataList.put("mime", _mime);
					addDataList.put("type", _type);
					try {
						addDataList.put("id", (add.containsKey("count_online") ? Double.parseDouble(String.valueOf((long)((double)add.get("count_online")))) + 1 : 0));
						add.put("count_online", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					} catch (Exception e) {
						addDataList.put("id", 0.0);
						add.put("count_online", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					}
					addList.add(addDataList);
					add.put("online", addList);
					FileUtils.write("/storage/emulated/0/BraviBex/.list2", new JsonCodec().toJson(add));
					break;
				}
			}} catch (Exception e) {
			// Any failure while reading, converting or writing deletes the whole list file, so
			// every saved entry, online or offline, is lost.
			FileUtils.delete("/storage/emulated/0/BraviBex/.list2");
		}
	}
	/**
	 * This is created when the activity object is built, so it already exists by the time _Main
	 * runs.
	 */
	private Intent GoPermission = new Intent();
}
