/*
 * Shows diary notes as RecyclerView rows with a two-digit craving level, a mood icon, a formatted
 * date and an optional comment. Binding reads the caller-owned list by position. Each row has an
 * overflow menu whose delete and update choices go to the RecycleItemClick callback with the row's
 * current adapter position. The callback makes the actual list change.
 */
package com.lanletec.quitedrinking.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Model.DiaryNote;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.util.List;

public class DiaryNoteAdapter extends RecyclerView.Adapter<DiaryNoteAdapter.myview> {
    List<DiaryNote> diaryNotelist;
    RecycleItemClick recycleItemClick;
    Context context;

    public DiaryNoteAdapter(Context context, List<DiaryNote> diaryNote, RecycleItemClick recycleItemClick) {
        this.context = context;
        this.diaryNotelist = diaryNote;
        this.recycleItemClick = recycleItemClick;

    }

    @NonNull
    @Override
    public myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.allnotes, parent, false);
        return new myview(view);

    }

    @Override
    public void onBindViewHolder(@NonNull myview holder, final int position) {
        DiaryNote diaryNote = diaryNotelist.get(position);

        // Craving values 1 to 9 get a leading zero, so 7 shows as "07". Values of 0, 10 and above,
        // and negatives are shown as plain numbers.
        if (diaryNote.getCraving() > 0 && diaryNote.getCraving() < 10) {
            holder.creaving.setText("0" + diaryNote.getCraving());
        } else {
            holder.creaving.setText(String.valueOf(diaryNote.getCraving()));
        }

        // Feel codes 1 to 5 map in turn to the angry, sad, happy, thinking and inlove images. Any
        // other code sets no image in this method.
        if (diaryNote.getFeel() == 1) {
            holder.emoji.setImageResource(R.drawable.angry);
        }

        if (diaryNote.getFeel() == 2) {
            holder.emoji.setImageResource(R.drawable.sad);
        }

        if (diaryNote.getFeel() == 3) {
            holder.emoji.setImageResource(R.drawable.happy);
        }

        if (diaryNote.getFeel() == 4) {
            holder.emoji.setImageResource(R.drawable.thinking);
        }

        if (diaryNote.getFeel() == 5) {
            holder.emoji.setImageResource(R.drawable.inlove);

        }

        holder.date.setText(Constant.getFormattedDate(diaryNote.getDate(), Constant.DATE_FORMAT_REWARD_FOR_YEAR_DAYS));

        // Both branches set visibility because a reused holder may have hidden its comment for an
        // earlier note. TextUtils.isEmpty treats a null comment as empty, so it hides the view
        // too.
        if(TextUtils.isEmpty(diaryNote.getComment())){
            holder.comment.setVisibility(View.GONE);
        }else {
            holder.comment.setVisibility(View.VISIBLE);
            holder.comment.setText(diaryNote.getComment());
        }

    }

    @Override
    public int getItemCount() {
        return diaryNotelist.size();
    }

    public class myview extends RecyclerView.ViewHolder {
        TextView mood, date, comment;
        TextView creaving;
        ImageView emoji, menu;

        public myview(@NonNull View itemView) {
            super(itemView);
            mood = itemView.findViewById(R.id.mood);
            creaving = itemView.findViewById(R.id.cravingvalue);
            date = itemView.findViewById(R.id.date);
            comment = itemView.findViewById(R.id.comment);
            emoji = itemView.findViewById(R.id.img2);
            menu = itemView.findViewById(R.id.menu);

            // The listener is attached once per holder, so it cannot capture a bind position.
            // Instead it calls getAdapterPosition when a menu item is chosen, which reflects any
            // moves or removals since binding.
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PopupMenu popupMenu = new PopupMenu(context, menu);
                    popupMenu.inflate(R.menu.menu_item);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Returning true marks the click as handled. Any other item returns
                            // false, so the menu falls back to its default handling.
                            switch (item.getItemId()) {
                                case R.id.btndelete:
                                    recycleItemClick.deleteItem(getAdapterPosition());
                                    return true;
                                case R.id.btnupdate:
                                    recycleItemClick.updateItem(getAdapterPosition());
                                    return true;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();

                }
            });

        }
    }
}
