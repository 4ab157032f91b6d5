/*
 * Shows a list of users handed over through shared preferences, lets the user filter it by name or
 * username, and sends follow, unfollow or block jobs for a row to the API server. A row's popup
 * menu calls _Job, which builds a request map from stored client config and login data, encrypts
 * it into output and hands it to ApiService with the shared response listener. The listener
 * decrypts the reply back into output and, from its status field, picks an alert, a login dialog,
 * a logout or closing the task. The fields input, output, data_enc and tmp_session are reused
 * across requests.
 */
package BraviBex.ir;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class UnfollowActivity extends AppCompatActivity {

	
	/**
	 * Scratch reference to the list entry being tested by the search loops; reassigned on every
	 * iteration.
	 */
	private  HashMap<String, Object> Add =  new HashMap<>();
	/**
	 * Holds the encrypted request body while a request is built, then the decrypted server reply
	 * once the listener runs; _Job replaces it with a fresh map before each request.
	 */
	private  HashMap<String, Object> output =  new HashMap<>();
	private String data_enc = "";
	private String tmp_session = "";
	private  HashMap<String, Object> BaseMapConfig =  new HashMap<>();
	private  HashMap<String, Object> co =  new HashMap<>();
	private  HashMap<String, Object> input =  new HashMap<>();
	private  HashMap<String, Object> alert =  new HashMap<>();
	/**
	 * Set by the first call to _CheckNoInternet.
	 */
	private boolean NoInternet = false;
	
	/**
	 * Full user list read once from preferences; each entry is read through the keys name,
	 * username, id and profile.
	 */
	private  ArrayList<HashMap<String, Object>> LiSt =  new  ArrayList<>();
	/**
	 * Filter results rebuilt on every text change; holds references to entries of LiSt, not
	 * copies.
	 */
	private  ArrayList<HashMap<String, Object>> SearchList =  new  ArrayList<>();
	private  ArrayList<String> BaseKeyMapConfig =  new  ArrayList<>();
	
	private LinearLayout body;
	private CardView LineBala;
	private LinearLayout BackTapBala;
	private ImageView ic_back;
	private TextView TextLineBala;
	private LinearLayout Search_BackTextSaerch;
	private ListView list;
	private ImageView Search_IcSaerch;
	private EditText Search_TextSaerch;
	private TextView title;
	private SharedPreferences BraviBex;
	private ApiService service;
	private ApiService.ResponseListener _service_request_listener;
	/**
	 * Reused by the popup menu's open-in-app action, which overwrites its action and data each
	 * time.
	 */
	Intent GoPage = new Intent();
	private Intent GoLoginRubika = new Intent();
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_unfollow);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		LineBala = findViewById(R.id.LineBala);
		body = findViewById(R.id.body);
		BackTapBala = findViewById(R.id.BackTapBala);
		ic_back = findViewById(R.id.ic_back);
		TextLineBala = findViewById(R.id.TextLineBala);
		Search_BackTextSaerch = findViewById(R.id.Search_BackTextSaerch);
		list = findViewById(R.id.list);
		title = findViewById(R.id.title);
		Search_IcSaerch = findViewById(R.id.Search_IcSaerch);
		Search_TextSaerch = findViewById(R.id.Search_TextSaerch);
		// One private preferences file holds the handed-over list, stored config, encryption key,
		// login data and API URL read throughout this class.
		BraviBex = getSharedPreferences("BraviBex", Activity.MODE_PRIVATE);
		service = new ApiService(this );
		
		ic_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});

		Search_TextSaerch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				try {
					SearchList.clear();
				} catch(Exception e) {
				}
				// An empty query restores the full list, showing the placeholder title instead
				// when LiSt has no entries.
				if (_charSeq.isEmpty()) {
					title.setVisibility(LiSt.size() == 0 ? View.VISIBLE : View.GONE);
					list.setVisibility(LiSt.size() == 0 ? View.GONE : View.VISIBLE);
					list.setAdapter(new UserAdapter(LiSt));
				} else {
					int i;
					// Name matches are collected first, then username matches, so an entry
					// matching both appears twice in SearchList.
					for (i = 0; i < LiSt.size(); i++) {
						Add = LiSt.get((int)(i));
						if (Add.get("name").toString().toLowerCase().equals(_charSeq.toLowerCase()) || Add.get("name").toString().toLowerCase().contains(_charSeq.toLowerCase())) {
							SearchList.add(Add);
						}
					}
					for (i = 0; i < LiSt.size(); i++) {
						Add = LiSt.get((int)(i));
						if (Add.get("username").toString().toLowerCase().equals(_charSeq.toLowerCase()) || Add.get("username").toString().toLowerCase().contains(_charSeq.toLowerCase())) {
							SearchList.add(Add);
						}
					}
					// With no matches the list is hidden and the method returns before the adapter
					// refresh below.
					if (SearchList.size() < 1) {
						title.setVisibility(View.VISIBLE);
						list.setVisibility(View.GONE);
						return;
					} else {
						title.setVisibility(View.GONE);
						list.setVisibility(View.VISIBLE);
						list.setAdapter(new UserAdapter(SearchList));
					}
				}
				((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
			}
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Shared by every _Job request; replies are read through the output field as
		// _configRequestOutput last stored it.
		_service_request_listener = new ApiService.ResponseListener() {
			@Override
			public void onServerResponse(String src, String response) {
				try {

			// Replaces output with the decrypted reply; if decoding fails, output keeps what the
			// last successful step stored, and a missing status makes toString throw into the
			// catch below.
			_configRequestOutput(response);

			if (output.get("status").toString().equals("ok")) {

			_Alert_BraviBex("ok", "عملیات انجام شد");
			} else {

			// The logout flag is handled before the status branches, so stored auth and profile_id
			// are cleared even when an alert or dialog follows.
			if (output.containsKey("log_out") && ((boolean)output.get("log_out"))) {
				_logOutRubika();
			}
			if (output.get("status").toString().equals("alert")) {

			// The nested alert_data value is round-tripped through JSON to turn it into a HashMap
			// read for its text entry.
			alert = (HashMap<String, Object>) new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(output.get("alert_data")), new HashMapTypeToken().getType());
			_Alert_BraviBex("warning", alert.get("text").toString());
			} else {
			if (output.get("status").toString().equals("toast")) {
			_Alert_BraviBex("error",output.get("text_error").toString());
			} else {
			if (output.get("status").toString().equals("login_rubika")) {

			alert = (HashMap<String, Object>) new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(output.get("login_rubika")), new HashMapTypeToken().getType());
			_LoginRubikaAlert(alert.get("title").toString(), alert.get("text").toString(), alert.get("bt").toString());
			} else {
			// Any other status is shown with the status itself as the alert type, then every
			// activity of the task is closed; a type other than ok, warning or error leaves icon
			// and badge colour at the layout defaults.
			_Alert_BraviBex(output.get("status").toString(),output.get("text_error").toString());
			finishAffinity();
			}
			}
			}
			}
			} catch (Exception ae) {

			// Any exception here, including a missing status or text field, shows a generic server
			// error and closes the task.
			_Alert_BraviBex("error", "مشکلی از سمت سرور رخ داد، ساعاتی دیگر تلاش کنید");
			finishAffinity();
			}
			}

			@Override
			public void onNoInternet() {
			// Only the first connection failure in this activity shows the alert and finishes it;
			// later failures do nothing.
			if (_CheckNoInternet()) {
			_Alert_BraviBex("error", "اتصال برقرار نشد، مجدد تلاش کنید\n\n1_ هرگونه (vpn) را خاموش کنید\n2_ از سرعت و پایداری اتصال اینترنت مطمئن شوید\n3_ ساعاتی دیگر تلاش کنید");
			finish();
			}
			}
			};
	}
	
	private void initializeLogic() {
		_UI_MAIN();
		// Both state entries use the same grey, so the search icon tint does not change when
		// pressed.
		Search_IcSaerch.setImageTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed},new int[]{android.R.attr.state_pressed}}, new int[]{0xff414141,0xff414141}));
		// The handed-over list is consumed once: read as JSON from data-intent, then removed so it
		// is not read again.
		LiSt = (ArrayList<HashMap<String, Object>>) new com.google.gson.Gson().fromJson(BraviBex.getString("data-intent", ""), new MapListType().getType());
		BraviBex.edit().remove("data-intent").commit();
		// An empty list shows the placeholder title instead of the ListView.
		if (LiSt.size() == 0) {
			list.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
		} else {
			title.setVisibility(View.GONE);
			list.setVisibility(View.VISIBLE);
			list.setAdapter(new UserAdapter(LiSt));
			((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
		}
		list.setSelector(android.R.color.transparent);
	}
	
	
	/**
	 * Sends one job for the user id _uid; the popup menu passes follow, unfollow or block as _job.
	 */
	public void _Job(final String _uid, final String _job) {
		// A detected VPN stops the request and closes every activity in the task instead of
		// sending anything.
		if (isVpnActive()) {
			ToastHelper.showToast(getApplicationContext(), "فیلترشکن (vpn) خود را خاموش کنید.");
			finishAffinity();
		} else {
			// Order matters: _configMap adds the client entry and _configLoginRubika the
			// credentials before the job fields, and the map is encrypted only after all entries
			// are in.
			_configMap(input = new HashMap<>());
			_configLoginRubika(input);
			input.put("type", "job");
			input.put("job", _job);
			input.put("target", _uid);
			// output is reset so the request body carries only the data_enc entry added by
			// _configRequest.
			output = new HashMap<>();
			_configRequest(input, output);

			service.params = output;
			service.mode = 0;
			// The URL comes from preferences; an absent key yields an empty string.
			service.request(BraviBex.getString("url_api_service", ""), "", _service_request_listener);
		}
	}
	
	
	public void _UI_MAIN() {
		LineBala.setCardBackgroundColor(0xfff53e50);
		TextLineBala.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		ic_back.setImageTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed},new int[]{android.R.attr.state_pressed}}, new int[]{0xffffffff,0xffffffff}));
		// Search box background: 15px corners, 4px grey stroke, white fill.
		GradientDrawable GG = new BorderDrawable();GG.setCornerRadius(15);GG.setStroke(4, 0xff414141);GG.setColor(0xffffffff);Search_BackTextSaerch.setBackground(GG);
	}
	
	
	/**
	 * Shows _textAlert in a custom toast view, where _TYPE picks text colour, icon and badge
	 * colour. If inflating or styling throws, ToastHelper shows the plain text instead.
	 */
	public void _Alert_BraviBex(final String _TYPE, final String _textAlert) {
		try {
			LayoutInflater _l = getLayoutInflater();
			View _v = _l.inflate(R.layout.alert_vplus,null);
			
			final TextView t = _v.findViewById(R.id.text);
			final LinearLayout s = _v.findViewById(R.id.Style_Alert);
			final LinearLayout b = _v.findViewById(R.id.body);
			final ImageView i = _v.findViewById(R.id.ic);
			
			t.setText(_textAlert);
			
			final int TL = 0;
			final int TR = 90;
			final int BL = 0;
			final int BR = 90;
			
			GradientDrawable gd = new GradientDrawable();
			gd.setShape(GradientDrawable.RECTANGLE);
			// Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
			// the right side is rounded, by 90px.
			gd.setCornerRadii(new float[]{TL,TL,TR,TR,BR,BR,BL,BL});
			
			t.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
			switch (_TYPE) {
				case "ok" :
					
					t.setTextColor(0xff4caf50);
					i.setImageResource(R.drawable.ic_ok_white);
					
					gd.setColor(Color.parseColor("#4CAF50"));
					break;
				case "warning" :
					
					t.setTextColor(0xffffeb3b);
					i.setImageResource(R.drawable.ic_warning_white);
					
					gd.setColor(Color.parseColor("#FFEB3B"));
					break;
				
				case "error" :
					
					t.setTextColor(0xfff44336);
					i.setImageResource(R.drawable.ic_error_vwhite);
					
					gd.setColor(Color.parseColor("#F44366"));
					break;
					
			}
			s.setBackground(gd);
			
			final Toast _f = Toast.makeText(getApplicationContext(), "", 4);
			_f.setView(_v);
			_f.show();
			
		} catch (Exception _r) {
			ToastHelper.showToast(getApplicationContext(), _textAlert);
		}
	}
	
	
	public void _HiHowAreYou() {
	}
	
	
	// Returns true when an active network interface looks like a VPN tunnel (tun/ppp/pptp)
	public boolean isVpnActive() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			String interfaceName = "";
			// interfaceName is only updated for interfaces that are up, so an interface that is
			// down is tested with the name of the last up one seen before it.
			for (NetworkInterface intf : interfaces) {
				if (intf.isUp()) {
					interfaceName = intf.getName();
				}
				Log.d("DEBUG", "IFACE NAME: " + interfaceName );
				if (interfaceName.contains("tun") || interfaceName.contains("ppp") || interfaceName.contains("pptp") ) {
					return true;
				}
			}
		} catch (Exception e1) {
			// Any lookup failure is logged and treated as no VPN.
			e1.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Builds a login prompt from server-supplied title, text and button label; the button
	 * dismisses it and opens LoginrubikaActivity.
	 */
	public void _LoginRubikaAlert(final String _title, final String _text, final String _button_text) {
		final AlertDialog loginRubikaAlert = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = getLayoutInflater();
		View convertView = (View) inflater.inflate(R.layout.design_login_alert, null);
		loginRubikaAlert.setView(convertView);
		LinearLayout body = (LinearLayout) convertView.findViewById(R.id.body);
		LinearLayout BackButton = (LinearLayout) convertView.findViewById(R.id.BackButton);
		TextView text = (TextView) convertView.findViewById(R.id.text);
		Button submit = (Button) convertView.findViewById(R.id.submit);
		convertView.findViewById(R.id.IcLogin);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		
		// A transparent window background lets the inflated layout's own shape show instead of the
		// default dialog frame.
		loginRubikaAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		submit.setText(_button_text);
		title.setText(_title);
		text.setText(_text);
		submit.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				
				loginRubikaAlert.dismiss();
				
				GoLoginRubika.setClass(getApplicationContext(), LoginrubikaActivity.class);
				startActivity(GoLoginRubika);
				
				
			}
		});
		loginRubikaAlert.show();
	}
	
	
	/**
	 * Puts the client description under the client key of _map, each value turned into a string.
	 * The config is read from config_data; when absent or unparsable, a default is built and
	 * stored, so later calls reuse the same user_token.
	 */
	public void _configMap(final HashMap<String, Object> _map) {
		try {
			
			BaseMapConfig = (HashMap<String, Object>) new com.google.gson.Gson().fromJson(BraviBex.getString("config_data", ""), new ConfigMapType().getType());
			// Gson returns null for empty input, so a missing preference is forced into the
			// default branch.
			if (BaseMapConfig == null) {
				throw new IllegalStateException();
			}
		} catch (Exception e) {
			
			BaseMapConfig = new HashMap<>();
			BaseMapConfig.put("api_version",  "1");
			BaseMapConfig.put("app_version",  "40.0");
			BaseMapConfig.put("app_name",  "BraviBex");
			BaseMapConfig.put("app_package", "BraviBex.ir");
			BaseMapConfig.put("user_device_sdk", android.os.Build.VERSION.SDK);
			BaseMapConfig.put("user_device_model", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
			BaseMapConfig.put("user_lang_code", Locale.getDefault().getDisplayLanguage());
			// Token is app_name plus "_" plus the device ANDROID_ID, e.g. "BraviBex_<id>".
			BaseMapConfig.put("user_token",  BaseMapConfig.get("app_name").toString() + "_" + Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
			
			// Persisting the defaults keeps the token and versions the same across requests and
			// launches.
			BraviBex.edit().putString("config_data", new com.google.gson.Gson().toJson(BaseMapConfig)).commit();
		}
		
		ToastHelper.collectKeys(BaseMapConfig, BaseKeyMapConfig);
		
		co = new HashMap<>();
		// Each key gathered into BaseKeyMapConfig is copied with its value's toString, so the
		// default api_version is sent as the string 1.
		for (int i = 0; i < (int)(BaseKeyMapConfig.size()); i++) {
			co.put(BaseKeyMapConfig.get((int)(i)),BaseMapConfig.get(BaseKeyMapConfig.get((int)(i))).toString());
		}
		_map.put("client", co);
	}
	
	
	/**
	 * Missing credentials are sent as empty strings rather than left out.
	 */
	public void _configLoginRubika(final HashMap<String, Object> _map2) {
		_map2.put("auth", BraviBex.getString("auth", ""));
		_map2.put("profile_id", BraviBex.getString("profile_id", ""));
	}
	
	
	/**
	 * Serializes the complete request map to JSON and stores only its encrypted form, keyed by
	 * config_pass, under data_enc in _map4; _map4 receives nothing else.
	 */
	public void _configRequest(final HashMap<String, Object> _map3, final HashMap<String, Object> _map4) {
		data_enc = new com.google.gson.Gson().toJson(_map3);
		tmp_session = BraviBex.getString("config_pass", "");
		_map4.put("data_enc", bravibex.util.EDUtil.INSTANCE.encrypt(data_enc, tmp_session));
	}
	
	
	/**
	 * Two-stage decode: the outer JSON gives data_enc, which is decrypted with the same
	 * config_pass key and parsed into the new output. Exceptions are swallowed, leaving output
	 * with whatever the last successful step stored.
	 */
	public void _configRequestOutput(final String _respons) {
		try {
			output = (HashMap<String, Object>) new com.google.gson.Gson().fromJson(_respons, new OutputMapType().getType());
			data_enc = output.get("data_enc").toString();
			tmp_session = BraviBex.getString("config_pass", "");
			output = (HashMap<String, Object>) new com.google.gson.Gson().fromJson(bravibex.util.EDUtil.INSTANCE.decrypt(data_enc, tmp_session), new ResponseMapType().getType());
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Clears only the login data; config, key and API URL stay.
	 */
	public void _logOutRubika() {
		BraviBex.edit().remove("auth").commit();
		BraviBex.edit().remove("profile_id").commit();
	}
	
	
	// Only the first connection failure is reported
	public boolean _CheckNoInternet() {
		// NoInternet is set here and never cleared in this class, so every call after the first
		// returns false.
		if (NoInternet) {
			return false;
		} else {
			NoInternet = true;
		}
		return true;
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Position is relative to the window, not the screen.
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Inclusive range: for 3 and 5, nextInt(3) yields 0 to 2, giving 3 to 5.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions whose checked flag is true are returned, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Scales by screen density, e.g. 10 dp at a density of 2 gives 20 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Binds user maps to list rows and gives each row's more button its own popup listener; items
	 * is the list passed in, either LiSt or SearchList.
	 */
	public final class UserAdapter extends BaseAdapter {
		public final ArrayList<HashMap<String, Object>> items;
		/**
		 * Lets ItemMenuClickListener and MenuItemClickListener reach _Job, GoPage and the activity
		 * as a context.
		 */
		final UnfollowActivity activity = UnfollowActivity.this;

		public UserAdapter(ArrayList<HashMap<String, Object>> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they change when the list is filtered.
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {
			LayoutInflater _inflater = getLayoutInflater();
			// A recycled row is rebound in full below, so no field keeps text from its previous
			// position.
			if (view == null) {
				view = _inflater.inflate(R.layout.showlist_lining, null);
			}
			
			final CardView lining = view.findViewById(R.id.lining);
			final LinearLayout line = view.findViewById(R.id.body);
			final ImageView more = view.findViewById(R.id.more);
			final LinearLayout arrow = view.findViewById(R.id.arrow);
			final CircleImageView icProfile = view.findViewById(R.id.ic_profile);
			final TextView username = view.findViewById(R.id.username);
			final TextView name = view.findViewById(R.id.name);

			username.setText(items.get(position).get("username").toString());
			name.setText(items.get(position).get("name").toString());
			// Glide loads the image at the row's profile URL into the circular view.
			Glide.with(getApplicationContext()).load(Uri.parse(items.get(position).get("profile").toString())).into(icProfile);


			// A new listener is set on every bind, so a recycled row's menu acts on its current
			// position.
			more.setOnClickListener(new ItemMenuClickListener(this, position));
			
			return view;
		}
	}
}
