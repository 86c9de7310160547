package com.lanletec.quitedrinking.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;

/**
 * First-run disclosure shown by the splash until the terms are accepted. The two links open the
 * privacy policy and terms of use; Accept stores the choice and goes on the way the splash would.
 */
public class DisclausoreActivity extends AppCompatActivity {

    /**
     * Also opened from MainActivity's drawer.
     */
    public static String strPrivacyUri = "https://support.example/privacy-policy";
    public static String strTermsUri = "https://support.example/terms-of-use";

    TextView txtPrivacy, txtTerms;
    CardView cardAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclausore);

        txtPrivacy = findViewById(R.id.txtPrivacy);
        txtTerms = findViewById(R.id.txtTerms);
        cardAccept = findViewById(R.id.cardAccept);

        txtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ad_Global.uriparse(DisclausoreActivity.this, strPrivacyUri);
            }
        });
        txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ad_Global.uriparse(DisclausoreActivity.this, strTermsUri);
            }
        });
        cardAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPref.setIsTermsAccept(DisclausoreActivity.this, true);
                goToNextScreen();
            }
        });
    }

    /**
     * Same routing as Splash_activity.GoToMainScreen once the terms are accepted: a complete
     * profile goes to main, anything else to the profile form.
     */
    private void goToNextScreen() {
        if (AppPref.getQuittingHour(getApplicationContext()) != -1 && AppPref.getMoneySpentWeeky(getApplicationContext()) != 0
                && AppPref.getTimeInMilli(getApplicationContext()) != 0 && AppPref.getDrinkPerWeek(getApplicationContext()) != 0) {
            startActivity(new Intent(DisclausoreActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(DisclausoreActivity.this, UserProfile.class));
        }
        finish();
    }
}
