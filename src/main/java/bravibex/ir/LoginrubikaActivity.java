package BraviBex.ir;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import BraviBex.ir.databinding.LoginrubikaBinding;

/**
 * Signs the user in to the messaging platform: phone number, then the code sent to it, then the
 * two-step password when the account has one.
 */
public class LoginrubikaActivity extends AppCompatActivity {
    private LoginrubikaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginrubikaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
