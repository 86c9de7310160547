/*
 * Binds a list of TipsModel objects to row_tips cards: onCreateViewHolder inflates a row and
 * caches its three views in a myview holder, and onBindViewHolder fills them from the model at
 * that position. getItemCount reads the list's size at each call.
 */
package com.lanletec.quitedrinking.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanletec.quitedrinking.Model.TipsModel;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Constant;

import java.util.ArrayList;

/**
 * Shows one card per tip: title, message and its image, loaded from the assets folder by Glide.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.myview> {
    /**
     * Held by reference as passed in; no copy is made.
     */
    ArrayList<TipsModel> tipsList;
    Context context;

    public TipsAdapter(Context context, ArrayList<TipsModel> tipsList) {
        this.context = context;
        this.tipsList = tipsList;
    }

    @NonNull
    @Override
    public myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tips, parent, false);
        return new myview(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myview holder, int position) {
        TipsModel model = tipsList.get(position);
        holder.title.setText(model.getTitle());
        holder.message.setText(model.getMessage());
        // The image names in the tipsImage array are file names inside src/main/assets.
        Glide.with(context).load(Constant.PATH_ASSET + model.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return tipsList.size();
    }

    /**
     * Looks up the three views once per row, so rebinding on scroll needs no findViewById.
     */
    public class myview extends RecyclerView.ViewHolder {
        TextView title, message;
        ImageView image;

        public myview(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTipsTitle);
            message = itemView.findViewById(R.id.txtTipsMessage);
            image = itemView.findViewById(R.id.imgTips);
        }
    }
}
