/*
 * Shows the user's saved money and a list of rewards to save toward, and lets the user add, edit,
 * delete and buy rewards. intialize reads the saved total and elapsed hours from the starting
 * Intent and subtracts what DemoDB reports as already spent on purchased items. setAdapter then
 * loads the rewards from DemoDB using that balance and hour count. The activity is also the
 * RecycleItemClick handed to RewardsAdapter, so row taps come back through updateItem, deleteItem
 * and purchaseItem. Each change writes to DemoDB first, then updates the in-memory rewards list
 * and notifies the adapter, and ListIsEmpty keeps the empty-state image and text in step with the
 * list size.
 */
package com.lanletec.quitedrinking.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletec.quitedrinking.Adapter.RewardsAdapter;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.Reward;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MoneyRewards extends AppCompatActivity implements RecycleItemClick {
    CircleProgressBar bar1;
    RecyclerView rewardview;
    FloatingActionButton insertReward;
    TextView treatPrize, treatname;
    /**
     * Backing list for the adapter; purchaseItem refills this same object in place rather than
     * assigning a new list.
     */
    List<Reward> rewards;
    Reward reward;
    TextView moneysaved;
    DemoDB demoDB;
    LinearLayout moneyreward;
    RewardsAdapter rewardsAdapter;
    long moneySpentWeekly = 0, drinkPerWeek = 0, progresstime = 0;
    /**
     * Money left to spend: the Intent's total saving minus purchased items, lowered again by each
     * purchase; it is shown truncated to a whole number, so 123.9 displays as 123.
     */
    double availablebalance;
    Button addTreat,buytreat;
    ImageView centerImage;
    TextView remaintime,moneyspentontreat,centertext;
    /**
     * Stays true: the floating button passes it as is for insert mode, while updateItem passes its
     * negation so setInsertRewardDialog opens in edit mode.
     */
    boolean dialogforinsert=true;
    /**
     * Hour count from the Intent, passed to DemoDB together with the balance whenever reward time
     * text or the reward list is built.
     */
    long diffhours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_rewards);
        intialize();
    }



    private void intialize() {
        reward=new Reward();
        Log.d("inonCreate","inoncreate");

        rewards=new ArrayList<>();
        moneysaved=findViewById(R.id.totalMoneySaving);
        insertReward=findViewById(R.id.insertrewards);
        rewardview=findViewById(R.id.rewardView);
        centerImage=findViewById(R.id.centerimage);
        centertext=findViewById(R.id.centertext);

        moneyreward=findViewById(R.id.moneyrewardshow);

        demoDB = new DemoDB(getApplicationContext());

        insertReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInsertRewardDialog(dialogforinsert,-1);
            }
        });

        Intent intent=getIntent();
        // Both extras default to 0 when absent, giving a zero balance and hour count.
        availablebalance=intent.getDoubleExtra("totalsaving",0);
        diffhours=intent.getLongExtra("DiffHours",0);
        // Subtracting before the first list load means progress is computed against money not yet
        // spent; for example, 500 saved with 120 already spent leaves 380.
        availablebalance=availablebalance-demoDB.getSumofPurchasedItem();
        moneysaved.setText(String.valueOf((long) availablebalance));

        setAdapter();
    }

    void setAdapter() {

        // DemoDB builds each Reward's time and progress from the current balance and hours, so
        // this must run after availablebalance is settled for startup.
        rewards = demoDB.getAllRewards(availablebalance,diffhours);
        rewardsAdapter = new RewardsAdapter(this, rewards,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rewardview.setLayoutManager(linearLayoutManager);
        rewardview.setAdapter(rewardsAdapter);
        ListIsEmpty();
    }



    /**
     * Shared dialog for adding and editing: with dialogforinsert true it adds a new reward and pos
     * is ignored, and with false it edits the reward at pos, whose name and price are prefilled.
     * Save only closes the dialog after a successful save, so failed validation leaves it open
     * with a Toast.
     */
    public void setInsertRewardDialog(boolean dialogforinsert,int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.treatinsert, null);
        builder.setView(view);
        EditText item,prize;
        Button save,cancel;
        item=view.findViewById(R.id.item);
        prize=view.findViewById(R.id.prize);
        save=view.findViewById(R.id.save);
        cancel=view.findViewById(R.id.cancel);
        if(!dialogforinsert && pos!=-1){
            item.setText(rewards.get(pos).getItem());
            prize.setText(String.valueOf(rewards.get(pos).getPrize()));
        }
        AlertDialog dialog=builder.create();
        dialog.show();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogforinsert){
                    // Both fields must be non-empty and the price text must not be exactly "0".
                    // The price is then read with Integer.parseInt, so it must be digits within
                    // int range.
                    if(!item.getText().toString().equals("") && !prize.getText().toString().equals("")){
                        if(!prize.getText().toString().equals("0")){
                            long id = demoDB.addRewards(item.getText().toString(), Integer.parseInt(prize.getText().toString()));
                            // Only a non-negative row id from DemoDB adds the reward to the list;
                            // otherwise nothing changes and the dialog stays open.
                            if (id > -1) {
                                String time=demoDB.setTimeForProgress(diffhours,availablebalance,Double.parseDouble(prize.getText().toString()));
                                Log.d("time",time);
                              // Progress is the balance as a truncated percentage of the price: 50
                              // saved against a price of 200 gives (50*100)/200 = 25. It is not
                              // capped, so 300 saved against 200 gives 150. New rewards start with
                              // availability "NO".
                              reward=new Reward((int)id, item.getText().toString(), Integer.parseInt(prize.getText().toString()),time,(int)((availablebalance*100)/(Double.parseDouble(prize.getText().toString()))),"NO");
                              rewards.add(reward);
                                rewardsAdapter.notifyDataSetChanged();
                                ListIsEmpty();
                                dialog.dismiss();
                            }
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Price should not be zero",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(getApplicationContext(),"Please, enter Name and Price",Toast.LENGTH_SHORT).show();
                    }
                }
                if(!dialogforinsert){
                    if(!item.getText().toString().equals("") && !prize.getText().toString().equals("")){
                        if(!prize.getText().toString().equals("0")){
                            // Updates the stored row by the reward's id, then copies the same
                            // fields onto the list item so the row redraws without reloading from
                            // DemoDB.
                            demoDB.updateRewards(item.getText().toString(),Integer.parseInt(prize.getText().toString()),rewards.get(pos).getId());
                            String time=demoDB.setTimeForProgress(diffhours,availablebalance,Double.parseDouble(prize.getText().toString()));
                            rewards.get(pos).setItem(item.getText().toString());
                            rewards.get(pos).setPrize(Integer.parseInt(prize.getText().toString()));
                            rewards.get(pos).setTime(time);
                            rewards.get(pos).setProgress((int)((availablebalance*100)/(Double.parseDouble(prize.getText().toString()))));
                            rewards.get(pos).setAvailability("NO");
                            rewardsAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Price should not be zero",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else {
                        Toast.makeText(getApplicationContext(),"Please, enter Name and Price",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private String setUpTime(double remainBalance) {
        String remaintime="";
        try {
            long remainWeek = (long) (remainBalance / Constant.HOUR_IN_WEEK);
            double remainDays = ((remainBalance - (remainWeek * Constant.HOUR_IN_WEEK)) / Constant.HOUR_IN_DAY);
            if (remainBalance / Constant.HOUR_IN_WEEK == 0) {
                remaintime = BigDecimal.valueOf(remainBalance / Constant.HOUR_IN_DAY).setScale(1, RoundingMode.DOWN) + "days";
            } else {
                remaintime = remainWeek + "Weeks " + BigDecimal.valueOf(remainDays).setScale(1, RoundingMode.DOWN) + "days";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
     return remaintime;
    }

    /**
     * Shows the centre image and text only when there are no rewards; it is called after every
     * change to the list size.
     */
    private void ListIsEmpty(){
        if(rewards.size()==0){
            centerImage.setVisibility(View.VISIBLE);
            centertext.setVisibility(View.VISIBLE);
        }
        else {
            centerImage.setVisibility(View.GONE);
            centertext.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateItem(int position) {
        // Negating the field, which is true, gives false and selects edit mode for this position.
        setInsertRewardDialog(!dialogforinsert,position);
    }

    @Override
    public void deleteItem(int position) {
        // Deletion waits for confirmation; NO has an empty handler, and pressing it still closes
        // the dialog.
        AlertDialog.Builder builder=new AlertDialog.Builder(MoneyRewards.this);
        builder.setMessage("Are you sure to delete reward?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The DemoDB row is removed by the reward's id before the list entry is removed by
                // position, so the id is read while the position still points at that reward.
                demoDB.setdeletePurchashedItem(rewards.get(position).getId());
                rewards.remove(position);
                rewardsAdapter.notifyDataSetChanged();
                 ListIsEmpty();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    @Override
    public void purchaseItem(int position) {

        // A price equal to the balance is allowed: 100 against 100 buys the reward and leaves 0.
        if(rewards.get(position).getPrize()>availablebalance){
            Toast.makeText(getApplicationContext(),"Enough money is not available",Toast.LENGTH_SHORT).show();
        }
        else {
            demoDB.setPurchaseAvailability(rewards.get(position).getId());
            rewards.get(position).setTime(getString(R.string.itempurchashed));
            availablebalance=availablebalance-rewards.get(position).getPrize();
            moneysaved.setText(String.valueOf((long)availablebalance));
            // The whole list is reloaded from DemoDB with the lowered balance, so every other
            // reward's time and progress is recalculated. Refilling in place keeps the list object
            // that setAdapter passed to the adapter.
            rewards.clear();
            rewards.addAll(demoDB.getAllRewards(availablebalance,diffhours));
            rewardsAdapter.notifyDataSetChanged();
        }

    }
}
