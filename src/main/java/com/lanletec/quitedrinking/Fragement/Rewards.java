/*
 * Shows the user's saved money and a list of rewards they can add, edit, delete or buy with it.
 * onActivityCreated binds the views, fills the native ad slot, works out hours and savings from
 * preferences and purchases, then loads the rewards from DemoDB into a RecyclerView. onResume
 * reloads them when the fragment returns without a new view. Adapter callbacks lead to dialogs and
 * database writes. When MainActivity.shownInReward is false, list updates wait for the
 * MainActivity.BackPressedAd callback, and so do the database writes for edits and purchases. The
 * savedmoney and totalhours fields feed every path and must be computed before the list is built.
 */
package com.lanletec.quitedrinking.Fragement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanletec.quitedrinking.Activity.CurrentMoneyReward;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Adapter.RewardsAdapter;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.Reward;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.MyApplication;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;
import com.lanletec.quitedrinking.Utils.adBackScreenListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Rewards extends Fragment implements RecycleItemClick {
    View fragmentView;
    RecyclerView rewardview;
    TextView moneysaved;
    /**
     * progrsstime is the stored start time in milliseconds. totalhours is the count of whole hours
     * from then to the start of the current hour. moneySpentWeekly is the weekly spend read from
     * preferences.
     */
    long moneySpentWeekly, progrsstime, totalhours;
    /**
     * Savings earned over totalhours, minus what purchased rewards cost. It is shown on screen,
     * used for each reward's progress and passed to CurrentMoneyReward.
     */
    double savedmoney;
    Calendar calendar;
    public CardView linMain;
    List<Reward> rewards;
    Reward reward;
    RewardsAdapter rewardsAdapter;
    /**
     * Never reassigned, so it stays true. The add menu passes it as is to open an insert dialog,
     * and updateItem passes its negation to open an edit dialog.
     */
    boolean dialogforinsert = true;
    DemoDB demoDB;
    ImageView centerImage;
    TextView centertext;
    CardView moneyreward;
    private FrameLayout flAdplaceholder;
    /**
     * Hidden once an ad view has been placed in flAdplaceholder.
     */
    private View tempView;

    /**
     * Set true by onCreateView and false by onPause. onResume can then tell a first start, which
     * onActivityCreated already loads, from a return to an existing view.
     */
    boolean iscreateviewcalled = false;

    public Rewards() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        iscreateviewcalled = true;
        fragmentView = inflater.inflate(R.layout.fragment_rewards, container, false);

        return fragmentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // On a return the savings are recomputed, because preferences or purchases may have
        // changed while the fragment was paused.
        if(!iscreateviewcalled) {
            setUpAfterChange();
            // Clears and refills the same list instance the adapter holds. Assigning a new list
            // would leave the adapter showing stale data.
            rewards.clear();
            rewards.addAll(demoDB.getAllRewards(savedmoney, totalhours));
            rewardsAdapter.notifyDataSetChanged();
        }
    }

    public void setNativeLayout() {
        // If MainActivity holds a loaded ad, it is inflated into the placeholder. If loading
        // failed, the card is hidden. Otherwise the card keeps its layout visibility.
        if (MainActivity.nativeAdRewards != null) {
            try {
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_admob_native_medium_new, null);
                Ad_Global.populateMedium(MainActivity.nativeAdRewards, adView);
                linMain.setVisibility(View.VISIBLE);
                flAdplaceholder.removeAllViews();
                flAdplaceholder.addView(adView);
                tempView.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(MainActivity.nativeRewardFailed){
            linMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        iscreateviewcalled = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. setuPView creates demoDB and binds moneysaved, which setUpAfterChange
        // uses. setAdapter needs the savedmoney and totalhours that setUpAfterChange sets.
        setuPView();
        setNativeLayout();
        setUpAfterChange();
        setAdapter();
    }

    public void setuPView() {
        reward = new Reward();
        // Placeholder list; setAdapter replaces it with the list read from the database.
        rewards = new ArrayList<>();
        moneysaved = fragmentView.findViewById(R.id.totalMoneySaving);
        tempView = fragmentView.findViewById(R.id.tempView);
        flAdplaceholder = fragmentView.findViewById(R.id.flAdPlaceHolder);
        rewardview = fragmentView.findViewById(R.id.rewardView);
        centerImage = fragmentView.findViewById(R.id.centerimage);
        centertext = fragmentView.findViewById(R.id.centertext);
        moneyreward = fragmentView.findViewById(R.id.moneyrewardshow);
        linMain = fragmentView.findViewById(R.id.linMain);

        Glide.with(getContext()).load(R.drawable.nodatagif).into(centerImage);

        demoDB = new DemoDB(getActivity());
        moneyreward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CurrentMoneyReward.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // savedmoney is read when the card is clicked, so the screen gets the latest
                // value, including any purchase deductions.
                intent.putExtra("totalsaving", savedmoney);
                startActivity(intent);
            }
        });

    }

    /**
     * The parameter shadows the field. pos is -1 for an insert, or the index of the reward to
     * edit.
     */
    public void setInsertRewardDialog(boolean dialogforinsert, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.treatinsert, null);
        builder.setView(dialogView);
        EditText item = dialogView.findViewById(R.id.item);
        EditText prize = dialogView.findViewById(R.id.prize);
        CardView savebtn = dialogView.findViewById(R.id.save);
        CardView cancel = dialogView.findViewById(R.id.cancel);
        // In edit mode the fields start with the current name and price of the reward at pos.
        if (!dialogforinsert && pos != -1) {
            item.setText(rewards.get(pos).getItem());
            prize.setText(String.valueOf(rewards.get(pos).getPrize()));
        }

        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.BottomToDownTop);
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogforinsert) {
                    // Requires a non-blank name and a price of 1 to 9 digits only. Nine digits at
                    // most stays under Integer.MAX_VALUE, so the later parseInt calls cannot
                    // overflow.
                    if (item.getText().toString().trim().isEmpty() || !prize.getText().toString().matches("\\d{1,9}")) {
                        Toast.makeText(getActivity(), "Please, enter Name and Price", Toast.LENGTH_SHORT).show();
                    } else if (prize.getText().toString().matches("0+")) {
                        Toast.makeText(getActivity(), "Price should not be zero", Toast.LENGTH_SHORT).show();
                    } else {
                        // The row is inserted at once; only the dialog close and the list update
                        // depend on the returned id being above -1.
                        long id = demoDB.addRewards(item.getText().toString(), Integer.parseInt(prize.getText().toString()));
                        if (id > -1) {
                    dialog.dismiss();
                    if (MainActivity.shownInReward) {
                        String timeleft = demoDB.setTimeForProgress(totalhours, savedmoney, (Double.parseDouble(prize.getText().toString())));
                        Log.d("time", timeleft);
                        // Progress is savedmoney * 100 / price, truncated to int. For example, 150
                        // saved against a price of 200 gives 75. It is not capped, so 300 saved
                        // against 200 gives 150. New rewards start with availability "NO".
                        reward = new Reward((int) id, item.getText().toString(), Integer.parseInt(prize.getText().toString()), timeleft, (int) ((savedmoney * 100) / (Double.parseDouble(prize.getText().toString()))), "NO");

                        rewards.add(reward);
                        rewardsAdapter.notifyDataSetChanged();
                        ListIsEmpty();
                    } else {
                        // The row is already in the database. Only the in-memory list update waits
                        // for the ad screen's callback.
                        MainActivity.BackPressedAd(getActivity(), new adBackScreenListener() {
                            @Override
                            public void BackScreen() {
                                String timeleft = demoDB.setTimeForProgress(totalhours, savedmoney, (Double.parseDouble(prize.getText().toString())));
                                Log.d("time", timeleft);
                                reward = new Reward((int) id, item.getText().toString(), Integer.parseInt(prize.getText().toString()), timeleft, (int) ((savedmoney * 100) / (Double.parseDouble(prize.getText().toString()))), "NO");

                                rewards.add(reward);
                                rewardsAdapter.notifyDataSetChanged();
                                ListIsEmpty();
                            }
                        });

                    }
                }
                    }
                }
                // The same click also reaches this check. Because the flag cannot change inside
                // the dialog, only one of the two branches does any work.
                if (!dialogforinsert) {
                    if (item.getText().toString().trim().isEmpty() || !prize.getText().toString().matches("\\d{1,9}")) {
                        Toast.makeText(getActivity(), "Please, enter Name and Price", Toast.LENGTH_SHORT).show();
                    } else if (prize.getText().toString().matches("0+")) {
                        Toast.makeText(getActivity(), "Price should not be zero", Toast.LENGTH_SHORT).show();
                    } else {

                        dialog.dismiss();
                        if (MainActivity.shownInReward) {
                            // Writes the change by the reward's id, then mirrors it into the list
                            // entry in place instead of reloading. The entry's time left and
                            // progress are recomputed from the new price.
                            demoDB.updateRewards(item.getText().toString(), Integer.parseInt(prize.getText().toString()), rewards.get(pos).getId());
                            String timeleft = demoDB.setTimeForProgress(totalhours, savedmoney, (Double.parseDouble(prize.getText().toString())));
                            rewards.get(pos).setItem(item.getText().toString());
                            rewards.get(pos).setPrize(Integer.parseInt(prize.getText().toString()));
                            rewards.get(pos).setTime(timeleft);
                            rewards.get(pos).setProgress((int) ((savedmoney * 100) / (Double.parseDouble(prize.getText().toString()))));
                            rewards.get(pos).setAvailability("NO");
                            rewardsAdapter.notifyDataSetChanged();
                        } else {
                            MainActivity.BackPressedAd(getActivity(), new adBackScreenListener() {
                                @Override
                                public void BackScreen() {
                                    demoDB.updateRewards(item.getText().toString(), Integer.parseInt(prize.getText().toString()), rewards.get(pos).getId());
                                    String timeleft = demoDB.setTimeForProgress(totalhours, savedmoney, (Double.parseDouble(prize.getText().toString())));
                                    rewards.get(pos).setItem(item.getText().toString());
                                    rewards.get(pos).setPrize(Integer.parseInt(prize.getText().toString()));
                                    rewards.get(pos).setTime(timeleft);
                                    rewards.get(pos).setProgress((int) ((savedmoney * 100) / (Double.parseDouble(prize.getText().toString()))));
                                    rewards.get(pos).setAvailability("NO");
                                    rewardsAdapter.notifyDataSetChanged();
                                }
                            });

                        }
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

    public void setUpAfterChange() {
        try {
            calendar = Calendar.getInstance();
            // Truncates the current time to the start of the hour; the hour of day itself is kept.
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            progrsstime = AppPref.getTimeInMilli(MyApplication.getInstance());
            moneySpentWeekly = AppPref.getMoneySpentWeeky(MyApplication.getInstance());
            // Integer division drops partial hours. For example, a start time of 08:00 with the
            // clock at 10:45 becomes 10:00 - 08:00 = 2 hours.
            totalhours = (calendar.getTimeInMillis() - progrsstime) / (1000 * 60 * 60);
            // Prorates the weekly spend by hours. With totalhours 24 and a weekly spend of 700,
            // this gives 16800 / Constant.HOUR_IN_WEEK.
            savedmoney = ((double) totalhours * moneySpentWeekly) / Constant.HOUR_IN_WEEK;
            savedmoney = savedmoney - demoDB.getSumofPurchasedItem();
            // The display truncates the saved amount to a whole number before formatting it with
            // the currency symbol.
            moneysaved.setText(Constant.getSymbolicPrice(getActivity(), String.valueOf((long) savedmoney)));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void setAdapter() {
        // This instance is the one handed to the adapter. onResume and purchaseItem later refill
        // it rather than replace it.
        rewards = demoDB.getAllRewards(savedmoney, totalhours);
        rewardsAdapter = new RewardsAdapter(getActivity(), rewards, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rewardview.setLayoutManager(linearLayoutManager);
        rewardview.setAdapter(rewardsAdapter);
        ListIsEmpty();
    }

    @Override
    public void updateItem(int pos) {
        // dialogforinsert is always true here, so this opens the dialog in edit mode for pos.
        setInsertRewardDialog(!dialogforinsert, pos);
    }

    @Override
    public void deleteItem(int pos) {
        openDialogDelete(pos);
    }

    @Override
    public void purchaseItem(int pos) {
        // A purchase is refused only when the price exceeds the savings; a price exactly equal to
        // savedmoney is allowed.
        if (rewards.get(pos).getPrize() > savedmoney) {
            Toast.makeText(getActivity(), "Enough money is not available", Toast.LENGTH_SHORT).show();
        } else {
            if (MainActivity.shownInReward) {
                demoDB.setPurchaseAvailability(rewards.get(pos).getId());
                rewards.get(pos).setTime(getString(R.string.itempurchashed));
                // Deducts the price locally, then reloads every reward from the database with the
                // reduced savings, so each one's progress and time left are recomputed.
                savedmoney = savedmoney - rewards.get(pos).getPrize();
                moneysaved.setText(Constant.getSymbolicPrice(getActivity(), String.valueOf((long) savedmoney)));
                rewards.clear();
                rewards.addAll(demoDB.getAllRewards(savedmoney, totalhours));
                rewardsAdapter.notifyDataSetChanged();
            } else {
                // The database write and the deduction run only once the ad screen calls back.
                MainActivity.BackPressedAd(getActivity(), new adBackScreenListener() {
                    @Override
                    public void BackScreen() {
                        demoDB.setPurchaseAvailability(rewards.get(pos).getId());
                        rewards.get(pos).setTime(getString(R.string.itempurchashed));
                        savedmoney = savedmoney - rewards.get(pos).getPrize();
                        moneysaved.setText(Constant.getSymbolicPrice(getActivity(), String.valueOf((long) savedmoney)));
                        rewards.clear();
                        rewards.addAll(demoDB.getAllRewards(savedmoney, totalhours));
                        rewardsAdapter.notifyDataSetChanged();
                    }
                });

            }
        }
    }

    private void ListIsEmpty() {
        // Shows the empty-state image and text when no rewards remain, and hides them otherwise.
        // Each change to the list size is followed by a call here.
        if (rewards.size() == 0) {
            centerImage.setVisibility(View.VISIBLE);
            centertext.setVisibility(View.VISIBLE);
        } else {
            centerImage.setVisibility(View.GONE);
            centertext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.rewardfragementmenu, menu);

        // setHasOptionsMenu(true) in onCreate is what makes the fragment receive this call.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:
                // Opens the dialog in insert mode; -1 means there is no row to prefill.
                setInsertRewardDialog(dialogforinsert, -1);
                return true;
            case R.id.moneyreward:
                Intent intent = new Intent(getActivity(), CurrentMoneyReward.class);
                // Same navigation as the money reward card, with the current savedmoney as the
                // "totalsaving" extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("totalsaving", savedmoney);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openDialogDelete(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        builder.setView(dialogView);
        CardView savebtn = dialogView.findViewById(R.id.save);
        CardView cancel = dialogView.findViewById(R.id.cancel);
        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.BottomToDownTop);
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the database row by the reward's id, then drops the same position from
                // the list so the list and adapter stay in step with the database.
                demoDB.setdeletePurchashedItem(rewards.get(position).getId());
                rewards.remove(position);
                rewardsAdapter.notifyDataSetChanged();
                ListIsEmpty();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
