/*
 * Lists purchased items as RecyclerView rows, each showing a name and a negative price. The caller
 * owns the list. The adapter reads it by position on each bind and reports its size as the row
 * count, so changes show only after the caller notifies the adapter. A divider separates rows but
 * is hidden under the last one.
 */
package com.lanletec.quitedrinking.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Model.PurchasedItemRecord;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Constant;

import java.util.List;

public class CurrentBalanceAdapter extends RecyclerView.Adapter<CurrentBalanceAdapter.myview> {
    List<PurchasedItemRecord> purchasedItemRecordList;
    Context context;
    public CurrentBalanceAdapter(Context context, List<PurchasedItemRecord> purchasedItemRecordList) {
        this.purchasedItemRecordList = purchasedItemRecordList;
        this.context = context;
    }

    @NonNull
    @Override
    public myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currentbalanceview, parent, false);
        return new myview(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myview holder, int position) {

        PurchasedItemRecord purchasedItemRecord = purchasedItemRecordList.get(position);
        holder.item.setText(purchasedItemRecord.getItem());
        // The price is turned into a string and passed through Constant.getSymbolicPrice, then
        // gets a leading "- " so it reads as money spent.
        holder.prize.setText("- "+Constant.getSymbolicPrice(context,String.valueOf(purchasedItemRecord.getPrize())));

        // Visibility is set in both branches because holders are reused. With 3 items only
        // position 2 hides its divider, and a holder that was last before must show the divider
        // again when it is rebound elsewhere.
        if(position ==purchasedItemRecordList.size() -1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return purchasedItemRecordList.size();
    }

    public class myview extends RecyclerView.ViewHolder {
        TextView item,prize;
        View divider;

        public myview(@NonNull View itemView) {
            super(itemView);
            item=itemView.findViewById(R.id.item);
            prize=itemView.findViewById(R.id.prize);
            divider=itemView.findViewById(R.id.divider);
        }
    }
}
