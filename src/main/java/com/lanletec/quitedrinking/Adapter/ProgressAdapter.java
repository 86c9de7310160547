/*
 * Renders progress cards from a caller-owned list, each with an icon loaded through Glide, a
 * circular progress value and a title. A model's selected flag switches the card between a
 * highlighted background with white fill and the normal background with the app background fill.
 * Tapping a card sends its current adapter position to RecycleItemClick.updateItem, and the
 * callback decides what selection means. The adapter reads the flag only while binding, so a
 * change shows after the row is rebound.
 */
package com.lanletec.quitedrinking.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanletec.quitedrinking.Model.ProgressModel;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

import java.util.ArrayList;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.myview> {
    Context context;
   ArrayList<ProgressModel> progressModels;
    RecycleItemClick recycleItemClick;

    public ProgressAdapter(Context context, ArrayList<ProgressModel> progressModels, RecycleItemClick recycleItemClick) {
        this.context = context;
        this.progressModels = progressModels;
        this.recycleItemClick=recycleItemClick;
    }

    @NonNull
    @Override
    public myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progresslayout, parent,false);
        return new myview(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myview holder, int position) {
        ProgressModel progressModel = progressModels.get(position);

       // Both states are set explicitly so a recycled holder never keeps another card's
       // highlighting.
       if(progressModel.isIsselected()==true){
           holder.selectedlayout.setBackground(context.getResources().getDrawable(R.drawable.custom_opasity));
           holder.bar1.setFillColor(context.getResources().getColor(R.color.white));
       }
        if(progressModel.isIsselected()==false){
            holder.selectedlayout.setBackground(context.getResources().getDrawable(R.drawable.custom_bg_shape));
            holder.bar1.setFillColor(context.getResources().getColor(R.color.appBackgound));
        }

        // The value from getIconid is passed straight to Glide as the load source, and Glide loads
        // the image asynchronously into the icon view.
        Glide.with(context).load(progressModel.getIconid()).into(holder.progressicon);
        // The model's progress is cast to int here, and the adapter does not clamp it.
        holder.bar1.setProgress((int) progressModel.getProgressper(),false);

        holder.progresstitle.setText(progressModel.getTitle());

    }

    @Override
    public int getItemCount() {
        return progressModels.size();
    }

    public class myview extends RecyclerView.ViewHolder {
        ImageView progressicon;
        TextView progresstitle;
        CircularProgressView bar1;
        LinearLayout selectedlayout;

        public myview(@NonNull View itemView) {
            super(itemView);
            progressicon=itemView.findViewById(R.id.progressicon);
            progresstitle=itemView.findViewById(R.id.progresstitle);
            bar1=itemView.findViewById(R.id.bar1);
            selectedlayout=itemView.findViewById(R.id.selectedlayout);
            // The click listener is set once per holder and looks up the position at tap time, so
            // it stays correct after items move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycleItemClick.updateItem(getAdapterPosition());
                }
            });
        }
    }
}
