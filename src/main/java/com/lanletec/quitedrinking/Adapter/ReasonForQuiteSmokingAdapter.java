/*
 * Lists reasons as numbered rows from a caller-owned list, counting from one in position order.
 * Each row's menu button opens a popup whose delete and update choices forward the row's current
 * adapter position to RecycleItemClick, which does the actual edit. The adapter itself never
 * changes the list.
 */
package com.lanletec.quitedrinking.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Model.Reason;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.util.List;

public class ReasonForQuiteSmokingAdapter extends RecyclerView.Adapter<ReasonForQuiteSmokingAdapter.myview> {
 Context context;
 List<Reason> reasons;
 RecycleItemClick recycleItemClick;

    public ReasonForQuiteSmokingAdapter(Context context, List<Reason> reasons, RecycleItemClick recycleItemClick) {
        this.context = context;
        this.recycleItemClick=recycleItemClick;
        this.reasons=reasons;
    }

    @NonNull
    @Override
    public ReasonForQuiteSmokingAdapter.myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addreasonsfor_quitesmoking, parent, false);
        return new myview(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonForQuiteSmokingAdapter.myview holder, int position) {
        Reason reason = reasons.get(position);
        holder.reasons.setText(reason.getReasons());
        // The number is position+1, so the first reason reads "1". Because it is computed at bind
        // time, a row keeps its old number after an insert or removal until it is rebound.
        holder.adaptertposition.setText(String.valueOf(position+1));

    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public class myview extends RecyclerView.ViewHolder {
        TextView reasons;
        TextView adaptertposition;
        ImageView menu;

        public myview(@NonNull View itemView) {
            super(itemView);
            reasons=itemView.findViewById(R.id.reson);
            adaptertposition=itemView.findViewById(R.id.adapterposition);
            menu=itemView.findViewById(R.id.menu);

            // A new PopupMenu is built on every tap, anchored to the menu icon and inflated from
            // the same menu_item resource the other list adapters use.
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PopupMenu popupMenu = new PopupMenu(context,menu);
                    popupMenu.inflate(R.menu.menu_item);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The position is read when the choice is made, not captured at bind,
                            // so it matches the row's place after earlier deletions. Choices other
                            // than delete and update return false.
                            switch (item.getItemId()){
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
