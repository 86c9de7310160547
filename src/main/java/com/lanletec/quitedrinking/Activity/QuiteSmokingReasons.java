/*
 * Lists the stored reasons from DemoDB in a vertical RecyclerView, with an empty-state image and
 * text shown while none exist. It uses the same layout as the drinking reasons screen but has no
 * banner ad. Editing opens AddReason for a result, and onActivityResult either copies the returned
 * text onto the row at the given position or appends a new Reason. Deleting uses a plain YES/NO
 * AlertDialog that removes the reason from the database by id and then from the list. setupView
 * must come before setAdapter, since setAdapter uses demoDB and reasonsview.
 */
package com.lanletec.quitedrinking.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletec.quitedrinking.Adapter.ReasonForQuiteSmokingAdapter;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.Reason;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.util.ArrayList;
import java.util.List;

public class QuiteSmokingReasons extends AppCompatActivity implements RecycleItemClick {

    List<Reason> getAllReasons;
    Reason reasondata;
    Toolbar toolbar;
    FloatingActionButton addreason;
    RecyclerView reasonsview;
    ReasonForQuiteSmokingAdapter reasonForQuiteSmokingAdapter;

    DemoDB demoDB;
    ImageView centerImage;
    TextView centertext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quite_smoking_reasons);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        centerImage = findViewById(R.id.centerimage);
        centertext = findViewById(R.id.centertext);

        setupView();

        setAdapter();

    }

    private void setAdapter() {

        // Loads every stored reason, replacing the empty list from setupView, and logs how many
        // were loaded.
        getAllReasons = demoDB.getAllReasons();
        Log.d("sizepos",getAllReasons.size()+"");

        reasonForQuiteSmokingAdapter = new ReasonForQuiteSmokingAdapter(this, getAllReasons,this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reasonsview.setLayoutManager(linearLayoutManager);
        reasonsview.setAdapter(reasonForQuiteSmokingAdapter);


        // Called once the adapter is attached so the empty-state views match the first load, for
        // example shown for 0 rows and hidden for 2.
        ListIsEmpty();
    }

    private void setupView() {
        getAllReasons = new ArrayList<>();
        reasonsview = findViewById(R.id.reasonview);
        demoDB = new DemoDB(getApplicationContext());
    }

    private void ListIsEmpty(){
        if(getAllReasons.size()==0){
            centerImage.setVisibility(View.VISIBLE);
            centertext.setVisibility(View.VISIBLE);
        }else {
            centerImage.setVisibility(View.GONE);
            centertext.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // The path is chosen by the extras, not the request code. A non-null update string
            // means an edit; otherwise the returned Reason is appended.
            if (data.getStringExtra("update") != null) {

                // A position of -1 skips the edit. Without the extra, the default 0 targets the
                // first row.
                if(data.getIntExtra("position",0)!=-1){

                    int polist = data.getIntExtra("position",0);
                    reasondata = data.getParcelableExtra("reasonobject");
                    // Only the text is copied onto the existing row, which keeps its id. The row
                    // count doesn't change, so the empty state isn't rechecked.
                    getAllReasons.get(polist).setReasons(reasondata.getReasons());
                    reasonForQuiteSmokingAdapter.notifyDataSetChanged();
                }

            } else {
                reasondata = data.getParcelableExtra("reasonobject");
                getAllReasons.add(reasondata);
                reasonForQuiteSmokingAdapter.notifyDataSetChanged();

                ListIsEmpty();
            }

        }
    }

    @Override
    public void updateItem(int position) {
        Intent addupdtae = new Intent(this, AddReason.class);
        Log.d("positionupdate",position+"");
        addupdtae.putExtra("position",position);
        // Passes the row and its index. The index returns in the result so the edited text lands
        // on the same row.
        addupdtae.putExtra("userdata",getAllReasons.get(position));
        addupdtae.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(addupdtae,101);
    }

    @Override
    public void deleteItem(int position) {

        // The platform dialog buttons dismiss the dialog after their listener runs, so YES only
        // has to do the deletion and NO needs an empty listener.
        AlertDialog.Builder alertviewbuilder = new AlertDialog.Builder(QuiteSmokingReasons.this);
        alertviewbuilder.setMessage("Are you sure to delete quit smoking reason?");
        alertviewbuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d("position","reason"+getAllReasons.get(position).getId());
                // Deletes by the row's id before removing the row from the list, because removal
                // shifts indices and the same position would then point at the next reason.
                demoDB.deleteReason(getAllReasons.get(position).getId());

                getAllReasons.remove(position);
                reasonForQuiteSmokingAdapter.notifyDataSetChanged();
                // Rechecked because the count dropped; removing the last reason brings back the
                // empty image and text.
                ListIsEmpty();
            }
        });
        alertviewbuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        });

        AlertDialog alertDialog = alertviewbuilder.create();
        alertDialog.show();

    }

    @Override
    public void purchaseItem(int position) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
