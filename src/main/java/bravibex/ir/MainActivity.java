/*
 * Runs the app's main screen, where a bottom navigation bar switches five panels (downloader,
 * download history, search, account services, unfollow analysis) by toggling which containers are
 * visible. Each server call is built the same way: _configMap adds the stored client descriptor,
 * _configLoginRubika adds the login fields, and _configRequest encrypts the JSON body with the
 * stored "config_pass" into one "data_enc" parameter, which an ApiService sends under a reply tag.
 * DownloadTask fetches media into a resumable "-BraviBex" file and renames it on success, while
 * _SaveDownload and refreshListDownlaods keep the history in the ".list2" JSON file. Scratch
 * fields such as input, output, add and result are shared, so each call overwrites them.
 */
package BraviBex.ir;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import com.google.gson.Gson;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.Window;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import android.media.MediaScannerConnection;
import android.view.LayoutInflater;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.widget.AbsListView;
import android.widget.AdapterView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import java.net.NetworkInterface;
import java.util.List;
import java.util.Random;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.VideoView;
import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import android.os.AsyncTask;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Lifecycle order is onCreate, then initialize (view lookups and listeners), then initializeLogic
 * (menu, config and first request), then the ad SDK setup, and onStart afterwards. Most working
 * data sits in fields rather than locals, so adapters, listeners and request helpers all read and
 * overwrite the same maps and lists.
 */
public class MainActivity extends AppCompatActivity  {
	// Download states
	public static final int DOWNLOADING = 1;

	public static final int COMPLETE  = 2;

	public static final int PAUSE     = 3;

	/**
	 * Stored in status by onPostExecute when doInBackground returned an error string. After it,
	 * _aminDL starts a new download on its next call, because only status 1 counts as running.
	 */
	public static final int ERROR     = 4;
	/**
	 * Created on the first _LoadingApp(true) and reused afterwards. _LoadingApp(false) only
	 * dismisses it, so its window settings are applied once.
	 */
	private ProgressDialog coreprog;

	// 1 while a download is running, 3 once it has been cancelled
	private int status;
	/**
	 * The most recent task. A task can execute only once, so startDownload replaces this field
	 * each time, and _aminDL cancels whichever task it holds while status is 1.
	 */
	private DownloadTask downloadTask;


	private LinearLayout linearBodyBalaStory;
	private LinearLayout LineBalaDowloadBack;
	private TextView textLineBalaDowload;
	private TextView titleBalaStory;
	private LinearLayout bodyMedia;
	private CardView BalaSearch;
	private CardView linearBalaUnfollow;
	private CardView LineBala;
	private LinearLayout LineSearchPage;
	private CardView linearBalaServiceStory;
	private CardView LineBalaDowload;
	private LinearLayout LineUnfollowChecker;
	private LinearLayout LineStory;
	private LinearLayout LineDownload;
	private LinearLayout LineHome;
	private LinearLayout LinerBalaSearch;
	private LinearLayout Home_LineShorteCutDownloaderOffline;
	private LinearLayout Home_LineCaptionShorteCutDownloaderOffline;
	private LinearLayout Notfile;
	private LinearLayout Search_Body;
	private LinearLayout Unfollow_Body;
	private LinearLayout Download_Body;
	private LinearLayout Home_BoxDownload;
	private LinearLayout Home_Body;
	private TabLayout TabDownload;
	private LinearLayout BackTapBala;
	private LinearLayout pager;
	private LinearLayout body;
	private LinearLayout Service_Body;
	private LinearLayout Search_BackTextSaerch;
	private LinearLayout Service_BackTitle;
	private LinearLayout Service_BackTitleStoryText;
	private LinearLayout Unfollow_Profile;
	private LinearLayout Unfollow_Refresh;
	private LinearLayout Unfollow_Login;
	private LinearLayout Search_Login;
	private LinearLayout Service_Login;
	private LinearLayout Home_LineIcShorteCutDownloaderOffline;
	private LinearLayout BodyBalaUnfollow;
	private EditText Search_TextSaerch;
	private EditText Home_UrlText;
	private TextView Unfollow_TextLogin;
	private TextView Home_TextGoHelp;
	private TextView TextNotFiledownload;
	private TextView TextBalaUnfollow;
	private TextView TextBalaSearch;
	private TextView Search_HestoryText;
	private TextView TextLineBala;
	private TextView Service_StoryText;
	private TextView Service_MoreText;
	private TextView Service_MoreUsersText;
	private TextView Search_TextLogin;
	private TextView Service_TextLogin;
	private TextView Download_TextHelp;
	private TextView Home_TextShorteCutDownloaderOffline;
	private TextView Home_TitleShorteCutDownloaderOffline;
	private TextView Service_TitlePostsSave;
	private Button Search_ButtonLogin;
	private Button Unfollow_LoginBt;
	private Button Service_ButtonLogin;
	private Button Home_ButtonDownload;
	private Button config;
	private ImageView setting_ic;
	private ImageView Unfollow_IcRefresh;
	private ImageView Search_IcSaerch;
	private ImageView Service_IcMoreUsersText;
	private ImageView ic_DeleteListDowload;
	private ImageView add_ic;
	private ImageView Home_Paste;
	private ImageView Home_Unpaste;
	private ImageView Home_IcShorteCutDownloaderOffline;
	private ImageView Service_MoreImage;
	private BottomNavigationView navigation;
	
	private ListView Profile_List;
	ListView Search_List;

	ProgressBar Search_ProgressSearchPages;

	private LottieAnimationView lottieNotExistfile;

	private ProgressBar loadingGetPost;
	RecyclerView StoryList;
	ProgressBar LoadingForGetListStory;
	ProgressBar LoadingUnfollow;
	
	private DownloadsAdapter adapter;
	
	private RecyclerView listDownloadsShow;

	private AlertDialog LoginRubika;
	private AlertDialog NotificatioN;
	private AlertDialog Rate;
	private AlertDialog alertFalse;
	/**
	 * Horizontal progress dialog rebuilt in each onPreExecute. onProgressUpdate feeds it the byte
	 * count and uses totalSize as its maximum.
	 */
	ProgressDialog PROCESS;
	/**
	 * Kept between calls of _getInfoPageDialog, which only updates or dismisses it while it is
	 * showing and otherwise creates a fresh dialog.
	 */
	ProgressDialog getInfoPagePDialog;
	/**
	 * Set by _pageMeSetting to a DialogDismissTimerTask for the profile sheet and run every 50 ms
	 * on the shared _timer.
	 */
	TimerTask ProfileListSetting;
	/**
	 * Set in onPreExecute to a DownloadTimerTask and run every 100 ms on the shared _timer while a
	 * download is active.
	 */
	TimerTask Timer;
	TimerTask TimerUnfollow;
	private TimerTask timer;
	TextView Search_NotResultForSearch;
	TextView TextNotFountSavePost;
	TextView TextNotRefreshDataUnfollowYab;
	TextView TextNotStoryMyPage;
	CircleImageView UnfollowAnalyze_Logo;
	CircleImageView icon_page;
	TextView Unfollow_CountFollower;
	TextView Unfollow_CountFollowing;
	TextView Unfollow_CountPost;
	TextView Unfollow_Time;
	GridView Unfollow_list;
	GridView media;
	TextView name;
	/**
	 * Bytes returned by the latest read in DownloadTask. It is a field rather than a local, so its
	 * value survives between downloads.
	 */
	int count;

	/**
	 * Carries only the startup "main" request, whose reply goes to _Server_request_listener.
	 * Before each request the caller sets params to the encrypted map and mode to 0.
	 */
	private ApiService Server;
	/**
	 * Carries every account, search and download request. They all reply to
	 * _service_request_listener, which tells them apart by the tag passed to request.
	 */
	private ApiService service;
	
	/**
	 * These intents are created once and reused, so extras put on them stay set. For example,
	 * GoSetting's "market" and "channel" extras are overwritten on each click, not cleared.
	 */
	private Intent GoUnfollow = new Intent();
	Intent GoContent = new Intent();
	private Intent HoUrl = new Intent();
	private Intent GoLoginRubika = new Intent();
	private Intent GoPermission = new Intent();
	private Intent GoOfflineDl = new Intent();
	private Intent GoHelp = new Intent();
	private Intent GoInfoPage = new Intent();
	private Intent GoSetting = new Intent();
	
	
	/**
	 * Same preferences object as BraviBex. Both fields are assigned together in initialize and are
	 * used interchangeably.
	 */
	SharedPreferences BraviBex_2;
	
	private ApiService.ResponseListener _Server_request_listener;
	private ApiService.ResponseListener _service_request_listener;

	/**
	 * A single Timer runs both the profile-sheet task and the download progress task. Scheduled
	 * tasks stay on it until they cancel themselves.
	 */
	Timer _timer = new Timer();
	/**
	 * initializeLogic sets this to true. It chooses which of the two market strings is sent as
	 * "user_market" in the config and as the "market" extra to SettingActivity.
	 */
	boolean bazzar = false;
	/**
	 * Latch set the first time the downloads panel opens, so the two download tabs are added once.
	 * Without it, every visit would append two more tabs.
	 */
	private boolean Tour = false;
	/**
	 * Index of the selected download tab, stored as a double: 0 is the online list and 1 is the
	 * offline list. DownloadsAdapter also reads it to choose a row layout.
	 */
	private double positionTabDownload = 0.0;
	/**
	 * Scratch map shared by _SaveDownload, refreshListDownlaods, _StartTahlilUnfollow,
	 * UserListAdapter and DownloadsAdapter. Offline download rows pass it to showPost, so its
	 * contents depend on whichever of these ran last.
	 */
	HashMap<String, Object> add = new HashMap<>();
	private HashMap<String, Object> addDataList = new HashMap<>();
	/**
	 * Plaintext body of the request being built. Every request method replaces it with a new map
	 * before filling it.
	 */
	private HashMap<String, Object> input = new HashMap<>();
	/**
	 * Holds the serialized body in _configRequest and the encrypted reply text in
	 * _configRequestOutput. It is scratch space only.
	 */
	private String data_enc = "";
	private String tmp_session = "";
	/**
	 * Reused for three things: the parsed "config_data" in _configMap, the "default_api_urls" map
	 * in the reply handler, and the chosen notification in _notificationData. Whatever was written
	 * last is what the next reader sees.
	 */
	private HashMap<String, Object> BaseMapConfig = new HashMap<>();
	/**
	 * First holds the outgoing parameter map made by _configRequest. After a reply,
	 * _configRequestOutput replaces it with the decrypted reply map.
	 */
	HashMap<String, Object> output = new HashMap<>();
	HashMap<String, Object> alert = new HashMap<>();
	/**
	 * Server time taken from the "main" reply as a string. _notificationData parses it to decide
	 * which notification is due.
	 */
	private String Timestamp = "";
	/**
	 * Client descriptor sent under the "client" key, with every value turned into a string by
	 * _configMap.
	 */
	private HashMap<String, Object> co = new HashMap<>();
	/**
	 * Post map in use. A grid click sets it, showPost may add "base64" to it, and
	 * _RefreshDirectory adds file details before saving it as a history entry.
	 */
	HashMap<String, Object> result = new HashMap<>();
	HashMap<String, Object> result2 = new HashMap<>();
	/**
	 * Set to 22 on success, 23 on error and 24 on cancel by DownloadTask.
	 */
	double Pro = 0.0;
	/**
	 * The address, folder and base name DownloadTask works with. _aminDL and showPost set them
	 * before a task starts, and doInBackground reads dPath and filename while it runs.
	 */
	private String url = "";
	private String dPath = "";
	String filename = "";
	private String filePath = "";
	private String idStory = "";
	/**
	 * Index of the shown item within post_list for a multi-item post. It is a double and is cast
	 * to int when used as an index.
	 */
	private double post_position = 0.0;
	/**
	 * Lower-cased mime of the item being downloaded. onPostExecute uses it to choose the file
	 * extension, and _RefreshDirectory passes it on as the mime of the saved entry.
	 */
	String type = "";
	/**
	 * Set to true just before the login screen is opened. onStart refreshes the page list only
	 * when this is true and "auth" now exists.
	 */
	private boolean Login = false;
	/**
	 * False from onPreExecute until onPostExecute or onCancelled. _aminDL starts a new task only
	 * when it is true.
	 */
	private boolean asytaskFinished = false;
	private String channel = "";
	/**
	 * Reset before each rewarded ad and set in onRewarded, so onClosed can tell whether the ad was
	 * watched to the end.
	 */
	public boolean reward = false;
	/**
	 * Has two roles: a duplicate flag while UserListAdapter saves search history, and a "profile
	 * chosen" flag set by the profile sheet.
	 */
	boolean CheckListProfileSetting = false;
	boolean CheckListProfileSetting2 = false;
	double Position = 0.0;
	private boolean BarAval = false;
	/**
	 * Enables the next-page request when PostGridAdapter binds the last cell of the bookmark grid.
	 */
	boolean GetBookMark = false;
	boolean GetFollowers = false;
	boolean StatusGetFollower = false;
	double Unfollow_Following = 0.0;
	private double i = 0.0;
	/**
	 * Latch read and set by _CheckNoInternet.
	 */
	private boolean NoInternet = false;
	/**
	 * Newest-first copies of the "offline" and "online" lists from ".list2", rebuilt by
	 * refreshListDownlaods.
	 */
	private ArrayList<HashMap<String, Object>> offline_download = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> onine_download = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> addList = new ArrayList<>();
	/**
	 * Filled by ToastHelper from BaseMapConfig and then used as BaseMapConfig's key list when its
	 * values are copied out.
	 */
	private ArrayList<String> BaseKeyMapConfig = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> notifications = new ArrayList<>();
	/**
	 * Ids of notifications that must not be shown again, stored as a JSON array under
	 * "notifications".
	 */
	private ArrayList<String> ListDataNotification = new ArrayList<>();
	/**
	 * The "file_list" entries of the multi-item post open in showPost, each with its own "file"
	 * and "mime".
	 */
	private ArrayList<HashMap<String, Object>> post_list = new ArrayList<>();
	/**
	 * Account pages listed in the profile bottom sheet. Each entry needs "id", "username" and
	 * "profile".
	 */
	ArrayList<HashMap<String, Object>> pagesMe = new ArrayList<>();
	ArrayList<HashMap<String, Object>> storyList = new ArrayList<>();
	ArrayList<HashMap<String, Object>> ListSearch = new ArrayList<>();
	ArrayList<HashMap<String, Object>> posts = new ArrayList<>();
	ArrayList<String> Ids = new ArrayList<>();
	ArrayList<HashMap<String, Object>> post = new ArrayList<>();
	ArrayList<String> ids = new ArrayList<>();
	ArrayList<HashMap<String, Object>> follower = new ArrayList<>();
	ArrayList<HashMap<String, Object>> followers = new ArrayList<>();
	ArrayList<HashMap<String, Object>> followings = new ArrayList<>();
	/**
	 * Analysis rows, each with "title", "data" (a JSON list of accounts) and "count" (a string).
	 */
	private ArrayList<HashMap<String, Object>> ListJobUnfollowYab = new ArrayList<>();
	/**
	 * The follower and following lists saved at the first analysis, loaded again so later runs can
	 * report changes.
	 */
	private ArrayList<HashMap<String, Object>> followersBefore = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> followingBefore = new ArrayList<>();
	/**
	 * Running byte count for the progress dialog. When resuming it starts at the length already on
	 * disk.
	 */
	long total = 0L;
	/**
	 * Progress maximum: bytes already on disk plus the Content-Length of this response.
	 */
	int totalSize = 0;

