/*
 * Shows the user's saved reasons in a vertical RecyclerView loaded from DemoDB, with a banner ad
 * above and a centered image and text shown only while the list is empty. Adding and editing go
 * through AddReason, started for a result; onActivityResult then either appends the returned
 * Reason or copies its text onto the row at the returned position. Deleting asks for confirmation
 * in a custom dialog, then removes the reason from the database by id and from the in-memory list.
 * setupView must run before setAdapter, because setAdapter reads demoDB and reasonsview.
 */
package com.lanletec.quitedrinking.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Adapter.ReasonForQuiteSmokingAdapter;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.Reason;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.util.ArrayList;
import java.util.List;

public class QuiteDrinkingReasons extends AppCompatActivity implements RecycleItemClick {

    RelativeLayout adView;
    FrameLayout bannerView, frmMainBannerView, frmShimmer;

    /**
     * Rows given to the adapter. setupView first sets an empty list, and setAdapter then replaces
     * it with the database result. Every add, edit and delete changes this list and then notifies
     * the adapter.
     */
    List<Reason> getAllReasons;
    /**
     * Reason most recently returned by AddReason in onActivityResult.
     */
    Reason reasondata;
    Toolbar toolbar;
    RecyclerView reasonsview;
    ReasonForQuiteSmokingAdapter reasonForQuiteSmokingAdapter;

    DemoDB demoDB;
    ImageView centerImage;
    TextView centertext;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quite_smoking_reasons);

        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        // Banner loading is handed to Ad_Global with the outer frame, the shimmer placeholder and
        // the slot the banner goes in.
        Ad_Global.loadBanner(this, frmMainBannerView, frmShimmer, bannerView);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar was installed as the action bar on the line before, so the up arrow appears
        // on it; pressing the arrow reaches onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        centerImage = findViewById(R.id.centerimage);
        centertext = findViewById(R.id.centertext);

        setupView();
        setAdapter();
    }

    private void setAdapter() {

        // Replaces the empty list from setupView with every stored reason.
        getAllReasons = demoDB.getAllReasons();

        reasonForQuiteSmokingAdapter = new ReasonForQuiteSmokingAdapter(this, getAllReasons, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reasonsview.setLayoutManager(linearLayoutManager);
        reasonsview.setAdapter(reasonForQuiteSmokingAdapter);


        // Runs after the adapter is attached so the empty-state views match the loaded rows: 0
        // rows shows the image and text, and 3 rows hides both.
        ListIsEmpty();
    }

    private void setupView() {
        getAllReasons = new ArrayList<>();
        reasonsview = findViewById(R.id.reasonview);
        demoDB = new DemoDB(getApplicationContext());
    }

    /**
     * Toggles the empty-state views on the list size. It must run after any change to the row
     * count, which is why add and delete call it and the in-place edit does not.
     */
    private void ListIsEmpty() {
        if (getAllReasons.size() == 0) {
            centerImage.setVisibility(View.VISIBLE);
            centertext.setVisibility(View.VISIBLE);
        } else {
            centerImage.setVisibility(View.GONE);
            centertext.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode and resultCode are not checked; the extras alone pick the path. A non-null
        // update string means an edit, and any other result with data is treated as a new reason.
        if (data != null) {
            if (data.getStringExtra("update") != null) {

                // A position of -1 skips the edit. A missing position extra reads as 0 and so
                // edits the first row.
                if (data.getIntExtra("position", 0) != -1) {

                    int polist = data.getIntExtra("position", 0);
                    reasondata = data.getParcelableExtra("reasonobject");
                    // Only the reasons text is copied onto the existing row, so the row keeps its
                    // own id and other fields; nothing is written to the database here.
                    getAllReasons.get(polist).setReasons(reasondata.getReasons());
                    reasonForQuiteSmokingAdapter.notifyDataSetChanged();
                }

            } else {
                reasondata = data.getParcelableExtra("reasonobject");
                // The returned Reason is appended at the end, and the empty state is rechecked
                // because the count grew; going from 0 to 1 hides the empty image.
                getAllReasons.add(reasondata);
                reasonForQuiteSmokingAdapter.notifyDataSetChanged();

                ListIsEmpty();
            }

        }
    }

    @Override
    public void updateItem(int position) {

        // Opens AddReason with the row's index and its current Reason under userdata. The index
        // comes back in the result so onActivityResult can find the same row. Request code 101
        // marks edits and 201 additions, though the result handler never reads it.
        Intent addupdtae = new Intent(this, AddReason.class);
        addupdtae.putExtra("position", position);
        addupdtae.putExtra("userdata", getAllReasons.get(position));
        addupdtae.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(addupdtae, 101);
    }

    @Override
    public void deleteItem(int position) {
        openDialogDelete(position);
    }

    /**
     * Required by RecycleItemClick; it does nothing on this screen.
     */
    @Override
    public void purchaseItem(int position) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.addmenu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Opens an empty AddReason with request code 201. A result from it without the update
        // string is appended to the list.
        if (menuItem.getItemId() == R.id.add) {
            Intent addReason = new Intent(this, AddReason.class);
            addReason.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(addReason, 201);
        }
        return super.onOptionsItemSelected(menuItem);
    }


    public void openDialogDelete(int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(QuiteDrinkingReasons.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        builder.setView(view);

        final CardView saveView = view.findViewById(R.id.save);

        final CardView cancelView = view.findViewById(R.id.cancel);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Touches outside the dialog don't close it, so normally only the two cards in the layout
        // do.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame. The style sets the enter and exit animations.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.BottomToDownTop);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read before the row is removed, because removal shifts later rows down
                // and get(position) would then return a different reason. The database row goes
                // first, then the list entry, then the adapter and empty state are refreshed.
                demoDB.deleteReason(getAllReasons.get(position).getId());

                getAllReasons.remove(position);
                reasonForQuiteSmokingAdapter.notifyDataSetChanged();
                ListIsEmpty();
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
