package BraviBex.ir;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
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

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import json.JsonCodec;

public class MainActivity extends AppCompatActivity {
    private LinearLayout BackTapBala;
    private CardView BalaSearch;
    private LinearLayout BodyBalaUnfollow;
    private LinearLayout Download_Body;
    private TextView Download_TextHelp;
    private LinearLayout Home_Body;
    private LinearLayout Home_BoxDownload;
    private Button Home_ButtonDownload;
    private ImageView Home_IcShorteCutDownloaderOffline;
    private LinearLayout Home_LineCaptionShorteCutDownloaderOffline;
    private LinearLayout Home_LineIcShorteCutDownloaderOffline;
    private LinearLayout Home_LineShorteCutDownloaderOffline;
    private ImageView Home_Paste;
    private TextView Home_TextGoHelp;
    private TextView Home_TextShorteCutDownloaderOffline;
    private TextView Home_TitleShorteCutDownloaderOffline;
    private ImageView Home_Unpaste;
    private EditText Home_UrlText;
    private CardView LineBala;
    private CardView LineBalaDowload;
    private LinearLayout LineBalaDowloadBack;
    private LinearLayout LineDownload;
    private LinearLayout LineHome;
    private LinearLayout LineSearchPage;
    private LinearLayout LineStory;
    private LinearLayout LineUnfollowChecker;
    private LinearLayout LinerBalaSearch;
    ProgressBar LoadingForGetListStory;
    ProgressBar LoadingUnfollow;
    private LinearLayout Notfile;
    SharedPreferences BraviBex_2;
    private LinearLayout Search_BackTextSaerch;
    private LinearLayout Search_Body;
    private Button Search_ButtonLogin;
    private TextView Search_HestoryText;
    private ImageView Search_IcSaerch;
    ListView Search_List;
    private LinearLayout Search_Login;
    TextView Search_NotResultForSearch;
    ProgressBar Search_ProgressSearchPages;
    private TextView Search_TextLogin;
    private EditText Search_TextSaerch;
    private ApiService Server;
    private LinearLayout Service_BackTitle;
    private LinearLayout Service_BackTitleStoryText;
    private LinearLayout Service_Body;
    private Button Service_ButtonLogin;
    private ImageView Service_IcMoreUsersText;
    private LinearLayout Service_Login;
    private ImageView Service_MoreImage;
    private TextView Service_MoreText;
    private TextView Service_MoreUsersText;
    private TextView Service_StoryText;
    private TextView Service_TextLogin;
    private TextView Service_TitlePostsSave;
    RecyclerView StoryList;
    private TabLayout TabDownload;
    private TextView TextBalaSearch;
    private TextView TextBalaUnfollow;
    private TextView TextLineBala;
    private TextView TextNotFiledownload;
    TextView TextNotFountSavePost;
    TextView TextNotRefreshDataUnfollowYab;
    TextView TextNotStoryMyPage;
    CircleImageView UnfollowAnalyze_Logo;
    private LinearLayout Unfollow_Body;
    TextView Unfollow_CountFollower;
    TextView Unfollow_CountFollowing;
    TextView Unfollow_CountPost;
    private ImageView Unfollow_IcRefresh;
    private LinearLayout Unfollow_Login;
    private Button Unfollow_LoginBt;
    private LinearLayout Unfollow_Profile;
    private LinearLayout Unfollow_Refresh;
    private TextView Unfollow_TextLogin;
    TextView Unfollow_Time;
    GridView Unfollow_list;
    private ApiService.ResponseListener _Server_request_listener;
    private ApiService.ResponseListener _service_request_listener;
    private ImageView add_ic;
    private LinearLayout body;
    private LinearLayout bodyMedia;
    private Button config;
    private ImageView ic_DeleteListDowload;
    CircleImageView icon_page;
    private CardView linearBalaServiceStory;
    private CardView linearBalaUnfollow;
    private LinearLayout linearBodyBalaStory;
    private RecyclerView listDownloadsShow;
    private ProgressBar loadingGetPost;
    private LottieAnimationView lottieNotExistfile;
    GridView media;
    TextView name;
    private BottomNavigationView navigation;
    private LinearLayout pager;
    private ApiService service;
    private ImageView setting_ic;
    private TextView textLineBalaDowload;
    private TextView titleBalaStory;
    boolean bazzar = false;
    private boolean Tour = false;
    private double positionTabDownload = 0.0d;
    private HashMap<String, Object> input = new HashMap<>();
    private HashMap<String, Object> BaseMapConfig = new HashMap<>();
    HashMap<String, Object> output = new HashMap<>();
    HashMap<String, Object> alert = new HashMap<>();
    private String Timestamp = "";
    private boolean Login = false;
    private String channel = "";
    public boolean reward = false;
    boolean GetBookMark = false;
    private ArrayList<HashMap<String, Object>> offline_download = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> onine_download = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> addList = new ArrayList<>();
    private ArrayList<String> BaseKeyMapConfig = new ArrayList<>();

