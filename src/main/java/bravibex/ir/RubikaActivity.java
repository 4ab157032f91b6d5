/*
 * Collects image and video files that another app leaves in fixed cache folders and shows them in
 * a two-tab grid (images, videos) with a preview sheet and a download button. On API levels below
 * 30, `_Ari` scans those folders directly. On API 30 and above (`Amin`), the user first grants a
 * folder through the document-tree picker in `onActivityResult`. `_M` then lists that tree, queues
 * new files in `amiFile`, and `_AnalizFiles` copies each one on its own thread into
 * Documents/InputRubinoPro, which `_ListGetData` then scans. The scan splits files into
 * `RubikaAks` or `RubikaVideo`, using `PaTh` to skip paths already added. The `AKs`/`Video` flags
 * tell `PostGridAdapter` how to bind tiles. Downloads copy the file to RubinoPro, ask the media
 * scanner to index it and append a record to the JSON in BraviBex/.list2.
 */
package BraviBex.ir;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RubikaActivity extends AppCompatActivity {

	/**
	 * Request code passed when launching the folder picker from `_oh_no`; `onActivityResult` does
	 * not compare it, so any OK result is treated as a folder grant.
	 */
	private static final int NEW_FOLDER_REQUEST_CODE = 43;
	private static final int NEW_FOLDER_REQUEST_CODE1 = 430;
	
	/**
	 * Shared timer for the refresh-spinner, end-check and dismiss tasks. Its tasks run on the
	 * timer's own thread, so any view change inside them goes through `runOnUiThread`.
	 */
	Timer _timer = new Timer();
	
	private LinearLayout main;
	private SwipeRefreshLayout RefreshList;
	private LinearLayout footer;
	private LinearLayout linedownOflline;
	
	private TimerTask Refresh;
	private ListView listview1;
	Button MCopy11;
	private CardView LineBala;
	private LinearLayout body;
	private LinearLayout header;
	private ImageView back;
	private ImageView deleted;
	private TextView TextLineBala;
	private ImageView imageRefresh;
	private ImageView SetRubikaImage;
	private LottieAnimationView lottienotfile;
	private GridView posts;
	TabLayout typefile;
	
	/**
	 * Opened on the same "BraviBex" preferences file as `permission`, so values written through
	 * one are read through the other (for example "DIRECT_FOLDER_URI").
	 */
	SharedPreferences BraviBex_2;
	private File CopyFileMetod;
	private ProgressDialog PROCESS;
	private File PathFolder;
	private AlertDialog.Builder amins;
	AlertDialog.Builder SetRubika;
	private DocumentFile Copyfile;
	private DocumentFile fol;
	private DocumentFile mfile;
	private DocumentFile mfile1;
	private DocumentFile Copefile;
	private ProgressDialog CopyFiled;
	private DocumentFile Copyfile2;
	
	
	/**
	 * Set once `_Tab1` has added the two tabs, so repeated refreshes do not append duplicate tabs.
	 */
	private boolean Tab1B = false;
	/**
	 * `AKs` and `Video` are switched together by the tab listener and `_RefreshTab`.
	 * `PostGridAdapter.getView` reads them to choose bitmap or Glide binding and image or video
	 * download.
	 */
	private boolean AKs = false;
	private boolean Video = false;
	
	/**
	 * True on API levels above 29; `initializeLogic` and `onStart` recompute it from
	 * `Build.VERSION.SDK`.
	 */
	boolean Amin = false;
	TimerTask Per;
	ProgressDialog mt;
	TimerTask m;
	private TimerTask Timer;
	private TimerTask dismis;
	Uri muri;
	Uri muri1;
	Uri parenturi;
	private File amin;
	private DocumentFile mfile2;
	private Intent s = new Intent();
	private Uri uri2;
	private Uri uri3;
	private Uri AminFileOf;
	private File f;
	private Uri fileUri;
	private Intent i = new Intent();
	private File CheckName;
	private HashMap<String, Object> Path = new HashMap<>();
	/**
	 * Set of every path already placed in `RubikaAks` or `RubikaVideo`; only the keys matter. It
	 * is never cleared here, so rescans add only new files.
	 */
	HashMap<String, Object> PaTh = new HashMap<>();
	private DocumentFile RefreshGa;
	private Intent go = new Intent();
	SharedPreferences permission;
	private Intent ShowPostSheet = new Intent();
	
	private AlertDialog rate;
	
	private String url = "";
	private String dPath = "";
	private String asytaskFinished = "";
	private Uri FilePath;
	/**
	 * Number of files queued in `amiFile` for the current copy run, set by `_M` before
	 * `_AnalizFiles` counts up `Posi` toward it.
	 */
	double NumPosi = (double)(0);
	
	private HashMap<String, Object> option = new HashMap<>();
	
	//////////////////////////////
	// Convert Listviews
	
	public class FileListAdapter extends BaseAdapter {

       /**
        * Kept only for the item count. `getView` inflates and looks up the row views but returns
        * them without binding any data.
        */
       public final ArrayList<HashMap<String,Object>> items;

       public FileListAdapter(ArrayList<HashMap<String,Object>> items) {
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
           return position;
       }

       @Override
       public View getView(int position, View convertView, ViewGroup parent) {
           LayoutInflater inflate = getLayoutInflater();
           if (convertView == null) {
               // A recycled `convertView` is reused as is, so only the first bind for a slot
               // inflates the layout.
               convertView = inflate.inflate(2131492914, null);
           }

           LinearLayout base = convertView.findViewById(2131296671);
		   ImageView image = convertView.findViewById(2131297001);
		   LinearLayout audio = convertView.findViewById(2131296670);
		   ImageView dwonload = convertView.findViewById(2131296562);
		   ImageView view = convertView.findViewById(2131296809);

           return convertView;
       }
}
	
	
	
	///////////////////////////
	// Convert Grids ( Posts/ gallery view )
	
	/**
	 * PostGridAdapter - adapter to create post views for the posts grid
	 */
  public class PostGridAdapter extends BaseAdapter {

       /**
        * Each entry is a map whose "file" key holds an absolute path produced by `_ListGetData`.
        */
       public final ArrayList<HashMap<String,Object>> items;

       public PostGridAdapter(ArrayList<HashMap<String,Object>> items) {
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
           return position;
       }

       @Override
       public View getView(final int position, View convertView, ViewGroup parent) {
           LayoutInflater inflate = getLayoutInflater();
           if (convertView == null) {
               convertView = inflate.inflate(2131492914, null);
           }
           // Access items here and set data to views
		   LinearLayout base = convertView.findViewById(2131296671);
		   ImageView image = convertView.findViewById(2131297001);
		   LinearLayout con = convertView.findViewById(2131296670);
		   ImageView dw = convertView.findViewById(2131296562);
		   ImageView det = convertView.findViewById(2131296809);
		   // Listeners are reassigned on every bind, because a recycled tile may have served
		   // another position or tab. When neither flag is set, the tile keeps whatever it showed
		   // before.
		   if (AKs) {
		   	// Decodes the full file into a bitmap on the UI thread for each bind, while the video
		   	// branch below hands loading to Glide.
		   	image.setImageBitmap(FileUtils.loadBitmap(items.get((int)position).get("file").toString()));
		   	det.setOnClickListener(new View.OnClickListener() {
		   		@Override
		   		public void onClick(View view) {
		   		    _ShowPost("offline", items.get((int)position).get("file").toString(), option, "image", RubikaActivity.this);
		   		}
		   	});
		   	dw.setOnClickListener(new View.OnClickListener() {
		   		@Override
		   		public void onClick(View view) {
		   			File file = new File(items.get((int)position).get("file").toString());
		   		    // The saved copy gets an added extension on the full cache name, so for
		   		    // example "abc" becomes BraviBex/abc.png.
		   		    bravibex.util.FileUtil.INSTANCE.copyFile(items.get((int)position).get("file").toString(), "/storage/emulated/0/RubinoPro/".concat(file.getName().concat(".png")));
		   			 // The copy runs first so that the media scan requested next finds a finished
		   			 // file. For a cache file named "abc", the saved file is
		   			 // /storage/emulated/0/RubinoPro/abc.png.
		   			 _RefreshDirectory(file.getName().concat(".png"));
		   			  // Records the saved copy under the "offline" list of .list2, with `option`
		   			  // stored unchanged as the record's option map.
		   			  _SaveDownload("offline", "image", "/storage/emulated/0/RubinoPro/".concat(file.getName().concat(".png")), option);
		   			  ToastHelper.show(getApplicationContext(), "فایل دانلود شد. ");
		   		}
		   	});
	   }
	   if (Video) {
				Glide.with(getApplicationContext()).load(Uri.parse("file://".concat(items.get((int)position).get("file").toString()))).into(image);
				det.setOnClickListener(new View.OnClickListener() {
			  		@Override
			  		public void onClick(View view) {
			  			 _ShowPost("offline",items.get((int)position).get("file").toString(), option ,"video", RubikaActivity.this);
			  			}
			  	});
			  	dw.setOnClickListener(new View.OnClickListener() {
			  		@Override
			  		public void onClick(View view) {
			  			File file = new File(items.get((int)position).get("file").toString());
			  		    // Video copies get ".mp4" appended, so a cache file "xyz" is saved as
			  		    // /storage/emulated/0/RubinoPro/xyz.mp4.
			  		    bravibex.util.FileUtil.INSTANCE.copyFile(items.get((int)position).get("file").toString(), "/storage/emulated/0/RubinoPro/".concat(file.getName().concat(".mp4")));
			  			 _RefreshDirectory(file.getName().concat(".mp4"));
			  			  _SaveDownload("offline", "video", "/storage/emulated/0/RubinoPro/".concat(file.getName().concat(".mp4")), option);
			  			  ToastHelper.show(getApplicationContext(), "فایل دانلود شد. ");
			  		}
			  	});
			  }
		  // Top-left and top-right radii of 50 with bottom radii of 0 round only the top edge of
		  // each tile.
		  _shape(50,50, 0,0, "#E0E0E0", "#E0E0E0", 1, con);
              _shape(50,50, 0,0, "#E5EEF1", "#E5EEF1", 1, base);
              // A 200 ms slide-in is started on every bind, including when scrolling rebinds a
              // recycled tile.
              Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
				animation.setDuration(200);
				base.startAnimation(animation);
           return convertView;
       }
   }
	
/**
 * Rows of "docId", "name" and "mime" appended by `updateDirectoryEntries`; `_GetListFilePath`
 * clears it before each listing.
 */
ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
/**
 * Filled by `FileUtils.listFiles` and sorted in `_ListGetData`; each entry is an absolute path
 * string.
 */
ArrayList<String> Rubikastr = new ArrayList<>();
String filename = "";
String foldername = "";
String currentLoc = "";
private String pathName = "";
ArrayList<HashMap<String, Object>> RubikaVideo = new ArrayList<>();
ArrayList<HashMap<String, Object>> RubikaAks = new ArrayList<>();
/**
 * Queue of {"name", "type"} maps that `_GetListFilePath` builds and `_AnalizFiles` consumes to
 * start one copy per file.
 */
ArrayList<HashMap<String, Object>> amiFile = new ArrayList<>();
private ArrayList<HashMap<String, Object>> addList = new ArrayList<>();
 private HashMap<String, Object> addDataList = new HashMap<>();
  private HashMap<String, Object> add = new HashMap<>();
private String type = "";
 private String PackageName = "";
  private String Time = "";
 private String postnum = "";
 /**
  * Count of copies started in the current run; `a` becomes true once it reaches `NumPosi`.
  */
 double Posi = 0;
 String TitleRubika1 = "";
 String TitleRubika2 = "";
 String TitleRubika3 = "";
  boolean a = false;
  private String tag = "";
 private double on = 0;
 private String filePath = "";
   
boolean br = false;

  private boolean NoInternet = false;

   ////////////////////////////////////////////
   // Initialize
  
   public void _Tab1() {
			// Adds the image tab (position 0) and the video tab (position 1) once. The tab
			// listener relies on those positions.
			if (!Tab1B) {
				
				TabLayout.Tab tab1 = typefile.newTab();
				tab1.setText("عکس ها");
				typefile.addTab(tab1);
				TabLayout.Tab tab2 = typefile.newTab();
				tab2.setText("ویدئو ها");
				typefile.addTab(tab2);
				
				
				typefile.setTabTextColors(Color.WHITE,-12500671);
				// Below API 21 the ripple colour is keyed to the focused state, otherwise to the
				// pressed state.
				typefile.setTabRippleColor(new ColorStateList(new int[][]{new int[]{Build.VERSION.SDK_INT<21? android.R.attr.state_focused: android.R.attr.state_pressed}},new int[]{-704945}));
				typefile.setSelectedTabIndicatorColor(-704945);
				Tab1B = true;
			}
		}
	
	/**
	 * Binds the views and the preference handles, then wires every click, swipe and tab listener.
	 * No scanning happens here; that starts in `initializeLogic`.
	 */
	private void initialize(Bundle _savedInstanceState) {

listview1 = (ListView) findViewById(R.id.listview1);
MCopy11 = (Button) findViewById(2131296309);
LineBala = (CardView) findViewById(2131296298);
body = (LinearLayout) findViewById(R.id.body);
header = (LinearLayout) findViewById(R.id.header);
back = (ImageView) findViewById(R.id.back);
deleted = (ImageView) findViewById(2131296548);
TextLineBala = (TextView) findViewById(2131296360);
imageRefresh = (ImageView) findViewById(2131296638);
SetRubikaImage = (ImageView) findViewById(2131296352);
main = (LinearLayout) findViewById(R.id.main);
footer = (LinearLayout) findViewById(R.id.footer);
linedownOflline = (LinearLayout) findViewById(2131296686);
RefreshList = (SwipeRefreshLayout) findViewById(2131296318);
lottienotfile = (LottieAnimationView) findViewById(2131296700);
posts = (GridView) findViewById(R.id.posts);
typefile = (TabLayout) findViewById(R.id.typefile);
BraviBex_2 = getSharedPreferences("BraviBex", Activity.MODE_PRIVATE);
amins = new AlertDialog.Builder(this);
SetRubika = new AlertDialog.Builder(this);
permission = getSharedPreferences("BraviBex", Activity.MODE_PRIVATE);

MCopy11.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		  _M();
	}
});

