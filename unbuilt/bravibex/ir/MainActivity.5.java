package BraviBex.ir;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.loader.R;
import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.HashMap;
import json.JsonCodec;

public class MainActivity extends AppCompatActivity {
	
	HashMap<String, Object> add = new HashMap<>();
	private String data_enc = "";
	private String tmp_session = "";
	HashMap<String, Object> result = new HashMap<>();
	private String url = "";
	private String filePath = "";
	String type = "";
	private boolean Login = false;
	ArrayList<HashMap<String, Object>> follower = new ArrayList<>();
	ArrayList<HashMap<String, Object>> followers = new ArrayList<>();
	ArrayList<HashMap<String, Object>> followings = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ListJobUnfollowYab = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> followersBefore = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> followingBefore = new ArrayList<>();
	
	
	SharedPreferences BraviBex_2;
	TextView Unfollow_CountPost;
	TextView TextNotRefreshDataUnfollowYab;
	GridView Unfollow_list;
	
	private Intent GoLoginRubika = new Intent();
	private Intent HoUrl = new Intent();
	
	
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
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				LoginDialog.dismiss();
				// Set before launching login so this activity can tell, when it resumes, that
				// login was started.
				Login = true;
				GoLoginRubika.setClass(getApplicationContext(), LoginrubikaActivity.class);
				startActivity(GoLoginRubika);
			}
		});
		
		LoginDialog.show();
	}
	
	
	public void _RateDialog() {
		// Roughly one call in 51 shows the prompt, assuming randomInt includes both bounds.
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
	
	
	public void _RefreshDirectory(String _fileName) {
		// Only the ".mp4" suffix marks a video; every other extension is recorded as an image.
		if ("/storage/emulated/0/RubinoPro/".concat(_fileName).endsWith(".mp4")) {
			result.put("mime", "video");
		} else {
			result.put("mime", "image");
		}
		result.put("file_cover", url);
		result.put("file", "/storage/emulated/0/RubinoPro/".concat(_fileName));
		// result must already hold a "type" entry or toString() throws NullPointerException.
		_SaveDownload(result.get("type").toString(), type, "/storage/emulated/0/RubinoPro/".concat(_fileName), result);
		// The scan makes the saved file visible to other apps; filePath is assigned inline to the
		// same full path.
		MediaScannerConnection.scanFile(this, new String[] { filePath = "/storage/emulated/0/RubinoPro/".concat(_fileName)}, null, new MediaScannerConnection.OnScanCompletedListener() {
			public void onScanCompleted(String path, Uri uri) {
				ToastHelper.showToast(getApplicationContext(), "دانلود کامل شد");
			}
		});
	}
	
	
	public void _Size(double _number) {
	}
	
	
	public void _StartTahlilUnfollow() {
	    // Rebuilt from scratch on each run so cards are not appended twice.
	    try { ListJobUnfollowYab.clear(); } catch (Exception e) {}
	
	    // فالوور ها
	    add = new HashMap<>();
	    add.put("title", "فالوور ها");
	    add.put("data", new JsonCodec().toJson(followers));
	    // Counts are stored as strings, as the adapter and cached JSON expect.
	    add.put("count", String.valueOf((long)followers.size()));
	    ListJobUnfollowYab.add(add);
	
	    // فالوویینگ ها
	    add = new HashMap<>();
	    add.put("title", "فالوویینگ ها");
	    add.put("data", new JsonCodec().toJson(followings));
	    add.put("count", String.valueOf((long)followings.size()));
	    ListJobUnfollowYab.add(add);
	
	    // کسانی که فالو بک ندادند
	    try { follower.clear(); } catch (Exception e) {}
	    for (int i = 0; i < followings.size(); i++) {
	        HashMap<String, Object> item = followings.get(i);
	        // A following whose id is absent from followers has not followed back; items lacking
	        // "id" throw NullPointerException here.
	        if (!_CheckExistsListMap(followers, "id", item.get("id").toString())) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "کسانی که فالو بک نداده اند");
	    add.put("data", new JsonCodec().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
	
	    // کسانی که فالو بک ندادید
	    try { follower.clear(); } catch (Exception e) {}
	    for (int i = 0; i < followers.size(); i++) {
	        HashMap<String, Object> item = followers.get(i);
	        // Reverse check: followers the user does not follow back.
	        if (!_CheckExistsListMap(followings, "id", item.get("id").toString())) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "کسانی که فالو بک نداده اید");
	    add.put("data", new JsonCodec().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
		
	    // پیج‌های فرعی که دنبال کرده‌اند (فالوور ها)
	    try { follower.clear(); } catch (Exception e) {}
	    for (int i = 0; i < followers.size(); i++) {
	        HashMap<String, Object> item = followers.get(i);
	        // Unboxing a missing or null "is_default" throws NullPointerException, so every item
	        // must carry a Boolean under that key.
	        if (!(Boolean) item.get("is_default")) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "پیج های فرعی که دنبال کرده اند");
	    add.put("data", new JsonCodec().toJson(follower));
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
	    add.put("data", new JsonCodec().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
	
	    // کسانی که تازه فالو کرده (با توجه به پروفایل id)
	    String profileId = BraviBex_2.getString("profile_id", "");
	    // Snapshots are keyed per profile, so switching accounts compares against that account's
	    // own earlier lists.
	    boolean hasFollowerKey = BraviBex_2.contains(profileId.concat("follower-unfollow"));
	    boolean hasFollowingKey = BraviBex_2.contains(profileId.concat("following-unfollow"));
	
	    // Both snapshots must exist; if only one is stored, the else branch overwrites both with
	    // the current lists.
	    if (hasFollowerKey && hasFollowingKey) {
	        // بارگذاری لیست‌های ذخیره شده
	        followersBefore = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(
	                BraviBex_2.getString(profileId.concat("follower-unfollow"), ""), 
	                new StoryListTypeToken().type);
	
	        followingBefore = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(
	                BraviBex_2.getString(profileId.concat("following-unfollow"), ""), 
	                new FileListTypeToken().type);
	
	        // کسانی که تازه فالو کرده‌اید
	        try { follower.clear(); } catch (Exception e) {}
	        // Present now but absent from the stored following list counts as newly followed.
	        for (int i = 0; i < followings.size(); i++) {
	            HashMap<String, Object> item = followings.get(i);
	            if (!_CheckExistsListMap(followingBefore, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اید");
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        // کسانی که تازه فالو کرده اند (فالوور‌های تازه)
	        try { follower.clear(); } catch (Exception e) {}
	        for (int i = 0; i < followers.size(); i++) {
	            HashMap<String, Object> item = followers.get(i);
	            if (!_CheckExistsListMap(followersBefore, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اند");
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        // کسانی که تازه آنفالو کرده اید
	        try { follower.clear(); } catch (Exception e) {}
	        // Iterates the old snapshot: ids that were followed before but are gone now were
	        // unfollowed by the user.
	        for (int i = 0; i < followingBefore.size(); i++) {
	            HashMap<String, Object> item = followingBefore.get(i);
	            if (!_CheckExistsListMap(followings, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اید");
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        // کسانی که تازه آنفالو کرده اند (فالوور‌های قبلی که دیده نمی‌شوند)
	        try { follower.clear(); } catch (Exception e) {}
	        // Old followers no longer in the current followers list are those who unfollowed.
	        for (int i = 0; i < followersBefore.size(); i++) {
	            HashMap<String, Object> item = followersBefore.get(i);
	            if (!_CheckExistsListMap(followers, "id", item.get("id").toString())) {
	                follower.add(item);
	            }
	        }
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اند");
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	    } else {
	        // ذخیره لیست فعلی برای آینده
	        BraviBex_2.edit().putString(profileId.concat("follower-unfollow"), 
	            new JsonCodec().toJson(followers)).commit();
	
	        BraviBex_2.edit().putString(profileId.concat("following-unfollow"), 
	            new JsonCodec().toJson(followings)).commit();
	
	        // کسانی که تازه فالو کرده
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اید");
	        // Parsing "[]" yields a fresh empty list; reassigning follower drops the earlier list
	        // object, which later clear() calls then act on.
	        follower = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new ItemListTypeToken().type);
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه فالو کرده اند");
	        follower = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new FolderListTypeToken().type);
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اید");
	        follower = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new CacheListTypeToken().type);
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	
	        add = new HashMap<>();
	        add.put("title", "کسانی که تازه آنفالو کرده اند");
	        follower = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new ThumbListTypeToken().type);
	        add.put("data", new JsonCodec().toJson(follower));
	        add.put("count", String.valueOf((long)follower.size()));
	        ListJobUnfollowYab.add(add);
	    }
	
	    // مشترک ها (پک مشترک بین فالوورها و فالوینگ ها)
	    try { follower.clear(); } catch (Exception e) {}
	    for (int i = 0; i < followers.size(); i++) {
	        HashMap<String, Object> item = followers.get(i);
	        if (_CheckExistsListMap(followings, "id", item.get("id").toString())) {
	            follower.add(item);
	        }
	    }
	    add = new HashMap<>();
	    add.put("title", "مشترک ها");
	    add.put("data", new JsonCodec().toJson(follower));
	    add.put("count", String.valueOf((long)follower.size()));
	    ListJobUnfollowYab.add(add);
	
	    // پست‌ها
	    add = new HashMap<>();
	    add.put("title", "پست ها");
	    // Posts carry no list data; only the count is shown.
	    follower = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new MediaListTypeToken().type);
	    add.put("data", new JsonCodec().toJson(follower));
	    // Count is taken from the on-screen label by removing the word "پست", e.g. "12 پست" gives
	    // "12".
	    add.put("count", Unfollow_CountPost.getText().toString()
	            .replace("پست", "")
	            .trim());
	    ListJobUnfollowYab.add(add);
	
	    // ذخیره کل ListJobUnfollowYab
	    BraviBex_2.edit().putString(BraviBex_2.getString("profile_id", "").concat("base-unfollow"), 
	        new JsonCodec().toJson(ListJobUnfollowYab)).commit();
	
	    // نمایش به کاربر
	    TextNotRefreshDataUnfollowYab.setVisibility(View.GONE);
	    Unfollow_list.setVisibility(View.VISIBLE);
	    Unfollow_list.setAdapter(new UnfollowAdapter(ListJobUnfollowYab));
	}
	
	
	public void _alertData(final HashMap<String, Object> _data) {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = getLayoutInflater();
		View convertView = (View) inflater.inflate(2131492894, null);
		alertDialog.setView(convertView);
		// Every boolean key read here and in the click handlers must be present; a missing one
		// throws NullPointerException on unboxing.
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
		// Colors must be strings Color.parseColor accepts, such as "#RRGGBB"; anything else throws
		// IllegalArgumentException.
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
				// Each button applies dismiss, open link and exit in that order, so one tap can do
				// all three.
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
					// finishAffinity closes every activity in this task, not only this screen.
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
		_map.put("auth", BraviBex_2.getString("auth", ""));
		_map.put("profile_id", BraviBex_2.getString("profile_id", ""));
	
	}
	
	
	/**
	 * The request body is serialized to JSON and encoded with the stored "config_pass"; an empty
	 * string is passed when none is stored.
	 */
	public void _configRequest(final HashMap<String, Object> _data_body, final HashMap<String, Object> _map) {
		data_enc = new JsonCodec().toJson(_data_body);
		tmp_session = BraviBex_2.getString("config_pass", "");
		_map.put("data_enc", com.flurry.sdk.z0_2.n(data_enc, tmp_session));
	}
}
