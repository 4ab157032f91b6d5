/*
 * Settings screen that binds its views, then wires buttons to clear the app's storage folder,
 * clear saved search history, open a market page and open a channel link. onCreate runs
 * initialize, which binds views and the listeners that need no permission, before initializeLogic.
 * initializeLogic checks storage permission first. If it is granted, it styles the header and
 * attaches the market and channel listeners, but only when the launching intent carries the
 * matching extra. Otherwise it sends the user to PermissionActivity and closes this screen.
 */
package BraviBex.ir;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

public class SettingActivity extends AppCompatActivity {
	
	/**
	 * Holds the entries that FileUtils.listDir returns on each clear click; the loop right after
	 * reads them.
	 */
	private ArrayList<String> list = new ArrayList<>();
	
	/**
	 * One Intent serves two uses: the PermissionActivity redirect when permission is missing, or
	 * the channel ACTION_VIEW when it is granted. The two branches of initializeLogic never both
	 * run.
	 */
	private Intent GoChannel = new Intent();
	private LinearLayout body;
	private ImageView ic_back;
	private LinearLayout BackTapBala;
	private CardView LineBala;
	private TextView TextLineBala;
	private TextView setting;
	private TextView setting1;
	private TextView setting2;
	private TextView setting3;
	private TextView setting5;
	private TextView setting4;
	/**
	 * Private preferences file named "BraviBex"; this screen only removes its "history_search"
	 * key.
	 */
	private SharedPreferences BraviBex_2;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settingactivity);
		initialize(_savedInstanceState);
		// Must come after initialize, because the listeners and styling it sets up use the view
		// fields bound there.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		LineBala = (CardView) findViewById(R.id.LineBala);
		body = (LinearLayout) findViewById(R.id.body);
		BackTapBala = (LinearLayout) findViewById(R.id.BackTapBala);
		ic_back = (ImageView) findViewById(R.id.ic_back);
		TextLineBala = (TextView) findViewById(R.id.TextLineBala);
		setting = (TextView) findViewById(R.id.setting);
		setting1 = (TextView) findViewById(R.id.setting1);
		setting2 = (TextView) findViewById(R.id.setting2);
		setting4 = (TextView) findViewById(R.id.setting4);
		setting3 = (TextView) findViewById(R.id.setting3);
		setting5 = (TextView) findViewById(R.id.setting5);
		BraviBex_2 = getSharedPreferences("BraviBex", Context.MODE_PRIVATE);
		
		setting5.setText("نسخه 40.0.9 Generation4");
		
		ic_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		setting1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// delete everything in the app folder except the saved .list files
				FileUtils.listDir("/storage/emulated/0/RubinoPro/", list);
				// Entries ending in ".list" are kept and every other entry is passed to
				// deleteFile, so "clip.mp4" is deleted while "saved.list" survives.
				for(int _repeat22 = 0; _repeat22 < (int)(list.size()); _repeat22++) {
					if (!list.get((int)(_repeat22)).endsWith(".list")) {
						bravibex.util.FileUtil.INSTANCE.deleteFile(list.get((int)(_repeat22)));
					}
				}
				ToastHelper.showMessage(getApplicationContext(), "با موفقیت حذف شد");
			}
		});
		
		setting2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit() writes synchronously before the toast, and only this one key is
				// removed.
				BraviBex_2.edit().remove("history_search").commit();
				ToastHelper.showMessage(getApplicationContext(), "تاریخچه حدف شد");
			}
		});
	}
	
	private void initializeLogic() {
		// When permission is missing, or the extras are absent, setting3 and setting4 get no
		// listener and their clicks do nothing.
		if (_CheckPermission()) {
			_UI_MAIN();
			if (this.getIntent().hasExtra("market")) {
				setting3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// A "market" extra equal to "bazzar" opens the first store's details page;
						// any other value opens the second store's comment page.
						if (SettingActivity.this.getIntent().getStringExtra("market").equals("bazzar")) {
							try {
								Intent intent = new Intent(Intent.ACTION_EDIT);
								intent.setData(Uri.parse("bazaar://details?id=BraviBex.ir"));
								intent.setPackage("com.farsitel.bazaar");
								// startActivity throws when no installed app handles the intent,
								// and the catch turns that into a toast.
								startActivity(intent);
							}catch(Exception e){
								ToastHelper.showMessage(getApplicationContext(), "کافه بازار در دستگاه شما نصب نمی باشد");
							}
						}
						else {
							try{
								Intent intent_M = new Intent();
								intent_M.setAction(Intent.ACTION_VIEW);
								intent_M.setData(Uri.parse("myket://comment?id=BraviBex.ir"));
								startActivity(intent_M);
							}catch(Exception e){
								ToastHelper.showMessage(getApplicationContext(), "مایکت در دستگاه شما نصب نمی باشد");
							}
						}
					}
				});
			}
			if (getIntent().hasExtra("channel")) {
				setting4.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						GoChannel.setAction(Intent.ACTION_VIEW);
						// The "channel" extra is parsed as a URI and opened by whatever app
						// handles ACTION_VIEW for it.
						GoChannel.setData(Uri.parse(SettingActivity.this.getIntent().getStringExtra("channel")));
						startActivity(GoChannel);
					}
				});
			}
		}
		else {
			GoChannel.setClass(getApplicationContext(), PermissionActivity.class);
			SettingActivity.this.startActivity(GoChannel);
			// Finishing keeps Back from returning to this screen without permission.
			SettingActivity.this.finish();
		}
	}
	
	
	/**
	 * A result of -1 from checkSelfPermission is PERMISSION_DENIED. On API 33 and up, all three
	 * media read permissions plus all-files access are required. On API 30 to 32, read and write
	 * plus all-files access are required. At 29 or below, read and write are enough. For example,
	 * on API 31 with both granted but no all-files access, this returns false.
	 */
	public boolean _CheckPermission() {
        boolean isGranted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) != -1 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != -1 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO) != -1)) {
                isGranted = false;
            } else {
                isGranted = Environment.isExternalStorageManager();
            }
        } else {
            // The SDK string is parsed to a number, so "30" becomes 30.0, which is above 29.0.
            if (29.0 < Double.parseDouble(Build.VERSION.SDK)) {
                if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != -1 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1)) {
                    isGranted = false;
                } else if (Build.VERSION.SDK_INT >= 30) {
                    isGranted = Environment.isExternalStorageManager();
                } else {
                    isGranted = true;
                }
            } else {
                if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != -1 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1)) {
                    isGranted = false;
                } else {
                    isGranted = true;
                }
            }
        }
        return isGranted;
    }
	
	
	public void _UI_MAIN() {
		LineBala.setCardBackgroundColor(0xFFF53E50);
		// Style 1 is Typeface.BOLD, applied on top of the font loaded from assets.
		TextLineBala.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		// Both the pressed and unpressed states map to white, so the back icon keeps the same tint
		// when tapped.
		ic_back.setImageTintList(new android.content.res.ColorStateList(
		new  int[][]{new int[]{ -android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}},
		new int[]{0xFFFFFFFF, 0xFFFFFFFF}
		));
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included: min 3, max 5 gives nextInt(3), which is 0 to 2, shifted to 3 to
		// 5. If max is below min, the bound is not positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can hold positions whose value is false, so only the true ones are
			// kept, each stored as a double.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills x into index 0 and y into index 1, relative to the window rather than the screen.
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
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
}