back.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
         finish();
	}
});

deleted.setOnClickListener(new DeleteCacheConfirmClickListener(this));

imageRefresh.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
         // Manual refresh: shows the spinner, rescans either through the granted tree (API 30 and
         // above) or the cache folders, and forces the image tab. A new `TimerTask` is created
         // each time because a `Timer` rejects scheduling a task instance twice.
         RefreshList.setRefreshing(true);
          _Tab1();
		  if (Amin) {
			  _askPermission(listview1);
		  } else {
			  _Ari();
		  }
		// If tab 0 is already selected, `TabLayout` calls `onTabReselected`, which does nothing.
		// The grid is then updated only by `_RefreshTab` inside `_ListGetData`.
		typefile.getTabAt(0).select();
        Refresh = new TimerTask() {
        	@Override
        	public void run() {
        		runOnUiThread(new Runnable() {
        			@Override
        			public void run() {
        				
        					RefreshList.setRefreshing(false);
        			
        			}
        		});
        	}
        }; 
        // Hides the spinner 2000 ms later whether or not the scan has finished; on the API 30 path
        // the copies keep running on their own threads.
        _timer.schedule(Refresh, (int)(2000));
		
	}
});

SetRubikaImage.setOnClickListener(new VersionDialogClickListener(this));

RefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
	@Override
	public void onRefresh() {
         // Same flow as the refresh button, but `_Tab1` runs after the scan and the spinner is
         // hidden after 1000 ms.
         RefreshList.setRefreshing(true);
		  if (Amin) {
			  _askPermission(listview1);
		  } else {
			  _Ari();
		  }
            _Tab1();
		 	typefile.getTabAt(0).select();
        Refresh = new TimerTask() {
        	@Override
        	public void run() {
        		runOnUiThread(new Runnable() {
        			@Override
        			public void run() {
        				
        					RefreshList.setRefreshing(false);
        			
        			}
        		});
        	}
        }; 
        _timer.schedule(Refresh, (int)(1000));
		
	}
});
   
   typefile.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab _tab) {
				// Position 0 shows images and 1 shows videos. An empty list hides both the grid
				// and the swipe container and shows the "no file" animation instead.
				final int _tabPosition = _tab.getPosition();
				                if (_tabPosition == 0) {
									AKs = true;
									Video = false;
									if (RubikaAks.size() == 0) {
										lottienotfile.setVisibility(View.VISIBLE);
										RefreshList.setVisibility(View.GONE);
										posts.setVisibility(View.GONE);
									} else {
										lottienotfile.setVisibility(View.GONE);
										RefreshList.setVisibility(View.VISIBLE);
										posts.setVisibility(View.VISIBLE);
										_RefreshList(RubikaAks, posts);
									}
								}
								
																	if (_tabPosition == 1) {
									AKs = false;
									Video = true;
								if (RubikaVideo.size() == 0) {
										lottienotfile.setVisibility(View.VISIBLE);
										RefreshList.setVisibility(View.GONE);
										posts.setVisibility(View.GONE);
									} else {
										lottienotfile.setVisibility(View.GONE);
										RefreshList.setVisibility(View.VISIBLE);
										posts.setVisibility(View.VISIBLE);
										_RefreshList(RubikaVideo, posts);
									}
								}
								
							}

			@Override
			public void onTabUnselected(TabLayout.Tab _tab) {
				final int _tabPosition = _tab.getPosition();
				
			}

			@Override
			public void onTabReselected(TabLayout.Tab _tab) {
				
			}
		});
		


    }
   
   // Add Data List
   public void _ListGetData(final String _Path) {
       // Appends the listing to `Rubikastr`, then walks it in case-insensitive order. Only regular
       // files that are not the end.end or .nomedia markers pass. Each file also has to pass
       // `_CheckNameFile`, which deletes partial-download files as a side effect. Files that
       // `Drawable.createFromPath` can decode go to the image list; every other file goes to the
       // video list.
       FileUtils.listFiles(_Path, Rubikastr);
       Collections.sort(Rubikastr, String.CASE_INSENSITIVE_ORDER);
       for(int _repeat222 = 0; _repeat222 < (int)(Rubikastr.size()); _repeat222++) {
           // `pathName` must hold the full path before `_CheckNameFile` runs, because that method
           // deletes `pathName` rather than the name it is given.
           pathName= Rubikastr.get(_repeat222);
           File checkFile = new File(Rubikastr.get(_repeat222));
           String currentPath = Rubikastr.get(_repeat222);
           if (bravibex.util.FileUtil.INSTANCE.fileExists(currentPath) ? new File(currentPath).isFile() : false) {
               currentPath = Rubikastr.get(_repeat222);
               if (bravibex.util.FileUtil.INSTANCE.fileExists(currentPath) ? !new File(currentPath).isDirectory() : true) {
                   if (!Rubikastr.get(_repeat222).equals("/storage/emulated/0/Documents/InputRubinoPro/end.end")) {
                   	if (_CheckNameFile(checkFile.getName())) {
                   		if (!Rubikastr.get(_repeat222).equals("/storage/emulated/0/Documents/InputRubinoPro/.nomedia")) {
                       // A null `Drawable` covers videos and also any file the platform cannot
                       // decode as an image, so the video list can hold non-video files.
                       if (_CheckFileFormat(Rubikastr.get(_repeat222))) {
                           // The `PaTh` lookup keeps a file from being listed twice when the same
                           // folder is scanned again or appears in more than one call.
                           if (!PaTh.containsKey(Rubikastr.get(_repeat222))) {
                               HashMap<String, Object> item = new HashMap<>();
                               item.put("file", Rubikastr.get(_repeat222));
                               RubikaAks.add(item);
                               PaTh.put(Rubikastr.get(_repeat222),"😐");
                           }
                       } else {
                           if (!PaTh.containsKey(Rubikastr.get(_repeat222))) {
                               HashMap<String, Object> item = new HashMap<>();
                               item.put("file", Rubikastr.get(_repeat222));
                               RubikaVideo.add(item);
                               PaTh.put(Rubikastr.get(_repeat222),"😐");
                           }
                       }
                   }
               }
               }
               }
           }
       }
	// After every scan the grid shows the image list and the view switches to image mode,
	// whichever tab was selected.
	_RefreshList(RubikaAks, posts);
	_RefreshTab();
}
	
			// Save Download file

	public void _SaveDownload(final String _type, final String _mime, final String _path, final HashMap<String, Object> _Options) {
		try {
			addList.clear();
		} catch(Exception err) {}
		if (bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/BraviBex/.list2")) {
			try {
				// Gson reads JSON numbers as `Double`, which is why the counters below are cast
				// through `double`. A missing or unparsable file starts an empty map.
				add = (HashMap<String, Object>) new Gson().fromJson(FileUtils.readListFile(), new HashMapTypeToken().getType());
			} catch (Exception ex) {
				add = new HashMap<>();
			}
		} else {
			add = new HashMap<>();
		}
		if (_type.equals("offline")) {
		if (add.containsKey("offline")) {
			try {
				// The nested list is serialized and parsed again so that Gson's generic map
				// objects become `ArrayList<HashMap>`. When the key is missing, `addList` stays as
				// cleared above.
				addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(add.get("offline")), new ListOfMapsTypeTokenA().getType());
			} catch (Exception e) {
				addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new ListOfMapsTypeTokenB().getType());}
		}
		addDataList = new HashMap<>();
		addDataList.put("option", _Options);
		addDataList.put("url", _path);
		addDataList.put("mime", _mime);
		addDataList.put("type", _type);
		try {
			// Example: a stored `count_offline` of 2.0 gives this record id 3.0 and stores 3.0 as
			// the new counter. With no counter, the id is 0.0 and the counter becomes 0.0.
			addDataList.put("id", add.containsKey("count_offline")? (double)(Double.parseDouble(String.valueOf((long)(((double)(add.get("count_offline"))))))) + 1 : 0);
			add.put("count_offline", Double.parseDouble(String.valueOf((long)(((double)(addDataList.get("id")))))));
		} catch (Exception e) {
			addDataList.put("id", 0.0);
			add.put("count_offline", Double.parseDouble(String.valueOf((long)(((double)(addDataList.get("id")))))));
		}
		addList.add(addDataList);
		add.put("offline",addList);
		FileUtils.writeText("/storage/emulated/0/BraviBex/.list2", new Gson().toJson(add));
		} else {
		if (add.containsKey("online")) {
			try {
				addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(add.get("online")), new ListOfMapsTypeTokenC().getType());
			} catch (Exception e) {
				addList = (ArrayList<HashMap<String, Object>>) new Gson().fromJson("[]", new ListOfMapsTypeTokenD().getType());}
		}
		addDataList = new HashMap<>();
		addDataList.put("option", _Options);
		addDataList.put("url", _path);
		addDataList.put("mime", _mime);
		addDataList.put("type", _type);
		try {
			addDataList.put("id", add.containsKey("count_online")? (double)(Double.parseDouble(String.valueOf((long)(((double)(add.get("count_online"))))))) + 1 : 0);
			add.put("count_online", Double.parseDouble(String.valueOf((long)(((double)(addDataList.get("id")))))));
		} catch (Exception e) {
			addDataList.put("id", 0.0);
			add.put("count_online", Double.parseDouble(String.valueOf((long)(((double)(addDataList.get("id")))))));}
		addList.add(addDataList);
		add.put("online",addList);
		FileUtils.writeText("/storage/emulated/0/BraviBex/.list2", new Gson().toJson(add));
		}
	}
	
	/**
	 * Rethrows unchecked exceptions and ignores only checked ones raised while closing; a null
	 * argument does nothing.
	 */
	private static void closeQuietly(final Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (final RuntimeException e) {
				throw e;
			} catch (final Exception ignored) {
				// ignore exception
			}
		}
	}
	
	/**
	 * Takes the extension from the URL text and maps it through `MimeTypeMap`; it returns null
	 * when the extension is unknown.
	 */
	public static String getMimeType(String url) {
		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return type;
	}
	
	/**
	 * Runs after the storage permission request (or at once when it is not needed). For example,
	 * `SDK` "30" gives `Amin` true, since 29 < 30. On that path, a device with no stored
	 * "RubikaPack" value opens the chooser first; otherwise the saved folder grant is checked.
	 * Older devices go straight to scanning the cache folders.
	 */
	private void initializeLogic() {
		Amin = 29 < Double.parseDouble(Build.VERSION.SDK);
		deleted.setImageTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{Color.WHITE, Color.WHITE}));
		 back.setImageTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{Color.WHITE, Color.WHITE}));
		 lottienotfile.setAnimation("notfile.json");
		 LineBala.setCardBackgroundColor(-704944);
		 TextLineBala.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), 1);
		 _shape(65, 65, 0,0, "#F53e4f", "#F53e4f", 0, footer);
		 _shape(0, 0, 65,65, "#F53e4f", "#F53e4f", 0, LineBala);
		 if (Amin) {
			if (!(BraviBex_2.contains("RubikaPack"))) {
				SetRubikaImage.performClick();
			} else {
				_askPermission(listview1);
			}
		} else {
			 _Ari();
		}
		_Tab1();
		// Transparent selector so long clicks don't tint the grid items
		posts.setSelector(android.R.color.transparent);
	}
	
	/**
	 * A directory in the Storage Access Framework carries this fixed MIME type in
	 * `COLUMN_MIME_TYPE`.
	 */
	private static boolean isDirectory(String mime) {
		return "vnd.android.document/directory".equals(mime);
	}
	
