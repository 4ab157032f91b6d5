/*
 * Shows a help screen as a list of question-and-answer rows, each of which expands or collapses
 * when tapped. onCreate inflates the layout and then calls initialize, which binds the views and
 * the back arrow. It then calls initializeLogic, which styles the header, fills list_help_map with
 * seven title/text maps, shuffles them and hands them to list_helpAdapter. The adapter binds each
 * row with its answer hidden and toggles that answer on tap. Every row rotates its icon through
 * one ObjectAnimator owned by the activity.
 */
package BraviBex.ir;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class HelpActivity extends AppCompatActivity {
	
	/**
	 * The adapter keeps this same list instance, so the list must be fully filled and shuffled
	 * before setAdapter is called.
	 */
	private ArrayList<HashMap<String, Object>> list_help_map = new ArrayList<>();
	
	private LinearLayout BackTapBala;
	private CardView LineBala;
	private TextView TextLineBala;
	private LinearLayout body;
	private ImageView ic_back;
	private ListView list_help;
	private HashMap<String, Object> add = new HashMap<>();
	
	/**
	 * One animator serves every row, so each tap retargets it to the tapped row's icon.
	 */
	private ObjectAnimator anime = new ObjectAnimator();
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// setContentView must run before initialize, because findViewById only finds views in the
		// current layout.
		setContentView(R.layout.activity_help);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		LineBala = (CardView) findViewById(R.id.LineBala);
		body = (LinearLayout) findViewById(R.id.body);
		BackTapBala = (LinearLayout) findViewById(R.id.BackTapBala);
		ic_back = (ImageView) findViewById(R.id.ic_back);
		TextLineBala = (TextView) findViewById(R.id.TextLineBala);
		list_help = (ListView) findViewById(R.id.list_help);
		
		ic_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		_UI_MAIN();
		// Each entry needs a new map because the list stores references, and reusing one map would
		// make every row show the last title and text.
		add = new HashMap<>();
		add.put("title", "بهترین روش دانلود پست یا استوری");
		add.put("text", "به پست یا پیج مورد نظر خود مراجعه کنید و بر روی سه نقطه که در قسمت بالا قرار دارد بزنید و سپس بر روی اشتراک گذاری کلیک کنید و در ادامه بر روی آیکون روبینو پرو کلیک کنید تا دانلود شما انجام شود");
		list_help_map.add(add);
		
		add = new HashMap<>();
		add.put("title", "دانلود از پیج خصوصی");
		add.put("text", "با اکانت روبیکا خود در برنامه لاگین کرده تا امکان دانلود از پیج های خصوصی که دنبال کردید فراهم شود");
		list_help_map.add(add);
		
		add = new HashMap<>();
		add.put("title", "دانلود پست یا استوری بصورت دستی");
		add.put("text", "لینک پست یا پیج مورد نظر خود را کپی کرده و وارد برنامه شوید و آن را در محل تایین شده پیست کنید و سپس بر روی دانلود کلیک کنید");
		list_help_map.add(add);
		
		add = new HashMap<>();
		add.put("title", "دانلود پست های ذخیره شده پیجم");
		add.put("text", "با اکانت روبیکا خود در برنامه لاگین کرده و به بخش دانلود پست های ذخیره شده مراجعه کرده و اقدام به دانلود کنید");
		list_help_map.add(add);
		
		add = new HashMap<>();
		add.put("title", "دانلود پست یا استوری (روش دوم)");
		add.put("text", "به پست یا استوری مراجعه کنید و یکبار از ثانیه صفر تا ثانیه آخر پست را تماشا کنید و بعد مراجعه به برنامه کنید و وارد بخش دانلودر آفلاین شوید و از لیست نمایش داده شده پست را پیدا کنید و اقدام به دانلود آن کنید");
		list_help_map.add(add);
		
		add = new HashMap<>();
		add.put("title", "نحوه استفاده از آنفالویاب");
		add.put("text", "با اکانت روبیکا خود در برنامه لاگین کرده و به بخش آنفالویاب شده مراجعه کرده و زین پس آنفالو کنندگان را رصد میکند");
		list_help_map.add(add);
		
		add = new HashMap<>();
		add.put("title", "دانلود با سرعت بیشتر");
		add.put("text", "با اکانت روبیکا خود در برنامه لاگین کرده تا با سرعت بسیار از خدمات استفاده کنید");
		list_help_map.add(add);
		
		// The entries appear in a new random order each time the activity is created.
		Collections.shuffle(list_help_map);
		
		list_help.setAdapter(new list_helpAdapter(list_help_map));
		((BaseAdapter)list_help.getAdapter()).notifyDataSetChanged();
		// A transparent selector removes the list's default press highlight, which leaves each
		// row's rounded background as the only visible background.
		list_help.setSelector(android.R.color.transparent);
	}
	
	/**
	 * Colours the header card, loads the anjoman font from assets with style 1 (bold), and tints
	 * the back icon white in both the pressed and unpressed states.
	 */
	public void _UI_MAIN() {
		LineBala.setCardBackgroundColor(0xFFF53E50);
		TextLineBala.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		ic_back.setImageTintList(new ColorStateList(
			new int[][]{
				new int[]{-android.R.attr.state_pressed},
				new int[]{android.R.attr.state_pressed}
			},
			new int[]{
				0xFFFFFFFF,
				0xFFFFFFFF
			}
		));
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the X offset of the view within its window, not within the screen.
	 */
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
	 * The range is inclusive at both ends. For 3 and 5, nextInt(3) yields 0 to 2, and adding 3
	 * gives 3 to 5. A max below min makes the bound zero or negative, so nextInt throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _minValue, int _maxValue) {
		Random random = new Random();
		return random.nextInt(_maxValue - _minValue + 1) + _minValue;
	}
	
	/**
	 * Keeps only the positions whose flag is true, as doubles, because the SparseBooleanArray can
	 * also hold positions that were unchecked.
	 */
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
	
	/**
	 * Converts dp to pixels at the current density. For example, 10 dp on a density-2.0 screen
	 * gives 20.0.
	 */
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
	
	/**
	 * Every map must hold both the "title" and the "text" key, because getView calls toString on
	 * both values.
	 */
	public final class list_helpAdapter extends BaseAdapter {
		
		public final ArrayList<HashMap<String, Object>> _data;
		
		public list_helpAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public final int getCount() {
			return _data.size();
		}
		
		@Override
		public final Object getItem(int _index) {
			return _data.get(_index);
		}
		
		/**
		 * The position doubles as the ID, so after the shuffle an ID does not identify the same
		 * entry between launches.
		 */
		@Override
		public final long getItemId(int _index) {
			return _index;
		}
		
		/**
		 * A recycled view keeps its previous state, so every property set below is applied again
		 * on each bind.
		 */
		@Override
		public final View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.help, null);
			}
			
			final LinearLayout body = (LinearLayout) _view.findViewById(R.id.body);
			final LinearLayout top = (LinearLayout) _view.findViewById(R.id.top);
			final TextView text = (TextView) _view.findViewById(R.id.text);
			final ImageView icon = (ImageView) _view.findViewById(R.id.icon);
			final TextView title = (TextView) _view.findViewById(R.id.title);
			
			title.setText(_data.get((int)_position).get("title").toString());
			text.setText(_data.get((int)_position).get("text").toString());
			// The corner radius of 25 is in pixels, not dp.
			final android.graphics.drawable.GradientDrawable SketchUi = new RoundedBackgroundDrawable();
			SketchUi.setCornerRadius((int)25);
			SketchUi.setColor(0xFFFEF5F4);
			body.setBackground(SketchUi);
			// Every bind collapses the answer, so a recycled row that was expanded starts closed.
			text.setVisibility(View.GONE);
			// Tapping the row toggles the answer text and rotates the arrow icon.
			body.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (text.getVisibility() == View.VISIBLE) {
						text.setVisibility(View.GONE);
						// With a single float value, the animator starts from the icon's current
						// rotation. Collapsing turns the icon to 180 degrees and expanding turns
						// it back to 0.
						anime.setTarget(icon);
						anime.setPropertyName("rotation");
						anime.setFloatValues((float)(180));
					}
					else {
						text.setVisibility(View.VISIBLE);
						anime.setTarget(icon);
						anime.setPropertyName("rotation");
						anime.setFloatValues((float)(0));
					}
					anime.start();
				}
			});
			
			return _view;
		}
	}
}
