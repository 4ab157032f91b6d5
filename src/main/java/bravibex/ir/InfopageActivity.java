package BraviBex.ir;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import BraviBex.ir.databinding.InfopageBinding;
import BraviBex.ir.databinding.ListBinding;

/**
 * A page opened from the search: its picture, name and username (extras "profile", a URL or, for
 * a history row, a Base64 image; "name", "username", "id"), and its media: the page's story,
 * asked for with this version's getStories request. A tap on the media, or on the download icon
 * for the picture, downloads it into the download folder.
 */
public class InfopageActivity extends AppCompatActivity {
    private InfopageBinding binding;
    private SharedPreferences BraviBex;
    private ApiService service;
    private final Timer _timer = new Timer();
    private final ArrayList<HashMap<String, Object>> media = new ArrayList<>();
    private String profile = "";
    double Pro = 0;
    String type = "";
    String filename = "";
    ProgressDialog PROCESS;
    TimerTask Timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InfopageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BraviBex = getSharedPreferences("BraviBex", 0);
        service = new ApiService(this);
        profile = getIntent().getStringExtra("profile");
        binding.name.setText(getIntent().getStringExtra("name"));
        binding.username.setText(getIntent().getStringExtra("username"));
        if (profile.startsWith("http")) {
            Glide.with(getApplicationContext()).load(Uri.parse(profile)).into(binding.logo);
        } else {
            byte[] image = Base64.decode(profile, Base64.DEFAULT);
            binding.logo.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
        // No request of this version answers another page's bio, counts or highlights.
        binding.bio.setVisibility(View.GONE);
        binding.informationCount.setVisibility(View.GONE);
        binding.highlight.setVisibility(View.GONE);
        binding.setType.setVisibility(View.GONE);
        binding.icBack.setOnClickListener(v -> finish());
        binding.icGoPage.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("rubika://r.rubika.ir/" + getIntent().getStringExtra("username")))));
        binding.icDownloadProfile.setOnClickListener(v -> _Download(getIntent().getStringExtra("id") + "_profile", "image", profile));
        binding.media.setAdapter(new MediaAdapter());
        _GetStory();
    }

    /** The page's story, as the story list asks for it, with this page's callback. */
    public void _GetStory() {
        binding.loadingGetPost.setVisibility(View.VISIBLE);
        HashMap<String, Object> input = new HashMap<>();
        input.put("client", new Gson().fromJson(BraviBex.getString("config_data", "{}"), HashMap.class));
        input.put("auth", BraviBex.getString("auth", ""));
        input.put("profile_id", BraviBex.getString("profile_id", ""));
        input.put("type", "getStories");
        input.put("target", getIntent().getStringExtra("id"));
        input.put("callback", "getInfoPage");
        input.put("username", getIntent().getStringExtra("username"));
        if (profile.startsWith("http")) {
            input.put("profile", profile);
        }
        String key = BraviBex.getString("config_pass", "");
        service.params = new HashMap<>();
        service.params.put("data_enc", bravibex.util.EDUtil.INSTANCE.encrypt(new Gson().toJson(input), key));
        service.mode = 0;
        service.request(BraviBex.getString("url_api_service", ""), "getStories", new ApiService.ResponseListener() {
            @Override
            public void onServerResponse(String tag, String response) {
                binding.loadingGetPost.setVisibility(View.GONE);
                HashMap<String, Object> output;
                try {
                    String data_enc = new Gson().fromJson(response, HashMap.class).get("data_enc").toString();
                    output = new Gson().fromJson(bravibex.util.EDUtil.INSTANCE.decrypt(data_enc, key), new HashMapTypeToken().getType());
                } catch (Exception e) {
                    output = new HashMap<>();
                }
                if ("ok".equals(output.get("status"))) {
                    media.add(new Gson().fromJson(new Gson().toJson(output.get("result")), new HashMapTypeToken().getType()));
                    ((BaseAdapter) binding.media.getAdapter()).notifyDataSetChanged();
                } else {
                    binding.notMediaFound.setVisibility(View.VISIBLE);
                    binding.media.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNoInternet() {
                binding.loadingGetPost.setVisibility(View.GONE);
                ToastHelper.show(getApplicationContext(), "اتصال برقرار نشد، مجدد تلاش کنید");
            }
        });
    }

    /** Starts the file's download to the download folder, unless one is running. */
    public void _Download(String name, String mime, String link) {
        if (PROCESS != null && PROCESS.isShowing()) {
            return;
        }
        filename = name;
        type = mime;
        if (link.startsWith("http")) {
            new DownloadTask().execute(link);
        } else {
            // A history row's picture is the image itself.
            FileUtils.createDir("/storage/emulated/0/RubinoPro/");
            try (OutputStream output = new FileOutputStream("/storage/emulated/0/RubinoPro/" + name + ".png")) {
                output.write(Base64.decode(link, Base64.DEFAULT));
                _RefreshDirectory(name + ".png");
            } catch (Exception e) {
                ToastHelper.show(getApplicationContext(), "دانلود کامل نشد!");
            }
        }
    }

    /** Lets the gallery see the downloaded file. */
    public void _RefreshDirectory(String fileName) {
        MediaScannerConnection.scanFile(this, new String[]{"/storage/emulated/0/RubinoPro/".concat(fileName)}, null, null);
        ToastHelper.show(getApplicationContext(), "دانلود کامل شد");
    }

    /** The page's media in the grid: a tap downloads it. */
    private final class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ListBinding cell = view == null ? ListBinding.inflate(getLayoutInflater(), parent, false) : ListBinding.bind(view);
            HashMap<String, Object> item = media.get(position);
            cell.type.setImageResource(item.get("mime").toString().equals("video") ? R.drawable.multimedia : R.drawable.ic_image);
            Glide.with(getApplicationContext()).load(Uri.parse(item.get("file_cover").toString())).into(cell.media);
            cell.back.setOnClickListener(v -> _Download(item.get("id").toString() + "_1", item.get("mime").toString(), item.get("file").toString()));
            return cell.getRoot();
        }
    }

    /** Downloads one file while its progress dialog shows; DownloadProgressTimerTask ends it. */
    public final class DownloadTask extends AsyncTask<String, Integer, String> {
        final InfopageActivity activity = InfopageActivity.this;

        @Override
        protected void onPreExecute() {
            Pro = 0;
            PROCESS = new ProgressDialog(InfopageActivity.this);
            PROCESS.setTitle("دانلود");
            PROCESS.setMessage("در حال دانلود لطفاً منتظر باشید");
            PROCESS.setCancelable(false);
            PROCESS.show();
            Timer = new DownloadProgressTimerTask(this);
            _timer.scheduleAtFixedRate(Timer, 0, 100);
        }

        @Override
        protected String doInBackground(String... urls) {
            File folder = new File("/storage/emulated/0/RubinoPro/");
            folder.mkdirs();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode();
                }
                try (InputStream input = connection.getInputStream();
                     OutputStream output = new FileOutputStream(new File(folder, filename + "-BraviBex"))) {
                    byte[] data = new byte[4096];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        if (isCancelled()) {
                            return null;
                        }
                        output.write(data, 0, count);
                    }
                }
            } catch (Exception e) {
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                Pro = 23;
                return;
            }
            new File("/storage/emulated/0/RubinoPro/", filename + "-BraviBex")
                    .renameTo(new File("/storage/emulated/0/RubinoPro/", filename + (type.equals("video") ? ".mp4" : ".png")));
            Pro = 22;
        }

        @Override
        protected void onCancelled() {
            Pro = 24;
        }
    }
}