/**
 * Starts one asynchronous copy for each queued file whose type equals `_path`, from the granted
 * folder into Documents/InputRubinoPro. The source URI is the stored DIRECT_FOLDER_URI prefix
 * followed by the encoded "/" and file name. `a` turns true once `Posi` reaches `NumPosi`. For
 * example, with three queued files it turns true on the third. That means every copy has been
 * started, not that any has finished.
 */
public void _AnalizFiles(final String _path) {
	if (!bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/Documents/InputRubinoPro/")) {
		// When the input folder is missing, an empty .nomedia file is written into it before any
		// copy is attempted.
		FileUtils.writeText("/storage/emulated/0/Documents/InputRubinoPro/.nomedia", "");
		}
	{
	 	for(int $i140 = 0; $i140<amiFile.size(); $i140++) {
 	
			if (amiFile.get((int)$i140).get("type").toString().equals(_path)) {
				Posi+=1;
				filename = amiFile.get((int)$i140).get("name").toString();
				AminFileOf = Uri.parse(permission.getString("DIRECT_FOLDER_URI", "").concat(Uri.encode("/".concat(filename))));
				_CopyFileAmin(AminFileOf, filename, "/storage/emulated/0/Documents/InputRubinoPro/");
				if (NumPosi<Posi || NumPosi==Posi) {
					a = true;
					 }
				
			}
			
		}
	}
}

