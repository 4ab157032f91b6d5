package BraviBex.ir;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.loader.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import json.JsonCodec;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    SharedPreferences BraviBex_2;

    HashMap<String, Object> result = new HashMap<>();
    String filename = "";

    private double post_position = 0;


    String type = "";

    double Position = 0;




    boolean GetBookMark = false;


    private ArrayList<HashMap<String, Object>> post_list = new ArrayList<>();


    private Intent GoUnfollow = new Intent();


    public void showPost(String type, String file, HashMap<String, Object> result, String mime, Activity activity) {


        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = getLayoutInflater().inflate(2131493006, null);
        bottomSheetDialog.setContentView(view);

        LinearLayout Main = view.findViewById(2131296482);


        LinearLayout info = view.findViewById(2131296614);
        LinearLayout Liner = view.findViewById(2131296487);
        LinearLayout captionLinear = view.findViewById(2131296486);
        LinearLayout left = view.findViewById(com.bumptech.glide.R.id.left);
        LinearLayout right = view.findViewById(com.bumptech.glide.R.id.right);
        LinearLayout prev_linear = view.findViewById(2131296466);
        LinearLayout next_linear = view.findViewById(2131297003);
        LinearLayout caption = view.findViewById(2131296469);
        LinearLayout actions = view.findViewById(2131296467);
        CardView cardview = view.findViewById(2131296505);
        Button Download = view.findViewById(2131296649);
        Button btnTitle = view.findViewById(2131296885);
        Button btnCaption = view.findViewById(2131296884);
        ImageView c_profile = view.findViewById(2131296627);
        ImageView profile = view.findViewById(2131296696);
        ImageView logo = view.findViewById(2131296629);
        ImageView ImageView = view.findViewById(2131296812);
        ImageView prev = view.findViewById(2131296468);
        ImageView next = view.findViewById(2131296777);
        ImageView close = view.findViewById(2131296624);
        VideoView VideoView = view.findViewById(2131296813);
        TextView description = view.findViewById(2131296501);
        TextView user = view.findViewById(2131297000);
        TextView like = view.findViewById(2131296658);
        TextView view2 = view.findViewById(2131297010);

        // The keyboard is hidden before the sheet opens so it does not cover the sheet.
        View view_currentFocus = this.getCurrentFocus();
        if (view_currentFocus != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(view_currentFocus.getWindowToken(), 0);
            }
        }

        // Offline posts are local files. Navigation, info and caption are hidden, and Download
        // becomes a share action instead.
        switch (type) {
            case "offline":


                prev.setVisibility(View.GONE);


                info.setVisibility(View.GONE);

                next.setVisibility(View.GONE);


                captionLinear.setVisibility(View.GONE);

                if (mime.equals("video")) {
                    ImageView.setVisibility(View.GONE);

                    VideoView.setVideoURI(Uri.parse((file)));

                    VideoView.start();
                } else {
                    VideoView.setVisibility(View.GONE);

                    // Offline images are decoded directly from the file path, while online images
                    // go through Glide.
                    ImageView.setImageBitmap(FileUtils.decodeBitmap((file)));
                }
                Download.setText("اشتراک گذاری");

                Download.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View _view) {
                        bottomSheetDialog.dismiss();
                        Intent _intent = new Intent();
                        _intent.setAction(Intent.ACTION_SEND);
                        _intent.setType("text/plain");
                        _intent.putExtra(Intent.EXTRA_TEXT, "این فایل یک پست دانلود شده از روبیکا توسط برنامه روبینو پرو میباشد👇🏻\npostapp.example");
                        // The file path is attached as a stream next to the promotional text, so
                        // the chooser target receives both.
                        _intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(file));
                        startActivity(Intent.createChooser(_intent, "روبینو پرو - اشتراک پست"));


                    }
                });

                Liner.setElevation(10);


                break;

            default:


                if (mime.equals("video")) {


                    ImageView.setVisibility(View.GONE);

                    VideoView.setVideoURI(Uri.parse((file)));

                    VideoView.start();
                } else {
                    VideoView.setVisibility(View.GONE);


                    Glide
                            .with(getApplicationContext())
                            .load((Uri.parse(file)))
                            .into(ImageView);
                }


                btnTitle.setText(result.get("title").toString());

                btnTitle.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View _view) {


                        captionLinear.setVisibility(View.GONE);


                        Liner.setVisibility(View.VISIBLE);

                        // "multi" is unboxed to boolean, so every result shown here needs that
                        // key.
                        if ((boolean) result.get("multi")) {

                            // The label uses a 1-based position. At post_position 0 of 4 items it
                            // reads "1 از 4".
                            Download.setText("دانلود " + (result.get("title").toString() + " " + (long) (post_position + 1) + " از " + (long) post_list.size()));
                        } else {
                            Download.setText("دانلود " + result.get("title").toString());
                        }
                        btnTitle.setBackgroundColor(0xFF494949);
                        btnCaption.setBackgroundColor(0xFF9E9E9E);
                    }
                });


                btnCaption.setText("مشخصات " + result.get("title").toString());


                btnCaption.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View _view) {
                        // These values come from result, so each key must be present. A missing
                        // key makes toString throw inside the click.
                        like.setText(result.get("like").toString());


                        view2.setText(result.get("views").toString());


                        user.setText(result.get("username").toString());


                        try {
                            // Captions longer than 122 characters are cut to 122 and marked with "
                            // ....". substring throws for shorter captions, and the catch then
                            // shows the full text.
                            description.setText(result.get("caption").toString().substring(0, 122) + " ....");
                        } catch (Exception e) {

                            description.setText(result.get("caption").toString());
                        }
                        Glide
                                .with(getApplicationContext())
                                .load((Uri.parse("" + result.get("profile").toString())))
                                .into(profile);
                        captionLinear.setVisibility(View.VISIBLE);


                        Liner.setVisibility(View.GONE);

                        Download.setText("کپی مشخصات");

                        btnTitle.setBackgroundColor(0xFF9E9E9E);
                        btnCaption.setBackgroundColor(0xFF494949);
                    }
                });


                Glide
                        .with(getApplicationContext())
                        .load((Uri.parse("" + result.get("profile").toString())))
                        .into(profile);


                // Single posts have no paging, so both arrows are removed from the layout rather
                // than just made invisible.
                if ((boolean) result.get("multi")) {


                    // post_position is a field shared by every opened sheet, so it is reset here.
                    // Without this a second multi post would start at the index left over from the
                    // first.
                    post_position = 0;


                    // Serialising file_list and parsing it back turns whatever the map holds into
                    // a fresh ArrayList of HashMaps. The next, prev and download handlers index
                    // that list by post_position, so it has to be rebuilt each time a multi post
                    // opens.
                    post_list = (ArrayList<HashMap<String, Object>>) new JsonCodec().fromJson(new JsonCodec().toJson(result.get("file_list")), new ListingTypeToken().type);
                    next.setVisibility(View.VISIBLE);


                    prev.setVisibility(View.INVISIBLE);


                    next.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View _view) {


                            post_position++;

                            // post_position was already incremented, so next hides once it reaches
                            // the last index. For a 3-item list, next hides at index 2. The double
                            // is compared with size - 1 cast to double, which is exact for
                            // list-sized values.
                            if (!(post_position == (double) (post_list.size() - 1))) {


                                next.setVisibility(View.VISIBLE);
                            } else {


                                next.setVisibility(View.INVISIBLE);
                            }


                            prev.setVisibility(View.VISIBLE);


                            if (post_list.get((int) post_position).get("mime").toString().equals("video")) {


                                ImageView.setVisibility(View.GONE);

                                VideoView.setVisibility(View.VISIBLE);

                                VideoView.setVideoURI(Uri.parse(post_list.get((int) post_position).get("file").toString()));

                                VideoView.start();
                            } else {


                                VideoView.setVisibility(View.GONE);

                                ImageView.setVisibility(View.VISIBLE);


                                Glide
                                        .with(getApplicationContext())
                                        .load((Uri.parse("" + post_list.get((int) post_position).get("file").toString())))
                                        .into(ImageView);
                            }

                            Download.setText("دانلود " + (result.get("title").toString() + " " + (long) (post_position + 1) + " از " + (long) post_list.size()));
                        }
                    });


                    prev.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View _view) {


                            post_position--;

                            next.setVisibility(View.VISIBLE);

                            // prev hides only when the index is back at 0. next is always shown
                            // because stepping back leaves at least one item ahead.
                            if (!(post_position == 0)) {


                                prev.setVisibility(View.VISIBLE);
                            } else {


                                prev.setVisibility(View.INVISIBLE);
                            }


                            if (post_list.get((int) post_position).get("mime").toString().equals("video")) {


                                VideoView.setVisibility(View.VISIBLE);


                                ImageView.setVisibility(View.GONE);

                                VideoView.setVideoURI(Uri.parse(post_list.get((int) post_position).get("file").toString()));

                                VideoView.start();
                            } else {


                                VideoView.setVisibility(View.GONE);

                                ImageView.setVisibility(View.VISIBLE);


                                Glide
                                        .with(getApplicationContext())
                                        .load((Uri.parse("" + post_list.get((int) post_position).get("file").toString())))
                                        .into(ImageView);
                            }

                            Download.setText("دانلود " + (result.get("title").toString() + " " + (long) (post_position + 1) + " از " + (long) post_list.size()));
                        }
                    });
                } else {
                    next.setVisibility(View.GONE);


                    prev.setVisibility(View.GONE);
                }

                close.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog));

                Download.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View _view) {

                        try {
                            // Before any action, the loaded profile image is stored as PNG Base64
                            // under "base64". This happens only when Glide has set a
                            // BitmapDrawable. If encoding throws, "base64" is set to an empty
                            // string. If the drawable is not a bitmap, "base64" is left as it was.
                            if (profile.getDrawable() instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) profile.getDrawable()).getBitmap();
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                encoded = encoded.trim();
                                result.put("base64", encoded);
                            }
                        } catch (Exception e) {
                            result.put("base64", "");
                        }

                        // The visible panel decides what Download does. With the download panel
                        // showing it requests an ad and downloads. With the caption panel showing
                        // it copies the username and caption to the clipboard.
                        if (Liner.getVisibility() == View.VISIBLE) {


                            // The ad request is asynchronous and its callbacks do nothing beyond
                            // the superclass. So the download below starts at once, whether or not
                            // the ad loads or is watched.
                            TapsellPlus.requestRewardedVideoAd(MainActivity.this, "YOUR_TAPSELL_ZONE_ID", new AdRequestCallback() {
                                @Override
                                public void response(TapsellPlusAdModel adModel) {
                                    super.response(adModel);
                                    String responseId = adModel.getResponseId();


                                    TapsellPlus.showRewardedVideoAd(MainActivity.this, responseId, new AdShowListener() {

                                        @Override
                                        public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                            super.onOpened(tapsellPlusAdModel);
                                        }

                                        @Override
                                        public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                                            super.onClosed(tapsellPlusAdModel);
                                        }

                                        @Override
                                        public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                                            super.onRewarded(tapsellPlusAdModel);
                                        }

                                        @Override
                                        public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                            super.onError(tapsellPlusErrorModel);
                                        }
                                    });
                                }

                                @Override
                                public void error(String message) {

                                }
                            });
                            if ((boolean) result.get("multi")) {


                                // "file_post" is dropped from the shared result map before a
                                // multi-item download.
                                result.remove("file_post");


                                // Multi-post files are named id_index with the 0-based index,
                                // giving "id_0" for the first item. Single posts always use
                                // "id_1".
                                filename = result.get("id").toString().concat("_".concat(String.valueOf((long) post_position)));


                                // type is stored on the activity, with the shadowed field reached
                                // through MainActivity.this. It is read in lowercase, while the
                                // mime checks elsewhere compare against lowercase "video".
                                MainActivity.this.type = post_list.get((int) post_position).get("mime").toString().toLowerCase();

                                _aminDL("/BraviBex/", post_list.get((int) post_position).get("file").toString());
                            } else {

                                // Only the single-file path closes the sheet. For multi posts it
                                // stays open so other items can be downloaded.
                                bottomSheetDialog.dismiss();

                                filename = result.get("id").toString().concat("_1");


                                MainActivity.this.type = result.get("mime").toString().toLowerCase();

                                _aminDL("/BraviBex/", result.get("file").toString());
                            }
                        } else {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("clipboard", "نام کاربری : ".concat(result.get("username").toString().concat("\n").concat("کپشن پست :\n".concat(result.get("caption").toString()))));
                            clipboard.setPrimaryClip(clip);
                            ToastHelper.showMessage(getApplicationContext(), "مشخصات کپی شد");
                        }
                    }
                });

                // Simulating a tap on the title tab shows the download panel, hides the caption
                // panel and sets the Download label and tab colours. It runs after the listeners
                // above are attached, so the first state matches a real tap.
                btnTitle.performClick();

                Liner.setElevation(10);

                captionLinear.setElevation(10);
                break;
        }

        bottomSheetDialog.show();

    }


    /**
     * size converts a byte count to the largest unit whose value is strictly above 1, with two
     * decimals. 1536 gives "1.50 KB" and 3145728 gives "3.00 MB". Values of 1024 bytes or less
     * stay in KB, so 512 gives "0.50 KB". Exactly 1048576 gives "1024.00 KB" because the test is
     * strict.
     */
    public String size(final double a) {
        String result = "";


        final double KB = (a / 1024);


        final double MB = (a / (1024 * 1024));


        // 1024*1024*1024 is 1073741824, which still fits in an int, so the int product does not
        // overflow before division.
        final double GB = (a / (1024 * 1024 * 1024));


        final DecimalFormat two_decimal = new DecimalFormat("0.00");
        if (GB > 1) {
            result = two_decimal.format(GB).concat(" GB");
        } else {
            if (MB > 1) {
                result = two_decimal.format(MB).concat(" MB");
            } else {
                if (KB > 1) {
                    result = two_decimal.format(KB).concat(" KB");
                } else {

                    result = two_decimal.format(KB).concat(" KB");
                }
            }
        }


        return result;
    }
    /**
     * Grid adapter over post maps. Each item needs "mime", "file_cover", "type", "file" and "id".
     */
    public final class PostGridAdapter extends BaseAdapter {


        public final ArrayList<HashMap<String, Object>> items;


        public PostGridAdapter(final ArrayList<HashMap<String, Object>> post) {
            items = post;
        }


        @Override
        public final int getCount() {
            return items.size();
        }


        @Override
        public final Object getItem(final int position) {
            return items.get(position);
        }


        @Override
        public final long getItemId(final int position) {
            return position;
        }


        @Override
        public final View getView(final int position, final View view, final ViewGroup viewGroup) {


            final LayoutInflater inflater = getLayoutInflater();
            // A recycled row is reused, so every field below is set again on each bind to avoid
            // showing a previous item's data.
            final View view_ = view != null ? view : inflater.inflate(2131492895, null);
            CardView CardView = view_.findViewById(2131296502);
            LinearLayout linear = view_.findViewById(2131296464);
            ImageView image = view_.findViewById(2131296728);
            LinearLayout mime_linear = view_.findViewById(2131296470);
            ImageView mime = view_.findViewById(2131296992);


            mime.setImageResource(items.get(position).get("mime").toString().equals("video") ? 2131165476 : 2131165385);


            mime.setImageTintList(new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}}, new int[]{0xFFFFFFFF, 0xFFFFFFFF}));


            Glide
                    .with(getApplicationContext())
                    .load((Uri.parse("" + items.get(position).get("file_cover").toString())))
                    .into(image);


            // Near the end of a long bookmark list, load the next page
            if (position == (double) (items.size() - 1) && 18 < items.size() && GetBookMark) {


                // Position keeps a scroll target three rows above the current end, e.g. 19 for a
                // 23-item list at position 22.
                Position = (double) (position - 3);


                _LoadingGetPost(true);


                _GetBookmarkedPost(items.get(position).get("id").toString());
            }


            linear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View _view) {


                    // The tapped item replaces the activity-level result, which the handlers
                    // inside showPost read later.
                    result = items.get((int) position);

                    showPost(items.get((int) position).get("type").toString(), items.get((int) position).get("file").toString(), result, items.get((int) position).get("mime").toString(), MainActivity.this);
                }
            });

            return view_;
        }
    }

    /**
     * Adapter for counted categories. Each item needs "count", "title" and "data".
     */
    public final class CountItemAdapter extends BaseAdapter {


        public final ArrayList<HashMap<String, Object>> items;


        public CountItemAdapter(final ArrayList<HashMap<String, Object>> infos) {
            items = infos;
        }


        @Override
        public final int getCount() {
            return items.size();
        }


        @Override
        public final Object getItem(final int position) {
            return items.get(position);
        }


        @Override
        public final long getItemId(final int position) {
            return position;
        }


        @Override
        public final View getView(final int position, final View view, final ViewGroup viewGroup) {


            final LayoutInflater inflater = getLayoutInflater();
            final View view_ = view != null ? view : inflater.inflate(2131492985, null);


            CardView cardview = view_.findViewById(2131296482);


            LinearLayout left = view_.findViewById(2131296661);


            LinearLayout right = view_.findViewById(2131296669);


            TextView title = view_.findViewById(R.id.title);


            LinearLayout circle = view_.findViewById(2131296824);


            TextView count = view_.findViewById(2131296535);


            // The font is loaded from assets on every bind.
            count.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/anjoman.ttf"), Typeface.BOLD);


            // Rounded white badge with a thin dark border behind the count.
            final GradientDrawable gradientDrawable = new CountBackgroundDrawable();
            gradientDrawable.setCornerRadius(25);
            gradientDrawable.setStroke(2, 0xFF414141);
            gradientDrawable.setColor(0xFFFFFFFF);
            circle.setBackground(gradientDrawable);


            count.setText(items.get((int) position).get("count").toString());

            title.setText(items.get((int) position).get("title").toString());


            cardview.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View _view) {


                    // commit writes synchronously, so "data-intent" is stored before
                    // UnfollowActivity starts and reads it.
                    BraviBex_2.edit().putString("data-intent", items.get((int) position).get("data").toString()).commit();


                    // The same Intent instance is reused for each tap. Only its target class is
                    // set.
                    GoUnfollow.setClass(getApplicationContext(), UnfollowActivity.class);
                    startActivity(GoUnfollow);
                }
            });

            return view_;
        }
    }
}
