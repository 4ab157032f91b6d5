package BraviBex.ir;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

	ProgressDialog PROCESS;
	SharedPreferences BraviBex_2;
	TimerTask Timer;
	int count;
	private int status;
	Timer _timer = new Timer();
	double Pro = 0.0;
	private String url = "", dPath = "";

	String filename = "", type = "";
	private boolean asytaskFinished = false;
	private double i = 0.0;
	long total = 0L;
	int totalSize = 0;

	public final class ProfileListAdapter extends BaseAdapter {
		public final ArrayList<HashMap<String, Object>> items;

		public ProfileListAdapter (ArrayList<HashMap<String, Object>> arr) {items = arr;}
		@Override
		public final int getCount() {return items.size();}
		@Override
		public final Object getItem (final int _index) {return items.get(_index);}
		@Override
		public final long getItemId (final int _index) {return _index;}
		@Override
		public final View getView (final int _position, View _v, final ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View _view = (_v != null) ? _v : _inflater.inflate(R.layout.profile_item ,null);

			final LinearLayout linjegar0 = (LinearLayout)_view.findViewById(R.id.linredistri);
			final LinearLayout linear1 = (LinearLayout)_view.findViewById(R.id.linear1);
			final ImageView im_profile = (ImageView)_view.findViewById(R.id.im_profile);
			final TextView tv_profile = (TextView)_view.findViewById(R.id.tv_profile);
			final RadioButton radio_profile = (RadioButton)_view.findViewById(R.id.radio_profile);
			final RadioGroup radio = (RadioGroup)_view.findViewById(
					androidx.appcompat.R.id.radio);

			tv_profile.setText(items.get((int)_position).get("username").toString());
			Glide.with(getApplicationContext()).load(Uri.parse(items.get((int)_position).get("profile").toString())).into(im_profile);
			// only the currently selected profile shows its radio button
			if (BraviBex_2.getString("profile_id", "").equals(items.get((int)_position).get("id").toString())){
				radio_profile.setChecked(true);
				radio_profile.setVisibility(View.VISIBLE);
			} else {
				radio_profile.setVisibility(View.GONE);
			}
			return _view;
		}
	}
	public final class DownloadTask extends AsyncTask<String, Integer, String>{

		@Override
		public final String doInBackground(String... voids) {
			InputStream input = null;
			OutputStream output = null;
			HttpURLConnection connection = null;
			try {

				URL url = new URL(voids[0]);
				connection = (HttpURLConnection) url.openConnection();
				Log.d("status", "ReadTimeOut: " + connection.getReadTimeout() + "ConnectTimeOut: " + connection.getConnectTimeout());
				long incomplete = isIncomplete();
				// resume a partially downloaded file
				if(incomplete > 0){
					connection.setRequestProperty("Range", "bytes=" + incomplete + '-');
					// Progress starts from the bytes already on disk so the bar continues rather
					// than restarting at zero.
					total = incomplete;

				}
				connection.connect();

				// Both 200 and 206 are accepted; any other code is returned as the error text and
				// nothing is written.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
					return "Server returned HTTP " + connection.getResponseCode()
							+ " " + connection.getResponseMessage();
				}


				int fileLength = connection.getContentLength();
				// Expected full size is the already-written byte count plus this response's
				// Content-Length; e.g. 3000 bytes on disk and 7000 remaining give 10000. If
				// Content-Length is unknown (-1) the sum is one byte short.
				totalSize = (int) incomplete + fileLength;
				input = connection.getInputStream();
				// Opened in append mode so a ranged (206) response is added after the bytes kept
				// from an earlier attempt.
				output = new FileOutputStream(dPath + filename + "-BraviBex", true);

				byte data[] = new byte[4096];


				// count is an activity field, so it is overwritten by each read and holds the last
				// chunk size.
				while ((count = input.read(data)) != -1) {
					if (isCancelled()) {
						input.close();
						return null;
					}
					total += count;

					// Progress is published only when the server reported a length, since the
					// maximum depends on it.
					if (fileLength > 0)
						publishProgress((int) total);
					output.write(data, 0, count);

				}
			} catch (Exception e) {
				return e.toString();
			} finally {
				try {
					if (output != null)
						output.close();
					if (input != null)
						input.close();
				} catch (IOException ignored) {
				}

				if (connection != null)
					connection.disconnect();
			}
			return null;
		}

		@Override
		public final void onCancelled() {
			super.onCancelled();
			// Pro codes are 22 for success, 23 for error and 24 for cancel; status is 1 while
			// running, 2 on success and 4 on error.
			asytaskFinished = true;
			Pro = 24;
		}
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			asytaskFinished = false;
			status = 1;
			PROCESS = new ProgressDialog(MainActivity.this );
			PROCESS.setTitle("دانلود");
			PROCESS.setMessage("در حال دانلود لطفاً منتظر باشید");
			PROCESS.setCancelable(false);
			PROCESS.setCanceledOnTouchOutside(false);
			PROCESS.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			PROCESS.show();
			Timer = new DownloadTimerTaskDownloadTimerTask(this);
			// The timer task polls every 100 ms from the moment the dialog opens.
			_timer.scheduleAtFixedRate(Timer, 0, 100);
			// A marker file holding the source URL is written before the transfer and deleted only
			// on success, so an interrupted download can be found and resumed.
			FileUtils.writeFile(dPath + "." + filename + "l-BraviBex", url);

		}

		@Override
		public final void onProgressUpdate(Integer... prog) {
			super.onProgressUpdate(prog);
			PROCESS.setProgress((int) prog[0]);
			// The maximum is set on every update because totalSize is known only after the
			// response arrives on the background thread.
			PROCESS.setMax(totalSize);
		}

		@Override
		public final void onPostExecute(String result) {
			asytaskFinished = true;
			// A non-null result always means failure; the message is shown and also copied to the
			// clipboard.
			if (result != null) {
				status = 4;
				Pro = 23;
				ToastHelper.showMessage(getApplicationContext(), "Download error: " + result);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("clipboard", result);
                clipboard.setPrimaryClip(clip);
			} else {
				status = 2;
				Pro = 22;
				// The marker is removed only after a complete download; after an error it stays so
				// a later run can resume.
				FileUtils.deleteFile(dPath + "." + filename + "l-BraviBex");
				if (type.equals("video")) {
					// The temporary "-BraviBex" file keeps its name until success, then gets an
					// extension chosen by type: ".mp4" for "video", ".png" for anything else.
					new File(dPath + filename + "-BraviBex").renameTo(new File(dPath, (filename + ".mp4")));
				} else {
					new File(dPath + filename + "-BraviBex").renameTo(new File(dPath, (filename + ".png")));
				}
			}
		}
	}
}
