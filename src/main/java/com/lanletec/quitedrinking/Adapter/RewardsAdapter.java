/*
 * Shows rewards from a caller-owned list, each with a name, a price, a remaining-time text, a
 * percentage progress bar and a purchase card. Binding colors the card green and disables the
 * purchase text when the reward's time text equals "Purchased", and otherwise colors it red and
 * enables it. It also records that state in the holder, and the popup menu reads the state to hide
 * the update choice for purchased rewards. Delete, update and purchase taps all go to
 * RecycleItemClick with the row's current adapter position.
 */
package com.lanletec.quitedrinking.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Model.Reward;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.view> {
    Context context;
   List<Reward> rewards;
   RecycleItemClick recycleItemClick;

    public RewardsAdapter(Context context, List<Reward> rewards, RecycleItemClick recycleItemClick) {
        this.context = context;
        this.rewards = rewards;
        this.recycleItemClick = recycleItemClick;

    }

    @NonNull
    @Override
    public view onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewardview, parent, false);
        return new view(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull view holder, final int position) {
        Reward reward = rewards.get(position);
        // The bar's max is reset to 100 on every bind so the reward's progress reads as a
        // percentage.
        holder.progressBar.setMax(100);
        holder.item.setText(reward.getItem());
        holder.prize.setText(Constant.getSymbolicPrice(context, String.valueOf(reward.getPrize())));
        holder.remaintime.setText(reward.getTime());
        // The time field doubles as a status. Only the exact, case-sensitive text "Purchased"
        // counts as bought; any other text, such as a remaining-time string, is treated as still
        // purchasable.
        if(reward.getTime().equals("Purchased")){
            holder.purchase.setEnabled(false);
            holder.purchase.setTextColor(context.getResources().getColor(R.color.green_font));
            holder.cardPurchase.setCardBackgroundColor(context.getResources().getColor(R.color.green_bg));
            holder.isVisible=false;
        }else {
            holder.purchase.setTextColor(context.getResources().getColor(R.color.red_font));
            holder.cardPurchase.setCardBackgroundColor(context.getResources().getColor(R.color.red_bg));
            holder.purchase.setEnabled(true);
            holder.isVisible=true;
        }
        // ProgressBar keeps the value within its max, and the label is capped the same way. A
        // progress of 130 fills the bar and reads "100 %", while 100 or less is shown as it is,
        // for example "45 %".
        holder.progressBar.setProgress(reward.getProgress());
        if (reward.getProgress() > 100) {
            holder.progressPer.setText("100 %");
        } else {
            holder.progressPer.setText(String.valueOf(reward.getProgress()) +" %");
        }
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public class view extends RecyclerView.ViewHolder {
        TextView item,progressPer, progess, prize;
        ProgressBar progressBar;
        CardView cardPurchase;
        TextView remaintime,purchase;
        ImageView menu;
        /**
         * This per-holder flag is set on each bind and read when the menu opens. Both bind
         * branches must set it because holders are reused across rewards.
         */
        boolean isVisible=true;

        public view(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.itemname);
            progressPer = itemView.findViewById(R.id.progressPer);
            prize = itemView.findViewById(R.id.prizereward);
            progressBar = itemView.findViewById(R.id.bar1);
            cardPurchase = itemView.findViewById(R.id.cardPurchase);
            remaintime = itemView.findViewById(R.id.timeremain);
            purchase = itemView.findViewById(R.id.purchase);

            menu = itemView.findViewById(R.id.menu);

            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PopupMenu popupMenu = new PopupMenu(context, menu);
                    popupMenu.inflate(R.menu.menu_item);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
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
                    // Visibility is applied after inflation and before show, so the update option
                    // is hidden only for a row bound as purchased.
                    popupMenu.getMenu().findItem(R.id.btnupdate).setVisible(isVisible);
                    popupMenu.show();

                }
            });

            // The listener sits on the whole card, so any tap within it reports a purchase with
            // the current adapter position.
            cardPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycleItemClick.purchaseItem(getAdapterPosition());
                }
            });
        }
    }

}