    // Binds the layout views and installs the navigation, tab, search, button and server listeners.
    private void initialize(Bundle savedInstanceState) {
        // Each lookup must match an id in activity_main. A missing id leaves its field null, and
        // the first later use throws.
        this.body = (LinearLayout) findViewById(R.id.body);
        this.pager = (LinearLayout) findViewById(R.id.pager);
        this.navigation = (BottomNavigationView) findViewById(R.id.navigation);
        this.LineDownload = (LinearLayout) findViewById(R.id.line_download);
        this.LineSearchPage = (LinearLayout) findViewById(R.id.line_search_page);
        this.LineStory = (LinearLayout) findViewById(R.id.line_story);
        this.LineUnfollowChecker = (LinearLayout) findViewById(R.id.line_unfollow_checker);
        this.LineHome = (LinearLayout) findViewById(R.id.line_home);
        this.LineBalaDowload = (CardView) findViewById(R.id.line_bala_dowload);
        this.Download_Body = (LinearLayout) findViewById(R.id.download_body);
        this.Download_TextHelp = (TextView) findViewById(R.id.download_text_help);
        this.LineBalaDowloadBack = (LinearLayout) findViewById(R.id.line_bala_dowload_back);
        this.ic_DeleteListDowload = (ImageView) findViewById(R.id.ic_delete_list_dowload);
        this.textLineBalaDowload = (TextView) findViewById(R.id.text_line_bala_dowload);
        this.TabDownload = (TabLayout) findViewById(R.id.tab_download);
        this.listDownloadsShow = (RecyclerView) findViewById(R.id.list_downloads_show);
        this.Notfile = (LinearLayout) findViewById(R.id.notfile);
        this.lottieNotExistfile = (LottieAnimationView) findViewById(R.id.lottie_not_existfile);
        this.TextNotFiledownload = (TextView) findViewById(R.id.text_not_filedownload);
        this.BalaSearch = (CardView) findViewById(R.id.bala_search);
        this.Search_Body = (LinearLayout) findViewById(R.id.search_body);
        this.Search_Login = (LinearLayout) findViewById(R.id.search_login);
        this.LinerBalaSearch = (LinearLayout) findViewById(R.id.liner_bala_search);
        this.TextBalaSearch = (TextView) findViewById(R.id.text_bala_search);
        this.Search_BackTextSaerch = (LinearLayout) findViewById(R.id.search_back_text_saerch);
        this.Search_NotResultForSearch = (TextView) findViewById(R.id.search_not_result_for_search);
        this.Search_ProgressSearchPages = (ProgressBar) findViewById(R.id.search_progress_search_pages);
        this.Search_HestoryText = (TextView) findViewById(R.id.search_hestory_text);
        this.Search_List = (ListView) findViewById(R.id.search_list);
        this.Search_IcSaerch = (ImageView) findViewById(R.id.search_ic_saerch);
        this.Search_TextSaerch = (EditText) findViewById(R.id.search_text_saerch);
        this.Search_TextLogin = (TextView) findViewById(R.id.search_text_login);
        this.Search_ButtonLogin = (Button) findViewById(R.id.search_button_login);
        this.linearBalaServiceStory = (CardView) findViewById(R.id.linearBalaServiceStory);
        this.Service_Body = (LinearLayout) findViewById(R.id.service_body);
        this.Service_Login = (LinearLayout) findViewById(R.id.service_login);
        this.linearBodyBalaStory = (LinearLayout) findViewById(R.id.linear_body_bala_story);
        this.titleBalaStory = (TextView) findViewById(R.id.title_bala_story);
        this.Service_BackTitleStoryText = (LinearLayout) findViewById(R.id.service_back_title_story_text);
        this.StoryList = (RecyclerView) findViewById(R.id.story_list);
        this.LoadingForGetListStory = (ProgressBar) findViewById(R.id.loading_for_get_list_story);
        this.TextNotStoryMyPage = (TextView) findViewById(R.id.text_not_story_my_page);
        this.Service_BackTitle = (LinearLayout) findViewById(R.id.service_back_title);
        this.bodyMedia = (LinearLayout) findViewById(R.id.body_media);
        this.Service_MoreImage = (ImageView) findViewById(R.id.service_more_image);
        this.Service_MoreText = (TextView) findViewById(R.id.service_more_text);
        this.Service_StoryText = (TextView) findViewById(R.id.service_story_text);
        this.Service_IcMoreUsersText = (ImageView) findViewById(R.id.service_ic_more_users_text);
        this.Service_MoreUsersText = (TextView) findViewById(R.id.service_more_users_text);
        this.Service_TitlePostsSave = (TextView) findViewById(R.id.service_title_posts_save);
        this.TextNotFountSavePost = (TextView) findViewById(R.id.text_not_fount_save_post);
        this.media = (GridView) findViewById(R.id.media);
        this.loadingGetPost = (ProgressBar) findViewById(R.id.loading_getPost);
        this.Service_TextLogin = (TextView) findViewById(R.id.service_text_login);
        this.Service_ButtonLogin = (Button) findViewById(R.id.service_button_login);
        this.linearBalaUnfollow = (CardView) findViewById(R.id.linearBalaUnfollow);
        this.Unfollow_Body = (LinearLayout) findViewById(R.id.unfollow_body);
        this.Unfollow_Login = (LinearLayout) findViewById(R.id.unfollow_login);
        this.BodyBalaUnfollow = (LinearLayout) findViewById(R.id.body_bala_unfollow);
        this.TextBalaUnfollow = (TextView) findViewById(R.id.text_bala_unfollow);
        this.Unfollow_Profile = (LinearLayout) findViewById(R.id.unfollow_profile);
        this.LoadingUnfollow = (ProgressBar) findViewById(R.id.loading_unfollow);
        this.Unfollow_Refresh = (LinearLayout) findViewById(R.id.unfollow_refresh);
        this.TextNotRefreshDataUnfollowYab = (TextView) findViewById(R.id.text_not_refresh_data_unfollow_yab);
        this.Unfollow_list = (GridView) findViewById(R.id.unfollow_list);
        this.UnfollowAnalyze_Logo = (CircleImageView) findViewById(R.id.unfollow_analyze_logo);
        this.Unfollow_CountFollowing = (TextView) findViewById(R.id.unfollow_count_following);
        this.Unfollow_CountPost = (TextView) findViewById(R.id.unfollow_count_post);
        this.Unfollow_CountFollower = (TextView) findViewById(R.id.unfollow_count_follower);
        this.Unfollow_IcRefresh = (ImageView) findViewById(R.id.unfollow_ic_refresh);
        this.Unfollow_Time = (TextView) findViewById(R.id.unfollow_time);
        this.Unfollow_TextLogin = (TextView) findViewById(R.id.unfollow_text_login);
        this.Unfollow_LoginBt = (Button) findViewById(R.id.unfollow_login_bt);
        this.LineBala = (CardView) findViewById(R.id.line_bala);
        this.Home_Body = (LinearLayout) findViewById(R.id.home_body);
        this.Home_TextGoHelp = (TextView) findViewById(R.id.home_text_go_help);
        this.BackTapBala = (LinearLayout) findViewById(R.id.back_tap_bala);
        this.add_ic = (ImageView) findViewById(R.id.add_ic);
        this.icon_page = (CircleImageView) findViewById(R.id.icon_page);
        this.TextLineBala = (TextView) findViewById(R.id.text_line_bala);
        this.setting_ic = (ImageView) findViewById(R.id.setting_ic);
        this.name = (TextView) findViewById(R.id.name);
        this.Home_BoxDownload = (LinearLayout) findViewById(R.id.home_box_download);
        this.Home_ButtonDownload = (Button) findViewById(R.id.home_button_download);
        this.config = (Button) findViewById(R.id.config);
        this.Home_LineShorteCutDownloaderOffline = (LinearLayout) findViewById(R.id.home_line_shorte_cut_downloader_offline);
        this.Home_Unpaste = (ImageView) findViewById(R.id.home_unpaste);
        this.Home_UrlText = (EditText) findViewById(R.id.home_url_text);
        this.Home_Paste = (ImageView) findViewById(R.id.home_paste);
        this.Home_LineIcShorteCutDownloaderOffline = (LinearLayout) findViewById(R.id.home_line_ic_shorte_cut_downloader_offline);
        this.Home_LineCaptionShorteCutDownloaderOffline = (LinearLayout) findViewById(R.id.home_line_caption_shorte_cut_downloader_offline);
        this.Home_IcShorteCutDownloaderOffline = (ImageView) findViewById(R.id.home_ic_shorte_cut_downloader_offline);
        this.Home_TitleShorteCutDownloaderOffline = (TextView) findViewById(R.id.home_title_shorte_cut_downloader_offline);
        this.Home_TextShorteCutDownloaderOffline = (TextView) findViewById(R.id.home_text_shorte_cut_downloader_offline);
        // All settings, login state and caches live in the "BraviBex" preferences file in private
        // mode.
        this.BraviBex = this.BraviBex_2 = getSharedPreferences("BraviBex", 0);
        // Two separate clients, so the startup request on Server and the account requests on
        // service each keep their own params and mode.
        this.Server = new ApiService(this);
        this.service = new ApiService(this);
        // Item ids come from initializeLogic: 0 downloads, 1 search, 2 services, 3 downloader
        // home, 4 unfollow. The items were added in the order 0, 1, 4, 2, 3, so menu index 4 is
        // the home item with id 3.
        this.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem item) {
                int _itemId = item.getItemId();
                if (_itemId == 3) {
                    MainActivity.this.LineHome.setVisibility(View.VISIBLE);
                    MainActivity.this.LineStory.setVisibility(View.GONE);
                    MainActivity.this.LineSearchPage.setVisibility(View.GONE);
                    MainActivity.this.LineDownload.setVisibility(View.GONE);
                    MainActivity.this.LineUnfollowChecker.setVisibility(View.GONE);
                }
                // The services panel needs a login. With "auth" present it asks for the account's
                // stories and the first bookmark page (an empty next id), shows the spinners and
                // hides the lists until replies arrive.
                if (_itemId == 2) {
                    MainActivity.this.media.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    MainActivity.this.LineStory.setVisibility(View.VISIBLE);
                    MainActivity.this.LineHome.setVisibility(View.GONE);
                    MainActivity.this.LineSearchPage.setVisibility(View.GONE);
                    MainActivity.this.LineDownload.setVisibility(View.GONE);
                    MainActivity.this.LineUnfollowChecker.setVisibility(View.GONE);
                    if (MainActivity.this.BraviBex_2.contains("auth")) {
                        MainActivity.this.Service_Login.setVisibility(View.GONE);
                        MainActivity.this.Service_Body.setVisibility(View.VISIBLE);
                        MainActivity.this._GetMyAccountStories();
                        // Set before the bookmark request so PostGridAdapter may ask for further
                        // pages once the grid fills.
                        MainActivity.this.GetBookMark = true;
                        MainActivity.this._GetBookmarkedPost("");
                        MainActivity.this.LoadingForGetListStory.setVisibility(View.VISIBLE);
                        MainActivity.this._LoadingGetPost(false);
                        MainActivity.this.TextNotStoryMyPage.setVisibility(View.GONE);
                        MainActivity.this.StoryList.setVisibility(View.GONE);
                        MainActivity.this.media.setVisibility(View.GONE);
                        MainActivity.this.TextNotFountSavePost.setVisibility(View.GONE);
                    } else {
                        MainActivity.this.Service_Login.setVisibility(View.VISIBLE);
                        MainActivity.this.Service_Body.setVisibility(View.GONE);
                    }
                }
                if (_itemId == 1) {
                    MainActivity.this.LineSearchPage.setVisibility(View.VISIBLE);
                    MainActivity.this.LineStory.setVisibility(View.GONE);
                    MainActivity.this.LineHome.setVisibility(View.GONE);
                    MainActivity.this.LineDownload.setVisibility(View.GONE);
                    MainActivity.this.Search_ProgressSearchPages.setVisibility(View.GONE);
                    MainActivity.this.Search_NotResultForSearch.setVisibility(View.GONE);
                    MainActivity.this.LineUnfollowChecker.setVisibility(View.GONE);
                    MainActivity.this.Search_HestoryText.setVisibility(View.VISIBLE);
                    if (MainActivity.this.BraviBex_2.contains("auth")) {
                        MainActivity.this.Search_Login.setVisibility(View.GONE);
                        MainActivity.this.Search_Body.setVisibility(View.VISIBLE);
                        if (MainActivity.this.BraviBex_2.contains("history_search")) {
                            MainActivity.this.Search_List.setVisibility(View.VISIBLE);
                            // History is stored oldest first. It is reversed here, in memory only,
                            // so the newest search appears at the top.
                            MainActivity.this.ListSearch = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(MainActivity.this.BraviBex_2.getString("history_search", ""), new HistoryListTypeToken().getType());
                            Collections.reverse(MainActivity.this.ListSearch);
                            MainActivity.this.Search_List.setAdapter(new UserListAdapter(MainActivity.this.ListSearch));
                            ((BaseAdapter) MainActivity.this.Search_List.getAdapter()).notifyDataSetChanged();
                        } else {
                            MainActivity.this.Search_List.setVisibility(View.GONE);
                        }
                    } else {
                        MainActivity.this.Search_Login.setVisibility(View.VISIBLE);
                        MainActivity.this.Search_Body.setVisibility(View.GONE);
                    }
                }
                if (_itemId == 0) {
                    MainActivity.this.LineUnfollowChecker.setVisibility(View.GONE);
                    MainActivity.this.LineDownload.setVisibility(View.VISIBLE);
                    MainActivity.this.LineHome.setVisibility(View.GONE);
                    MainActivity.this.LineSearchPage.setVisibility(View.GONE);
                    MainActivity.this.LineStory.setVisibility(View.GONE);
                    // Reloads ".list2" on every visit, so files saved since the last visit appear.
                    MainActivity.this.refreshListDownlaods();
                    if (!MainActivity.this.Tour) {
                        TabLayout tabLayout = MainActivity.this.TabDownload;
                        TabLayout.Tab tab = MainActivity.this.TabDownload.newTab();
                        tab.setText("بخش آنلاین");
                        tabLayout.addTab(tab);
                        TabLayout tabLayout2 = MainActivity.this.TabDownload;
                        TabLayout.Tab tab2 = MainActivity.this.TabDownload.newTab();
                        tab2.setText("بخش آفلاین");
                        tabLayout2.addTab(tab2);
                        MainActivity.this.TabDownload.setTabRippleColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}}, new int[]{-364962}));
                        MainActivity.this.TabDownload.setSelectedTabIndicatorColor(-12500671);
                        MainActivity.this.TabDownload.setTabTextColors(-1, -1);
                    }
                    MainActivity.this.Tour = true;
                }
                // Cached rows are keyed by profile id, so an id of "p1" uses
                // "p1refreshed-unfollow" and "p1base-unfollow". When a refresh time exists the
                // saved rows are shown at once, and the profile info is fetched again in both
                // cases.
                if (_itemId == 4) {
                    MainActivity.this.LineDownload.setVisibility(View.GONE);
                    MainActivity.this.LineHome.setVisibility(View.GONE);
                    MainActivity.this.LineSearchPage.setVisibility(View.GONE);
                    MainActivity.this.LineStory.setVisibility(View.GONE);
                    MainActivity.this.LineUnfollowChecker.setVisibility(View.VISIBLE);
                    MainActivity.this.Unfollow_list.setSelector(android.R.color.transparent);
                    if (MainActivity.this.BraviBex_2.contains("auth")) {
                        MainActivity.this.Unfollow_Body.setVisibility(View.VISIBLE);
                        MainActivity.this.Unfollow_Login.setVisibility(View.GONE);
                        MainActivity.this.Unfollow_list.setVisibility(View.GONE);
                        MainActivity.this.TextNotRefreshDataUnfollowYab.setVisibility(View.GONE);
                        if (MainActivity.this.BraviBex_2.contains(MainActivity.this.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"))) {
                            MainActivity.this.TextNotRefreshDataUnfollowYab.setVisibility(View.GONE);
                            MainActivity.this.Unfollow_list.setVisibility(View.VISIBLE);
                            MainActivity.this.ListJobUnfollowYab = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(MainActivity.this.BraviBex_2.getString(MainActivity.this.BraviBex_2.getString("profile_id", "").concat("base-unfollow"), ""), new MapListTypeToken().getType());
                            MainActivity.this.Unfollow_list.setAdapter(new CountItemAdapter(MainActivity.this.ListJobUnfollowYab));
                            MainActivity.this.Unfollow_Time.setText(MainActivity.this.BraviBex_2.getString(MainActivity.this.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"), ""));
                        }
                        MainActivity.this.LoadingUnfollow.setVisibility(View.VISIBLE);
                        MainActivity.this._GetProfileMeInfo();
                    } else {
                        MainActivity.this.Unfollow_Login.setVisibility(View.VISIBLE);
                        MainActivity.this.Unfollow_Body.setVisibility(View.GONE);
                    }
                }
                // Returning true lets the bottom bar mark the tapped item as selected.
                return true;
            }
        });
        this.ic_DeleteListDowload.setOnClickListener(new DeleteConfirmDialogListener(this));
        // The position is stored as a double and compared with 0 and 1. An empty list hides the
        // recycler and shows the Notfile placeholder instead.
        this.TabDownload.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                MainActivity.this.positionTabDownload = tab.getPosition();
                if (MainActivity.this.positionTabDownload == 0.0d) {
                    if (MainActivity.this.onine_download.size() > 0) {
                        MainActivity.this.listDownloadsShow.setVisibility(View.VISIBLE);
                        MainActivity.this.Notfile.setVisibility(View.GONE);
                        MainActivity.this.refreshDownloads(MainActivity.this.onine_download);
                    } else {
                        MainActivity.this.listDownloadsShow.setVisibility(View.GONE);
                        MainActivity.this.Notfile.setVisibility(View.VISIBLE);
                    }
                }
                if (MainActivity.this.positionTabDownload == 1.0d) {
                    if (MainActivity.this.offline_download.size() > 0) {
                        MainActivity.this.listDownloadsShow.setVisibility(View.VISIBLE);
                        MainActivity.this.Notfile.setVisibility(View.GONE);
                        MainActivity.this.refreshDownloads(MainActivity.this.offline_download);
                        return;
                    }
                    MainActivity.this.listDownloadsShow.setVisibility(View.GONE);
                    MainActivity.this.Notfile.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.Search_TextSaerch.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                String _charSeq = text.toString();
                // "@" is removed before measuring, so "@ab" counts as two characters. Empty input
                // shows the saved history; when none is stored, control falls through to hide the
                // list.
                if (_charSeq.replace("@", "").isEmpty()) {
                    MainActivity.this.Search_ProgressSearchPages.setVisibility(View.GONE);
                    MainActivity.this.Search_NotResultForSearch.setVisibility(View.GONE);
                    MainActivity.this.Search_HestoryText.setVisibility(View.VISIBLE);
                    if (MainActivity.this.BraviBex_2.contains("history_search")) {
                        MainActivity.this.ListSearch = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(MainActivity.this.BraviBex_2.getString("history_search", ""), new MapListTypeToken().getType());
                        MainActivity.this.Search_List.setVisibility(View.VISIBLE);
                        Collections.reverse(MainActivity.this.ListSearch);
                        MainActivity.this.Search_List.setAdapter(new UserListAdapter(MainActivity.this.ListSearch));
                        ((BaseAdapter) MainActivity.this.Search_List.getAdapter()).notifyDataSetChanged();
                        return;
                    }
                } else if (2 < _charSeq.replace("@", "").length()) {
                    MainActivity.this.Search_ProgressSearchPages.setVisibility(View.VISIBLE);
                    MainActivity.this.Search_NotResultForSearch.setVisibility(View.GONE);
                    MainActivity.this.Search_HestoryText.setVisibility(View.GONE);
                    MainActivity.this._SearchPage(_charSeq.replace("@", ""));
                    return;
                } else {
                    MainActivity.this.Search_ProgressSearchPages.setVisibility(View.GONE);
                    MainActivity.this.Search_NotResultForSearch.setVisibility(View.VISIBLE);
                    MainActivity.this.Search_HestoryText.setVisibility(View.GONE);
                }
                MainActivity.this.Search_List.setVisibility(View.GONE);
            }
        });
        this.Search_ButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // Login is raised before leaving so that onStart reloads the page list when the
                // user comes back logged in.
                MainActivity.this.Login = true;
                MainActivity.this.GoLoginRubika.setClass(MainActivity.this.getApplicationContext(), LoginrubikaActivity.class);
                MainActivity.this.startActivity(MainActivity.this.GoLoginRubika);
            }
        });
        // These four views do the same thing: switch to the search panel and check menu index 1,
        // the item with id 1. Without "auth" they show the login prompt instead of the search
        // body.
        this.Service_MoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.navigation.getMenu().getItem(1).setChecked(true);
                MainActivity.this.LineSearchPage.setVisibility(View.VISIBLE);
                MainActivity.this.LineStory.setVisibility(View.GONE);
                MainActivity.this.LineHome.setVisibility(View.GONE);
                MainActivity.this.LineDownload.setVisibility(View.GONE);
                if (MainActivity.this.BraviBex_2.contains("auth")) {
                    MainActivity.this.Search_Login.setVisibility(View.GONE);
                    MainActivity.this.Search_Body.setVisibility(View.VISIBLE);
                    return;
                }
                MainActivity.this.Search_Login.setVisibility(View.VISIBLE);
                MainActivity.this.Search_Body.setVisibility(View.GONE);
            }
        });
        this.Service_MoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.navigation.getMenu().getItem(1).setChecked(true);
                MainActivity.this.LineSearchPage.setVisibility(View.VISIBLE);
                MainActivity.this.LineStory.setVisibility(View.GONE);
                MainActivity.this.LineHome.setVisibility(View.GONE);
                MainActivity.this.LineDownload.setVisibility(View.GONE);
                if (MainActivity.this.BraviBex_2.contains("auth")) {
                    MainActivity.this.Search_Login.setVisibility(View.GONE);
                    MainActivity.this.Search_Body.setVisibility(View.VISIBLE);
                    return;
                }
                MainActivity.this.Search_Login.setVisibility(View.VISIBLE);
                MainActivity.this.Search_Body.setVisibility(View.GONE);
            }
        });
        this.Service_IcMoreUsersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.navigation.getMenu().getItem(1).setChecked(true);
                MainActivity.this.LineSearchPage.setVisibility(View.VISIBLE);
                MainActivity.this.LineStory.setVisibility(View.GONE);
                MainActivity.this.LineHome.setVisibility(View.GONE);
                MainActivity.this.LineDownload.setVisibility(View.GONE);
                if (MainActivity.this.BraviBex_2.contains("auth")) {
                    MainActivity.this.Search_Login.setVisibility(View.GONE);
                    MainActivity.this.Search_Body.setVisibility(View.VISIBLE);
                    return;
                }
                MainActivity.this.Search_Login.setVisibility(View.VISIBLE);
                MainActivity.this.Search_Body.setVisibility(View.GONE);
            }
        });
        this.Service_MoreUsersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.navigation.getMenu().getItem(1).setChecked(true);
                MainActivity.this.LineSearchPage.setVisibility(View.VISIBLE);
                MainActivity.this.LineStory.setVisibility(View.GONE);
                MainActivity.this.LineHome.setVisibility(View.GONE);
                MainActivity.this.LineDownload.setVisibility(View.GONE);
                if (MainActivity.this.BraviBex_2.contains("auth")) {
                    MainActivity.this.Search_Login.setVisibility(View.GONE);
                    MainActivity.this.Search_Body.setVisibility(View.VISIBLE);
                    return;
                }
                MainActivity.this.Search_Login.setVisibility(View.VISIBLE);
                MainActivity.this.Search_Body.setVisibility(View.GONE);
            }
        });
        this.Service_ButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.Login = true;
                MainActivity.this.GoLoginRubika.setClass(MainActivity.this.getApplicationContext(), LoginrubikaActivity.class);
                MainActivity.this.startActivity(MainActivity.this.GoLoginRubika);
            }
        });
        this.TextNotRefreshDataUnfollowYab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.Unfollow_IcRefresh.performClick();
            }
        });
        // reward is cleared first so onClosed can tell an unfinished ad. Only onRewarded starts
        // the refresh; a failed request or a failed show just shows a toast.
        this.Unfollow_IcRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.reward = false;
                ToastHelper.showMessage(MainActivity.this.getApplicationContext(), "بابد تبلیغاتی برای این عملیات ببینید");
                TapsellPlus.requestRewardedVideoAd(MainActivity.this, "YOUR_TAPSELL_ZONE_ID", new AdRequestCallback() {
                    @Override
                    public void error(String message) {
                        ToastHelper.showMessage(MainActivity.this.getApplicationContext(), "اینترنت خود را چک کنید");
                    }

                    @Override
                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel);
                        String responseId = tapsellPlusAdModel.getResponseId();
                        TapsellPlus.showRewardedVideoAd(MainActivity.this, responseId, new AdShowListener() {
                            @Override
                            public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onClosed(tapsellPlusAdModel);
                                if (!MainActivity.this.reward) {
                                    ToastHelper.showMessage(MainActivity.this.getApplicationContext(), "بابد تبلیغات را کامل ببینید");
                                }
                            }

                            @Override
                            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                super.onError(tapsellPlusErrorModel);
                                ToastHelper.showMessage(MainActivity.this.getApplicationContext(), "اینترنت خود را چک کنید");
                            }

                            @Override
                            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onOpened(tapsellPlusAdModel);
                            }

                            @Override
                            public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onRewarded(tapsellPlusAdModel);
                                MainActivity.this.reward = true;
                                // Removing this profile's refresh time stops the unfollow panel
                                // from treating the cached rows as current until the key is
                                // written again.
                                MainActivity.this.BraviBex_2.edit().remove(MainActivity.this.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow")).commit();
                                MainActivity.this.LoadingUnfollow.setVisibility(View.VISIBLE);
                                MainActivity.this._GetProfileMeInfo();
                            }
                        });
                    }
                });
            }
        });
        this.Unfollow_LoginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.Login = true;
                MainActivity.this.GoLoginRubika.setClass(MainActivity.this.getApplicationContext(), LoginrubikaActivity.class);
                MainActivity.this.startActivity(MainActivity.this.GoLoginRubika);
            }
        });
        this.Home_TextGoHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.GoHelp.setClass(MainActivity.this.getApplicationContext(), HelpActivity.class);
                MainActivity.this.startActivity(MainActivity.this.GoHelp);
            }
        });
        this.add_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.Login = true;
                // Opens the explanatory login dialog instead of going straight to the login
                // screen. Login is raised here as well as in the dialog button.
                MainActivity.this._LoginRubikaAlert("ورود از طریق روبیکا", "بعد از ورود از طریق روبیکا به امکانات زیر دست پیدا می‌کنید :\n\nآنفالویاب حرفه ای برای پیج شما\nامکان دانلود پست های ذخیره شده پیج شما\nدانلود مستقیم استوری های دنبال کننده های شما\nدانلود با سرعت بسیار بالاتر", "ورود از طریق روبیکا");
            }
        });
        this.setting_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // The same two settings the config uses: the market string and the channel taken
                // from the last "main" reply.
                if (MainActivity.this.bazzar) {
                    MainActivity.this.GoSetting.putExtra("market", "bazzar");
                } else {
                    MainActivity.this.GoSetting.putExtra("market", "myket");
                }
                MainActivity.this.GoSetting.putExtra("channel", MainActivity.this.channel);
                MainActivity.this.GoSetting.setClass(MainActivity.this.getApplicationContext(), SettingActivity.class);
                MainActivity.this.startActivity(MainActivity.this.GoSetting);
            }
        });
        this.Home_ButtonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                try {
                    // The first 18 characters must equal the Rubika address prefix. Text shorter
                    // than 18 characters makes substring throw, and the catch shows the same
                    // wrong-link warning. Logged-in users take the private download path and
                    // others the public one.
                    if (MainActivity.this.Home_UrlText.getText().toString().substring(0, 18).equals("https://rubika.ir/")) {
                        if (MainActivity.this.BraviBex_2.contains("auth")) {
                            MainActivity.this._PrivateDownload(MainActivity.this.Home_UrlText.getText().toString());
                        } else {
                            MainActivity.this._PublicDownload(MainActivity.this.Home_UrlText.getText().toString());
                        }
                    } else {
                        MainActivity.this._Alert_BraviBex("warning", "لینک اشتباه میباشد");
                    }
                } catch (Exception e) {
                    MainActivity.this._Alert_BraviBex("warning", "لینک اشتباه میباشد");
                }
            }
        });
        this.config.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // Builds the client descriptor that _configMap reads back from "config_data".
                // initializeLogic clicks this button before the first request, so the descriptor
                // and key exist before anything is encrypted.
                MainActivity.this.input = new HashMap<>();
                MainActivity.this.input.put("api_version", "1");
                MainActivity.this.input.put("app_version", "40.9");
                MainActivity.this.input.put("app_name", "BraviBex");
                MainActivity.this.input.put("app_package", MainActivity.this.getPackageName());
                MainActivity.this.input.put("user_device_sdk", Build.VERSION.SDK);
                MainActivity.this.input.put("user_device_model", Build.MANUFACTURER.concat(" ".concat(Build.MODEL)));
                MainActivity.this.input.put("user_lang_code", Locale.getDefault().getDisplayLanguage());
                HashMap hashMap = MainActivity.this.input;
                Object obj = MainActivity.this.input.get("app_name");
                Objects.requireNonNull(obj);
                // The token is app_name, an underscore and the device's ANDROID_ID, so it has the
                // form "BraviBex_" followed by that id.
                hashMap.put("user_token", obj.toString().concat("_".concat(Settings.Secure.getString(MainActivity.this.getApplicationContext().getContentResolver(), "android_id"))));
                if (MainActivity.this.bazzar) {
                    MainActivity.this.input.put("user_market", "bazzar");
                } else {
                    MainActivity.this.input.put("user_market", "myket");
                }
                MainActivity.this.BraviBex_2.edit().putString("config_data", new Gson().toJson(MainActivity.this.input)).apply();
                // The encryption key saved as "config_pass" is the Base64 decoding of the
                // concatenated literal pieces plus _HI(), after spaces and newlines are removed.
                // If decoding fails, _Decode's "Error : ..." text is what gets stored.
                MainActivity.this.BraviBex_2.edit().putString("config_pass", MainActivity.this._Decode("Z291MT".concat("F6enBycml6".concat("cjQ5Y2sxcmE3".concat(MainActivity.this._HI()))).replace(" ", "").replace("\n", ""))).apply();
            }
        });
        this.Home_LineShorteCutDownloaderOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.GoOfflineDl.setClass(MainActivity.this.getApplicationContext(), RubikaActivity.class);
                MainActivity.this.startActivity(MainActivity.this.GoOfflineDl);
            }
        });
        this.Home_Unpaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                MainActivity.this.Home_UrlText.setText("");
            }
        });
        this.Home_Paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // Only the first clip item is used, coerced to text. When there is no primary
                // clip, a toast says the clipboard is empty.
                ClipboardManager _clipboard = (ClipboardManager) MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData _clipData = _clipboard.getPrimaryClip();
                if (_clipData != null) {
                    MainActivity.this.Home_UrlText.setText(_clipData.getItemAt(0).coerceToText(MainActivity.this).toString());
                } else {
                    MainActivity.this.showMessage("کلیپ بورد خالی میباشد");
                }
            }
        });
        this._Server_request_listener = new ApiService.ResponseListener() {
            @Override
            public final void onServerResponse(String tag, String response) {
                // The loading dialog is dismissed before parsing, so it closes even when the reply
                // turns out to be bad.
                MainActivity.this._LoadingApp(false);
                try {
                    MainActivity.this._configRequestOutput(response);
                    Object obj = MainActivity.this.output.get("status");
                    Objects.requireNonNull(obj);
                    // "ok" and "alert" both store the channel, the timestamp and each
                    // "default_api_urls" entry under its own preference key, which is where later
                    // requests read keys such as "url_api_service". "ok" may also bring
                    // notifications, and "alert" brings one alert dialog.
                    if (obj.toString().equals("ok")) {
                        Object obj2 = MainActivity.this.output.get("channel");
                        Objects.requireNonNull(obj2);
                        MainActivity.this.channel = obj2.toString();
                        Object obj3 = MainActivity.this.output.get("timestamp");
                        Objects.requireNonNull(obj3);
                        MainActivity.this.Timestamp = obj3.toString();
                        MainActivity.this.BaseMapConfig = (HashMap) new Gson().fromJson(new Gson().toJson(MainActivity.this.output.get("default_api_urls")), new HashMapTypeToken().getType());
                        ToastHelper.collectKeys(MainActivity.this.BaseMapConfig, MainActivity.this.BaseKeyMapConfig);
                        // commit writes each key synchronously. A null value throws on toString,
                        // and the catch below then closes the app.
                        for (int i = 0; i < MainActivity.this.BaseKeyMapConfig.size(); i++) {
                            MainActivity.this.BraviBex_2.edit().putString(MainActivity.this.BaseKeyMapConfig.get((int)(i)), MainActivity.this.BaseMapConfig.get(MainActivity.this.BaseKeyMapConfig.get((int)(i))).toString()).commit();
                        }
                        if (MainActivity.this.output.containsKey("notifications")) {
                            MainActivity.this.notifications = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(MainActivity.this.output.get("notifications")), new MapListTypeToken().getType());
                            MainActivity.this._notificationData(MainActivity.this.notifications);
                        }
                    } else {
                        Object obj6 = MainActivity.this.output.get("status");
                        Objects.requireNonNull(obj6);
                        if (obj6.toString().equals("alert")) {
                            Object obj7 = MainActivity.this.output.get("channel");
                            Objects.requireNonNull(obj7);
                            MainActivity.this.channel = obj7.toString();
                            Object obj8 = MainActivity.this.output.get("timestamp");
                            Objects.requireNonNull(obj8);
                            MainActivity.this.Timestamp = obj8.toString();
                            MainActivity.this.BaseMapConfig = (HashMap) new Gson().fromJson(new Gson().toJson(MainActivity.this.output.get("default_api_urls")), new HashMapTypeToken().getType());
                            ToastHelper.collectKeys(MainActivity.this.BaseMapConfig, MainActivity.this.BaseKeyMapConfig);
                            for (int i2 = 0; i2 < MainActivity.this.BaseKeyMapConfig.size(); i2++) {
                                SharedPreferences.Editor edit2 = MainActivity.this.BraviBex_2.edit();
                                String obj9 = MainActivity.this.BaseKeyMapConfig.get(i2);
                                Object obj10 = MainActivity.this.BaseMapConfig.get(MainActivity.this.BaseKeyMapConfig.get(i2));
                                Objects.requireNonNull(obj10);
                                edit2.putString(obj9, obj10.toString()).apply();
                            }
                            MainActivity.this.alert = (HashMap) new Gson().fromJson(new Gson().toJson(MainActivity.this.output.get("alert_data")), new HashMapTypeToken().getType());
                            MainActivity.this._alertData(MainActivity.this.alert);
                        } else {
                            Object obj11 = MainActivity.this.output.get("text_error");
                            Objects.requireNonNull(obj11);
                            MainActivity.this._Alert_BraviBex("error", obj11.toString());
                            MainActivity.this.finishAffinity();
                        }
                    }
                    // Runs after the status branches, so a link shared into the app is handled
                    // only after the endpoint keys from this reply have been stored.
                    MainActivity.this._CompleteServer();
                } catch (Exception e) {
                    MainActivity.this._Alert_BraviBex("error", "مشکلی از سمت سرور رخ داد، ساعاتی دیگر تلاش کنید");
                    MainActivity.this.finishAffinity();
                }
            }

            @Override
            public final void onNoInternet() {
                // This callback may fire more than once, but _CheckNoInternet lets the warning and
                // the exit happen only on the first call.
                if (MainActivity.this._CheckNoInternet()) {
                    MainActivity.this._LoadingApp(false);
                    MainActivity.this._Alert_BraviBex("error", "اتصال برقرار نشد، مجدد تلاش کنید\n\n1_ هرگونه (vpn) را خاموش کنید\n2_ از سرعت و پایداری اتصال اینترنت مطمئن شوید\n3_ ساعاتی دیگر تلاش کنید");
                    MainActivity.this.finishAffinity();
                }
            }
        };
        this._service_request_listener = new ServerResponseCallback(this);
    }
	
	SharedPreferences BraviBex;
	
	
	/**
	 * Colors, fonts and rounded backgrounds are applied in code. Radius 25 is in pixels, not dp,
	 * so the rounding looks different across screen densities.
	 */
	public void _UI_MAIN() {
		media.setSelector(android.R.color.transparent);
		LineBala.setCardBackgroundColor(0xFFF53E50);
		LineBalaDowload.setCardBackgroundColor(0xFFF53E50);
		linearBalaServiceStory.setCardBackgroundColor(0xFFF53E50);
		linearBalaUnfollow.setCardBackgroundColor(0xFFF53E50);
		BalaSearch.setCardBackgroundColor(0xFFF53E50);
		// Style 1 is Typeface.BOLD, applied on top of the font loaded from assets.
		titleBalaStory.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		TextBalaSearch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		
		GradientDrawable gd = new GradientDrawable();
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
		
		// The unpressed and pressed states use the same color, so these tints do not change when
		// the view is pressed.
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
		// The unfollow panel starts hidden, so only the home panel shown by initializeLogic is
		// visible.
		LineUnfollowChecker.setVisibility(View.GONE);
	}
	
	
	/**
	 * Startup order matters. Permissions are checked first, then isVpnActive, and only then are
	 * network requests sent and the logged-in or logged-out views chosen.
	 */
	public void _Main() {
		//Permission App
		if (_CheckPermission()) {
			// Reached only when storage permission is granted. Any tunnel-like interface closes
			// the whole app before a request is sent.
			if (isVpnActive()) {
				ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
				finishAffinity();
			} else {
				// Server BraviBex
				_configMap(input = new HashMap<>());
				input.put("type", "main");
				output = new HashMap<>();
				_configRequest(input, output);
				Server.params = output;
				Server.mode = 0;
				Server.request(bravibex.config.ServerSetting.INSTANCE.url("htt".concat("ps".concat(":/".concat("/".concat("downl".concat("oads.exa".concat("mple/ap".concat("i/gene".concat("ratio".concat("n4/m".concat("ai".concat("n.p".concat("hp"))))))))))))), "main", _Server_request_listener);
				// The header shows the account avatar and name for a logged-in user and the add
				// icon and title otherwise.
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
			// Without permission the permission screen is opened and this activity finishes, so
			// none of the steps below run.
			GoPermission.setClass(getApplicationContext(), PermissionActivity.class);
			startActivity(GoPermission);
			finish();
		}
	}
	
	
	/**
	 * Every request method here follows the same steps: VPN check, a fresh input with the client
	 * descriptor (plus login fields where needed), a "type", encryption into output, and a send
	 * whose tag tells _service_request_listener which reply it is. This one also shows the
	 * blocking loading dialog before sending.
	 */
	public void _RefreshListPage() {
		if (isVpnActive()) {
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
			service.request(BraviBex.getString("url_api_service", ""), "listPage", _service_request_listener);
		}
	}
	
	
	public void _GetStories(final String _usernamePage, final String _bio, final String _profile, final String _callback, final String _target) {
		if (isVpnActive()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_LoadingApp(true);
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getStories");
			input.put("target", _target);
			input.put("callback", _callback);
			// Optional fields are sent only when non-empty, so callers pass "" to leave bio,
			// profile or username out. target and callback are always sent.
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
	
	
	public void _GetProfileMeInfo() {
		if (isVpnActive()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			// No loading dialog here. The unfollow panel shows its own LoadingUnfollow spinner
			// before calling this.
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
		if (isVpnActive()) {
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
		if (isVpnActive()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getProfileFollowers");
			input.put("f_type", "Follower");
			// Paging: an empty next id asks for the first page and leaves "next_id" out. Later
			// pages pass the id the caller got from the previous reply. f_type selects followers
			// or following.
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
	
	
	public void _GetFollowingMe(final String _nextId) {
		if (isVpnActive()) {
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
		if (isVpnActive()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "getBookmarkedPosts");
			// PostGridAdapter passes the id of the last bookmark in the grid as the next id. The
			// services panel passes "" for the first page.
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
		if (isVpnActive()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			// The phrase arrives with "@" already removed by the search box watcher.
			input.put("type", "searchPage");
			input.put("phrase", _select);
			output = new HashMap<>();
			_configRequest(input, output);
			service.params = output;
			service.mode = 0;
			service.request(BraviBex.getString("url_api_service", ""), "SearchPage", _service_request_listener);
		}
	}
	
	
	public void _PublicDownload(final String _url) {
		if (isVpnActive()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_LoadingApp(true);
			_configMap(input = new HashMap<>());
			// A public download sends no login fields and uses its own endpoint key,
			// "url_api_public_download", so it works without "auth".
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
		if (isVpnActive()) {
			ToastHelper.show(getApplicationContext(), "\u0641\u064a\u0644\u062a\u0631\u0634\u06a9\u0646 (vpn) \u062e\u0648\u062f \u0631\u0627 \u062e\u0627\u0645\u0648\u0634 \u06a9\u0646\u06cc\u062f.");
			finishAffinity();
		} else {
			_LoadingApp(true);
			_configMap(input = new HashMap<>());
			// Private downloads add the login fields and go to the same service endpoint as the
			// other account requests.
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
		// dPath ends with a slash, so this is the same file DownloadTask writes. For example,
		// dPath ".../RubinoPro/" with filename "42_1" gives ".../RubinoPro/42_1-BraviBex".
		File file = new File(dPath, filename + "-BraviBex");
		if (!file.exists()) {
			return 0;
		}
		Log.d("status", "download is incomplete, filesize:" + file.length());
		return file.length();
	}
	
	/**
	 * Appends one history entry to ".list2", a JSON object holding the lists "offline" and
	 * "online" and the counters "count_offline" and "count_online". _type "offline" goes to the
	 * offline list and any other value to the online list. Any failure deletes the whole file.
	 */
	public void _SaveDownload(final String _type, final String _mime, final String _file, final HashMap<String, Object> _Decryptdata) {
		
		try {
			// addList is cleared first. When the file has no list for this type, the new entry
			// starts a fresh list rather than joining leftovers from an earlier call.
			try {addList.clear();} catch (Exception e) {}
			if (bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/BraviBex/.list2")) {
				try {
					add = (HashMap<String, Object>) new Gson().fromJson(FileUtils.read(), new TypeToken<HashMap<String, Object>>(){}.getType());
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
							// The list is turned back into JSON and parsed again so it becomes a
							// typed list of maps. A bad shape falls back to an empty list.
							addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(add.get("offline")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						} catch (Exception e) {
							addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						}
					}
					addDataList = new HashMap<>();
					addDataList.put("option", _Decryptdata);
					addDataList.put("url", _file);
					addDataList.put("mime", _mime);
					addDataList.put("type", _type);
					// Each entry gets the next id; the last id used is kept as the counter
					try {
						// Gson reads JSON numbers as Double, hence the double casts. Without a
						// counter the first id is 0.0; otherwise it is the counter plus one, for
						// example counter 4.0 gives id 5.0, and the counter is then set to 5.0.
						addDataList.put("id", (add.containsKey("count_offline") ? Double.parseDouble(String.valueOf((long)((double)add.get("count_offline")))) + 1 : 0));
						add.put("count_offline", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					} catch (Exception e) {
						// If the stored counter is not a number, numbering starts again at 0.0, so
						// ids may repeat within one list.
						addDataList.put("id", 0.0);
						add.put("count_offline", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					}
					addList.add(addDataList);
					add.put("offline", addList);
					FileUtils.write("/storage/emulated/0/BraviBex/.list2", new Gson().toJson(add));
					break;
				}
				default:{
					if (add.containsKey("online")) {
						try {
							addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(add.get("online")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						} catch (Exception e) {
							addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						}
					}
					addDataList = new HashMap<>();
					addDataList.put("option", _Decryptdata);
					addDataList.put("url", _file);
					addDataList.put("mime", _mime);
					addDataList.put("type", _type);
					try {
						// Same numbering as the offline branch but with the "count_online"
						// counter, so the two lists number their entries separately.
						addDataList.put("id", (add.containsKey("count_online") ? Double.parseDouble(String.valueOf((long)((double)add.get("count_online")))) + 1 : 0));
						add.put("count_online", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					} catch (Exception e) {
						addDataList.put("id", 0.0);
						add.put("count_online", Double.parseDouble(String.valueOf((long)((double)addDataList.get("id")))));
					}
					addList.add(addDataList);
					add.put("online", addList);
					FileUtils.write("/storage/emulated/0/BraviBex/.list2", new Gson().toJson(add));
					break;
				}
			}} catch (Exception e) {
			// A failure while reading, casting or writing removes ".list2" entirely, so the whole
			// history is lost rather than left half written.
			bravibex.util.FileUtil.INSTANCE.deleteFile("/storage/emulated/0/BraviBex/.list2");
		}
	}
	
	
	private void initializeLogic() {
		// Fixed to true here, so the first market string is sent and passed to settings.
		bazzar = true;
		
		// Marks no download as running, so the first _aminDL call starts one.
		asytaskFinished = true;
		
		// Must run before _Main: it writes "config_data" and "config_pass", which _configMap and
		// _configRequest read for the first request.
		config.performClick();
		
		// Items are added in the order 0, 1, 4, 2, 3, so their menu indices differ from their ids.
		// Index 4 is the downloader (id 3), and the navigation listener switches on the ids.
		navigation.getMenu().add(0, 0, 0, "دانلود ها").setIcon(R.drawable.ic_file_download_black_white);
		
		navigation.getMenu().add(0, 1, 0, "جستجو").setIcon(R.drawable.ic_baseline_search_24);
		navigation.getMenu().add(0, 4, 0, "آنفالویاب").setIcon(R.drawable.ic_baseline_add_24);
		navigation.getMenu().add(0, 2, 0, "سرویس ها").setIcon(R.drawable.ic_co_present_black_white);
		navigation.getMenu().add(0, 3, 0, "دانلودر").setIcon(R.drawable.ic_download);
		
		navigation.getMenu().getItem(4).setChecked(true);
		// The loading dialog stays up until the "main" reply handler dismisses it.
		_LoadingApp(true);

		// _Main can finish the activity when permission is missing. The view setup below still
		// runs in that case.
		_Main();
		
		_UI_MAIN();
		
		LineStory.setVisibility(View.GONE);
		LineHome.setVisibility(View.VISIBLE);
		LineSearchPage.setVisibility(View.GONE);
		LineDownload.setVisibility(View.GONE);

		
		if (BraviBex_2.contains("auth")) {
			icon_page.setVisibility(View.VISIBLE);
			add_ic.setVisibility(View.GONE);
			name.setVisibility(View.VISIBLE);
			TextLineBala.setVisibility(View.GONE);
			navigation.getMenu().getItem(4).setChecked(true);
			LineHome.setVisibility(View.VISIBLE);
			LineStory.setVisibility(View.GONE);
			LineSearchPage.setVisibility(View.GONE);
			LineDownload.setVisibility(View.GONE);
			LineUnfollowChecker.setVisibility(View.GONE);
			// With "auth" present the page list is requested here as well as from _Main.
			_RefreshListPage();
		} else {
			icon_page.setVisibility(View.GONE);
			add_ic.setVisibility(View.VISIBLE);
			name.setVisibility(View.GONE);
			TextLineBala.setVisibility(View.VISIBLE);
			
		}
		
	}
	
	
	/**
	 * Starts a download of _link into a folder under external storage, or cancels the running one.
	 * For example, _path "/RubinoPro/" makes dPath the external storage root followed by
	 * "/RubinoPro/". url and dPath are updated even when the call only cancels.
	 */
	public void _aminDL(final String _path, final String _link) {
		url = _link;
		dPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(_path);

		// a running download is cancelled instead of starting a new one
		if (asytaskFinished && status != 1) {

			startDownload();
		} else if (status == 1) {
			// status 3 marks the cancel. onCancelled then sets asytaskFinished again, so the next
			// call starts a new download that resumes from the partial file.
			status = 3;
			downloadTask.cancel(true);
		}
	}
	
	
	/**
	 * Every request needs the client descriptor under "client". If "config_data" cannot be parsed,
	 * the config button is clicked to rebuild it, and the loop then uses whatever BaseMapConfig
	 * holds.
	 */
	public void _configMap(final HashMap<String, Object> _data) {
		try {
			var m = new TypeToken<HashMap<String, Object>>() { };
			BaseMapConfig = new Gson().fromJson( BraviBex_2.getString("config_data", ""),m.getType());
		} catch (Exception e) {
			config.performClick();
		}

		ToastHelper.getAllKeysFromMap(BaseMapConfig, BaseKeyMapConfig);
		co = new HashMap<>();
		// Each value is stringified, so api_version "1" stays "1" and any number becomes its text
		// form.
		for (int i = 0; i < BaseKeyMapConfig.size(); i++) {
			co.put(BaseKeyMapConfig.get((int) i), BaseMapConfig.get(BaseKeyMapConfig.get((int) i)).toString());
		}
		_data.put("client", co);
	}
	
	
	/**
	 * The reply is a JSON object with an encrypted "data_enc" field. Decrypting it with
	 * "config_pass" replaces output with the real reply map. A missing "data_enc" throws to the
	 * caller's catch.
	 */
	public void _configRequestOutput(final String _enc) {
		var m = new TypeToken<HashMap<String, Object>>() { };
		output = new Gson().fromJson(_enc,m.getType());

		data_enc = output.get("data_enc").toString();
		
		tmp_session = BraviBex_2.getString("config_pass", "");
		
		try {
			var m5 = new TypeToken<HashMap<String, Object>>() {  };
			output = new Gson().fromJson(bravibex.util.EDUtil.INSTANCE.decrypt(data_enc, tmp_session), m5.getType());
		} catch (Exception e) {
			_Alert_BraviBex("error", "خطایی رخ داد ، مجدد تلاش کنید");
			finish();
		}
	}
	
	
	/**
	 * Chooses at most one notification per reply and shows it, or offers the rate dialog when none
	 * is chosen. A notification is due when its id is not in the do-not-show list and the last
	 * show time plus its "ShowAfter" is not after the server time.
	 */
	public void _notificationData(final ArrayList<HashMap<String, Object>> _extra) {
		if (BraviBex_2.contains("notifications")) {
			try {
				var m = new TypeToken<ArrayList<String>>() {	};
				ListDataNotification = new Gson().fromJson( BraviBex_2.getString("notifications", ""), m.getType());
			} catch (Exception e) {	}
		}

		for (int i = 0; i < _extra.size(); i++) {
			if (!ListDataNotification.contains(_extra.get((int) i).get("id").toString())) {

				// The first run stores "0" as the last show time, so any notification whose
				// "ShowAfter" is not after the server time is due at once.
				if (BraviBex_2.getString("TimeShowNotifications", "").equals("")) {
					BraviBex_2.edit().putString("TimeShowNotifications", String.valueOf((long) (0)).toString()).apply();
				}
				double time = Double.parseDouble(BraviBex_2.getString("TimeShowNotifications", ""));
				
				// Example: last shown at 1000 with ShowAfter 3600 gives 4600, which is due when
				// Timestamp is 5000. The first due entry wins and the loop stops.
				if (time + Double.parseDouble(String.valueOf( _extra.get((int) i).get("ShowAfter"))) <= Double.parseDouble(Timestamp)) {
					BaseMapConfig = _extra.get((int) i);
					// "oneShow" notifications are added to the do-not-show list as they are
					// chosen, so they appear once even if no button is pressed.
					if ((boolean) BaseMapConfig.get("oneShow")) {
						ListDataNotification.add(BaseMapConfig.get("id").toString());
						BraviBex_2.edit().putString("notifications", new Gson().toJson(ListDataNotification)).apply();
					}
					
					BraviBex_2.edit().putString("TimeShowNotifications", Timestamp).apply();
					break;
					
				}
			}
		}
		

		// The dialog is shown when BaseMapConfig has an "id" key, which a chosen notification
		// supplies. Without one the rate dialog is offered instead.
		if ( BaseMapConfig.containsKey("id")) {
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			View inflate = getLayoutInflater().inflate(R.layout._dialog_notification, null);
			dialog.setView(inflate);
			// "cancelable" must be a JSON boolean, because the Object is cast straight to boolean.
			dialog.setCancelable((boolean)  BaseMapConfig.get("cancelable"));
			
			CardView cardview = inflate.findViewById(R.id.cardview);
			LinearLayout linear = inflate.findViewById(R.id.linear);
			ImageView img = inflate.findViewById(R.id.img);
			TextView text = inflate.findViewById(R.id.text);
			TextView title = inflate.findViewById(R.id.title);
			Button bt_1 = inflate.findViewById(R.id.bt_1);
			Button bt_2 = inflate.findViewById(R.id.bt_2);

			TextView create = inflate.findViewById(R.id.create);
			TextView date = inflate.findViewById(R.id.date);
			TextView time = inflate.findViewById(R.id.time);
			TextView type = inflate.findViewById(R.id.type);


			LinearLayout top = inflate.findViewById(R.id.top);
			LinearLayout botton  = inflate.findViewById(R.id.botton);

			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			Glide.with(getApplicationContext()).load(Uri.parse(BaseMapConfig.get("cover").toString())).into(img);

			title.setText( BaseMapConfig.get("title").toString());

			text.setText( BaseMapConfig.get("text").toString());

			bt_1.setText( BaseMapConfig.get("bt_1_text").toString());

			bt_2.setText( BaseMapConfig.get("bt_2_text").toString());

			create.setText( BaseMapConfig.get("create").toString());

			type.setText( BaseMapConfig.get("type").toString());

			// Color.parseColor throws on a malformed color string, and any missing field throws on
			// toString. The server must send every field used here.
			title.setTextColor(Color.parseColor( BaseMapConfig.get("title_color").toString()));

			text.setTextColor(Color.parseColor( BaseMapConfig.get("text_color").toString()));

			bt_1.setBackgroundColor(Color.parseColor( BaseMapConfig.get("bt_1_color").toString()));

			bt_2.setBackgroundColor(Color.parseColor( BaseMapConfig.get("bt_2_color").toString()));

			cardview.setCardBackgroundColor(Color.parseColor( BaseMapConfig.get("background_color").toString()));

			if ((boolean)  BaseMapConfig.get("bt_1")) {
				bt_1.setVisibility(View.VISIBLE);
			} else {
				bt_1.setVisibility(View.GONE);
			}
			if ((boolean)  BaseMapConfig.get("bt_2")) {
				bt_2.setVisibility(View.VISIBLE);
			} else {
				bt_2.setVisibility(View.GONE);
			}

			if ((boolean)  BaseMapConfig.get("top")) {
				top.setVisibility(View.VISIBLE);
			} else {
				top.setVisibility(View.GONE);
			}

			// Button flags run in order: dismiss, open the URL, remember the id, exit. With both
			// "bt_1_url" and "bt_1_exit" set, the viewer is launched before the app closes.
			bt_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if ((boolean)  BaseMapConfig.get("bt_1_cancelable") ) {
						dialog.dismiss();
					}
					if ((boolean)  BaseMapConfig.get("bt_1_url") ) {
						HoUrl.setAction(Intent.ACTION_VIEW);
						HoUrl.setData(Uri.parse( BaseMapConfig.get("bt_url1").toString()));
						startActivity(HoUrl);
					}
					// Saving the id here keeps this notification from being chosen again, even if
					// it is not marked "oneShow".
					if ((boolean)  BaseMapConfig.get("bt_1_saveShow")) {
						ListDataNotification.add(BaseMapConfig.get("id").toString());
						BraviBex_2.edit().putString("notifications", new Gson().toJson(ListDataNotification)).apply();
					}
					if ((boolean)  BaseMapConfig.get("bt_1_exit") ) {
						finishAffinity();
					}

				}
			});

			bt_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if ((boolean)  BaseMapConfig.get("bt_2_cancelable") ) {
						dialog.dismiss();
					}
					if ((boolean)  BaseMapConfig.get("bt_2_url") ) {
						HoUrl.setAction(Intent.ACTION_VIEW);
						HoUrl.setData(Uri.parse( BaseMapConfig.get("bt_url2").toString()));
						startActivity(HoUrl);
					}

					if ((boolean)  BaseMapConfig.get("bt_2_saveShow")) {
						ListDataNotification.add(BaseMapConfig.get("id").toString());
						BraviBex_2.edit().putString("notifications", new Gson().toJson(ListDataNotification)).apply();
					}
					if ((boolean)  BaseMapConfig.get("bt_2_exit") ) {
						finishAffinity();
					}

				}
			});
			dialog.show();
		}else {
			_RateDialog();
		}
	}

	/**
	 * A missing list file empties both lists. An unparsable one leaves add empty, and the offline
	 * and online lists then keep their previous contents, because they are only replaced when their
	 * key exists. The list of the selected tab is shown.
	 */
	public void refreshListDownlaods() {
		// The clear is wrapped in try because addList may be null after an earlier Gson parse of
		// unexpected text.
		try {addList.clear();}catch( Exception e ){}
		if(bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/BraviBex/.list2")){
			try {
				var m = new TypeToken<HashMap<String, Object>>() { };
				add = new Gson().fromJson(FileUtils.readListFile(),m.getType());
			} catch (Exception e) {
				add = new HashMap<>();
			}
		}else{
			add = new HashMap<>();
			onine_download = new ArrayList<>();
			offline_download = new ArrayList<>();
		}

		try {
			if (add.containsKey("offline")) {
				try {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() {};
					offline_download = new Gson().fromJson( new Gson().toJson(add.get("offline")), m.getType());
					// Entries are appended in _SaveDownload, so reversing puts the newest download
					// first.
					Collections.reverse(offline_download);
				} catch (Exception e) {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() { };
					offline_download = new Gson().fromJson("[]",m.getType());
				}
			}
			if (add.containsKey("online")) {
				try {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() {  };
					onine_download = new Gson().fromJson(new Gson().toJson(add.get("online")),m.getType());
					Collections.reverse(onine_download);
				} catch (Exception e) {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() { };
					onine_download = new Gson().fromJson("[]",m.getType());
				}
			}
		} catch (Exception e) {
			var m = new TypeToken<ArrayList<HashMap<String, Object>>>() { };
			onine_download = new Gson().fromJson("[]",m.getType());
			offline_download = new Gson().fromJson("[]",m.getType());
		}

		// The positions are 0 for online and 1 for offline, matching the tab listener.
		refreshDownloads(positionTabDownload == 0 ? onine_download : offline_download);
	}
	
	
	private void startDownload() {
		// A task can execute only once, so each download gets a new DownloadTask. The address goes
		// in as the execute argument, while the folder and name are read from fields.
		downloadTask = new DownloadTask();
		downloadTask.execute(new String[]{url});
	}
	
	
	/**
	 * Shows a custom toast colored by _type: "ok" is green, "error" red, "warning" yellow. Any
	 * other type keeps the layout's default look. If building the view fails, a plain message is
	 * shown instead.
	 */
	public void _Alert_BraviBex(final String _type, final String _message) {
		try {
			View inflate = getLayoutInflater().inflate(2131492893, null);
			TextView text = inflate.findViewById(R.id.text);
			LinearLayout background = inflate.findViewById(2131296923);
			LinearLayout linear = inflate.findViewById(R.id.linear);
			ImageView icon = inflate.findViewById(2131296992);
			text.setText(_message);

			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.RECTANGLE);
			// The eight values are four corner pairs in the order top-left, top-right,
			// bottom-right, bottom-left, so the left corners are square and the right corners
			// rounded by 90.
			drawable.setCornerRadii(new float[]{0, 0, 90, 90, 90, 90, 0, 0});
			text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), Typeface.BOLD);

			switch (_type) {
				case "ok":
					text.setTextColor(0xFF4CAF50);
					icon.setImageResource(2131165306);
					drawable.setColor(Color.parseColor("#4CAF50"));
					break;
				case "error":
					text.setTextColor(0xFFF44336);
					icon.setImageResource(2131165305);
					drawable.setColor(Color.parseColor("#F44366"));
					break;
				case "warning":
					text.setTextColor(0xFFFFEB3B);
					icon.setImageResource(2131165307);
					drawable.setColor(Color.parseColor("#FFEB3B"));
					break;
			}
			background.setBackground(drawable);

			Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
			toast.setView(inflate);
			toast.show();
		} catch (Exception e) {
			ToastHelper.showMessage(getApplicationContext(), _message);
		}
	}
	
	
	/**
	 * Linear search comparing values as strings, so an id stored as 12.0 does not match "12". A
	 * row without _key throws. The analysis calls this inside loops, which makes those loops
	 * quadratic in list size.
	 */
	public boolean _CheckExistsListMap(final ArrayList<HashMap<String, Object>> _list, final String _key, final String _value) {
		for (int i = 0; i < _list.size(); i++) {
			if (_list.get((int) i).get(_key).toString().equals(_value)) {
				return true;
			}
		}
		return false;
	}
	
	
	// true only on the first call, so the no-internet notice is handled once
	public boolean _CheckNoInternet() {
		// After the first call this returns false for the rest of the activity's life.
		if (NoInternet) {
			return false;
		}
		NoInternet = true;
		return true;
	}
	
	
	/**
	 * Three tiers by API level. From 33, the three media read permissions plus all-files access
	 * are needed. From 30 to 32 (the SDK string is above 29), read and write storage plus
	 * all-files access are needed. At 29 and below, read and write storage are enough. For
	 * example, API 31 lands in the middle tier.
	 */
	public boolean _CheckPermission() {
		if (Build.VERSION.SDK_INT >= 33) {
			if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_DENIED
					&& ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_DENIED
					&& ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_DENIED) {
				return Environment.isExternalStorageManager();
			}
			return false;
		}
		if (29.0 < Double.parseDouble(Build.VERSION.SDK)) {
			if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED
					&& ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) {
				if (Build.VERSION.SDK_INT >= 30) {
					return Environment.isExternalStorageManager();
				}
				return true;
			}
			return false;
		}
		return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED
				&& ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED;
	}
	
	
	// starts a download for a Rubika link shared to the app as plain text
	public void _CompleteServer() {
		// A missing action or type throws a NullPointerException, which the empty catch ignores,
		// so a normal launch does nothing here.
		try {
			Intent intent = getIntent();
			String action = intent.getAction();
			String type = intent.getType();
			if (action.equals(Intent.ACTION_SEND) && type.contains("text/plain")) {
				String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
				// Text shorter than 18 characters makes substring throw, so short shared text is
				// ignored. A valid link is put into the address box and sent through the download
				// button's own checks.
				if (sharedText != null && sharedText.substring(0, 18).equals("https://rubika.ir/")) {
					Home_UrlText.setText(sharedText);
					Home_ButtonDownload.performClick();
				}
			}
		} catch (Exception e) {}
	}
	
	
	/**
	 * Returns an "Error : ..." text instead of throwing, so callers get a string in both cases.
	 */
	public String _Decode(final String _text) {
		String result;
		try {
			byte[] data = Base64.decode(_text, Base64.DEFAULT);
			result = new String(data, "UTF-8");
		} catch (Exception e) {
			result = "Error : " + e.toString();
		}
		return result;
	}
	
	
	public String _HI() {
		// Supplies the final piece of the Base64 text decoded into "config_pass".
		return "Njg4aDc1dXUwcXY=";
	}
	
	
	public void _HiHowAreYou() {}
	
	
	public void _LibDownload() {}
	

	public void _ListRefreshStory() {
		// A new adapter and a horizontal layout manager are set on every call, so the row starts
		// again at the first story.
		StoryList.setAdapter(new StoryListAdapter(storyList));
		StoryList.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
	}
	
	
	public void _LoadingApp(final boolean _isShow) {
		if (_isShow) {
			// The dialog is created once. requestWindowFeature has to come before the dialog is
			// first shown, which is why it sits inside this null check.
			if (coreprog == null) {
				coreprog = new ProgressDialog(MainActivity.this);
				coreprog.setCancelable(false);
				coreprog.setCanceledOnTouchOutside(false);
				coreprog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				coreprog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			coreprog.show();
			// The custom layout is set after show, because the dialog builds its default content
			// on first show and would replace a layout set earlier.
			coreprog.setContentView(R.layout.progress_dlx);
			LinearLayout linear = coreprog.findViewById(2131296464);
			CardView cardview = coreprog.findViewById(2131296465);
			
		}
		else {
			if (coreprog != null) {
				coreprog.dismiss();
			}
		}
	}
	

	public void _LoadingGetPost(final boolean _show) {
		if (_show) {
			loadingGetPost.setVisibility(View.VISIBLE);
		} else {
			loadingGetPost.setVisibility(View.GONE);
		}
	}
	
	
	public void _LoginRubikaAlert(final String _title, final String _text, final String _buttontext) {
		final AlertDialog LoginDialog = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(2131492923, null);
		LoginDialog.setView(inflate);
		
		final LinearLayout linear2 = (LinearLayout) inflate.findViewById(2131296482);
		final LinearLayout linear1 = (LinearLayout) inflate.findViewById(2131296601);
		final TextView textview2 = (TextView) inflate.findViewById(R.id.text);
		final Button button2 = (Button) inflate.findViewById(2131296490);
		inflate.findViewById(2131296271);
		final TextView textview1 = (TextView) inflate.findViewById(R.id.title);
		LoginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		button2.setText(_buttontext);
		textview1.setText(_title);
		textview2.setText(_text);
		
		// Login is raised so that onStart reloads the page list when the user comes back logged
		// in.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				LoginDialog.dismiss();
				Login = true;
				GoLoginRubika.setClass(getApplicationContext(), LoginrubikaActivity.class);
				startActivity(GoLoginRubika);
			}
		});
		
		LoginDialog.show();
	}
	
	
	public void _RateDialog() {
		// The dialog appears only when the random draw equals 6, so most calls show nothing. The
		// yes button opens the app's market page.
		if (ToastHelper.randomInt(0, 50) == 6) {
			final AlertDialog RateDialog = new AlertDialog.Builder(this).create();
			View inflate = getLayoutInflater().inflate(2131492990, null);
			RateDialog.setView(inflate);
			
			final LinearLayout linear2 = (LinearLayout) inflate.findViewById(2131296482);
			final LinearLayout linear1 = (LinearLayout) inflate.findViewById(2131296601);
			final TextView textview2 = (TextView) inflate.findViewById(R.id.text);
			final Button button2 = (Button) inflate.findViewById(2131296491);
			final Button button3 = (Button) inflate.findViewById(2131296492);
			inflate.findViewById(2131296271);
			RateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			button2.setText("بله :)");
			button3.setText("خیر :(");
			textview2.setText("آیا تا اینجا از عملکرد برنامه راضی هستید؟");
			
			button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					ToastHelper.showToast(getApplicationContext (), "ممنونم که برنامه را پسند کردید.");
					RateDialog.dismiss();
					Intent i = new Intent ( Intent.ACTION_VIEW );   i.setData( Uri.parse( "https://cafebazaar.ir/app/" + getPackageName() + "?l=fa" ) );  startActivity( i );
				}
			});
			
			button3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					RateDialog.dismiss();
				}
			});
			
			RateDialog.show();
		}
	}
	
	
	/**
	 * Builds a history entry for a finished file in the RubinoPro folder and saves it with the
	 * "type" already stored in result. The ".mp4" suffix decides the mime, so "42_1.mp4" is a
	 * video and "42_1.png" an image. The remote address in url becomes "file_cover".
	 */
	public void _RefreshDirectory(String _fileName) {
		if ("/storage/emulated/0/RubinoPro/".concat(_fileName).endsWith(".mp4")) {
			result.put("mime", "video");
		} else {
			result.put("mime", "image");
		}
		result.put("file_cover", url);
		result.put("file", "/storage/emulated/0/RubinoPro/".concat(_fileName));
		// result is saved as the entry's "option". It carries "title", "multi", "username",
		// "caption" and any "base64" avatar that DownloadsAdapter shows later.
		_SaveDownload(result.get("type").toString(), type, "/storage/emulated/0/RubinoPro/".concat(_fileName), result);
		// The scan lets the gallery find the new file, and the completion toast appears when the
		// scan finishes. filePath is updated as part of this call.
		MediaScannerConnection.scanFile(this, new String[] { filePath = "/storage/emulated/0/RubinoPro/".concat(_fileName)}, null, new MediaScannerConnection.OnScanCompletedListener() {
			public void onScanCompleted(String path, Uri uri) {
				ToastHelper.showToast(getApplicationContext(), "دانلود کامل شد");
			}
		});
	}
	
	
	public void _Size(double _number) {
	}
	
	
	/**
	 * Builds the analysis rows from the fetched followers and followings, saves them for the
	 * unfollow panel and shows them. Every row stores its accounts as JSON at once, so reusing
	 * follower for the next row does not change earlier rows.
	 */
	public void _StartTahlilUnfollow() {
	    try { ListJobUnfollowYab.clear(); } catch (Exception e) {}
	
	    // فالوور ها
	    add = new HashMap<>();
	    // Example used below: followers {a, b} and followings {b, c}.
	    add.put("title", "فالوور ها");
	    add.put("data", new Gson().toJson(followers));
	    add.put("count", String.valueOf((long)followers.size()));
	    ListJobUnfollowYab.add(add);
	
	    // فالوویینگ ها
	    add = new HashMap<>();
	    add.put("title", "فالوویینگ ها");
	    add.put("data", new Gson().toJson(followings));
	    add.put("count", String.valueOf((long)followings.size()));
	    ListJobUnfollowYab.add(add);
	
	    // کسانی که فالو بک ندادند
	    try { follower.clear(); } catch (Exception e) {}
	    // Accounts you follow who are not in your followers. In the example this is {c}.
	    for (int i = 0; i < followings.size(); i++) {
	        HashMap<String, Object> item = followings.get(i);
	        if (!_CheckExistsListMap(followers, "id", item.get("id").toString())) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "کسانی که فالو بک نداده اند");
	    add.put("data", new Gson().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
	
	    // کسانی که فالو بک ندادید
	    try { follower.clear(); } catch (Exception e) {}
	    // Followers you do not follow back. In the example this is {a}.
	    for (int i = 0; i < followers.size(); i++) {
	        HashMap<String, Object> item = followers.get(i);
	        if (!_CheckExistsListMap(followings, "id", item.get("id").toString())) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "کسانی که فالو بک نداده اید");
	    add.put("data", new Gson().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
		
	    // پیج‌های فرعی که دنبال کرده‌اند (فالوور ها)
	    try { follower.clear(); } catch (Exception e) {}
	    // "is_default" must be a JSON boolean, because a missing value makes the Boolean cast
	    // unbox null and throw.
	    for (int i = 0; i < followers.size(); i++) {
	        HashMap<String, Object> item = followers.get(i);
	        if (!(Boolean) item.get("is_default")) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "پیج های فرعی که دنبال کرده اند");
	    add.put("data", new Gson().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
	
	    // پیج‌های فرعی که دنبال کرده اید (فالویینگ ها)
	    try { follower.clear(); } catch (Exception e) {}
	    for (int i = 0; i < followings.size(); i++) {
	        HashMap<String, Object> item = followings.get(i);
	        if (!(Boolean) item.get("is_default")) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "پیج های فرعی که دنبال کرده اید");
	    add.put("data", new Gson().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
	
	    // کسانی که تازه فالو کرده (با توجه به پروفایل id)
	    String profileId = BraviBex_2.getString("profile_id", "");
	    // The first analysis of a profile saves a snapshot. Later runs compare against that first
	    // snapshot, because it is written only when it is missing.
	    boolean hasFollowerKey = BraviBex_2.contains(profileId.concat("follower-unfollow"));
	    boolean hasFollowingKey = BraviBex_2.contains(profileId.concat("following-unfollow"));
	
	    if (hasFollowerKey && hasFollowingKey) {
	        // بارگذاری لیست‌های ذخیره شده
	        followersBefore = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(
	                BraviBex_2.getString(profileId.concat("follower-unfollow"), ""), 
	                new StoryListTypeToken().getType());
	
	        // followingBefore is parsed from JSON into maps, so its "id" values compare as strings
	        // just like the current lists.
	        followingBefore = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(
	                BraviBex_2.getString(profileId.concat("following-unfollow"), ""), 
	                new FileListTypeToken().getType());
	
	        // کسانی که تازه فالو کرده‌اید
	        try { follower.clear(); } catch (Exception e) {}
	        // Accounts you follow now that were not in the snapshot.
	        for (int i = 0; i < followings.size(); i++) {
	            HashMap<String, Object> item = followings.get(i);
	            if (!_CheckExistsListMap(followingBefore, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اید");
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        // کسانی که تازه فالو کرده اند (فالوور‌های تازه)
	        try { follower.clear(); } catch (Exception e) {}
	        // Followers now who were not in the snapshot.
	        for (int i = 0; i < followers.size(); i++) {
	            HashMap<String, Object> item = followers.get(i);
	            if (!_CheckExistsListMap(followersBefore, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اند");
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        // کسانی که تازه آنفالو کرده اید
	        try { follower.clear(); } catch (Exception e) {}
	        // Accounts in the snapshot that you no longer follow.
	        for (int i = 0; i < followingBefore.size(); i++) {
	            HashMap<String, Object> item = followingBefore.get(i);
	            if (!_CheckExistsListMap(followings, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اید");
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        // کسانی که تازه آنفالو کرده اند (فالوور‌های قبلی که دیده نمی‌شوند)
	        try { follower.clear(); } catch (Exception e) {}
	        // Snapshot followers who no longer follow you.
	        for (int i = 0; i < followersBefore.size(); i++) {
	            HashMap<String, Object> item = followersBefore.get(i);
	            if (!_CheckExistsListMap(followers, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اند");
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	    } else {
	        // ذخیره لیست فعلی برای آینده
	        BraviBex_2.edit().putString(profileId.concat("follower-unfollow"), 
	            new Gson().toJson(followers)).commit();
	
	        // With no snapshot, the current lists become the snapshot and the four change rows are
	        // added empty, so the row count and order are the same either way.
	        BraviBex_2.edit().putString(profileId.concat("following-unfollow"), 
	            new Gson().toJson(followings)).commit();
	
	        // کسانی که تازه فالو کرده
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اید");
	        follower = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new ItemListTypeToken().getType());
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اند");
	        follower = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new FolderListTypeToken().getType());
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اید");
	        follower = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new CacheListTypeToken().getType());
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اند");
	        follower = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new ThumbListTypeToken().getType());
	        add.put("data", new Gson().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	    }
	
	    // مشترک ها (پک مشترک بین فالوورها و فالوینگ ها)
	    try { follower.clear(); } catch (Exception e) {}
	    // Accounts in both lists. In the example this is {b}.
	    for (int i = 0; i < followers.size(); i++) {
	        HashMap<String, Object> item = followers.get(i);
	        if (_CheckExistsListMap(followings, "id", item.get("id").toString())) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "مشترک ها");
	    add.put("data", new Gson().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
	
	    // پست‌ها
	    add = new HashMap<>();
	    // The post count is taken from the profile header text with the word for "post" removed
	    // and trimmed, not from fetched data.
	    add.put("title", "پست ها");
	    follower = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new MediaListTypeToken().getType());
	    add.put("data", new Gson().toJson(follower));
	    add.put("count", Unfollow_CountPost.getText().toString()
	            .replace("پست", "")
	            .trim());
	    ListJobUnfollowYab.add(add);
	
	    // ذخیره کل ListJobUnfollowYab
	    BraviBex_2.edit().putString(BraviBex_2.getString("profile_id", "").concat("base-unfollow"), 
	        new Gson().toJson(ListJobUnfollowYab)).commit();
	
	    // نمایش به کاربر
	    TextNotRefreshDataUnfollowYab.setVisibility(View.GONE);
	    // The saved rows are what the unfollow tab shows at once on its next open.
	    Unfollow_list.setVisibility(View.VISIBLE);
	    Unfollow_list.setAdapter(new CountItemAdapter(ListJobUnfollowYab));
	}
	
	
	/**
	 * Shows the server's "alert_data" dialog. It uses the same fields as a notification but has no
	 * "top" section and no save-as-shown option. Boolean fields are cast directly and colors go
	 * through Color.parseColor, so missing or malformed values throw.
	 */
	public void _alertData(final HashMap<String, Object> _data) {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = getLayoutInflater();
		View convertView = (View) inflater.inflate(2131492894, null);
		alertDialog.setView(convertView);
		alertDialog.setCancelable((boolean)_data.get("cancelable"));
		final CardView cardview1 = (CardView) convertView.findViewById(2131296502);
		final LinearLayout linear2 = (LinearLayout) convertView.findViewById(2131296482);
		final ImageView imageview1 = (ImageView) convertView.findViewById(2131296696);
		final TextView textview2 = (TextView) convertView.findViewById(R.id.text);
		final TextView textview1 = (TextView) convertView.findViewById(R.id.title);
		final Button button2 = (Button) convertView.findViewById(2131296491);
		final Button button3 = (Button) convertView.findViewById(2131296492);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Glide.with(getApplicationContext()).load(Uri.parse(_data.get("cover").toString())).into(imageview1);
		textview1.setText(_data.get("title").toString());
		textview2.setText(_data.get("text").toString());
		button2.setText(_data.get("bt_1_text").toString());
		button3.setText(_data.get("bt_2_text").toString());
		textview1.setTextColor(Color.parseColor(_data.get("title_color").toString()));
		textview2.setTextColor(Color.parseColor(_data.get("text_color").toString()));
		button2.setBackgroundColor(Color.parseColor(_data.get("bt_1_color").toString()));
		button3.setBackgroundColor(Color.parseColor(_data.get("bt_2_color").toString()));
		if ((boolean)_data.get("bt_1")) {
			button2.setVisibility(View.VISIBLE);
		} else {
			button2.setVisibility(View.GONE);
		}
		if ((boolean)_data.get("bt_2")) {
			button3.setVisibility(View.VISIBLE);
		} else {
			button3.setVisibility(View.GONE);
		}
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if ((boolean)_data.get("bt_1_cancelable")) {
					alertDialog.dismiss();
				}
				if ((boolean)_data.get("bt_1_url")) {
					HoUrl.setAction(Intent.ACTION_VIEW   );
					HoUrl.setData( Uri.parse(_data.get("bt_url1").toString())
					);
					startActivity(HoUrl);
				}
				if ((boolean)_data.get("bt_1_exit")) {
					finishAffinity();
				}
			}
		});
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if ((boolean)_data.get("bt_2_cancelable")) {
					alertDialog.dismiss();
				}
				if ((boolean)_data.get("bt_2_url") ) {
					HoUrl.setAction(Intent.ACTION_VIEW   );
					HoUrl.setData( Uri.parse(_data.get("bt_url2").toString())
					);
					startActivity(HoUrl);
				}
				if ((boolean)_data.get("bt_2_exit")) {
					finishAffinity();
				}
			}
		});
		alertDialog.show();
	}
	public void _configLoginRubika(final HashMap<String, Object> _map) {
		// Logged-out users send empty strings for both fields, not leave them out.
		_map.put("auth", BraviBex_2.getString("auth", ""));
		_map.put("profile_id", BraviBex_2.getString("profile_id", ""));
	
	}
	
	
	public void _configRequest(final HashMap<String, Object> _data_body, final HashMap<String, Object> _map) {
		// Only "data_enc" goes into _map, so the server sees just the encrypted JSON of the body.
		data_enc = new Gson().toJson(_data_body);
		tmp_session = BraviBex_2.getString("config_pass", "");
		_map.put("data_enc", bravibex.util.EDUtil.INSTANCE.encrypt(data_enc, tmp_session));
	}
	/**
	 * While the dialog is showing, "disable" dismisses it and any other text only sets the
	 * progress; max and text are then ignored. For example, (100, 40, "x") on a shown dialog moves
	 * it to 40. Otherwise a new dialog is created with _text as its message.
	 */
	public void _getInfoPageDialog (final double _max, final double _progress, final String _text) {
		if (getInfoPagePDialog != null) {
			if (getInfoPagePDialog.isShowing()) {
				if (_text.equals("disable")) {
					getInfoPagePDialog.dismiss();
				}
				else {
					getInfoPagePDialog.setProgress((int)_progress);
				}
				return;
			}
			else {
				getInfoPagePDialog = new ProgressDialog(MainActivity.this);
			}
		}
		else {
			getInfoPagePDialog = new ProgressDialog(MainActivity.this);
		}
		getInfoPagePDialog.setTitle("آنفالویاب");
		getInfoPagePDialog.setMessage(_text);
		getInfoPagePDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		getInfoPagePDialog.setMax((int)_max);
		getInfoPagePDialog.setCancelable(true);
		getInfoPagePDialog.setCanceledOnTouchOutside(false);
		getInfoPagePDialog.show();
	}

	
	public void _logOutRubika () {
		// commit writes synchronously, so the login checks that follow already see the user as
		// logged out.
		BraviBex.edit().remove("auth").commit();
		BraviBex.edit().remove("profile_id").commit();
		icon_page.setVisibility(View.GONE);
		// Login is raised so that logging back in later triggers a page-list refresh in onStart.
		Login = true;
		add_ic.setVisibility(View.VISIBLE);
		name.setVisibility(View.GONE);
		TextLineBala.setVisibility(View.VISIBLE);
	}
	
	@Deprecated
	public float getDip(int input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		                                                input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Lists pagesMe in a bottom sheet with a logout action. Tapping a page commits its id as
	 * "profile_id" and raises CheckListProfileSetting. The dismissing task scheduled here gets the
	 * sheet and runs every 50 ms.
	 */
	public void _pageMeSetting () {
		final com.google.android.material.bottomsheet.BottomSheetDialog ProfileListSetting_bs = new com.google.android.material.bottomsheet.BottomSheetDialog(MainActivity.this);
		View bsView = getLayoutInflater().inflate(R.layout.print, null);
		ProfileListSetting_bs.setContentView(bsView);
		LinearLayout ProfileListSettingBar = (LinearLayout) bsView.findViewById(R.id.barProfileListSetting);
		LinearLayout ProfileListSettingMain = (LinearLayout) bsView.findViewById(R.id.mainProfileListSetting);
		LinearLayout main4Print = (android.widget.LinearLayout) bsView.findViewById(R.id.main4Print);
		TextView logout = (android.widget.TextView) bsView.findViewById(R.id.logout);
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_logOutRubika();
				ProfileListSetting_bs.dismiss();
			}
		});
		ProfileListSetting = new DialogDismissTimerTask(this, ProfileListSetting_bs);
		_timer.scheduleAtFixedRate(ProfileListSetting, (int)(0), (int)(50));
		ListView list = new ListView(this);
		list.setDivider(null);
		list.setDividerHeight(0);
		list.setLayoutParams(new AbsListView.LayoutParams(-1,-2));
		list.setAdapter(new ProfileListAdapter(pagesMe));
		((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
		// The list is built in code and added to a freshly inflated sheet, so each call has
		// exactly one list.
		main4Print.addView(list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4)
			{
				final int _position = _param3;
				BraviBex.edit().putString("profile_id", pagesMe.get((int)_position).get("id").toString()).commit();
				CheckListProfileSetting = true;
			}
		});
		ProfileListSetting_bs.show();
	}
	
	public void refreshDownloads(ArrayList<HashMap<String, Object>> downloads) {
		// A new layout manager and adapter each time, so the list scrolls back to the top after
		// every refresh.
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		listDownloadsShow.setLayoutManager(layoutManager);
		adapter = new DownloadsAdapter(MainActivity.this, downloads);
		listDownloadsShow.setAdapter(adapter);
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions whose value is true are kept, and they are returned as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	
	/**
	 * Both ends are included: min 1 and max 3 gives nextInt(3) + 1, which is 1, 2 or 3.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	public void marqueTextView (final TextView _tv, final String _text) {
		_tv.setText(_text);
		_tv.setSingleLine(true);
		_tv.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
		// A marquee scrolls only while its view is selected, so setSelected is needed.
		_tv.setSelected(true);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Typical case: coming back from the login screen with "auth" saved runs the refresh; an
		// ordinary resume does not, because Login is cleared here whenever "auth" exists.
		if (BraviBex.contains("auth")) {
			if (Login) {
				icon_page.setVisibility(View.VISIBLE);
				add_ic.setVisibility(View.GONE);
				name.setVisibility(View.VISIBLE);
				TextLineBala.setVisibility(View.GONE);
				
				navigation.getMenu().getItem(4).setChecked(true);
				LineHome.setVisibility(View.VISIBLE);
				
				LineStory.setVisibility(View.GONE);
				
				LineSearchPage.setVisibility(View.GONE);
				
				LineDownload.setVisibility(View.GONE);
				
				LineUnfollowChecker.setVisibility(View.GONE);
				_RefreshListPage();
			}
			Login = false;
		}
		else {
			// Without "auth" the header shows the add icon and title, for example right after
			// logout.
			icon_page.setVisibility(View.GONE);
			add_ic.setVisibility(View.VISIBLE);
			name.setVisibility(View.GONE);
			TextLineBala.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_main);
		// initialize must run before initializeLogic and onStart, since they use the views and
		// BraviBex set up there.
		initialize(_savedInstanceState);
		initializeLogic();
		// Ads are initialized after the UI is set up. Success and failure are only logged.
		TapsellPlus.initialize(this,"YOUR_TAPSELL_KEY", new TapsellPlusInitListener() {
			@Override
			public void onInitializeSuccess(AdNetworks adNetwork) {
				Log.d("onInitializeSuccess", adNetwork.name());
			}

			@Override
			public void onInitializeFailed(AdNetworks adNetwork, AdNetworkError adNetworkError) {
				Log.e("onInitializeFailed", "ad network: " + adNetwork.name() + ", error: " + adNetworkError.getErrorMessage());
			}
		});
	}
	
	// Treats a tunnel-like interface name (tun, ppp, pptp) of an interface that is up as an active VPN.
	public boolean isVpnActive () {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			String iface = "";
			for (NetworkInterface intf : interfaces) {
				if (intf.isUp()) {
					iface= intf.getName();
				}
				Log.d("DEBUG", "IFACE NAME: " + iface);
				if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
					return true;
				}
			}
		}
		catch (Exception e1) {
			e1.printStackTrace();
		}
		return false;
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}


    /**
     * Shows a post in a bottom sheet. The "offline" type plays a local file and offers sharing;
     * any other type shows remote media with title and caption tabs, browsing through multi-item
     * posts, and a download or copy button. For multi-item posts the shared fields post_list and
     * post_position hold the browsing state.
     */
    public void showPost(String type, String file, HashMap<String, Object> result, String mime, Activity activity) {


        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = getLayoutInflater().inflate(2131493006, null);
        bottomSheetDialog.setContentView(view);

        LinearLayout Main = view.findViewById(2131296482);


        LinearLayout info = view.findViewById(2131296614);
        LinearLayout Liner = view.findViewById(2131296487);
        LinearLayout captionLinear = view.findViewById(2131296486);
        LinearLayout left = view.findViewById(com.bumptech.glide.R.id.left);
        LinearLayout right = view.findViewById(com.bumptech.glide.R.id.right);
        LinearLayout prev_linear = view.findViewById(2131296466);
        LinearLayout next_linear = view.findViewById(2131297003);
        LinearLayout caption = view.findViewById(2131296469);
        LinearLayout actions = view.findViewById(2131296467);
        CardView cardview = view.findViewById(2131296505);
        Button Download = view.findViewById(2131296649);
        Button btnTitle = view.findViewById(2131296885);
        Button btnCaption = view.findViewById(2131296884);
        ImageView c_profile = view.findViewById(2131296627);
        ImageView profile = view.findViewById(2131296696);
        ImageView logo = view.findViewById(2131296629);
        ImageView ImageView = view.findViewById(2131296812);
        ImageView prev = view.findViewById(2131296468);
        ImageView next = view.findViewById(2131296777);
        ImageView close = view.findViewById(2131296624);
        VideoView VideoView = view.findViewById(2131296813);
        TextView description = view.findViewById(2131296501);
        TextView user = view.findViewById(2131297000);
        TextView like = view.findViewById(2131296658);
        TextView view2 = view.findViewById(2131297010);

        // The keyboard is hidden first so the sheet is not covered by it.
        View view_currentFocus = this.getCurrentFocus();
        if (view_currentFocus != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(view_currentFocus.getWindowToken(), 0);
            }
        }

        switch (type) {
            case "offline":


                // Local files have no navigation or caption, so those controls are hidden and only
                // the media and a share button remain. The offline branch does not read result.
                prev.setVisibility(View.GONE);


                info.setVisibility(View.GONE);

                next.setVisibility(View.GONE);


                captionLinear.setVisibility(View.GONE);

                if (mime.equals("video")) {
                    ImageView.setVisibility(View.GONE);

                    VideoView.setVideoURI(Uri.parse((file)));

                    VideoView.start();
                } else {
                    VideoView.setVisibility(View.GONE);

                    ImageView.setImageBitmap(FileUtils.decodeBitmap((file)));
                }
                Download.setText("اشتراک گذاری");

                Download.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View _view) {
                        bottomSheetDialog.dismiss();
                        Intent _intent = new Intent();
                        _intent.setAction(Intent.ACTION_SEND);
                        _intent.setType(mime.equals("video") ? "video/*" : "image/*");
                        _intent.putExtra(Intent.EXTRA_TEXT, "این فایل یک پست دانلود شده از روبیکا توسط برنامه روبینو پرو میباشد👇🏻\npostapp.example");
                        // The file is attached, through the app's FileProvider, as a stream next to
                        // the promotional text, so the chooser target receives both.
                        _intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".provider", new File(file)));
                        // The read grant lets the chosen app open the provider address without
                        // storage permission.
                        _intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(_intent, "روبینو پرو - اشتراک پست"));


                    }
                });

                Liner.setElevation(10);


                break;

            default:


                // Videos play straight from the address; images load through Glide.
                if (mime.equals("video")) {


                    ImageView.setVisibility(View.GONE);

                    VideoView.setVideoURI(Uri.parse((file)));

                    VideoView.start();
                } else {
                    VideoView.setVisibility(View.GONE);


                    Glide
                            .with(getApplicationContext())
                            .load((Uri.parse(file)))
                            .into(ImageView);
                }


                // The title button shows the download pane, and the caption button swaps it for
                // account details and turns the main button into "copy details". The darker color
                // marks the active tab.
                btnTitle.setText(result.get("title").toString());

                btnTitle.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View _view) {


                        captionLinear.setVisibility(View.GONE);


                        Liner.setVisibility(View.VISIBLE);

                        if ((boolean) result.get("multi")) {

                            // For multi-item posts the label counts from one. For example, index 1
                            // of 3 items shows 2 of 3.
                            Download.setText("دانلود " + (result.get("title").toString() + " " + (long) (post_position + 1) + " از " + (long) post_list.size()));
                        } else {
                            Download.setText("دانلود " + result.get("title").toString());
                        }
                        btnTitle.setBackgroundColor(0xFF494949);
                        btnCaption.setBackgroundColor(0xFF9E9E9E);
                    }
                });


                btnCaption.setText("مشخصات " + result.get("title").toString());


                btnCaption.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View _view) {
                        like.setText(result.get("like").toString());


                        view2.setText(result.get("views").toString());


                        user.setText(result.get("username").toString());


                        // Captions longer than 122 characters are cut and end in " ....". Shorter
                        // ones make substring throw, so the full caption is used.
                        try {
                            description.setText(result.get("caption").toString().substring(0, 122) + " ....");
                        } catch (Exception e) {

                            description.setText(result.get("caption").toString());
                        }
                        Glide
                                .with(getApplicationContext())
                                .load((Uri.parse("" + result.get("profile").toString())))
                                .into(profile);
                        captionLinear.setVisibility(View.VISIBLE);


                        Liner.setVisibility(View.GONE);

                        Download.setText("کپی مشخصات");

                        btnTitle.setBackgroundColor(0xFF9E9E9E);
                        btnCaption.setBackgroundColor(0xFF494949);
                    }
                });


                Glide
                        .with(getApplicationContext())
                        .load((Uri.parse("" + result.get("profile").toString())))
                        .into(profile);


                if ((boolean) result.get("multi")) {


                    // post_position is a shared field, so each sheet starts again at the first
                    // item.
                    post_position = 0;


                    // "file_list" entries become post_list, and each needs "file" and "mime". Prev
                    // starts invisible because the sheet opens on the first item.
                    post_list = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(result.get("file_list")), new ListingTypeToken().getType());
                    next.setVisibility(View.VISIBLE);


                    prev.setVisibility(View.INVISIBLE);


                    next.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View _view) {


                            post_position++;

                            // Next hides at the last index. With three items, moving to index 2
                            // hides it, and prev becomes visible after any forward step.
                            if (!(post_position == (double) (post_list.size() - 1))) {


                                next.setVisibility(View.VISIBLE);
                            } else {


                                next.setVisibility(View.INVISIBLE);
                            }


                            prev.setVisibility(View.VISIBLE);


                            if (post_list.get((int) post_position).get("mime").toString().equals("video")) {


                                ImageView.setVisibility(View.GONE);

                                VideoView.setVisibility(View.VISIBLE);

                                VideoView.setVideoURI(Uri.parse(post_list.get((int) post_position).get("file").toString()));

                                VideoView.start();
                            } else {


                                VideoView.setVisibility(View.GONE);

                                ImageView.setVisibility(View.VISIBLE);


                                Glide
                                        .with(getApplicationContext())
                                        .load((Uri.parse("" + post_list.get((int) post_position).get("file").toString())))
                                        .into(ImageView);
                            }

                            Download.setText("دانلود " + (result.get("title").toString() + " " + (long) (post_position + 1) + " از " + (long) post_list.size()));
                        }
                    });


                    prev.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View _view) {


                            // Moving back always makes next visible again, and prev hides on
                            // reaching index 0.
                            post_position--;

                            next.setVisibility(View.VISIBLE);

                            if (!(post_position == 0)) {


                                prev.setVisibility(View.VISIBLE);
                            } else {


                                prev.setVisibility(View.INVISIBLE);
                            }


                            if (post_list.get((int) post_position).get("mime").toString().equals("video")) {


                                VideoView.setVisibility(View.VISIBLE);


                                ImageView.setVisibility(View.GONE);

                                VideoView.setVideoURI(Uri.parse(post_list.get((int) post_position).get("file").toString()));

                                VideoView.start();
                            } else {


                                VideoView.setVisibility(View.GONE);

                                ImageView.setVisibility(View.VISIBLE);


                                Glide
                                        .with(getApplicationContext())
                                        .load((Uri.parse("" + post_list.get((int) post_position).get("file").toString())))
                                        .into(ImageView);
                            }

                            Download.setText("دانلود " + (result.get("title").toString() + " " + (long) (post_position + 1) + " از " + (long) post_list.size()));
                        }
                    });
                } else {
                    next.setVisibility(View.GONE);


                    prev.setVisibility(View.GONE);
                }

                close.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog));

                Download.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View _view) {

                        // The loaded avatar is stored as Base64 PNG under "base64", which travels
                        // with result into the saved history entry so the downloads list can show
                        // it offline. Any failure stores "".
                        try {
                            if (profile.getDrawable() instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) profile.getDrawable()).getBitmap();
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                encoded = encoded.trim();
                                result.put("base64", encoded);
                            }
                        } catch (Exception e) {
                            result.put("base64", "");
                        }

                        // When the download pane is visible the button downloads; otherwise it
                        // copies the account name and caption to the clipboard.
                        if (Liner.getVisibility() == View.VISIBLE) {


                            // The ad callbacks do nothing, so the download below starts at once
                            // whether or not the ad is shown.
                            TapsellPlus.requestRewardedVideoAd(MainActivity.this, "YOUR_TAPSELL_ZONE_ID", new AdRequestCallback() {
                                @Override
                                public void response(TapsellPlusAdModel adModel) {
                                    super.response(adModel);
                                    String responseId = adModel.getResponseId();


                                    TapsellPlus.showRewardedVideoAd(MainActivity.this, responseId, new AdShowListener() {

                                        @Override
                                        public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                            super.onOpened(tapsellPlusAdModel);
                                        }

                                        @Override
                                        public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                                            super.onClosed(tapsellPlusAdModel);
                                        }

                                        @Override
                                        public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                                            super.onRewarded(tapsellPlusAdModel);
                                        }

                                        @Override
                                        public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                            super.onError(tapsellPlusErrorModel);
                                        }
                                    });
                                }

                                @Override
                                public void error(String message) {

                                }
                            });
                            if ((boolean) result.get("multi")) {


                                result.remove("file_post");


                                // Multi-item names are the id, "_" and the index; single posts use
                                // "_1". For example id "42" at index 2 gives "42_2". The sheet
                                // stays open for multi-item posts so more items can be saved.
                                filename = result.get("id").toString().concat("_".concat(String.valueOf((long) post_position)));


                                // The lower-cased mime decides the extension when DownloadTask
                                // finishes.
                                MainActivity.this.type = post_list.get((int) post_position).get("mime").toString().toLowerCase();

                                _aminDL("/RubinoPro/", post_list.get((int) post_position).get("file").toString());
                            } else {

                                bottomSheetDialog.dismiss();

                                filename = result.get("id").toString().concat("_1");


                                MainActivity.this.type = result.get("mime").toString().toLowerCase();

                                _aminDL("/RubinoPro/", result.get("file").toString());
                            }
                        } else {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("clipboard", "نام کاربری : ".concat(result.get("username").toString().concat("\n").concat("کپشن پست :\n".concat(result.get("caption").toString()))));
                            clipboard.setPrimaryClip(clip);
                            ToastHelper.showMessage(getApplicationContext(), "مشخصات کپی شد");
                        }
                    }
                });

                // Clicking the title tab at the start sets the button label and tab colors before
                // the sheet is shown.
                btnTitle.performClick();

                Liner.setElevation(10);

                captionLinear.setElevation(10);
                break;
        }

        bottomSheetDialog.show();

    }


    /**
     * Picks the largest unit whose value is greater than 1 and formats it to two decimals. 1536
     * bytes gives "1.50 KB". Exactly 1024 bytes is not above 1 MB, so it gives "1.00 KB". Values
     * under 1 KB stay in KB, so 500 bytes gives "0.49 KB".
     */
    public String size(final double a) {
        String result = "";


        final double KB = (a / 1024);


        final double MB = (a / (1024 * 1024));


        // 1024 * 1024 * 1024 is 1073741824, which still fits in an int, so the divisor does not
        // overflow.
        final double GB = (a / (1024 * 1024 * 1024));


        final DecimalFormat two_decimal = new DecimalFormat("0.00");
        if (GB > 1) {
            result = two_decimal.format(GB).concat(" GB");
        } else {
            if (MB > 1) {
                result = two_decimal.format(MB).concat(" MB");
            } else {
                if (KB > 1) {
                    result = two_decimal.format(KB).concat(" KB");
                } else {

                    result = two_decimal.format(KB).concat(" KB");
                }
            }
        }


        return result;
    }
    /**
     * Grid of post covers for the bookmark section. Binding the last cell can request the next
     * page, and a tap opens the post sheet.
     */
    public final class PostGridAdapter extends BaseAdapter {


        public final ArrayList<HashMap<String, Object>> items;


        public PostGridAdapter(final ArrayList<HashMap<String, Object>> post) {
            items = post;
        }


        @Override
        public final int getCount() {
            return items.size();
        }


        @Override
        public final Object getItem(final int position) {
            return items.get(position);
        }


        @Override
        public final long getItemId(final int position) {
            return position;
        }


        @Override
        public final View getView(final int position, final View view, final ViewGroup viewGroup) {


            final LayoutInflater inflater = getLayoutInflater();
            // A recycled view is reused as is, so every field and listener below is set again on
            // each bind.
            final View view_ = view != null ? view : inflater.inflate(2131492895, null);
            CardView CardView = view_.findViewById(2131296502);
            LinearLayout linear = view_.findViewById(2131296464);
            ImageView image = view_.findViewById(2131296728);
            LinearLayout mime_linear = view_.findViewById(2131296470);
            ImageView mime = view_.findViewById(2131296992);


            mime.setImageResource(items.get(position).get("mime").toString().equals("video") ? 2131165476 : 2131165385);


            mime.setImageTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{0xFFFFFFFF, 0xFFFFFFFF}));


            Glide
                    .with(getApplicationContext())
                    .load((Uri.parse("" + items.get(position).get("file_cover").toString())))
                    .into(image);


            // Near the end of a long bookmark list, load the next page
            if (position == (double) (items.size() - 1) && 18 < items.size() && GetBookMark) {


                // Paging runs only when the last cell binds, the grid holds more than 18 items and
                // GetBookMark is on. The last item's id becomes the next-page id, and Position
                // records a spot three cells earlier.
                Position = (double) (position - 3);


                _LoadingGetPost(true);


                _GetBookmarkedPost(items.get(position).get("id").toString());
            }


            linear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View _view) {


                    // The tapped item becomes the shared result, so a later download from the
                    // sheet reads this post's fields.
                    result = items.get((int) position);

                    showPost(items.get((int) position).get("type").toString(), items.get((int) position).get("file").toString(), result, items.get((int) position).get("mime").toString(), MainActivity.this);
                }
            });

            return view_;
        }
    }

    /**
     * Cards for the unfollow analysis rows, each showing a title and a count.
     */
    public final class CountItemAdapter extends BaseAdapter {


        public final ArrayList<HashMap<String, Object>> items;


        public CountItemAdapter(final ArrayList<HashMap<String, Object>> infos) {
            items = infos;
        }


        @Override
        public final int getCount() {
            return items.size();
        }


        @Override
        public final Object getItem(final int position) {
            return items.get(position);
        }


        @Override
        public final long getItemId(final int position) {
            return position;
        }


        @Override
        public final View getView(final int position, final View view, final ViewGroup viewGroup) {


            final LayoutInflater inflater = getLayoutInflater();
            final View view_ = view != null ? view : inflater.inflate(2131492985, null);


            CardView cardview = view_.findViewById(2131296482);


            LinearLayout left = view_.findViewById(2131296661);


            LinearLayout right = view_.findViewById(2131296669);


            TextView title = view_.findViewById(R.id.title);


            LinearLayout circle = view_.findViewById(2131296824);


            TextView count = view_.findViewById(2131296535);


            count.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), Typeface.BOLD);


            final GradientDrawable gradientDrawable = new RoundedBackgroundDrawable();
            gradientDrawable.setCornerRadius(25);
            gradientDrawable.setStroke(2, 0xFF414141);
            gradientDrawable.setColor(0xFFFFFFFF);
            circle.setBackground(gradientDrawable);


            count.setText(items.get((int) position).get("count").toString());

            title.setText(items.get((int) position).get("title").toString());


            cardview.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View _view) {


                    // The row's JSON list goes through preferences under "data-intent" rather than
                    // as an intent extra. commit makes sure it is written before UnfollowActivity
                    // starts.
                    BraviBex_2.edit().putString("data-intent", items.get((int) position).get("data").toString()).commit();


                    GoUnfollow.setClass(getApplicationContext(), UnfollowActivity.class);
                    startActivity(GoUnfollow);
                }
            });

            return view_;
        }
    }
	
	/**
	 * Horizontal row of story avatars. A tap asks for that account's stories.
	 */
	public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public StoryListAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			View _v = getLayoutInflater().inflate(R.layout.slide_story, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear4 = _view.findViewById(R.id.linear4);
			CircleImageView circleimageview3 = _view.findViewById(R.id.photo);
			TextView textview1 = _view.findViewById(R.id.username);
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
					RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
			);
			// Binding replaces the match-parent width set at creation with wrap-content, so each
			// avatar takes only its own width.
			_view.setLayoutParams(lp);
			textview1.setVisibility(View.GONE);
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("profile").toString())).into(circleimageview3);
			linear4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Bio is passed as "" and is left out of the request. The account id becomes
					// "target" and "getStoryOfList" the callback.
					_GetStories(_data.get((int) (_position)).get("username").toString(), "", _data.get((int) (_position)).get("profile").toString(), "getStoryOfList", _data.get((int) (_position)).get("id").toString());
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Search results and search history share this adapter. History rows are marked by a "history"
	 * key and carry the avatar as Base64 text instead of an address.
	 */
	public final class UserListAdapter extends BaseAdapter {

		public final ArrayList<HashMap<String, Object>> items;

		public UserListAdapter(ArrayList<HashMap<String, Object>> items) {
			this.items = items;
		}

		@Override
		public final int getCount() {
			return (int)items.size();
		}

		@Override
		public final Object getItem(final int position) {
			return (HashMap<String, Object>) items.get(position);
		}

		@Override
		public final long getItemId(final int position) {
			return position;
		}

		@Override
		public final View getView(final int position, final View view, final ViewGroup parent) {
			final LayoutInflater inflater = getLayoutInflater();
			View _view = view;
			if (_view == null) {
					_view = inflater.inflate(R.layout.search_res_list, null);
			};

		final CardView cardview1 = _view.findViewById(R.id.cardview1);
		final LinearLayout linear4 = _view.findViewById(R.id.linear4);
		final LinearLayout linear5 = _view.findViewById(R.id.page);
		final CircleImageView photo = _view.findViewById(R.id.photo);
		final TextView username = _view.findViewById(R.id.username);
		final TextView name = _view.findViewById(R.id.name);
			
			username.setText(items.get((int)position).get("username").toString());
			marqueTextView(name, items.get((int)position).get("name").toString());
			// History avatars are decoded locally, so they show without a network request.
			if (items.get((int)position).containsKey("history")) {
				byte [] encodeByte = Base64.decode(items.get((int)position).get("profile").toString(), Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
				photo.setImageDrawable(new BitmapDrawable(bitmap));
			}
			else {
				Glide.with(getApplicationContext()).load(Uri.parse(items.get((int)position).get("profile").toString())).into(photo);
			}
			linear4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Only live search results are saved to history, and an account already saved
					// (same id) is not added again.
					if (!items.get((int)position).containsKey("history")) {
						try {
							addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(BraviBex_2.contains("history_search") ? BraviBex_2.getString("history_search", "") : "[]", new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						}
						catch (Exception e) {
							addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						}
						CheckListProfileSetting = false;
						for(int _repeat4 = 0; _repeat4 < (int)(addList.size()); _repeat4++) {
							if (items.get((int)position).get("id").toString().equals(addList.get((int)_repeat4).get("id").toString())) {
								CheckListProfileSetting = true;
							}
						}
						if (!CheckListProfileSetting) {
							// add refers to the row's own map, so the row itself gains "history"
							// and a Base64 "profile". If the avatar has not finished loading, the
							// entry is saved with its address and no "history" key.
							add = items.get((int)position);
							if (photo.getDrawable() instanceof BitmapDrawable) {
								
								add.put("history", "ok");
								Bitmap bb = ((BitmapDrawable)photo.getDrawable()).getBitmap();
								ByteArrayOutputStream bos = new ByteArrayOutputStream();
								BitmapFactory.Options options = new BitmapFactory.Options();
								options.inPreferredConfig = Bitmap.Config.ARGB_8888;
								bb.compress(Bitmap.CompressFormat.PNG, 100, bos);
								byte[] bytes = bos.toByteArray();
								add.put("profile", Base64.encodeToString(bytes, Base64.DEFAULT).trim());
								
							}
							addList.add(add);
							BraviBex_2.edit().putString("history_search", new Gson().toJson(addList)).commit();
						}
						
					}
					GoInfoPage.putExtra("username", items.get((int)position).get("username").toString());
					GoInfoPage.putExtra("name", items.get((int)position).get("name").toString());
					GoInfoPage.putExtra("profile", items.get((int)position).get("profile").toString());
					GoInfoPage.putExtra("id", items.get((int)position).get("id").toString());
					GoInfoPage.setClass(getApplicationContext(), InfopageActivity.class);
					startActivity(GoInfoPage);
				}
			});
			return _view;
		};
	}
	
	/**
	 * Rows for the download history. The online tab (position other than 1) shows post details,
	 * and the offline tab shows the local file with its size. Binding an offline row whose file is
	 * missing removes that row and rewrites ".list2".
	 */
	public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {
		final ArrayList<HashMap<String, Object>> localDataSet;
		final MainActivity activity = MainActivity.this;

		public DownloadsAdapter(Context context, ArrayList<HashMap<String, Object>> _arr) {

			localDataSet = _arr;
		}

    public class ViewHolder extends RecyclerView.ViewHolder {

      public ViewHolder(@NonNull final View itemView) {
			super(itemView);
		   }
	 }

    @Override
	@NonNull
	public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		final View itemView = getLayoutInflater().inflate(R.layout.offline_cardview, null);

		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row is full width.
		itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

		return new ViewHolder(itemView);
    }

	@Override
	public int getItemCount() {
		return localDataSet.size();
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
		HashMap<String, Object> item = localDataSet.get(position);

			View _view = holder.itemView;

				final CardView body = _view.findViewById(R.id.body);
				final CardView secondCard = _view.findViewById(R.id.second_card);
				final LinearLayout linear2 = _view.findViewById(R.id.linear4);
				final CardView cardview6 = _view.findViewById(R.id.cardview6);
				final LinearLayout page = _view.findViewById(R.id.page);
				final LinearLayout top = _view.findViewById(R.id.top);
				final LinearLayout bot = _view.findViewById(R.id.bot);
				final ImageView loading_icon = _view.findViewById(R.id.loading_icon);
				final LinearLayout linear5 = _view.findViewById(R.id.linear5);
				final ImageView offline_image_mime_icon = _view.findViewById(R.id.offline_image_mime_icon);
				final LinearLayout linear6 = _view.findViewById(R.id.linear6);
				final TextView left_text = _view.findViewById(R.id.left_text);
				final LinearLayout linear8 = _view.findViewById(R.id.linear8);
				final TextView rigth_text = _view.findViewById(R.id.rigth_text);
				final ImageView share_icon = _view.findViewById(R.id.share_icon);
				final LinearLayout linear3 = _view.findViewById(R.id.linear3);
				final CardView cardview5 = _view.findViewById(R.id.cardview5);
				final LinearLayout linear7 = _view.findViewById(R.id.linear7);
				final LinearLayout linear10 = _view.findViewById(R.id.linear10);
				final LinearLayout linear11 = _view.findViewById(R.id.linear11);
				final ImageView imageview4 = _view.findViewById(R.id.imageview4);
				final LinearLayout linear12 = _view.findViewById(R.id.linear12);
				final ImageView img_multi_image = _view.findViewById(R.id.img_multi_image);
				final LinearLayout linear13 = _view.findViewById(R.id.linear13);
				final ImageView ico_repost = _view.findViewById(R.id.ico_repost);
				final LinearLayout linear14 = _view.findViewById(R.id.linear14);
				final TextView caption_repost = _view.findViewById(R.id.caption_repost);
				final CircleImageView avatar_pofile_page_downloader = _view.findViewById(R.id.photo);
				final TextView username = _view.findViewById(R.id.username);
				final TextView name = _view.findViewById(R.id.post_title);


					try {
					if (positionTabDownload != 1) {
						{
							body.setVisibility(View.GONE);
							secondCard.setVisibility(View.VISIBLE);
							 // "option" is the post map saved by _SaveDownload. Re-parsing it
							 // gives a fresh map for this row.
							 HashMap PostDetails = (HashMap<String, Object>)new Gson().fromJson(new Gson().toJson(item.get("option")), new TypeToken<HashMap<String, Object>>(){}.getType());
							 // The local file is shown when it exists; otherwise the remote cover
							 // saved in "option" is shown.
							 if (bravibex.util.FileUtil.INSTANCE.fileExists(item.get("url").toString())) {
								 if (!item.get("mime").toString().equals("video")) {
									 imageview4.setImageBitmap(FileUtils.decodeBitmap(item.get("url").toString()));
								 }
								 else {
									 Glide.with(getApplicationContext()).load(Uri.parse("file://".concat(item.get("url").toString()))).into(imageview4);
								 }
							 }
							 else {
								 Glide.with(getApplicationContext()).load(Uri.parse(PostDetails.get("file_cover").toString())).into(imageview4);
							 }
							 if ((boolean) PostDetails.get("multi")) {
								 img_multi_image.setVisibility(View.VISIBLE);
							 }
							 else {
								 img_multi_image.setVisibility(View.GONE);
							 }
							 
							int[][] states3 = new int[][]{
							new int[]{-android.R.attr.state_pressed},
							new int[]{android.R.attr.state_pressed}
							};
							int[] colors3 = new int[]{
							0xFFFA6E5E,
							0xFFFA6E5E,
							};
							ColorStateList csl3 = new ColorStateList(states3,colors3);
							ico_repost.setImageTintList(csl3);
							 
							 name.setText(PostDetails.get("title").toString());
							 try {
								 // A missing "base64" key throws and an empty one skips decoding,
								 // and both show the default avatar.
								 if (!PostDetails.get("base64").toString().isEmpty()) {
									 byte [] encodeByte = Base64.decode(PostDetails.get("base64").toString(), Base64.DEFAULT);
									 Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
									 avatar_pofile_page_downloader.setImageDrawable(new BitmapDrawable(bitmap));
								 }
								 else {
									 avatar_pofile_page_downloader.setImageResource(R.drawable.me);
								 }
							 } catch(Exception e) {
								 avatar_pofile_page_downloader.setImageResource(R.drawable.me);
							 }
							 marqueTextView(username, PostDetails.get("username").toString());
							 try {
								 // Captions are cut to 50 characters. Shorter ones make substring
								 // throw and are shown in full.
								 caption_repost.setText(PostDetails.get("caption").toString().substring((int)(0), (int)(50)));
							 } catch(Exception e) {
								 caption_repost.setText(PostDetails.get("caption").toString());
							 }
							 ico_repost.setOnClickListener(new DownloadsItemClickListener(DownloadsAdapter.this, PostDetails, item, position));
						}
					}
					else {
						{
							int[][] states = new int[][]{
							new int[]{-android.R.attr.state_pressed},
							new int[]{android.R.attr.state_pressed}
							};
							int[] colors = new int[]{
							0xFFFA6E5E,
							0xFFFA6E5E,
							};
							ColorStateList csl = new ColorStateList(states,colors);
							share_icon.setImageTintList(csl);
							int[][] states1 = new int[][]{
							new int[]{-android.R.attr.state_pressed},
							new int[]{android.R.attr.state_pressed}
							};
							int[] colors1 = new int[]{
							0xFFFFFFFF,
							0xFFFFFFFF,
							};
							ColorStateList csl1 = new ColorStateList(states1,colors1);
							offline_image_mime_icon.setImageTintList(csl1);
							
							if (bravibex.util.FileUtil.INSTANCE.fileExists(item.get("url").toString())) {
								if (!item.get("mime").toString().equals("video")) {
									offline_image_mime_icon.setImageResource(R.drawable.ic_image);
									loading_icon.setImageBitmap(FileUtils.decodeBitmap(item.get("url").toString()));
								}
								else {
									offline_image_mime_icon.setImageResource(R.drawable.multimedia);
									Glide.with(getApplicationContext()).load(Uri.parse("file://".concat(item.get("url").toString()))).into(loading_icon);
								}
								// Size is shown in MB cut to five characters. 1,500,000 bytes is
								// 1.430511474609375 MB, shown as "1.430MB", while 3,145,728 bytes
								// is "3.0MB" and is shown uncut.
								long bytes = new File(item.get("url").toString()).length();
								double kilobytes = bytes / 1024.0;
								double megabytes = kilobytes / 1024;
								if (5 >= String.valueOf(megabytes).length()) {
									rigth_text.setText(String.valueOf(megabytes).concat("MB"));
								}
								else {
									rigth_text.setText(String.valueOf(megabytes).substring((int) (0), (int) (5)).concat("MB"));
								}
								left_text.setText(new File(item.get("url").toString()).getName());
								// Offline rows pass the shared add map as result, which the
								// offline branch of showPost does not read.
								linear2.setOnClickListener(v -> showPost(
										"offline",
										item.get("url").toString(),
										add,
										item.get("mime").toString(),
										MainActivity.this));
								share_icon.setOnClickListener(v -> showPost(
										"offline",
										item.get("url").toString(),
										add,
										item.get("mime").toString(),
										MainActivity.this));
								body.setVisibility(View.VISIBLE);
							}
							else {
								// The file is gone, so its row is dropped, the remaining list is
								// written back as "offline" and the list is rebuilt, all while
								// binding.
								body.setVisibility(View.VISIBLE);
								if (bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/BraviBex/.list2")) {
									try {
										add = (HashMap<String, Object>)new Gson().fromJson(FileUtils.readList(), new TypeToken<HashMap<String, Object>>(){}.getType());
									} catch (Exception e) {
										add = new HashMap<>();
									}
								}
								else {
									add = new HashMap<>();
								}
								try {
									localDataSet.remove(position);
								} catch (Exception e) {
								}
								add.put("offline", localDataSet);
								FileUtils.writeFile("/storage/emulated/0/BraviBex/.list2", new Gson().toJson(add));
								refreshDownloads(localDataSet);
							}
							secondCard.setVisibility(View.GONE);
						}
					}
				} catch(Exception e) {
						// Any failure while binding hides both cards, so a broken entry takes no
						// space.
						body.setVisibility(View.GONE);
						secondCard.setVisibility(View.GONE);
				}
		}

	}

	public final class ProfileListAdapter extends BaseAdapter {
		public final ArrayList<HashMap<String, Object>> items;

		public ProfileListAdapter (ArrayList<HashMap<String, Object>> arr) {items = arr;}
		@Override
		public final int getCount() {return items.size();}
		@Override
		public final Object getItem (final int _index) {return items.get(_index);}
		@Override
		public final long getItemId (final int _index) {return _index;}
		@Override
		public final View getView (final int _position, View _v, final ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View _view = (_v != null) ? _v : _inflater.inflate(R.layout.profile_item ,null);

			final LinearLayout linjegar0 = (LinearLayout)_view.findViewById(R.id.linredistri);
			final LinearLayout linear1 = (LinearLayout)_view.findViewById(R.id.linear1);
			final ImageView im_profile = (ImageView)_view.findViewById(R.id.im_profile);
			final TextView tv_profile = (TextView)_view.findViewById(R.id.tv_profile);
			final RadioButton radio_profile = (RadioButton)_view.findViewById(R.id.radio_profile);
			final RadioGroup radio = (RadioGroup)_view.findViewById(
					androidx.appcompat.R.id.radio);

			tv_profile.setText(items.get((int)_position).get("username").toString());
			Glide.with(getApplicationContext()).load(Uri.parse(items.get((int)_position).get("profile").toString())).into(im_profile);
			// only the currently selected profile shows its radio button
			if (BraviBex_2.getString("profile_id", "").equals(items.get((int)_position).get("id").toString())){
				radio_profile.setChecked(true);
				radio_profile.setVisibility(View.VISIBLE);
			} else {
				radio_profile.setVisibility(View.GONE);
			}
			return _view;
		}
	}
	/**
	 * Downloads one address into dPath + filename + "-BraviBex", resuming from bytes already on
	 * disk, and gives the finished file its extension. dPath and filename are read from fields
	 * while the task runs, so they must stay unchanged until it ends.
	 */
	public final class DownloadTask extends AsyncTask<String, Integer, String>{
		final MainActivity mainActivity = MainActivity.this;

		@Override
		public final String doInBackground(String... voids) {
			InputStream input = null;
			OutputStream output = null;
			HttpURLConnection connection = null;
			try {

				URL url = new URL(voids[0]);
				connection = (HttpURLConnection) url.openConnection();
				Log.d("status", "ReadTimeOut: " + connection.getReadTimeout() + "ConnectTimeOut: " + connection.getConnectTimeout());
				long incomplete = isIncomplete();
				// resume a partially downloaded file
				if(incomplete > 0){
					// Example: 400,000 bytes on disk asks for "bytes=400000-" and total starts at
					// 400,000.
					connection.setRequestProperty("Range", "bytes=" + incomplete + '-');
					total = incomplete;

				}
				connection.connect();

				// Only 200 (full file) and 206 (partial content) are accepted. Any other code is
				// returned as an error text, which onPostExecute shows.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
					return "Server returned HTTP " + connection.getResponseCode()
							+ " " + connection.getResponseMessage();
				}


				// A 200 reply to a range request means the server sends the whole file again, so
				// the resume offset and count are reset and the file is overwritten.
				if (incomplete > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					incomplete = 0;
					total = 0;
				}
				int fileLength = connection.getContentLength();
				// For a 206 reply Content-Length covers only the rest. Continuing the example,
				// 600,000 more bytes gives a maximum of 1,000,000.
				totalSize = (int) incomplete + fileLength;
				input = connection.getInputStream();
				// Opened in append mode only when resuming, so a ranged (206) response is added
				// after the bytes kept from an earlier attempt.
				output = new FileOutputStream(dPath + filename + "-BraviBex", incomplete > 0);

				// Reads in 4 KB chunks. A Content-Length of -1 means the size is unknown, and then
				// no progress is published.
				byte data[] = new byte[4096];


				while ((count = input.read(data)) != -1) {
					// Cancellation is checked once per chunk. Returning null after a cancel leads
					// to onCancelled instead of onPostExecute, and the partial file stays on disk
					// so a later start can resume.
					if (isCancelled()) {
						input.close();
						return null;
					}
					total += count;

					if (fileLength > 0)
						publishProgress((int) total);
					output.write(data, 0, count);

				}
			} catch (Exception e) {
				// Failures are returned as text rather than thrown, so onPostExecute can report
				// them.
				return e.toString();
			} finally {
				try {
					if (output != null)
						output.close();
					if (input != null)
						input.close();
				} catch (IOException ignored) {
				}

				if (connection != null)
					connection.disconnect();
			}
			return null;
		}

		@Override
		public final void onCancelled() {
			super.onCancelled();
			// The partial file is kept and no rename happens, so the next _aminDL call resumes
			// from it.
			asytaskFinished = true;
			Pro = 24;
		}
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// status 1 marks the download as running, which _aminDL checks before starting
			// another.
			asytaskFinished = false;
			status = 1;
			PROCESS = new ProgressDialog(MainActivity.this );
			PROCESS.setTitle("دانلود");
			PROCESS.setMessage("در حال دانلود لطفاً منتظر باشید");
			// The dialog cannot be dismissed by the user. It stays until other code closes it.
			PROCESS.setCancelable(false);
			PROCESS.setCanceledOnTouchOutside(false);
			PROCESS.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			PROCESS.show();
			Timer = new DownloadTimerTask(this);
			_timer.scheduleAtFixedRate(Timer, 0, 100);
			// A marker file holding the address is written next to the download, for example
			// ".42_1l-BraviBex" for filename "42_1". It is removed only on success, so it stays
			// after a failure or a cancel.
			FileUtils.writeFile(dPath + "." + filename + "l-BraviBex", url);

		}

		@Override
		public final void onProgressUpdate(Integer... prog) {
			super.onProgressUpdate(prog);
			PROCESS.setProgress((int) prog[0]);
			// The maximum is set again on every update from totalSize, which doInBackground fills
			// before the first chunk.
			PROCESS.setMax(totalSize);
		}

		@Override
		public final void onPostExecute(String result) {
			asytaskFinished = true;
			// An error text is shown and also copied to the clipboard. The partial file and marker
			// are kept.
			if (result != null) {
				status = 4;
				Pro = 23;
				ToastHelper.showMessage(getApplicationContext(), "Download error: " + result);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clipboard", result);
                clipboard.setPrimaryClip(clip);
			} else {
				status = 2;
				Pro = 22;
				bravibex.util.FileUtil.INSTANCE.deleteFile(dPath + "." + filename + "l-BraviBex");
				if (type.equals("video")) {
					// The temporary "-BraviBex" file keeps its name until success, then gets an
					// extension chosen by type: ".mp4" for "video", ".png" for anything else.
					new File(dPath + filename + "-BraviBex").renameTo(new File(dPath, (filename + ".mp4")));
				} else {
					new File(dPath + filename + "-BraviBex").renameTo(new File(dPath, (filename + ".png")));
				}
			}
		}
	}
}
