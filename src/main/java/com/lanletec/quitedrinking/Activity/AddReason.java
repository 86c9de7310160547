/*
 * Lets the user write a reason and either insert it as a new record or update an existing one,
 * then returns it to the caller. onCreate binds the views, creates the DemoDB helper, and reads an
 * optional Reason parcel and list position from the intent. When a parcel is present, its text
 * fills the edit box. The Save card and the add menu item both call addReasons, which chooses
 * update or insert by whether that parcel was present. It writes to the database, copies the
 * stored values into reasondata, sets result code 201 with the object, and finishes only from the
 * BackScreen callback of MainActivity.BackPressedAd.
 */
package com.lanletec.quitedrinking.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.Reason;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.adBackScreenListener;

public class AddReason extends AppCompatActivity {
    Reason reasondata;
    Toolbar toolbar;
    DemoDB demoDB;
    EditText reasonText;
    ImageView onbackpressed;
    int pos;


    RelativeLayout adView;
    FrameLayout frmMainBannerView;
    FrameLayout frmShimmer;
    FrameLayout bannerView;
    CardView cardSave;
    FrameLayout flAdplaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reason);
        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        cardSave = findViewById(R.id.cardSave);

        toolbar = findViewById(R.id.toolbar);
        // Must run before setUPUpdate, which writes into reasonText found here.
        setUpView();

        // Replaces the empty Reason made in setUpView; without a "userdata" extra this becomes
        // null, which later selects the insert path in addReasons.
        reasondata = getIntent().getParcelableExtra("userdata");
//        for update User Data
        pos = getIntent().getIntExtra("position", 0);
        if (reasondata != null) {
            setUPUpdate();
        }

        onbackpressed = findViewById(R.id.cancelActivity);
        onbackpressed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cardSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReasons();
            }
        });

    }

    private void setUPUpdate() {
        reasonText.setText(reasondata.getReasons());
    }

    private void setUpView() {
        reasondata = new Reason();
        demoDB = new DemoDB(getApplicationContext());
        reasonText = findViewById(R.id.addreasons);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.diaryaddmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Saving does not consume the event; super is still called and its value returned.
        if (id == R.id.add) {
            addReasons();
        }
        return super.onOptionsItemSelected(item);
    }

    private void addReasons() {
        /*if update Data*/
        if (reasondata != null) {
            // Blank and whitespace-only text is rejected with a toast, but non-blank text is saved
            // as typed, including surrounding spaces.
            if (!reasonText.getText().toString().trim().isEmpty()) {
                demoDB.updareReasons(reasonText.getText().toString(), reasondata.getId());
                // Copies the id and current text into reasondata so the returned parcel matches
                // what was written.
                setReasonModel(reasondata.getId());
                Intent intent = new Intent();
                intent.putExtra("update", "update");
                intent.putExtra("position", pos);
                intent.putExtra("reasonobject", reasondata);
                setResult(201, intent);
                MainActivity.BackPressedAd(this, new adBackScreenListener() {
                    @Override
                    public void BackScreen() {
                        finish();
                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), "Please, enter reason", Toast.LENGTH_LONG).show();
            }
        }

            /*if insert Data*/
        else {
            if (!reasonText.getText().toString().trim().isEmpty()) {
                // A fresh object is needed because reasondata is null on this path; setReasonModel
                // then fills it with the row id from addReasons, narrowed from long to int.
                reasondata = new Reason();
                long id = demoDB.addReasons(reasonText.getText().toString());
                setReasonModel((int) id);
                Intent intent = new Intent();
                intent.putExtra("reasonobject", reasondata);
                setResult(201, intent);
                // Sets this static flag only after an insert, never after an update.
                Splash_activity.isRate = true;
                MainActivity.BackPressedAd(this, new adBackScreenListener() {
                    @Override
                    public void BackScreen() {
                        finish();
                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), "Please, enter reason", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Requires reasondata to be non-null, which both callers ensure first.
     */
    private void setReasonModel(int id) {
        reasondata.setId(id);
        reasondata.setReasons(reasonText.getText().toString());

    }
}
