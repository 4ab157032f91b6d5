package BraviBex.ir;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;
import json.JsonCodec;
import json.TypeToken;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {

	ArrayList<HashMap<String, Object>> storyList = new ArrayList<>();
	
	private boolean asytaskFinished = false;
	private boolean NoInternet = false;

	private ArrayList<HashMap<String, Object>> offline_download = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> onine_download = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> addList = new ArrayList<>();

	private ArrayList<String> BaseKeyMapConfig = new ArrayList<>();

	private ArrayList<String> ListDataNotification = new ArrayList<>();

	// 1 while a download is running, 3 once it has been cancelled
	private int status;

	private BottomNavigationView navigation;
	private Button config;

	private LinearLayout LineHome;
	private LinearLayout LineStory;
	private LinearLayout LineSearchPage;
	private LinearLayout LineDownload;

	private LinearLayout LineUnfollowChecker;

	private TextView TextLineBala;
	private ProgressDialog coreprog;

	private EditText Home_UrlText;
	private Button Home_ButtonDownload;

	private ImageView add_ic;
	TextView name;
	CircleImageView icon_page;

	RecyclerView StoryList;
	private ProgressBar loadingGetPost;
	private DownloadTask downloadTask;

	private double positionTabDownload = 0;
	HashMap<String, Object> add = new HashMap<>();

	private HashMap<String, Object> BaseMapConfig = new HashMap<>();

	HashMap<String, Object> output = new HashMap<>();
	private String data_enc = "";
	private String tmp_session = "";
	private String Timestamp = "";
	private HashMap<String, Object> co = new HashMap<>();
	private String url = "";

	private String dPath = "";

	String type = "";

	boolean bazzar = false;
	
	private Intent HoUrl = new Intent();
	
	SharedPreferences BraviBex_2;
	
	
	/**
	 * Order matters here. The config click and the menu items are set up before the loading dialog
	 * and the page setup run.
	 */
	private void initializeLogic() {
		bazzar = true;
		
		asytaskFinished = true;
		
		config.performClick();
		
		navigation.getMenu().add(0, 0, 0, "دانلود ها").setIcon(R.drawable.ic_file_download_black_white);
		
		navigation.getMenu().add(0, 1, 0, "جستجو").setIcon(R.drawable.ic_baseline_search_24);
		navigation.getMenu().add(0, 4, 0, "آنفالویاب").setIcon(R.drawable.ic_baseline_add_24);
		navigation.getMenu().add(0, 2, 0, "سرویس ها").setIcon(R.drawable.ic_co_present_black_white);
		navigation.getMenu().add(0, 3, 0, "دانلودر").setIcon(R.drawable.ic_download);
		
		// Index 4 is the fifth item added, the one with id 3, so the downloader tab starts
		// selected.
		navigation.getMenu().getItem(4).setChecked(true);
		_LoadingApp(true);

		_Main();
		
		_UI_MAIN();
		
		LineStory.setVisibility(View.GONE);
		LineHome.setVisibility(View.VISIBLE);
		LineSearchPage.setVisibility(View.GONE);
		LineDownload.setVisibility(View.GONE);

		
		// A stored "auth" value selects the signed-in header and loads the page list. Without it,
		// the add icon and the top text are shown instead.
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
			_RefreshListPage();
		} else {
			icon_page.setVisibility(View.GONE);
			add_ic.setVisibility(View.VISIBLE);
			name.setVisibility(View.GONE);
			TextLineBala.setVisibility(View.VISIBLE);
			
		}
		
	}
	
	
	public void _aminDL(final String _path, final String _link) {
		url = _link;
		dPath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(_path);

		// a running download is cancelled instead of starting a new one
		if (asytaskFinished && status != 1) {

			startDownload();
		} else if (status == 1) {
			status = 3;
			downloadTask.cancel(true);
		}
	}
	
	
	/**
	 * Config is parsed from the stored "config_data" JSON. If parsing fails, the config button is
	 * triggered and the previous BaseMapConfig is kept. Every value is passed through toString, so
	 * a null value throws. The result is placed under "client" in _data.
	 */
	public void _configMap(final HashMap<String, Object> _data) {
		try {
			var m = new TypeToken<HashMap<String, Object>>() { };
			BaseMapConfig = new JsonCodec().fromJson( BraviBex_2.getString("config_data", ""),m.type);
		} catch (Exception e) {
			config.performClick();
		}

		ToastHelper.getAllKeysFromMap(BaseMapConfig, BaseKeyMapConfig);
		co = new HashMap<>();
		for (int i = 0; i < BaseKeyMapConfig.size(); i++) {
			co.put(BaseKeyMapConfig.get((int) i), BaseMapConfig.get(BaseKeyMapConfig.get((int) i)).toString());
		}
		_data.put("client", co);
	}
	
	
	/**
	 * _enc must be JSON that has a "data_enc" entry. That entry is then decoded with the stored
	 * "config_pass", and the result replaces output. If that step fails, an error is shown and the
	 * activity finishes.
	 */
	public void _configRequestOutput(final String _enc) {
		var m = new TypeToken<HashMap<String, Object>>() { };
		output = new JsonCodec().fromJson(_enc,m.type);

		data_enc = output.get("data_enc").toString();
		
		tmp_session = BraviBex_2.getString("config_pass", "");
		
		try {
			var m5 = new TypeToken<HashMap<String, Object>>() {  };
			output = new JsonCodec().fromJson(com.flurry.sdk.z0_2.l(data_enc, tmp_session), m5.type);
		} catch (Exception e) {
			_Alert_BraviBex("error", "خطایی رخ داد ، مجدد تلاش کنید");
			finish();
		}
	}
	
	
	public void _notificationData(final ArrayList<HashMap<String, Object>> _extra) {
		if (BraviBex_2.contains("notifications")) {
			try {
				var m = new TypeToken<ArrayList<String>>() {	};
				ListDataNotification = new JsonCodec().fromJson( BraviBex_2.getString("notifications", ""), m.type);
			} catch (Exception e) {	}
		}

		for (int i = 0; i < _extra.size(); i++) {
			if (!ListDataNotification.contains(_extra.get((int) i).get("id").toString())) {

				// On first use the last show time is stored as 0, so the parse below succeeds and
				// any notification whose ShowAfter is not above Timestamp is due at once.
				if (BraviBex_2.getString("TimeShowNotifications", "").equals("")) {
					BraviBex_2.edit().putString("TimeShowNotifications", String.valueOf((long) (0)).toString()).apply();
				}
				double time = Double.parseDouble(BraviBex_2.getString("TimeShowNotifications", ""));
				
				// A notification becomes due once ShowAfter plus the last show time reaches
				// Timestamp. For example, with a last show at 1000 and ShowAfter 300, it is due
				// when Timestamp is 1300 or more. The break means at most one notification is
				// chosen per call.
				if (time + Double.parseDouble(String.valueOf( _extra.get((int) i).get("ShowAfter"))) <= Double.parseDouble(Timestamp)) {
					BaseMapConfig = _extra.get((int) i);
					// Ids marked oneShow are stored, so the contains check above skips them on
					// later calls.
					if ((boolean) BaseMapConfig.get("oneShow")) {
						ListDataNotification.add(BaseMapConfig.get("id").toString());
						BraviBex_2.edit().putString("notifications", new JsonCodec().toJson(ListDataNotification)).apply();
					}
					
					// Every notification shares this one timestamp, so showing any of them delays
					// all the others.
					BraviBex_2.edit().putString("TimeShowNotifications", Timestamp).apply();
					break;
					
				}
			}
		}
		

		// The dialog is driven by whatever BaseMapConfig holds at this point. When no map with an
		// "id" is present, the rate dialog is shown instead.
		if ( BaseMapConfig.containsKey("id")) {
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			View inflate = getLayoutInflater().inflate(R.layout._dialog_notification, null);
			dialog.setView(inflate);
			// Each key read below must be present with the expected type. A missing key throws,
			// and a non-boolean value fails its cast.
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

			// Button flags are checked in this order: dismiss, open the link, remember the id,
			// then exit the whole task.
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
					if ((boolean)  BaseMapConfig.get("bt_1_saveShow")) {
						ListDataNotification.add(BaseMapConfig.get("id").toString());
						BraviBex_2.edit().putString("notifications", new JsonCodec().toJson(ListDataNotification)).apply();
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
						BraviBex_2.edit().putString("notifications", new JsonCodec().toJson(ListDataNotification)).apply();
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
	 * A missing or unparsable list file leaves add empty. The offline and online lists then keep
	 * their previous contents, because they are only replaced when their key exists.
	 */
	public void refreshListDownlaods() {
		try {addList.clear();}catch( Exception e ){}
		if(FileUtils.isExistFile("/storage/emulated/0/BraviBex/.list2")){
			try {
				var m = new TypeToken<HashMap<String, Object>>() { };
				add = new JsonCodec().fromJson(FileUtils.readListFile(),m.type);
			} catch (Exception e) {
				add = new HashMap<>();
			}
		}else{
			add = new HashMap<>();
		}

		try {
			if (add.containsKey("offline")) {
				try {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() {};
					offline_download = new JsonCodec().fromJson( new JsonCodec().toJson(add.get("offline")), m.type);
					// Lists are reversed, so the stored order is shown back to front.
					Collections.reverse(offline_download);
				} catch (Exception e) {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() { };
					offline_download = new JsonCodec().fromJson("[]",m.type);
				}
			}
			if (add.containsKey("online")) {
				try {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() {  };
					onine_download = new JsonCodec().fromJson(new JsonCodec().toJson(add.get("online")),m.type);
					Collections.reverse(onine_download);
				} catch (Exception e) {
					var m = new TypeToken<ArrayList<HashMap<String, Object>>>() { };
					onine_download = new JsonCodec().fromJson("[]",m.type);
				}
			}
		} catch (Exception e) {
			var m = new TypeToken<ArrayList<HashMap<String, Object>>>() { };
			onine_download = new JsonCodec().fromJson("[]",m.type);
			offline_download = new JsonCodec().fromJson("[]",m.type);
		}

		refreshDownloads((ArrayList<HashMap<String, Object>>)  new JsonCodec().fromJson("[]", positionTabDownload == 0 ? new TypeToken<ArrayList<HashMap<String, Object>>>() { }.type : new TypeToken<ArrayList<HashMap<String, Object>>>() { }.type));
	}
	
	
	private void startDownload() {
		downloadTask = new DownloadTask();
		downloadTask.execute(new String[]{url});
	}
	
	
	/**
	 * _type must be "ok", "error" or "warning". Any other value keeps the drawable's default color
	 * and the layout's default icon. If anything throws, a plain message is shown instead.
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
			// The radii come in x/y pairs starting top-left and going clockwise. These values
			// round only the top-right and bottom-right corners, with a radius of 90.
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
	 * Returns on the first match. Every entry must hold _key, because a missing key throws before
	 * the remaining entries are checked.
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
		if (NoInternet) {
			return false;
		}
		NoInternet = true;
		return true;
	}
	
	
	/**
	 * There are three tiers. API 33 and up needs the three media permissions plus all-files
	 * access. API 30 to 32 needs read and write plus all-files access. API 29 and below needs read
	 * and write only.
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
		// Build.VERSION.SDK is parsed as a number, so this branch covers API 30 and up. On this
		// path that means only 30 to 32, since 33 and up returned above.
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
		try {
			Intent intent = getIntent();
			String action = intent.getAction();
			String type = intent.getType();
			if (action.equals(Intent.ACTION_SEND) && type.contains("text/plain")) {
				String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
				// substring(0, 18) throws on text shorter than 18 characters. The outer catch
				// swallows that, so short shares are ignored.
				if (sharedText != null && sharedText.substring(0, 18).equals("https://rubika.ir/")) {
					Home_UrlText.setText(sharedText);
					Home_ButtonDownload.performClick();
				}
			}
		} catch (Exception e) {}
	}
	
	
	/**
	 * Never throws. On invalid Base64 or a decoding failure it returns an "Error : " text, so
	 * callers cannot tell that text apart from a real result without checking for the prefix.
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
		return "Njg4aDc1dXUwcXY=";
	}
	
	
	public void _HiHowAreYou() {}
	
	
	public void _LibDownload() {}
	

	/**
	 * A new adapter and layout manager are installed on each call, so the whole story row is
	 * rebuilt from storyList.
	 */
	public void _ListRefreshStory() {
		StoryList.setAdapter(new StoryListAdapter(storyList));
		StoryList.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
	}
	
	
	/**
	 * A single dialog is created lazily and reused. Hiding is a no-op when it was never created.
	 * The content view is set after show on every call.
	 */
	public void _LoadingApp(final boolean _isShow) {
		if (_isShow) {
			if (coreprog == null) {
				coreprog = new ProgressDialog(MainActivity.this);
				coreprog.setCancelable(false);
				coreprog.setCanceledOnTouchOutside(false);
				coreprog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				coreprog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			coreprog.show();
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

}
