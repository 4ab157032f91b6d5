package BraviBex.ir;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

	private LinearLayout LineHome;
	private LinearLayout LineSearchPage;
	private LinearLayout LineStory;
	private TextView TextLineBala;
	private ImageView add_ic;
	CircleImageView icon_page;
	TextView name;
	private BottomNavigationView navigation;
	Timer _timer = new Timer();

	ProgressDialog getInfoPagePDialog;
	/**
	 * Builds a fresh dialog whenever none is on screen. While one is showing, only _progress is
	 * applied and _max and the title stay as first set; the text "disable" dismisses it instead.
	 * _text must not be null, and both doubles are truncated by the int casts.
	 */
	public void _getInfoPageDialog (final double _max, final double _progress, final String _text) {
		if (getInfoPagePDialog != null) {
			if (getInfoPagePDialog.isShowing()) {
				// The sentinel is matched only while the dialog is showing; otherwise "disable" is
				// shown as the message of a new dialog.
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

	SharedPreferences BraviBex;

	
	public void _logOutRubika () {
		// Both keys are removed, so onStart sees the signed-out state until "auth" is stored
		// again.
		BraviBex.edit().remove("auth").commit();
		BraviBex.edit().remove("profile_id").commit();
		icon_page.setVisibility(View.GONE);
		// Marks a pending sign-in, so the next onStart that finds "auth" switches to the home page
		// and reloads the list once.
		Login = true;
		add_ic.setVisibility(View.VISIBLE);
		name.setVisibility(View.GONE);
		TextLineBala.setVisibility(View.VISIBLE);
	}
	

	private boolean Login = false;
	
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
	boolean CheckListProfileSetting = false;
	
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
		// Runs from now every 50 ms on the shared _timer, which keeps its single background thread
		// for all tasks scheduled on it.
		ProfileListSetting = new DialogDismissTimerTask(ProfileListSetting_bs);
		_timer.scheduleAtFixedRate(ProfileListSetting, (int)(0), (int)(50));
		ListView list = new ListView(this);
		list.setDivider(null);
		list.setDividerHeight(0);
		list.setLayoutParams(new AbsListView.LayoutParams(-1,-2));
		// The adapter is given pagesMe itself, so later changes to that list show up after
		// notifyDataSetChanged.
		list.setAdapter(new PageListAdapter(pagesMe));
		((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
		main4Print.addView(list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4)
			{
				final int _position = _param3;
				// Stores the tapped page's "id" as the current profile and raises
				// CheckListProfileSetting; the sheet stays open.
				BraviBex.edit().putString("profile_id", pagesMe.get((int)_position).get("id").toString()).commit();
				CheckListProfileSetting = true;
			}
		});
		ProfileListSetting_bs.show();
	}
	
	TimerTask ProfileListSetting;
	ArrayList<HashMap<String, Object>> pagesMe = new ArrayList<>();
	
	/**
	 * Each call replaces both the layout manager and the adapter, so the list restarts from the
	 * given downloads.
	 */
	public void refreshDownloads(ArrayList<HashMap<String, Object>> downloads) {
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		listDownloadsShow.setLayoutManager(layoutManager);
		adapter = new DownloadsAdapter(MainActivity.this, downloads);
		listDownloadsShow.setAdapter(adapter);
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Entries with a false value are skipped; positions come out in ascending order, since
		// SparseBooleanArray keeps its keys sorted.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the screen.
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
	 * Both bounds are inclusive, e.g. 3..5 gives nextInt(3) + 3, so 3, 4 or 5. _max below _min
	 * makes the bound non-positive and nextInt throws.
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
		// The marquee scrolls only while the view is selected; single-line mode is also required
		// for it.
		_tv.setSelected(true);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Login is cleared whenever "auth" exists, so the home switch and list refresh happen once
		// per sign-in rather than on every start.
		if (BraviBex.contains("auth")) {
			if (Login) {
				icon_page.setVisibility(View.VISIBLE);
				add_ic.setVisibility(View.GONE);
				name.setVisibility(View.VISIBLE);
				TextLineBala.setVisibility(View.GONE);
				
				// Assumes the navigation menu has at least five items; index 4 is the fifth.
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
		// Ad setup runs after the UI is built; success and failure are only logged, so the
		// activity works either way.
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
	private RecyclerView listDownloadsShow;
	private DownloadsAdapter adapter;
	private LinearLayout LineDownload;
	private LinearLayout LineUnfollowChecker;
	
	// Treats a tunnel-like interface name (tun, ppp, pptp) of an interface that is up as an active VPN.
	public boolean salamKhobi () {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			String iface = "";
			for (NetworkInterface intf : interfaces) {
				if (intf.isUp()) {
					iface= intf.getName();
				}
				// iface keeps the last name seen from an interface that was up, so the check below
				// applies to that name.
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
	
}
