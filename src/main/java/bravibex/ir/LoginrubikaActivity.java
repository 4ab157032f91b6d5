package BraviBex.ir;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;

import BraviBex.ir.databinding.LoginrubikaBinding;
import bravibex.LoginRubikaActivity;
import bravibex.config.ServerSetting;
import bravibex.model.rubika.api.DataRequestRubika;
import bravibex.model.rubika.api.DataResponseRubika;
import bravibex.model.rubika.api.GetAccountUrls;
import bravibex.model.rubika.api.methods.RegisterDevice;
import bravibex.model.rubika.api.methods.SendCode;
import bravibex.model.rubika.api.methods.SignIn;
import bravibex.model.rubika.api.methods.SignInResponse;
import bravibex.model.rubika.headers.HeaderUtil;
import bravibex.module.ApiModule;
import bravibex.module.AppModule;
import bravibex.util.rubika.RubikaHelper;
import bravibex.viewmodel.RubikaApiViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Signs the user in to the messaging platform: phone number, then the code sent to it, then the
 * two-step password when the account has one. The requests are the Compose login's
 * (RubikaApiViewModel: getDCs, sendCode, signIn, registerDevice). On success the account's auth and
 * profile_id are stored for MainActivity, whose listPage answer puts the account's own page in
 * profile_id when the stored one (here the sign-in's user_guid) matches none of its pages.
 */
public class LoginrubikaActivity extends AppCompatActivity {
    private LoginrubikaBinding binding;
    private final RubikaApiViewModel model = new RubikaApiViewModel(
            AppModule.INSTANCE.provideRubikaApiRepository(ApiModule.INSTANCE.provideRubika()));
    private final MutableState<Boolean> loading = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    private ArrayList<String> pending = new ArrayList<>();
    private String phone = "";
    private String passKey = null;
    private String hash = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginrubikaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.PhoneCodeTitle.setText("98");
        binding.PhoneCodeTitle.setEnabled(false);
        binding.EdittextPhonePasswordTwo.setEnabled(false);
        binding.PhoneInput.setHint("شماره تلفن خود را وارد کنید");
        binding.CodeEditText.setHint("کد فعالسازی ارسال شده را وارد کنید");
        binding.ResandCode.setText("ارسال مجدد کد");
        _step(binding.SendCodeLinear);
        binding.SendCodeButton.setOnClickListener(_view -> {
            phone = binding.PhoneInput.getText().toString().trim().replaceFirst("^0", "");
            if (phone.length() != 10 || !phone.startsWith("9")) {
                ToastHelper.show(this, "شماره نامعتبر میباشد");
                return;
            }
            phone = binding.PhoneCodeTitle.getText().toString().concat(phone);
            passKey = null;
            _getDCs();
        });
        binding.SendPasswordTwo.setOnClickListener(_view -> {
            passKey = binding.EdittextPasswordTwo.getText().toString();
            _sendCode();
        });
        binding.ResandCode.setOnClickListener(_view -> _sendCode());
        binding.EditPhone.setOnClickListener(_view -> _step(binding.SendCodeLinear));
        binding.VerifyCodeButton.setOnClickListener(_view -> _signIn(binding.CodeEditText.getText().toString().trim()));
    }

    /** Shows one step (phone, code or password) and hides the others. */
    private void _step(View step) {
        binding.SendCodeLinear.setVisibility(step == binding.SendCodeLinear ? View.VISIBLE : View.GONE);
        binding.VerifyCodeLinear.setVisibility(step == binding.VerifyCodeLinear ? View.VISIBLE : View.GONE);
        binding.linearTwoPassword.setVisibility(step == binding.linearTwoPassword ? View.VISIBLE : View.GONE);
    }

    /** Runs one of the view model's requests on this screen's scope; its callbacks come on the UI thread. */
    private void _request(Function1<Continuation<? super Unit>, Object> call) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> call.invoke(continuation));
    }

    private String _pendingUrl() {
        return pending.get(ToastHelper.randomInt(0, pending.size() - 1));
    }

    /** The server's own message when it sends one, else the general error. */
    private void _showError(DataResponseRubika<?> response) {
        if (response.getClient_show_message() != null && response.getClient_show_message().getLink() != null
                && "alert".equals(response.getClient_show_message().getLink().getType())) {
            ToastHelper.show(this, response.getClient_show_message().getLink().getAlert_data().getMessage());
        } else {
            ToastHelper.show(this, "خطایی رخ داد ، مجدد تست کنید");
        }
    }

    private void _getDCs() {
        String url = ServerSetting.INSTANCE.url("https://getdcmess" + ToastHelper.randomInt(2, 5) + ".iranlms.ir/");
        GetAccountUrls getAccountUrls = new GetAccountUrls("", 4, LoginRubikaActivity.clientRubika, "getDCs");
        _request(c -> model.getBaseApi(this, loading, url, HeaderUtil.INSTANCE.getHeaderRubika(url), getAccountUrls,
                () -> {
                    ToastHelper.show(this, "خطایی رخ داد ، مجدد تست کنید");
                    return Unit.INSTANCE;
                },
                response -> {
                    pending = response.getData().getDefault_api_urls();
                    _sendCode();
                    return Unit.INSTANCE;
                }, c));
    }

    /** sendCode, with the two-step password as pass_key once the account asked for it. */
    private void _sendCode() {
        DataRequestRubika<SendCode> request = new DataRequestRubika<>(new SendCode("SMS", phone, passKey),
                LoginRubikaActivity.clientRubika, "sendCode");
        _request(c -> model.sendCodeRubikaRequest(this, loading, _pendingUrl(), request,
                () -> {
                    ToastHelper.show(this, "خطا: کد ارسال نشد");
                    return Unit.INSTANCE;
                },
                response -> {
                    if (!"OK".equals(response.getStatus())) {
                        _showError(response);
                    } else if ("SendPassKey".equals(response.getData().getStatus())) {
                        binding.TextHelpPasswordTwo.setText("تایید دومرحله ای را وارد کنید ".concat(String.valueOf(response.getData().getHint_pass_key())));
                        binding.EdittextPhonePasswordTwo.setText(phone);
                        _step(binding.linearTwoPassword);
                    } else if (response.getData().getPhone_code_hash() == null) {
                        ToastHelper.show(this, "خطا: کد ارسال نشد");
                    } else {
                        hash = response.getData().getPhone_code_hash();
                        binding.EditPhone.setText(phone);
                        _step(binding.VerifyCodeLinear);
                    }
                    return Unit.INSTANCE;
                }, c));
    }

    /** signIn with a new key pair; the auth comes back under its public key, then registerDevice. */
    private void _signIn(String code) {
        String url = _pendingUrl();
        Pair<String, String> keys = RubikaHelper.INSTANCE.generateKeys();
        DataRequestRubika<SignIn> request = new DataRequestRubika<>(new SignIn(code, phone, hash, keys.getFirst()),
                LoginRubikaActivity.clientRubika, "signIn");
        _request(c -> model.signInRubikaRequest(this, loading, url, request,
                () -> {
                    ToastHelper.show(this, "خطایی رخ داد ، مجدد تست کنید");
                    return Unit.INSTANCE;
                },
                response -> {
                    if (!"OK".equals(response.getStatus())) {
                        _showError(response);
                        return Unit.INSTANCE;
                    }
                    SignInResponse signIn = response.getData();
                    String auth = RubikaHelper.INSTANCE.decryptAuth(signIn.getAuth(), keys.getSecond());
                    _registerDevice(url, auth, keys.getSecond(), signIn.getUser().getUser_guid());
                    return Unit.INSTANCE;
                }, c));
    }

    private void _registerDevice(String url, String auth, String privateKey, String userGuid) {
        DataRequestRubika<RegisterDevice> request = new DataRequestRubika<>(new RegisterDevice(),
                LoginRubikaActivity.clientRubika, "registerDevice");
        _request(c -> model.registerDeviceRequestV6(this, loading, url, auth, privateKey, request,
                () -> {
                    ToastHelper.show(this, "خطایی رخ داد ، مجدد تست کنید");
                    return Unit.INSTANCE;
                },
                response -> {
                    if (!"OK".equals(response.getStatus())) {
                        _showError(response);
                        return Unit.INSTANCE;
                    }
                    getSharedPreferences("BraviBex", 0).edit().putString("auth", auth).putString("profile_id", userGuid).commit();
                    finish();
                    return Unit.INSTANCE;
                }, c));
    }
}
