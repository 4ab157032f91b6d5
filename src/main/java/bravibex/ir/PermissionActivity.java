/*
 * Screen that walks the user through storage permissions before MainActivity opens. All checks run
 * as polls on one shared Timer, and each poll posts a runnable to the UI thread. Those runnables
 * set the Check1 (all-files step) and Check2 (runtime step) flags and cancel their own task
 * through the Permission, Check and checkMain fields. NavigationRunnable then moves on once the
 * flags it needs are true. The button starts either the all-files settings flow or the runtime
 * permission request, depending on Amin and Check1.
 */
package BraviBex.ir;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PermissionActivity extends AppCompatActivity {
	
	/**
	 * One timer holds every poll task. Once onDestroy cancels it, nothing more can be scheduled on
	 * it.
	 */
	Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LottieAnimationView lottie1;
	private CardView cardview1;
	private CardView cardview2;
	TextView num;
	private LinearLayout linear2;
	private TextView textview3;
	TextView text;
	private Button button2;
	
	private TimerTask pendingTask;
	/**
	 * Permission, Check and checkMain are package-visible so the runnables can cancel the task
	 * that scheduled them.
	 */
	TimerTask Permission;
	TimerTask Check;
	TimerTask checkMain;
	private TimerTask spareTask;
	private TimerTask time;
	
	// true on Android 10+ (SDK > 29), where the all-files access step is needed as well
	boolean Amin = false;
	private double Mojavez = 0;
	private boolean baravl = false;

	/**
	 * onStart runs again whenever the user comes back from the settings screen. This flag keeps it
	 * from stacking a second navigation poll.
	 */
	private boolean permissionPollStarted = false;
	
	/**
	 * Check1 means all-files access is handled, and Check2 means runtime permissions are handled.
	 * Both are set only on the UI thread by the runnables and the button handlers.
	 */
	boolean Check1 = false;
	boolean Check2 = false;
	
	/**
	 * Reused by NavigationRunnable, which sets MainActivity as its target before starting it.
	 */
	Intent mainIntent = new Intent();
	private Intent permission = new Intent();
	/**
	 * Given the all-files settings action by PermissionButtonListener.
	 */
	Intent settingsIntent = new Intent();
	private Intent check = new Intent();
	private SharedPreferences BraviBex;
	
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.permission);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 =  findViewById(R.id.linear1);
		lottie1 = findViewById(R.id.lottie1);
		cardview1 =  findViewById(R.id.cardview1);
		cardview2 = findViewById(R.id.cardview2);
		num = findViewById(R.id.num);
		linear2 = findViewById(R.id.linear2);
		textview3 = findViewById(R.id.textview3);
		text =  findViewById(R.id.text);
		button2 = findViewById(R.id.button2);
		BraviBex = getSharedPreferences("BraviBex", Activity.MODE_PRIVATE);
		
		// The listener keeps this activity so it can read the flags and reuse the timer.
		button2.setOnClickListener(new PermissionButtonListener(this));
	}
	
	private void initializeLogic() {
		// The SDK string is parsed as a number. For example, "30" gives 30.0 > 29, so true, and
		// "29" gives false.
		Amin = (29 <Double.parseDouble(Build.VERSION.SDK));
		if (Amin) {
			// Two-step wording, since both the all-files step and the runtime step follow.
			num.setText("مجوز 1 از 2");
			text.setText("این مجوز بدلیل محدودیت های اندروید 10 به بالاتر هست برای اجرا شدن برنامه بدون ایراد این مجوز لازم هست.\n\nاول روی \"دادن مجوز\" کلیک کرده در صفحه باز شده برنامه رو انتخاب کنید و روی دادن مجوز کلیک کنید. ");
		}
		else {
			// Single-step wording for the runtime permissions only.
			num.setText("مجوز 1 از 1");
			text.setText("لطفاً مجوز دسترسی رو برای فعالسازی عملکرد برنامه بدهید.\n\nبعد از کلیک روی \"دادن مجوز\" دیالوگ باز شده رو تایید کنید.");
		}
		// poll until every required permission has been granted
		Check = new PermissionPollTask(this);
		// Starts after 2000 ms and repeats every 500 ms. A later button tap replaces Check with
		// its own task.
		_timer.scheduleAtFixedRate(Check, (int)(2000), (int)(500));
		// The READ_MEDIA_* permissions exist only from API 33, so that poll is scheduled only
		// there.
		if (Build.VERSION.SDK_INT >= 33) {
			checkMain = new MediaPermissionPollTask(this);
			_timer.scheduleAtFixedRate(checkMain, (int)(2000), (int)(500));
		}
	}
	
	/**
	 * Returns true only when everything needed for this API level is granted. On 33+ that means
	 * the three media permissions plus all-files access. Above SDK 29 below 33 it means read and
	 * write storage plus all-files access from API 30. At 29 or lower, read and write storage are
	 * enough.
	 */
	public boolean _CheckPermission() {
		if (Build.VERSION.SDK_INT >= 33) {
			if (ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED) {
				return Environment.isExternalStorageManager();
			}
			else {
				return false;
			}
		}
		else {
			// Uses the same string comparison as Amin. For example, "31" reaches the read/write
			// check and then the all-files check.
			if (29 <Double.parseDouble(Build.VERSION.SDK)) {
				if (ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
					if (Build.VERSION.SDK_INT >= 30) {
						return Environment.isExternalStorageManager();
					} else {
						return true;
					}
				}
				else {
					return false;
				}
			}
			else {
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
					return true;
				}
				else {
					return false;
				}
			}
		}
	}
	
	
	/**
	 * Requests whichever runtime permissions are still denied. If all are already granted, it
	 * shows a toast and sets Check2 straight away. After a request, the poll tasks notice the
	 * grant.
	 */
	@RequiresApi(api = 33)
	public void _my() {
		if (Build.VERSION.SDK_INT >= 33) {
			if (ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_DENIED) {
				// All three media permissions are asked for together under request code 1, even if
				// only one is missing.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO}, 1);
			}
			else {
				ToastHelper.show(getApplicationContext(), "تبریک! دسترسی داده شد");
				Check2 = true;
			}
		}
		else {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
				// Older levels ask for read and write storage under request code 1001.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
			}
			else {
				ToastHelper.show(getApplicationContext(), "تبریک! دسترسی داده شد");
				Check2 = true;
			}
		}
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		// Recomputed on every start with the same rule as in initializeLogic.
		Amin = (29 <Double.parseDouble(Build.VERSION.SDK));
		// Loads the animation from the app's assets by file name.
		lottie1.setAnimation("per.json");
		if (!permissionPollStarted) {
			Permission = new NavigationPollTask(this);
			// Checks with no delay and then every 100 ms, so the screen closes soon after both
			// flags are set.
			_timer.scheduleAtFixedRate(Permission, 0, (int)(100));
			permissionPollStarted = true;
		}
	}
	
	
	@Override
	public void onDestroy() {
		// Cancelling the timer stops every poll, so no runnable is posted to this activity after
		// it is destroyed.
		_timer.cancel();
		super.onDestroy();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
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
	 * Returns a value in the inclusive range: min 1 and max 6 give nextInt(6) + 1, that is 1 to 6.
	 * Random.nextInt throws if max is less than min.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	
	@Deprecated
	public float getDip(int _input) {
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
}