/**
 * API 30 and above reads only the local copy folder; older levels scan three fixed cache folders
 * in turn, all feeding the same lists.
 */
public void _Ari(){
	if (Amin) {
			_ListGetData("/storage/emulated/0/Documents/InputRubinoPro/");
	} else {
		_ListGetData("/storage/emulated/0/Android/data/app.rubino.main/cache/Rubino/ru/");
		_ListGetData("/storage/emulated/0/Android/data/ir.resaneh1.iptv/cache/Rubika/ru/");
		_ListGetData("/storage/emulated/0/Android/data/app.rbmain.a/cache/Rubika/ru/");
	}
}
	
	/**
	 * Paints a rounded solid background with elevation. When `_ripple` is true, a grey ripple is
	 * layered over it; otherwise the touch listener from `PressScaleListener` is attached.
	 */
	public void _CardView(final View _view, final double _emboss, final double _corners, final String _c, final boolean _ripple) {
		GradientDrawable fr = new GradientDrawable();
		fr.setColor(Color.parseColor(_c));
		fr.setCornerRadius((int)_corners);
		_view.setBackground(fr);
		_view.setElevation((int)_emboss);
		if (_ripple) {
			android.content.res.ColorStateList clrb = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#9E9E9E")}); android.graphics.drawable.RippleDrawable ripdrb = new android.graphics.drawable.RippleDrawable(clrb, fr, null); _view.setBackground(ripdrb);
		} else {
			_view.setOnTouchListener(new PressScaleListener(_view));
		}
	}
	
