package BraviBex.ir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import json.JsonCodec;
import json.TypeToken;

public class MainActivity extends AppCompatActivity {
	
	
	
	private DownloadsAdapter adapter;
	private double positionTabDownload = 0;
	HashMap<String, Object> add = new HashMap<>();
	boolean CheckListProfileSetting = false;
	private double i = 0;
	private ArrayList<HashMap<String, Object>> addList = new ArrayList<>();
	private Intent GoInfoPage = new Intent();
	
	SharedPreferences BraviBex_2;
	
	public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public StoryListAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			View _v = getLayoutInflater().inflate(R.layout.slide_story, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout linear4 = _view.findViewById(R.id.linear4);
			CircleImageView circleimageview3 = _view.findViewById(R.id.photo);
			TextView textview1 = _view.findViewById(R.id.username);
			// Replaces the MATCH_PARENT width set in onCreateViewHolder with WRAP_CONTENT, so
			// every story item is only as wide as its content.
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
					RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
			);
			_view.setLayoutParams(lp);
			textview1.setVisibility(View.GONE);
			// Only the avatar is shown; the username label is always hidden in the story strip.
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("profile").toString())).into(circleimageview3);
			linear4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Opens the stories of the tapped profile, passing username, profile and id,
					// with an empty second argument and the "getStoryOfList" mode.
					_GetStories(_data.get((int) (_position)).get("username").toString(), "", _data.get((int) (_position)).get("profile").toString(), "getStoryOfList", _data.get((int) (_position)).get("id").toString());
				}
			});
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	public final class UserListAdapter extends BaseAdapter {

		public final ArrayList<HashMap<String, Object>> items;

		public UserListAdapter(ArrayList<HashMap<String, Object>> items) {
			this.items = items;
		}

		@Override
		public final int getCount() {
			return (int)items.size();
		}

		@Override
		public final Object getItem(final int position) {
			return (HashMap<String, Object>) items.get(position);
		}

		@Override
		public final long getItemId(final int position) {
			return position;
		}

		@Override
		public final View getView(final int position, final View view, final ViewGroup parent) {
			final LayoutInflater inflater = getLayoutInflater();
			View _view = view;
			// Inflates only when no recycled row is given; otherwise the old row is reused and
			// every field below is set again.
			if (_view == null) {
					_view = inflater.inflate(R.layout.search_res_list, null);
			};

		final CardView cardview1 = _view.findViewById(R.id.cardview1);
		final LinearLayout linear4 = _view.findViewById(R.id.linear4);
		final LinearLayout linear5 = _view.findViewById(R.id.page);
		final CircleImageView photo = _view.findViewById(R.id.photo);
		final TextView username = _view.findViewById(R.id.username);
		final TextView name = _view.findViewById(R.id.name);
			
			username.setText(items.get((int)position).get("username").toString());
			marqueTextView(name, items.get((int)position).get("name").toString());
			// Entries that carry "history" came from the saved search history, and their "profile"
			// holds a Base64 PNG, not a URL.
			if (items.get((int)position).containsKey("history")) {
				byte [] encodeByte = Base64.decode((String) items.get((int)position).get("profile").toString(), Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
				photo.setImageDrawable(new BitmapDrawable(bitmap));
			}
			else {
				Glide.with(getApplicationContext()).load(Uri.parse(items.get((int)position).get("profile").toString())).into(photo);
			}
			linear4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (!items.get((int)position).containsKey("history")) {
						try {
							// Loads the saved search history; a missing key or unreadable JSON
							// starts from an empty list.
							addList = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(BraviBex_2.contains("history_search") ? BraviBex_2.getString("history_search", "") : "[]", new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
						}
						catch (Exception e) {
							addList = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson("[]", new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
						}
						CheckListProfileSetting = false;
						// The id check keeps a profile out of the history if it is already there;
						// the whole list is scanned, with no early exit.
						for(int _repeat4 = 0; _repeat4 < (int)(addList.size()); _repeat4++) {
							if (items.get((int)position).get("id").toString().equals(addList.get((int)_repeat4).get("id").toString())) {
								CheckListProfileSetting = true;
							}
						}
						if (!CheckListProfileSetting) {
							// add points at the adapter's own item, not a copy, so the "history"
							// and "profile" changes below also alter the entry shown in this list.
							add = items.get((int)position);
							add.put("history", "ok");
							// Saves the avatar as it is shown now, as a Base64 PNG, so the history
							// can show it without a network load. If Glide has not yet set a
							// BitmapDrawable, the URL is kept.
							if (photo.getDrawable() instanceof BitmapDrawable) {
								
								Bitmap bb = ((BitmapDrawable)photo.getDrawable()).getBitmap();
								ByteArrayOutputStream bos = new ByteArrayOutputStream();
								BitmapFactory.Options options = new BitmapFactory.Options();
								options.inPreferredConfig = Bitmap.Config.ARGB_8888;
								bb.compress(Bitmap.CompressFormat.PNG, 100, bos);
								byte[] bytes = bos.toByteArray();
								add.put("profile", Base64.encodeToString(bytes, Base64.DEFAULT).trim());
								
							}
							addList.add(add);
							// commit writes at once; the history is saved before the info page
							// opens.
							BraviBex_2.edit().putString("history_search", new JsonCodec().toJson(addList)).commit();
						}
						
					}
					// GoInfoPage is a single Intent shared by every click; each extra below
					// replaces the one set by the previous click.
					GoInfoPage.putExtra("username", items.get((int)position).get("username").toString());
					GoInfoPage.putExtra("name", items.get((int)position).get("name").toString());
					// For a new history entry, profile now holds the Base64 string set above, not
					// the URL.
					GoInfoPage.putExtra("profile", items.get((int)position).get("profile").toString());
					GoInfoPage.putExtra("id", items.get((int)position).get("id").toString());
					GoInfoPage.setClass(getApplicationContext(), InfopageActivity.class);
					startActivity(GoInfoPage);
				}
			});
			return _view;
		};
	}
	
	public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {
		final ArrayList<HashMap<String, Object>> localDataSet;

		public DownloadsAdapter(Context context, ArrayList<HashMap<String, Object>> _arr) {

			localDataSet = _arr;
		}

    public class ViewHolder extends RecyclerView.ViewHolder {

      public ViewHolder(@NonNull final View itemView) {
			super(itemView);
		   }
	 }

    @Override
	@NonNull
	public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		final View itemView = getLayoutInflater().inflate(R.layout.offline_cardview, null);

		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

		return new ViewHolder(itemView);
    }

	@Override
	public int getItemCount() {
		return localDataSet.size();
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
		HashMap<String, Object> item = localDataSet.get(position);

			View _view = holder.itemView;

				final CardView body = _view.findViewById(R.id.body);
				final CardView secondCard = _view.findViewById(R.id.second_card);
				final LinearLayout linear2 = _view.findViewById(R.id.linear4);
				final CardView cardview6 = _view.findViewById(R.id.cardview6);
				final LinearLayout page = _view.findViewById(R.id.page);
				final LinearLayout top = _view.findViewById(R.id.top);
				final LinearLayout bot = _view.findViewById(R.id.bot);
				final ImageView loading_icon = _view.findViewById(R.id.loading_icon);
				final LinearLayout linear5 = _view.findViewById(R.id.linear5);
				final ImageView offline_image_mime_icon = _view.findViewById(R.id.offline_image_mime_icon);
				final LinearLayout linear6 = _view.findViewById(R.id.linear6);
				final TextView left_text = _view.findViewById(R.id.left_text);
				final LinearLayout linear8 = _view.findViewById(R.id.linear8);
				final TextView rigth_text = _view.findViewById(R.id.rigth_text);
				final ImageView share_icon = _view.findViewById(R.id.share_icon);
				final LinearLayout linear3 = _view.findViewById(R.id.linear3);
				final CardView cardview5 = _view.findViewById(R.id.cardview5);
				final LinearLayout linear7 = _view.findViewById(R.id.linear7);
				final LinearLayout linear10 = _view.findViewById(R.id.linear10);
				final LinearLayout linear11 = _view.findViewById(R.id.linear11);
				final ImageView imageview4 = _view.findViewById(R.id.imageview4);
				final LinearLayout linear12 = _view.findViewById(R.id.linear12);
				final ImageView img_multi_image = _view.findViewById(R.id.img_multi_image);
				final LinearLayout linear13 = _view.findViewById(R.id.linear13);
				final ImageView ico_repost = _view.findViewById(R.id.ico_repost);
				final LinearLayout linear14 = _view.findViewById(R.id.linear14);
				final TextView caption_repost = _view.findViewById(R.id.caption_repost);
				final CircleImageView avatar_pofile_page_downloader = _view.findViewById(R.id.photo);
				final TextView username = _view.findViewById(R.id.username);
				final TextView name = _view.findViewById(R.id.post_title);


					try {
					// Any value other than 1 shows the repost card (secondCard); 1 shows the
					// downloaded-file card (body).
					if (positionTabDownload != 1) {
						{
							body.setVisibility(View.GONE);
							secondCard.setVisibility(View.VISIBLE);
							 // Converts "option" back and forth through JSON so a map of any shape
							 // becomes a HashMap<String, Object> before its fields are read.
							 HashMap PostDetails = (HashMap<String, Object>)new JsonCodec().fromJson(new JsonCodec().toJson(item.get("option")), new TypeToken<HashMap<String, Object>>(){}.type);
							 if (FileUtils.exists(item.get("url").toString())) {
								 if (!item.get("mime").toString().equals("video")) {
									 imageview4.setImageBitmap(FileUtils.decodeBitmap(item.get("url").toString()));
								 }
								 else {
									 Glide.with(getApplicationContext()).load(Uri.parse("file://".concat(item.get("url").toString()))).into(imageview4);
								 }
							 }
							 else {
								 Glide.with(getApplicationContext()).load(Uri.parse(PostDetails.get("file_cover").toString())).into(imageview4);
							 }
							 // The unboxing cast throws if "multi" is missing or not a boolean;
							 // the outer catch then hides both cards.
							 if ((boolean) PostDetails.get("multi")) {
								 img_multi_image.setVisibility(View.VISIBLE);
							 }
							 else {
								 img_multi_image.setVisibility(View.GONE);
							 }
							 
							// Both the pressed and the unpressed state get the same colour, so the
							// tint does not change when the icon is pressed.
							int[][] states3 = new int[][]{
							new int[]{-android.R.attr.state_pressed},
							new int[]{android.R.attr.state_pressed}
							};
							int[] colors3 = new int[]{
							0xFFFA6E5E,
							0xFFFA6E5E,
							};
							ColorStateList csl3 = new ColorStateList(states3,colors3);
							ico_repost.setImageTintList(csl3);
							 
							 name.setText(PostDetails.get("title").toString());
							 try {
								 // A missing "base64" key throws here and falls back to the
								 // default drawable, the same as an empty string.
								 if (!PostDetails.get("base64").toString().isEmpty()) {
									 byte [] encodeByte = Base64.decode((String) PostDetails.get("base64").toString(), Base64.DEFAULT);
									 Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
									 avatar_pofile_page_downloader.setImageDrawable(new BitmapDrawable(bitmap));
								 }
								 else {
									 avatar_pofile_page_downloader.setImageResource(R.drawable.me);
								 }
							 } catch(Exception e) {
								 avatar_pofile_page_downloader.setImageResource(R.drawable.me);
							 }
							 marqueTextView(username, PostDetails.get("username").toString());
							 try {
								 // Shows the first 50 characters of the caption; a shorter caption
								 // throws from substring and is shown whole instead.
								 caption_repost.setText(PostDetails.get("caption").toString().substring((int)(0), (int)(50)));
							 } catch(Exception e) {
								 caption_repost.setText(PostDetails.get("caption").toString());
							 }
							 ico_repost.setOnClickListener(new View.OnClickListener() {
								 @Override
								 public void onClick(View _view) {
								 }
							 });
						}
					}
					else {
						{
							int[][] states = new int[][]{
							new int[]{-android.R.attr.state_pressed},
							new int[]{android.R.attr.state_pressed}
							};
							int[] colors = new int[]{
							0xFFFA6E5E,
							0xFFFA6E5E,
							};
							ColorStateList csl = new ColorStateList(states,colors);
							share_icon.setImageTintList(csl);
							int[][] states1 = new int[][]{
							new int[]{-android.R.attr.state_pressed},
							new int[]{android.R.attr.state_pressed}
							};
							int[] colors1 = new int[]{
							0xFFFFFFFF,
							0xFFFFFFFF,
							};
							ColorStateList csl1 = new ColorStateList(states1,colors1);
							offline_image_mime_icon.setImageTintList(csl1);
							
							if (FileUtils.exists(item.get("url").toString())) {
								if (!item.get("mime").toString().equals("video")) {
									offline_image_mime_icon.setImageResource(R.drawable.ic_image);
									loading_icon.setImageBitmap(FileUtils.decodeBitmap(item.get("url").toString()));
								}
								else {
									offline_image_mime_icon.setImageResource(R.drawable.multimedia);
									Glide.with(getApplicationContext()).load(Uri.parse("file://".concat(item.get("url").toString()))).into(loading_icon);
								}
								long bytes = new File(item.get("url").toString()).length();
								double kilobytes = bytes / 1024.0;
								double megabytes = kilobytes / 1024;
								// Shows at most five characters of the megabyte value plus "MB",
								// e.g. 3,670,016 bytes / 1024 / 1024 = 3.5, shown as "3.5MB";
								// 1,500,000 bytes gives 1.430511474609375, cut to "1.430MB". A
								// value that prints in scientific notation is cut the same way.
								if (5 >= String.valueOf(megabytes).length()) {
									rigth_text.setText(String.valueOf(megabytes).concat("MB"));
								}
								else {
									rigth_text.setText(String.valueOf(megabytes).substring((int) (0), (int) (5)).concat("MB"));
								}
								left_text.setText(new File(item.get("url").toString()).getName());
								// Both the row and the share icon open the file in offline mode,
								// passing the activity-wide add map as it stands when clicked, not
								// as it stood at bind time.
								linear2.setOnClickListener(v -> showPost(
										"offline",
										item.get("url").toString(),
										add,
										item.get("mime").toString(),
										MainActivity.this));
								share_icon.setOnClickListener(v -> showPost(
										"offline",
										item.get("url").toString(),
										add,
										item.get("mime").toString(),
										MainActivity.this));
								body.setVisibility(View.VISIBLE);
							}
							else {
								body.setVisibility(View.VISIBLE);
								if (FileUtils.exists("/storage/emulated/0/BraviBex/.list2")) {
									try {
										// Reads the saved .list2 map so that keys other than
										// "offline" survive the rewrite below; unreadable or
										// absent content starts from an empty map.
										add = (HashMap<String, Object>)new JsonCodec().fromJson(FileUtils.readList(), new TypeToken<HashMap<String, Object>>(){}.type);
									} catch (Exception e) {
										add = new HashMap<>();
									}
								}
								else {
									add = new HashMap<>();
								}
								try {
									// A missing file drops its entry from the shared list in the
									// middle of binding; the list is then written to .list2 under
									// the "offline" key and passed to refreshDownloads. An index
									// out of range is swallowed, so the write and refresh still
									// run.
									localDataSet.remove(position);
								} catch (Exception e) {
								}
								add.put("offline", localDataSet);
								FileUtils.writeFile("/storage/emulated/0/BraviBex/.list2", new JsonCodec().toJson(add));
								refreshDownloads(localDataSet);
							}
							secondCard.setVisibility(View.GONE);
						}
					}
				} catch(Exception e) {
						body.setVisibility(View.GONE);
						secondCard.setVisibility(View.GONE);
				}
		}

	}
}