    // Binds the layout views and installs the navigation, tab, search, button and server listeners.
    private void initialize(Bundle savedInstanceState) {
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
        this.BraviBex_2 = getSharedPreferences("BraviBex", 0);
        // Two ApiService instances keep app-config requests and account requests on separate
        // listeners.
        this.Server = new ApiService(this);
        this.service = new ApiService(this);
        this.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem item) {
                int _itemId = item.getItemId();
                // Menu item ids 0 to 4 each select one page; every branch hides the other pages so
                // only one page is visible at a time.
                if (_itemId == 3) {
                    MainActivity.this.LineHome.setVisibility(View.VISIBLE);
                    MainActivity.this.LineStory.setVisibility(View.GONE);
                    MainActivity.this.LineSearchPage.setVisibility(View.GONE);
                    MainActivity.this.LineDownload.setVisibility(View.GONE);
                    MainActivity.this.LineUnfollowChecker.setVisibility(View.GONE);
                }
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
                        // GetBookMark is set before the bookmarked-post request, with an empty
                        // argument.
                        MainActivity.this.GetBookMark = true;
                        MainActivity.this._GetBookmarkedPost("");
                        // The story and saved-post views are hidden and the loading bar shown
                        // until the requests answer.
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
                            MainActivity.this.ListSearch = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(MainActivity.this.BraviBex_2.getString("history_search", ""), new HistoryListTypeToken().b);
                            // History is stored oldest first, so it is reversed to show the latest
                            // search at the top.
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
                    MainActivity.this.refreshListDownlaods();
                    // Tabs are added only on the first visit to the download page; Tour then stays
                    // true so repeat visits do not append duplicate online and offline tabs.
                    if (!MainActivity.this.Tour) {
                        TabLayout tabLayout = MainActivity.this.TabDownload;
                        TabLayout.Tab tab = MainActivity.this.TabDownload.newTab();
                        tab.b("بخش آنلاین");
                        tabLayout.b(tab);
                        TabLayout tabLayout2 = MainActivity.this.TabDownload;
                        TabLayout.Tab tab2 = MainActivity.this.TabDownload.newTab();
                        tab2.b("بخش آفلاین");
                        tabLayout2.b(tab2);
                        MainActivity.this.TabDownload.setTabRippleColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}}, new int[]{-364962}));
                        MainActivity.this.TabDownload.setSelectedTabIndicatorColor(-12500671);
                        MainActivity.this.TabDownload.setTabTextColors(TabLayout.createColorStateList(-1, -1));
                    }
                    MainActivity.this.Tour = true;
                }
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
                        // The "refreshed-unfollow" entry is keyed per profile by prefixing the
                        // stored profile_id, so cached results from one account are never shown
                        // for another; with no profile_id stored the bare suffix is used as the
                        // key.
                        if (MainActivity.this.BraviBex_2.contains(MainActivity.this.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"))) {
                            MainActivity.this.TextNotRefreshDataUnfollowYab.setVisibility(View.GONE);
                            MainActivity.this.Unfollow_list.setVisibility(View.VISIBLE);
                            // The cached list lives under the same per-profile prefix with the
                            // "base-unfollow" suffix, and is only read when the matching refresh
                            // time exists.
                            MainActivity.this.ListJobUnfollowYab = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(MainActivity.this.BraviBex_2.getString(MainActivity.this.BraviBex_2.getString("profile_id", "").concat("base-unfollow"), ""), new UnfollowListTypeToken().b);
                            MainActivity.this.Unfollow_list.setAdapter(new CountItemAdapter(MainActivity.this.ListJobUnfollowYab));
                            MainActivity.this.Unfollow_Time.setText(MainActivity.this.BraviBex_2.getString(MainActivity.this.BraviBex_2.getString("profile_id", "").concat("refreshed-unfollow"), ""));
                        }
                        // A fresh profile fetch always starts on this tab when logged in, even
                        // when cached results were just shown.
                        MainActivity.this.LoadingUnfollow.setVisibility(View.VISIBLE);
                        MainActivity.this._GetProfileMeInfo();
                    } else {
                        MainActivity.this.Unfollow_Login.setVisibility(View.VISIBLE);
                        MainActivity.this.Unfollow_Body.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });
        // The delete icon opens a confirmation dialog and does not clear the list directly.
        this.ic_DeleteListDowload.setOnClickListener(new DeleteConfirmDialogListener(this));
        this.TabDownload.a(new TabLayout.d_2() {
            @Override
            public final void c(TabLayout.Tab tab) {
                // The tab position is stored as a double, and 0 selects the online list while 1
                // selects the offline list.
                MainActivity.this.positionTabDownload = tab.d;
                if (MainActivity.this.positionTabDownload == 0.0d) {
                    // An empty list shows the empty-state view instead of an empty RecyclerView.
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
            public final void a(TabLayout.Tab tab) {
            }

            @Override
            public final void b(TabLayout.Tab tab) {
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
                // The "@" characters are ignored when measuring the query, so "@ab" counts as two
                // characters.
                if (_charSeq.replace("@", "").isEmpty()) {
                    MainActivity.this.Search_ProgressSearchPages.setVisibility(View.GONE);
                    MainActivity.this.Search_NotResultForSearch.setVisibility(View.GONE);
                    MainActivity.this.Search_HestoryText.setVisibility(View.VISIBLE);
                    // With an empty query the stored history is shown again; if no history is
                    // stored, execution falls through and hides the list.
                    if (MainActivity.this.BraviBex_2.contains("history_search")) {
                        MainActivity.this.ListSearch = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(MainActivity.this.BraviBex_2.getString("history_search", ""), new SearchHistoryTypeToken().b);
                        MainActivity.this.Search_List.setVisibility(View.VISIBLE);
                        Collections.reverse(MainActivity.this.addList);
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
                // Every path that does not return above ends with the list hidden.
                MainActivity.this.Search_List.setVisibility(View.GONE);
            }
        });
        this.Search_ButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // Login is set before opening the login screen so the activity can tell, on
                // return, that a login was attempted.
                MainActivity.this.Login = true;
                MainActivity.this.GoLoginRubika.setClass(MainActivity.this.getApplicationContext(), LoginrubikaActivity.class);
                MainActivity.this.startActivity(MainActivity.this.GoLoginRubika);
            }
        });
        this.Service_MoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // Tapping any of these "more" controls switches to the search page and marks menu
                // item 1 as checked, so the bottom bar matches the visible page.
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
                // Tapping the no-data text behaves exactly like tapping the refresh icon,
                // including the rewarded-ad step.
                MainActivity.this.Unfollow_IcRefresh.performClick();
            }
        });
        this.Unfollow_IcRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // The flag is cleared before each request so a reward from an earlier ad cannot
                // count for this one.
                MainActivity.this.reward = false;
                AppUtils.showMessage(MainActivity.this.getApplicationContext(), "بابد تبلیغاتی برای این عملیات ببینید");
                TapsellPlus.requestRewardedVideoAd(MainActivity.this, "YOUR_TAPSELL_ZONE_ID", new AdRequestCallback() {
                    @Override
                    public void error(String message) {
                        AppUtils.showMessage(MainActivity.this.getApplicationContext(), "اینترنت خود را چک کنید");
                    }

                    @Override
                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel);
                        String responseId = tapsellPlusAdModel.getResponseId();
                        TapsellPlus.showRewardedVideoAd(MainActivity.this, responseId, new AdShowListener() {
                            @Override
                            public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onClosed(tapsellPlusAdModel);
                                // Closing without the reward callback having fired only shows a
                                // message; no refresh is started.
                                if (!MainActivity.this.reward) {
                                    AppUtils.showMessage(MainActivity.this.getApplicationContext(), "بابد تبلیغات را کامل ببینید");
                                }
                            }

                            @Override
                            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                super.onError(tapsellPlusErrorModel);
                                AppUtils.showMessage(MainActivity.this.getApplicationContext(), "اینترنت خود را چک کنید");
                            }

                            @Override
                            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onOpened(tapsellPlusAdModel);
                            }

                            @Override
                            public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onRewarded(tapsellPlusAdModel);
                                // This flag is set only when the rewarded video finishes; onClosed
                                // reads it to tell a completed view from an early close.
                                MainActivity.this.reward = true;
                                // Removing the per-profile refresh marker before fetching again
                                // means the cached list is no longer treated as current, so the
                                // next visit to this tab shows the refresh prompt until new data
                                // is stored.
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
                MainActivity.this._LoginRubikaAlert("ورود از طریق روبیکا", "بعد از ورود از طریق روبیکا به امکانات زیر دست پیدا می‌کنید :\n\nآنفالویاب حرفه ای برای پیج شما\nامکان دانلود پست های ذخیره شده پیج شما\nدانلود مستقیم استوری های دنبال کننده های شما\nدانلود با سرعت بسیار بالاتر", "ورود از طریق روبیکا");
            }
        });
        this.setting_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View _view) {
                // The market extra sent to settings follows the bazzar flag, and the channel is
                // the one received from the server config.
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
                    if (MainActivity.this.Home_UrlText.getText().toString().substring(0, 18).equals("https://rubika.ir/")) {
                        // A stored "auth" entry means the user has logged in, and only then is the
                        // private download path taken; without it the link goes through the public
                        // path.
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
                MainActivity.this.input = new HashMap<>();
                MainActivity.this.input.put("api_version", "1");
                MainActivity.this.input.put("app_version", "40.9");
                MainActivity.this.input.put("app_name", "BraviBex");
                MainActivity.this.input.put("app_package", MainActivity.this.getPackageName());
                // The device SDK, model and display language are sent with the config so the
                // server can tailor its response.
                MainActivity.this.input.put("user_device_sdk", Build.VERSION.SDK);
                MainActivity.this.input.put("user_device_model", Build.MANUFACTURER.concat(" ".concat(Build.MODEL)));
                MainActivity.this.input.put("user_lang_code", Locale.getDefault().getDisplayLanguage());
                HashMap hashMap = MainActivity.this.input;
                Object obj = MainActivity.this.input.get("app_name");
                Objects.requireNonNull(obj);
                // The user token is the app name, an underscore and the device's Settings.Secure
                // android_id, so it stays the same for one device and app signing.
                hashMap.put("user_token", obj.toString().concat("_".concat(Settings.Secure.getString(MainActivity.this.getApplicationContext().getContentResolver(), "android_id"))));
                if (MainActivity.this.bazzar) {
                    MainActivity.this.input.put("user_market", "bazzar");
                } else {
                    MainActivity.this.input.put("user_market", "myket");
                }
                // The config map is saved as JSON so later requests can reuse it without
                // rebuilding it.
                MainActivity.this.BraviBex_2.edit().putString("config_data", new JsonCodec().toJson(MainActivity.this.input)).apply();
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
                ClipboardManager _clipboard = (ClipboardManager) MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData _clipData = _clipboard.getPrimaryClip();
                // A null clip means the clipboard is empty, and a message is shown instead of
                // pasting.
                if (_clipData != null) {
                    MainActivity.this.Home_UrlText.setText(_clipData.getItemAt(0).getText().toString());
                } else {
                    MainActivity.this.showMessage("کلیپ بورد خالی میباشد");
                }
            }
        });
        this._Server_request_listener = new ApiService.ResponseListener() {
            @Override
            public final void onServerResponse(String tag, String response) {
                // The loading screen is closed before parsing, so it closes whether the response
                // succeeds or fails.
                MainActivity.this._LoadingApp(false);
                try {
                    MainActivity.this._configRequestOutput(response);
                    // A status of "ok" stores the channel, timestamp and default API URLs and may
                    // show notifications; "alert" does the same and also shows an alert; any other
                    // status shows text_error and closes the app.
                    Object obj = MainActivity.this.output.get("status");
                    Objects.requireNonNull(obj);
                    if (obj.toString().equals("ok")) {
                        Object obj2 = MainActivity.this.output.get("channel");
                        Objects.requireNonNull(obj2);
                        MainActivity.this.channel = obj2.toString();
                        Object obj3 = MainActivity.this.output.get("timestamp");
                        Objects.requireNonNull(obj3);
                        MainActivity.this.Timestamp = obj3.toString();
                        // The default_api_urls object is passed through JSON again to get a typed
                        // map, and each of its keys is then written to preferences under the same
                        // name.
                        MainActivity.this.BaseMapConfig = (HashMap) new JsonCodec().fromJson(new JsonCodec().toJson(MainActivity.this.output.get("default_api_urls")), new DefaultApiUrlsToken().b);
                        AppUtils.collectKeys(MainActivity.this.BaseMapConfig, MainActivity.this.BaseKeyMapConfig);
                        for (int i = 0; i < MainActivity.this.BaseKeyMapConfig.size(); i++) {
                            MainActivity.this.BraviBex_2.edit().putString(MainActivity.this.BaseKeyMapConfig.get((int)(i)), MainActivity.this.BaseMapConfig.get(MainActivity.this.BaseKeyMapConfig.get((int)(i))).toString()).commit();
                        }
                        // Notifications are optional in the response and are handled only when the
                        // key is present.
                        if (MainActivity.this.output.containsKey("notifications")) {
                            MainActivity.this.notifications = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(new JsonCodec().toJson(MainActivity.this.output.get("notifications")), new NotificationListToken().b);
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
                            MainActivity.this.BaseMapConfig = (HashMap) new JsonCodec().fromJson(new JsonCodec().toJson(MainActivity.this.output.get("default_api_urls")), new DefaultApiUrlsAlertToken().b);
                            AppUtils.collectKeys(MainActivity.this.BaseMapConfig, MainActivity.this.BaseKeyMapConfig);
                            for (int i2 = 0; i2 < MainActivity.this.BaseKeyMapConfig.size(); i2++) {
                                SharedPreferences.Editor edit2 = MainActivity.this.BraviBex_2.edit();
                                String obj9 = MainActivity.this.BaseKeyMapConfig.get(i2);
                                Object obj10 = MainActivity.this.BaseMapConfig.get(MainActivity.this.BaseKeyMapConfig.get(i2));
                                Objects.requireNonNull(obj10);
                                edit2.putString(obj9, obj10.toString()).apply();
                            }
                            MainActivity.this.alert = (HashMap) new JsonCodec().fromJson(new JsonCodec().toJson(MainActivity.this.output.get("alert_data")), new AlertDataToken2().b);
                            MainActivity.this._alertData(MainActivity.this.alert);
                        } else {
                            Object obj11 = MainActivity.this.output.get("text_error");
                            Objects.requireNonNull(obj11);
                            MainActivity.this._Alert_BraviBex("error", obj11.toString());
                            // finishAffinity closes this activity and the ones below it in the
                            // task, so the app stops after a server-reported error.
                            MainActivity.this.finishAffinity();
                        }
                    }
                    // This step runs after both the ok and alert branches.
                    MainActivity.this._CompleteServer();
                } catch (Exception e) {
                    MainActivity.this._Alert_BraviBex("error", "مشکلی از سمت سرور رخ داد، ساعاتی دیگر تلاش کنید");
                    MainActivity.this.finishAffinity();
                }
            }

            @Override
            public final void onNoInternet() {
                // The no-connection dialog and shutdown happen only when _CheckNoInternet returns
                // true.
                if (MainActivity.this._CheckNoInternet()) {
                    MainActivity.this._LoadingApp(false);
                    MainActivity.this._Alert_BraviBex("error", "اتصال برقرار نشد، مجدد تلاش کنید\n\n1_ هرگونه (vpn) را خاموش کنید\n2_ از سرعت و پایداری اتصال اینترنت مطمئن شوید\n3_ ساعاتی دیگر تلاش کنید");
                    MainActivity.this.finishAffinity();
                }
            }
        };
        this._service_request_listener = new ServerResponseCallback(this);
    }


}