/**
 * Also overwrites the shared `pathName`; callers that later rely on `pathName` see this file.
 */
public boolean _CheckFileFormat(final String _file) {
	pathName = _file;
	 return Drawable.createFromPath(pathName)!=null;
}
	
/**
 * `getPackageInfo` throws `NameNotFoundException` for an unknown package name, which this method
 * turns into false.
 */
public boolean _CheckInstall(final String _PackName) {
	PackageName = _PackName;
	PackageManager pm = getPackageManager();
boolean app_installed = false;
try
{  pm.getPackageInfo(PackageName, 0);
  app_installed = true;
    }
    catch (PackageManager.NameNotFoundException e) 
    {
app_installed = false;
}
return app_installed;
}
	
	/**
	 * Rejects names ending in "pt", "temp" or "preload" and deletes the file at `pathName` for
	 * each. Any name shorter than seven characters also returns false: either a suffix matches, or
	 * the seven-character substring throws and the catch returns false. For example, "a.jpg"
	 * passes the first two checks, then substring(-2) throws.
	 */
	public boolean _CheckNameFile(final String _name) {
		try {if (_name.substring((int)(_name.length() - 2), (int)(_name.length())).equals("pt")) {
				bravibex.util.FileUtil.INSTANCE.deleteFile(pathName);
				return false;
			} else {
				if (_name.substring((int)(_name.length() - 4), (int)(_name.length())).equals("temp")) {
						bravibex.util.FileUtil.INSTANCE.deleteFile(pathName);
						return false;
				} else {
						if (_name.substring((int)(_name.length() - 7), (int)(_name.length())).equals("preload")) {
							bravibex.util.FileUtil.INSTANCE.deleteFile(pathName);
							return false;
						} else {
							return true;
						}
				}
		}
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Same suffix rules and short-name result as `_CheckNameFile`, but nothing is deleted. Tree
	 * listings use this, since their files are only read.
	 */
	public boolean _CheckNameFile2(final String _name) {
		try {if (_name.substring((int)(_name.length() - 2), (int)(_name.length())).equals("pt")) {
				return false;
		} else {
				if (_name.substring((int)(_name.length() - 4), (int)(_name.length())).equals("temp")) {
						return false;
				}
				else {
						if (_name.substring((int)(_name.length() - 7), (int)(_name.length())).equals("preload")) {
							return false;
						}
						else {
							return true;
						}
				}
		}
		} catch(Exception e) {
			return false;
		}
	}

	/**
	 * Uses the `filename` and `foldername` fields, not parameters, to find the source inside the
	 * granted tree. Nothing happens when a file of that name already sits in the input folder.
	 * When the target document is missing, it is first created in the `_pathOutput` tree. Any
	 * exception is shown as a toast.
	 */
	public void _CopyFile(final Uri _pathInput, final Uri _pathOutput) {
		try {
			if (!bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/Documents/InputRubinoPro/".concat(filename))) {
									uri3 = Uri.parse(permission.getString("DIRECT_FOLDER_URI", "").concat(Uri.encode(foldername.concat("/".concat(filename)))));
									Copyfile = DocumentFile.fromTreeUri(this, _pathOutput);
									mfile2 = DocumentFile.fromTreeUri(this, uri3);
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
										if (!mfile2.exists()) {
											Copyfile2 = Copyfile.createFile("*/*", filename);
											uri3 = Copyfile2.getUri();
										}
										copyFileFromUri2(getApplicationContext(), _pathInput, uri3);
									}
								
							}
		
						
				
		} catch(Exception e) {
			ToastHelper.show(getApplicationContext(), e.getMessage());
		}
	}
	
	public void _CopyFileAmin(final Uri _pathInput, final String _nameFile, final String _pathOutput) {
		try {
			// The try around this only covers creating and starting the thread; exceptions inside
			// `run` end that thread alone.
			Thread amin_th = new Thread(){
				@Override
				public void run(){
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						// Always creates a new file, even if a file with that name is already in
						// the output folder. Locals: one thread runs per file, all at once.
						DocumentFile Copyfile = DocumentFile.fromFile(new File(_pathOutput));
						DocumentFile Copyfile2 = Copyfile.createFile("*/*", _nameFile);
						Uri uri3 = Copyfile2.getUri();
						copyFileFromUri2(getApplicationContext(), _pathInput, uri3);
						}}};
			amin_th.start();
						
				
		} catch(Exception e) {
			
		}
	}
	
	/**
	 * Lists the granted tree at `_path` into `listmap` and fills the list view with it. It then
	 * queues each non-directory entry with an acceptable name that is not yet in the input folder,
	 * tagged with the current `type`. An empty `_path` queues nothing. The shared `add` field is
	 * replaced per entry, so `_SaveDownload` reloads it before use.
	 */
	public void _GetListFilePath(final Uri _Folder, final String _path, final ArrayList<HashMap<String, Object>> _List) {
		try {
			if (!_path.equals("")) {
				try {
					listmap.clear();
				} catch (Exception ex) {
				}
				parenturi = Uri.parse(_path);
				try {
					if (updateDirectoryEntries(parenturi).booleanValue()) {
					listview1.setAdapter(new FileListAdapter(listmap));
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				} catch (Exception ex) {
				}
				{
					for(int FFsufeJJ62 = 0; FFsufeJJ62<(int)(listmap.size()); FFsufeJJ62++) {
						if (_CheckNameFile2(listmap.get((int)FFsufeJJ62).get("name").toString())) {
							if (!isDirectory(listmap.get((int)FFsufeJJ62).get("mime").toString())) {
								if (!bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/Documents/InputRubinoPro/".concat(listmap.get((int)FFsufeJJ62).get("name").toString()))) {
									add = new HashMap<>();
									add.put("name", listmap.get((int)FFsufeJJ62).get("name").toString());
									add.put("type", type);
								        amiFile.add(add);
								    }
				    			}
						}
					}
				}
			}
		} catch(Exception e) {
		}
}
	
	/**
	 * On API 30 and above it resets the queue and counters, then lists the granted folder. When
	 * files are queued, it shows a non-cancelable spinner, starts an `EndCheckTask` every 100 ms
	 * and launches the copies. `NumPosi` must be set before `_AnalizFiles`, since that method
	 * compares `Posi` against it. With nothing new to copy, it scans whatever the input folder
	 * already holds.
	 */
	public void _M() {
		if (Amin) {
			amiFile.clear();
			Posi = 0;
			a = false;
			type = BraviBex_2.getString("RubikaPath", "");
			_GetListFilePath(parenturi, permission.getString("DIRECT_FOLDER_URI", ""), listmap);
			if (amiFile.size()!=0) {
					mt = new ProgressDialog(RubikaActivity.this);
					mt.setIndeterminate(true);
					mt.setTitle("درحال بارگذاری.... ");
					mt.setMessage("فایل ها درحال پردازش در گوشی شما! \n\nاین پروسه ممکن است طولانی شود(بسته به سرعت گوشی شما و تعداد فایل ها)!! ");
					mt.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					 mt.setCancelable(false);
					 mt.setCanceledOnTouchOutside(false);
					 mt.show();
					ToastHelper.show(getApplicationContext(), "درحال پردازش اطلاعات.... منتظر بمانید. ");
					 m = new EndCheckTask(RubikaActivity.this);
					_timer.scheduleAtFixedRate(m, (int)(0), (int)(100));
					NumPosi = amiFile.size();
					_AnalizFiles(BraviBex_2.getString("RubikaPath", ""));
				} else {
					if (!bravibex.util.FileUtil.INSTANCE.fileExists("/storage/emulated/0/Documents/InputRubinoPro/")) {
			FileUtils.createDir("/storage/emulated/0/Documents/InputRubinoPro/");
					}
					FileUtils.listFiles("/storage/emulated/0/Documents/InputRubinoPro/",Rubikastr);
							if (Rubikastr.size()==0) {
								ToastHelper.show(getApplicationContext(), "دیتایی یافت نشد! (در صورت مشکل راهنما را مطالعه کنید) ");
								// `mt` and `m` may still be null if no copy run has happened yet;
								// the catch covers that case.
								try {
								mt.dismiss();
								m.cancel();
								} catch(Exception e) {
}
							} else {
								_Ari();
							}
				}
		} else {
			_Ari();
		}
	}
	
	/**
	 * refreshDirectory:
	 * Asks the media scanner to scan the given file in the BraviBex folder.
	 */
	public void _RefreshDirectory(final String _path) {
// The scanned path is also kept in the `filePath` field as a side effect of building the array.
MediaScannerConnection.scanFile(this, new String[]{filePath = "/storage/emulated/0/RubinoPro/".concat(_path)}, null, new MediaScanCompletedListener());
	}
	
/**
 * A new adapter is set on every call instead of notifying the old one, so the grid rebinds from
 * the top.
 */
public void _RefreshList(final ArrayList<HashMap<String, Object>> _Path, final GridView _view) {
	_view.setAdapter(new PostGridAdapter(_Path));
		_view.setFastScrollEnabled(true);
}
	
/**
 * Forces image mode and shows either the grid or the "no file" animation; it does not move the
 * selected tab.
 */
public void _RefreshTab() {
         AKs = true;
		 Video = false;
		 if (RubikaAks.size() == 0) {
			lottienotfile.setVisibility(View.VISIBLE);
			RefreshList.setVisibility(View.GONE);
			posts.setVisibility(View.GONE);
		} else {
			lottienotfile.setVisibility(View.GONE);
			RefreshList.setVisibility(View.VISIBLE);
			posts.setVisibility(View.VISIBLE);
			_RefreshList(RubikaAks, posts);
		}
}
	
/**
 * Builds a new bottom sheet on each call and hides the soft keyboard first. Only the "offline"
 * type is configured: account and info areas are hidden, and either the video view plays `_url` or
 * the image view shows its decoded bitmap. The close button dismisses the sheet through
 * `DismissDialogClickListener`.
 */
public void _ShowPost(final String _type, final String _url, final HashMap<String, Object> _Options, final String _mime, Activity activity) {
			BottomSheetDialog mLastDialog = new BottomSheetDialog(activity);
			View view = getLayoutInflater().inflate(2131493006, null);
			mLastDialog.setContentView(view);
			LinearLayout post_body = view.findViewById(R.id.body);
			LinearLayout head_post = view.findViewById(R.id.header);
			LinearLayout post = view.findViewById(2131296487);
			LinearLayout info = view.findViewById(2131296486);
			LinearLayout left = view.findViewById(com.bumptech.glide.R.id.left);
			LinearLayout right = view.findViewById(com.bumptech.glide.R.id.right);
		    LinearLayout like = view.findViewById(2131296466);
			LinearLayout views = view.findViewById(2131297003);
			LinearLayout view_account = view.findViewById(2131296469);
			LinearLayout share_account = view.findViewById(2131296467);
			CardView header_tab = view.findViewById(2131296505);
			Button header_btn = view.findViewById(2131296649);
			Button public_btn = view.findViewById(2131296885);
			Button pin_btn = view.findViewById(2131296884);
			ImageView sub_image = view.findViewById(2131296627);
			ImageView like_image = view.findViewById(2131296696);
			ImageView views_image = view.findViewById(2131296629);
			ImageView post_img = view.findViewById(2131296812);
			ImageView view_image = view.findViewById(2131296468);
			ImageView share_image = view.findViewById(2131296777);
			ImageView post_image_top = view.findViewById(2131296624);
			VideoView post_video = view.findViewById(2131296813);
			
			View ln1 = getCurrentFocus();
			if (ln1 != null) {
				InputMethodManager ip = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (ip != null && ip.isActive()) {
					ip.hideSoftInputFromWindow(ln1.getWindowToken(),0);
				}
			}
			if ("offline".equals(_type)) {
					view_image.setVisibility(View.GONE);
					head_post.setVisibility(View.GONE);
					share_image.setVisibility(View.GONE);
					info.setVisibility(View.GONE);
					if (_mime.equals("video")) {
						post_img.setVisibility(View.GONE);
						// `Uri.parse` of a plain path gives a URI without a scheme, which
						// `VideoView` is given as is.
						post_video.setVideoURI(Uri.parse(_url));
						post_video.start();
					} else {
						post_video.setVisibility(View.GONE);
						post_img.setImageBitmap(FileUtils.loadBitmap(_url));
					}
				header_btn.setText("بستن");
				header_btn.setOnClickListener(new DismissDialogClickListener(mLastDialog));
				post.setElevation(10);
			}
			mLastDialog.show();
}
	
	public void _StartCopy() {
		  new DirectoryLoaderThread(this).start();
		}

	       
 /**
  * Delay grows with the argument: 2000 ms plus 100 ms per unit, so 5 waits 2500 ms before
  * `DismissDialogTask` runs.
  */
 public void _StartTavaghof(final double _Setukh) {
 	dismis = new DismissDialogTask(this);
 	_timer.schedule(dismis, (int)(2000+(100*_Setukh)));
}
	
/**
 * Treats the stored DIRECT_FOLDER_URI as a tree and starts `_M` when it can be read or written.
 * Otherwise it checks whether the package saved under "RubikaPackageName" is installed. If so,
 * `_oh_no` guides the user to grant the folder; if not, a dialog asks for another choice. A parse
 * or lookup failure (for example an empty stored string) takes the same branch.
 */
public void _askPermission(final View _view) {
	
try {
	mfile = DocumentFile.fromTreeUri(this, muri = Uri.parse(permission.getString("DIRECT_FOLDER_URI", "")));
	if (mfile.canWrite() || mfile.canRead()) {
		try {
			_M();
		} catch (Exception ex) {
		}
		
	} else {
		try {
			if (_CheckInstall(BraviBex_2.getString("RubikaPackageName", ""))) {
				_oh_no();
			} else {
				// `amins` is one shared builder, so each call overwrites the message and positive
				// button set before.
				amins.setMessage("این نسخه انتخابی روبیکا در گوشی شما نصب نمی\u200cباشد لطفا نسخه ای که در گوشی شما نصب هست را انتخاب کنید.");
				amins.setPositiveButton("انتخاب مجدد روبیکا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SetRubikaImage.performClick();
					}
				});
				amins.create().show();
			}
		} catch (Exception e) {
			amins.setMessage("این نسخه انتخابی روبیکا در گوشی شما نصب نمی\u200cباشد لطفا نسخه ای که در گوشی شما نصب هست را انتخاب کنید.");
			amins.setPositiveButton("انتخاب مجدد روبیکا", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SetRubikaImage.performClick();
				}
			});
			amins.create().show();
		}
	}
	} catch (Exception e) {
		if (_CheckInstall(BraviBex_2.getString("RubikaPackageName", ""))) {
				_oh_no();
			} else {

				amins.setMessage("این نسخه انتخابی روبیکا در گوشی شما نصب نمی\u200cباشد لطفا نسخه ای که در گوشی شما نصب هست را انتخاب کنید.");
				amins.setPositiveButton("انتخاب مجدد روبیکا", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SetRubikaImage.performClick();
					}
				});
				amins.create().show();
				
	}
}
}
	
	public void _extra() {
		
	}
	
	/**
	 * Shows a non-cancelable guide dialog with two actions. The first opens the system folder
	 * picker, starting at the stored "RubikaPack" URI and asking for read and write grants. The
	 * second reopens the app chooser. The window background is made transparent so the custom
	 * layout's rounded shapes show.
	 */
	public void _oh_no() {
		AlertDialog alert = new AlertDialog.Builder(RubikaActivity.this).create();
		View customView = getLayoutInflater().inflate(2131492913, null);
		alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		alert.setView(customView);

		// Get references to views in the custom layout
		TextView textView = customView.findViewById(2131296918);
		TextView subTextView = customView.findViewById(2131296919);
		TextView okText = customView.findViewById(2131296920);
		TextView cancelText = customView.findViewById(2131296921);
		LinearLayout maltoise = customView.findViewById(2131296462);
		LinearLayout local = customView.findViewById(2131296463);
		ImageView image = customView.findViewById(2131296621);
		LinearLayout icon = customView.findViewById(2131296479);

		// Set custom font
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/rubinoprof.ttf");
		textView.setTypeface(typeface, Typeface.NORMAL);
		subTextView.setTypeface(typeface, Typeface.NORMAL);
		okText.setTypeface(typeface, Typeface.NORMAL);
		cancelText.setTypeface(typeface, Typeface.NORMAL);

		// Set image
		image.setImageResource(2131165388);

		// Set text content
		textView.setText("راهنما");
		subTextView.setText("در اندروید 10 به بالا برای فعالیت برنامه احتیاج هست این دسترسی را به برنامه بدهید.\n\nبعد از کلیک بر روی  \"دادن مجوز\" در صفحه بازشده روی \"Use This Folder\" یا \"استفاده از این پوشه\" کلیک کنید.");
		okText.setText("دادن دسترسی");
		cancelText.setText("تغییر نوع روبیکا");

		// Set background and ripple effect
		_rippleRoundStroke(icon, "#FAFAFA", "#000000", 40, 0, "#000000");
		_CardView(maltoise, 10, 100, "#FF5560", true);
		_CardView(local, 10, 100, "#2b0eea", true);

		// Set click listeners
		maltoise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				muri = Uri.parse(BraviBex_2.getString("RubikaPack", ""));
				// The flags are added to the shared intent `s` because `onActivityResult` reads
				// them back from `s` to build the persistable grant.
				s.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				s.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
				s.putExtra(DocumentsContract.EXTRA_INITIAL_URI, muri);
				startActivityForResult(s, NEW_FOLDER_REQUEST_CODE);
				alert.dismiss();
			}
		});

		local.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetRubikaImage.performClick();
				alert.dismiss();
			}
		});

		// Show the dialog
		alert.setCancelable(false);
		alert.show();
	}	
	

	
	public void _refresh() {
		// A new `FileListAdapter` over the current `listmap`; errors while setting it are ignored.
		try {listview1.setAdapter(new FileListAdapter(listmap));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();} catch(Exception e) {}
	}

	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		// Stripping and re-adding '#' lets `_strokeColor` be given with or without the leading
		// '#'.
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}

	public void _shape(final double _topleft, final double _topright, final double _bottomright, final double _bottomleft, final String _BackgroundColor, final String _StrokeColor, final double _StrokeSize, final View _view) {
		GradientDrawable gg = new GradientDrawable();
		gg.setShape(gg.RECTANGLE);
		// `GradientDrawable` takes an x and a y radius per corner, in the order top-left,
		// top-right, bottom-right, bottom-left, so each value is written twice.
		gg.setCornerRadii(new float[]{(float)_topleft, (float)_topleft, (float)_topright, (float)_topright, (float)_bottomright, (float)_bottomright, (float)_bottomleft, (float)_bottomleft});
		gg.setColor(Color.parseColor(_BackgroundColor));
		gg.setStroke((int)_StrokeSize, Color.parseColor(_StrokeColor));
		_view.setBackground(gg);
	}

	    /**
	     * Copies an asset into the document at `destinationUri` through the content resolver, 1024
	     * bytes at a time, until `read` reports no more bytes. Both streams are closed in the
	     * finally block, each on its own.
	     */
	    public boolean copyFileFromAssets2(String fileName, Uri destinationUri) {
                InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
                    ContentResolver contentResolver = getApplicationContext().getContentResolver();
         inputStream = getAssets().open(fileName);
                        outputStream = contentResolver.openOutputStream(destinationUri);

                    byte[] buffer = new byte[1024];
                    int bytesRead;
           while ((bytesRead = inputStream.read(buffer)) > 0) {
              outputStream.write(buffer, 0, bytesRead);
             }

                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return true;
                } finally {
                    // Ensure the streams are closed to release resources
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                        }

                    if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        }

	    /**
	     * Streams `sourceUri` into `destinationUri` with a 1024-byte buffer. It returns true after
	     * the loop and false on an `IOException`. A failure while closing either stream also
	     * returns false from the finally block, which replaces the earlier result.
	     */
	    public boolean copyFileFromUri2(Context context, Uri sourceUri, Uri destinationUri) {
              InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
                    ContentResolver contentResolver = context.getContentResolver();
         inputStream = contentResolver.openInputStream(sourceUri);
                        outputStream = contentResolver.openOutputStream(destinationUri);

                    byte[] buffer = new byte[1024];
                    int bytesRead;
          while ((bytesRead = inputStream.read(buffer)) > 0) {
              outputStream.write(buffer, 0, bytesRead);
             }

                    return true;
                } catch (IOException e) {
                    return false;
          } finally {
                    // Ensure the streams are closed to release resources
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    return false;
                }
                    }

                    if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    return false;
                }
            }
        }
        }

	    /**
	     * Queries the direct children of the tree's root document and appends one row per child to
	     * `listmap` without clearing it. Cursor columns are read by position in projection order:
	     * 0 id, 1 display name, 2 MIME type. The cursor is closed even when reading fails, and the
	     * result is true whenever no exception escapes.
	     */
	    public Boolean updateDirectoryEntries(Uri rootDir) {
        HashMap<String,Object> mapList = new HashMap<>();
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Cursor c = contentResolver.query(
                DocumentsContract.buildChildDocumentsUriUsingTree(
                        rootDir,
                        DocumentsContract.getTreeDocumentId(rootDir)),
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                        DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                        DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
        try {
            while (c.moveToNext()) {
                String docId = c.getString(0);
                String name = c.getString(1);
                String mime = c.getString(2);

                mapList = new HashMap<>();
                mapList.put("docId", docId);
                mapList.put("name", name);
                mapList.put("mime", mime);
                listmap.add(mapList);

            }
        } finally {
                    closeQuietly(c);
                }
                return true;
    }

	    /**
	     * Same listing as the overload above, but for the children of the document whose ID is
	     * given, such as a subfolder inside the granted tree.
	     */
	    public Boolean updateDirectoryEntries(Uri rootDir, String documentName) {
        HashMap<String,Object> mapList = new HashMap<>();
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Cursor c = contentResolver.query(
                DocumentsContract.buildChildDocumentsUriUsingTree(
                        rootDir,
                        documentName),
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                        DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                        DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
        try {
            while (c.moveToNext()) {
                String docId = c.getString(0);
                String name = c.getString(1);
                String mime = c.getString(2);

                mapList = new HashMap<>();
                mapList.put("docId", docId);
                mapList.put("name", name);
                mapList.put("mime", mime);
                listmap.add(mapList);

            }
        } finally {
                    closeQuietly(c);
                }
                return true;
    }

	    @Deprecated
	    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list){
  // Only positions whose checked value is true are returned, as doubles in the order
  // `SparseBooleanArray` holds them.
  ArrayList<Double> _result = new ArrayList<Double>();
  SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
  for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
    if (_arr.valueAt(_iIdx)){
      _result.add((double)_arr.keyAt(_iIdx)); 
    }
  } 
  return _result; 
}

	    @Deprecated
	    public float getDip(int _input){
    // Converts density-independent pixels to pixels for the current display density.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
}

	    @Deprecated
	    public int getDisplayHeightPixels(){
    return getResources().getDisplayMetrics().heightPixels;
}

	    @Deprecated
	    public int getDisplayWidthPixels(){
    return getResources().getDisplayMetrics().widthPixels;
}

	    @Deprecated
	    public int getLocationX(View _v){
    int _location[] = new int[2];
    _v.getLocationInWindow(_location);
    return _location[0];
}

	    @Deprecated
	    public int getLocationY(View _v){
    int _location[] = new int[2];
    _v.getLocationInWindow(_location);
    return _location[1];
}

	    @Deprecated
	    public int getRandom(int _min, int _max){
    Random random = new Random();
    // Both bounds are inclusive: min 2 and max 5 give `nextInt(4) + 2`, a value from 2 to 5.
    return random.nextInt(_max - _min + 1) + _min;
}

	    @Deprecated
	    public void showMessage(String _s) {
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
}

	
	@Override
	public void onActivityResult(final int _requestCode, final int _resultCode, final Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		// A non-OK result shows a toast and closes the whole task with `finishAffinity`. An OK
		// result without data only shows a toast.
		if (_resultCode == RESULT_OK) {
				if (_data != null) {
							muri = _data.getData();
							// A decoded tree URI ending in ':' names the root of a storage volume,
							// which is refused. `_askPermission` still runs afterward with the
							// previously stored folder.
							if (Uri.decode(muri.toString()).endsWith(":")) {
								ToastHelper.show(getApplicationContext(), "نمی توان از پوشه ریشه استفاده کرد. ");
							} else {
						// Keeps only the read and write bits that were requested on `s`, so the
						// persisted grant survives restarts.
						final int takeFlags = s.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        	getContentResolver().takePersistableUriPermission(muri, takeFlags);
                                        	permission.edit().putString("FOLDER_URI", muri.toString()).commit();
											mfile = DocumentFile.fromTreeUri(this, muri);
											// A temporary "test.file" is created to learn how the
											// provider forms child document URIs. The stored
											// prefix is what `_AnalizFiles` and `_CopyFile` extend
											// with file names, and the probe file is deleted
											// afterward.
											mfile1 = mfile.createFile("*/*", "test.file");
											Uri yourFileUri = mfile1.getUri();
											uri2 = yourFileUri;
											// Strip the trailing "test.file" to keep the folder's document URI prefix
											permission.edit().putString("DIRECT_FOLDER_URI", uri2.toString().substring(0, uri2.toString().length() - 9)).commit();
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        try {
			// Deletion failure is ignored; the prefix is already saved.
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri2);
        } catch (FileNotFoundException e) {
}
          	}
          	parenturi = Uri.parse(permission.getString("FOLDER_URI", ""));
						ToastHelper.show(getApplicationContext(), "زین پس برنامه با این نسخه روبیکا کار میکند");
						}
						// Re-checks the grant and, when it can be read or written, starts the copy
						// and scan through `_M`.
						_askPermission(listview1);
						
					} else {
						ToastHelper.show(getApplicationContext(), "دسترسی از سمت دستگاه شما رد شد");
					}
			} else {
				ToastHelper.show(getApplicationContext(), "شما اجازه را رد کرده اید. لطفا برای استفاده اجازه رو اعطا کنید. ");
				finishAffinity();
			}
	}
	
	@Override
	public void onBackPressed() {
				// Reuses the shared intent `s` to open `MainActivity`, then finishes this screen
				// so back does not return to it.
				s.setClass(getApplicationContext(), MainActivity.class);
               startActivity(s);
               finish();
                }
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Views must exist before `initialize` looks them up. On API 23 and above, the scan waits
		// until both storage permissions are held or the request below returns.
		setContentView(2131492991);
		initialize(_savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(RubikaActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(RubikaActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
				ActivityCompat.requestPermissions(RubikaActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
			} else {
				initializeLogic();
			}
		} else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// `initializeLogic` runs once the request answers, whatever the grant results are.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Recomputed on every start so `Amin` reflects the running API level before any click
		// listener reads it.
		Amin = 29 < Double.parseDouble(Build.VERSION.SDK);
	}

}
