package com.lanletec.quitedrinking.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Adapter.DiaryNoteAdapter;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.DiaryNote;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.util.List;

/**
 * Lists the diary notes from DemoDB newest first, adds and edits them through the note form
 * dialog, and deletes through a confirmation dialog. A placeholder stands in for an empty list.
 */
public class DiaryView extends AppCompatActivity implements RecycleItemClick {

    Toolbar toolbar;
    RecyclerView diaryview;
    DiaryNoteAdapter diaryNoteAdapter;
    List<DiaryNote> diaryNotes;
    DemoDB demoDB;
    ImageView centerImage;
    TextView centertext;

    /**
     * The feel picked in the open note form: 1 angry, 2 sad, 3 happy, 4 thinking, 5 in love.
     */
    int selectedFeel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_view);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        centerImage = findViewById(R.id.centerimage);
        centertext = findViewById(R.id.centertext);
        diaryview = findViewById(R.id.diaryview);
        demoDB = new DemoDB(getApplicationContext());

        diaryNotes = demoDB.getAllDiaryNotes();
        diaryNoteAdapter = new DiaryNoteAdapter(this, diaryNotes, this);
        diaryview.setLayoutManager(new LinearLayoutManager(this));
        diaryview.setAdapter(diaryNoteAdapter);
        ListIsEmpty();
    }

    /**
     * The placeholder is visible only at size 0; call this after every add or remove.
     */
    private void ListIsEmpty() {
        int visibility = diaryNotes.size() == 0 ? View.VISIBLE : View.GONE;
        centerImage.setVisibility(visibility);
        centertext.setVisibility(visibility);
    }

    /**
     * Opens dialog_add_note: empty for a new note (note null), or filled in from note, which is
     * the row at pos. A new note gets the current time; an edited one keeps its date.
     */
    public void setNoteDialog(final DiaryNote note, final int pos) {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_note, null);

        final EditText craving = view.findViewById(R.id.craving);
        final EditText comment = view.findViewById(R.id.comment);
        CardView saveView = view.findViewById(R.id.save);
        // Index i holds the face for feel i + 1.
        final ImageView[] feelViews = {view.findViewById(R.id.imgAngry), view.findViewById(R.id.imgSad),
                view.findViewById(R.id.imgHappy), view.findViewById(R.id.imgThinking), view.findViewById(R.id.imgInlove)};

        selectedFeel = 3;
        if (note != null) {
            craving.setText(String.valueOf(note.getCraving()));
            comment.setText(note.getComment());
            selectedFeel = note.getFeel();
        }
        for (int i = 0; i < feelViews.length; i++) {
            final int feel = i + 1;
            feelViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedFeel = feel;
                    showFeel(feelViews);
                }
            });
        }
        showFeel(feelViews);

        final AlertDialog dialog = showDialog(view);

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cravingText = craving.getText().toString().trim();
                if (cravingText.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please, enter craving count", Toast.LENGTH_SHORT).show();
                    return;
                }
                int cravingCount = Integer.parseInt(cravingText);
                String commentText = comment.getText().toString();
                if (note == null) {
                    demoDB.addNotes(cravingCount, selectedFeel, commentText, System.currentTimeMillis());
                    // Reloaded so the new note takes its place by date, newest first.
                    diaryNotes.clear();
                    diaryNotes.addAll(demoDB.getAllDiaryNotes());
                    diaryNoteAdapter.notifyDataSetChanged();
                    ListIsEmpty();
                } else {
                    demoDB.updateNotes(cravingCount, selectedFeel, commentText, note.getDate(), note.getId());
                    note.setCraving(cravingCount);
                    note.setFeel(selectedFeel);
                    note.setComment(commentText);
                    diaryNoteAdapter.notifyItemChanged(pos);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the picked face at full strength and the others faded.
     */
    private void showFeel(ImageView[] feelViews) {
        for (int i = 0; i < feelViews.length; i++) {
            feelViews[i].setAlpha(i + 1 == selectedFeel ? 1f : 0.3f);
        }
    }

    /**
     * Outside taps don't close it; only the two buttons or back do.
     */
    public void openDialogDelete(final int position) {
        View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);

        final CardView saveView = view.findViewById(R.id.save);

        final AlertDialog dialog = showDialog(view);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                demoDB.deleteNotes(diaryNotes.get(position).getId());
                diaryNotes.remove(position);
                diaryNoteAdapter.notifyItemRemoved(position);
                ListIsEmpty();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a form (note or delete confirmation) as the app's other dialogs are shown: closed only
     * by its own cards or back, sliding in over a transparent window; its cancel card closes it.
     */
    private AlertDialog showDialog(View view) {
        final AlertDialog dialog = new AlertDialog.Builder(DiaryView.this).setView(view).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.BottomToDownTop);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void updateItem(int position) {
        setNoteDialog(diaryNotes.get(position), position);
    }

    @Override
    public void deleteItem(int position) {
        openDialogDelete(position);
    }

    @Override
    public void purchaseItem(int position) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.add) {
            setNoteDialog(null, -1);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
