/*
 * When the sign-up button is tapped, reads the trimmed name and e-mail, shows a progress dialog
 * and posts both with a signature built from them. The Retrofit callback hides the dialog in every
 * outcome. It then either stores the first profile and moves on, or shows a toast: a general error
 * when there is no body or the call fails, and the server's message otherwise.
 */
package bravilin.maintopclasses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import bravilin.model.DadaUserLogin;
import bravilin.util.NewCntBaker;
import bravilin.util.UtilAzrBalbina;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import welvanor.utils.APIsAzrBaikal;

/**
 * Sign-up with name and e-mail through video/registeruserbyemail. The answer's user id, token and
 * premium flag are stored in pref_mvbitmaster (extrr_id, extroken, extra_is_primium,
 * pref_user_login), then the template dashboard opens in place of this screen.
 */
public class ActivityNewSignup extends AppCompatActivity implements View.OnClickListener {
    public EditText nameText;
    public EditText emailText;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_signup);
        // The same preference file that other screens, such as the search screen, read the user id
        // and token from.
        prefs = getSharedPreferences("pref_mvbitmaster", MODE_PRIVATE);
        nameText = findViewById(R.id.edtName);
        emailText = findViewById(R.id.edtEmail);
        findViewById(R.id.btnSignup).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String name = nameText.getText().toString().trim();
        String email = emailText.getText().toString().trim();
        UtilAzrBalbina.ShowProgressDialog(this, getString(R.string.please_wait));
        // The signature is computed over the name followed by the e-mail, in that order, and both
        // are sent as typed after trimming.
        NewCntBaker.getClient().create(APIsAzrBaikal.class)
                .PostUserEmailSignupInfo(UtilAzrBalbina.signHmacSha256Base64(name + email), name, email)
                .enqueue(new Callback<DadaUserLogin>() {
                    @Override
                    public void onResponse(Call<DadaUserLogin> call, Response<DadaUserLogin> response) {
                        UtilAzrBalbina.HideProgressDialog();
                        // Retrofit gives a null body for non-success HTTP codes as well as for an
                        // empty answer, so both lead to the error toast.
                        DadaUserLogin body = response.body();
                        if (body == null) {
                            UtilAzrBalbina.showToastShortForErrorOccured(ActivityNewSignup.this);
                        } else if (body.getMsgcode() == 1 && !body.getUserProfile().isEmpty()) {
                            DadaUserLogin.UserProfile profile = body.getUserProfile().get(0);
                            prefs.edit().putString("extrr_id", profile.getUserID())
                                    .putString("extroken", profile.getToken())
                                    .putInt("extra_is_primium", profile.getIsUserPremium())
                                    .putInt("pref_user_login", 1)
                                    .apply();
                            startActivity(new Intent(ActivityNewSignup.this, MainActivityDashboard.class));
                            // finish removes sign-up from the stack, so Back from the dashboard
                            // does not return here.
                            finish();
                        } else {
                            UtilAzrBalbina.showToastShort(body.getMessage(), ActivityNewSignup.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<DadaUserLogin> call, Throwable t) {
                        UtilAzrBalbina.HideProgressDialog();
                        UtilAzrBalbina.showToastShortForErrorOccured(ActivityNewSignup.this);
                    }
                });
    }
}
