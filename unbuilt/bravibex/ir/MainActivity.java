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

/**
 * Activity holding the app's screens as fields: home, search, story service, unfollow checker and
 * downloads, each with its own body layout and login panel.
 */
public class MainActivity extends AppCompatActivity  {
	// Download states
	public static final int DOWNLOADING = 1;

	/**
	 * Download state codes are distinct small ints compared against status; keep them unique,
	 * since DOWNLOADING, COMPLETE, PAUSE and ERROR must never share a value.
	 */
	public static final int COMPLETE  = 2;

	public static final int PAUSE     = 3;

	public static final int ERROR     = 4;
	private ProgressDialog coreprog;
	/**
	 * Holds one of the download state codes above; it starts at 0, which matches none of them,
	 * until a download sets it.
	 */
	private int status;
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
	ProgressDialog PROCESS;
	ProgressDialog getInfoPagePDialog;
	/**
	 * These tasks are scheduled on _timer; a TimerTask can be scheduled only once, so each reuse
	 * needs a fresh instance.
	 */
	TimerTask ProfileListSetting;
	TimerTask Timer;
	/**
	 * The field named Timer shadows java.util.Timer inside this class, which is why _timer is
	 * declared with the simple type name only before any use of that field name matters.
	 */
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
	int count;

	/**
	 * Two separate ApiService instances, each paired with its own listener field below, so
	 * responses for the two request kinds stay apart.
	 */
	private ApiService Server;
	private ApiService service;
	
	/**
	 * Intents are created once with no target and are expected to get a component set before each
	 * start.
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
	 * Preferences handle left null until assigned; reads before that would throw.
	 */
	SharedPreferences BraviBex_2;
	
	private ApiService.ResponseListener _Server_request_listener;
	private ApiService.ResponseListener _service_request_listener;

	/**
	 * A single Timer instance shared by the TimerTask fields below; once this Timer is cancelled
	 * it cannot schedule again, so a new Timer is needed.
	 */
	Timer _timer = new Timer();
	boolean bazzar = false;
	private boolean Tour = false;
	/**
	 * Positions are kept as doubles; cast to int before using them as list or tab indexes.
	 */
	private double positionTabDownload = 0.0;
	HashMap<String, Object> add = new HashMap<>();
	private HashMap<String, Object> addDataList = new HashMap<>();
	private HashMap<String, Object> input = new HashMap<>();
	/**
	 * Empty strings here mean "not yet set"; code reading them should check for empty before use.
	 */
	private String data_enc = "";
	private String tmp_session = "";
	private HashMap<String, Object> BaseMapConfig = new HashMap<>();
	HashMap<String, Object> output = new HashMap<>();
	HashMap<String, Object> alert = new HashMap<>();
	private String Timestamp = "";
	private HashMap<String, Object> co = new HashMap<>();
	HashMap<String, Object> result = new HashMap<>();
	HashMap<String, Object> result2 = new HashMap<>();
	double Pro = 0.0;
	private String url = "";
	private String dPath = "";
	String filename = "";
	private String filePath = "";
	private String idStory = "";
	private double post_position = 0.0;
	String type = "";
	private boolean Login = false;
	private boolean asytaskFinished = false;
	private String channel = "";
	public boolean reward = false;
	boolean CheckListProfileSetting = false;
	boolean CheckListProfileSetting2 = false;
	double Position = 0.0;
	private boolean BarAval = false;
	boolean GetBookMark = false;
	boolean GetFollowers = false;
	boolean StatusGetFollower = false;
	double Unfollow_Following = 0.0;
	private double i = 0.0;
	private boolean NoInternet = false;
	/**
	 * Download lists keyed by string maps; each entry is one download record shown in the
	 * downloads screen.
	 */
	private ArrayList<HashMap<String, Object>> offline_download = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> onine_download = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> addList = new ArrayList<>();
	private ArrayList<String> BaseKeyMapConfig = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> notifications = new ArrayList<>();
	private ArrayList<String> ListDataNotification = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> post_list = new ArrayList<>();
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
	private ArrayList<HashMap<String, Object>> ListJobUnfollowYab = new ArrayList<>();
	/**
	 * Follower and following snapshots from a previous load, kept alongside the current lists so
	 * the two can be compared.
	 */
	private ArrayList<HashMap<String, Object>> followersBefore = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> followingBefore = new ArrayList<>();
	/**
	 * Byte counts for a download; total is a long so large files do not overflow, while totalSize
	 * is an int and tops out near 2 GB.
	 */
	long total = 0L;
	int totalSize = 0;

}
