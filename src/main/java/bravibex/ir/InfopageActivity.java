package BraviBex.ir;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.TimerTask;

import BraviBex.ir.databinding.InfopageBinding;

/**
 * A page's info: its picture, name and username (extras "profile", "name", "username", "id"),
 * with the download of its media.
 */
public class InfopageActivity extends AppCompatActivity {
    private InfopageBinding binding;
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
        binding.name.setText(getIntent().getStringExtra("name"));
        binding.username.setText(getIntent().getStringExtra("username"));
    }

    public void _RefreshDirectory(String fileName) {
    }

    /** Downloads one media file of the page while its progress dialog shows. */
    public final class DownloadTask extends AsyncTask<String, Integer, String> {
        final InfopageActivity activity = InfopageActivity.this;

        @Override
        protected String doInBackground(String... urls) {
            return null;
        }
    }
}
