/*
 * Sells a single one-time in-app product through Google Play Billing and shows whether the user
 * already owns it. setViews builds the BillingClient with this activity as purchase listener and
 * calls setUpBilling, which connects and then asks restorePurchase whether the product is owned.
 * If it is owned, the ad-free preference is set and the purchased layout shown, with a restart
 * prompt when the preference was not yet set. If it is not owned, the preference is cleared and
 * OkBillingProcess loads the product's details and price. Tapping the buy card launches the
 * purchase flow from those cached details, and results come back through onPurchasesUpdated and
 * handlePurchase, which acknowledge the purchase and prompt a restart.
 */
package com.lanletec.quitedrinking.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.AppPref;

import java.util.List;

public class QuitDrinkingInappPurchase extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {
    private BillingClient mBillingClient;
    /**
     * Set to true when ownership is confirmed in this session; handlePurchase passes it to
     * AppPref.
     */
    boolean mIsPremium = false;
    Toolbar toolbar;
    TextView textDesc, textBenefit, textPrice;
    LinearLayout cardPrice;
    CardView cardBuyPlan;
    Context context;
    /**
     * True only between a successful billing setup and a disconnect; buyPlan reconnects when it is
     * false.
     */
    boolean isServiceConnected;
    Activity mactivity;
    static final String TAG = "IN_APP";
    /**
     * Details of the product, cached by OkBillingProcess; it stays null until a successful details
     * query, and buyPlan needs it to launch the flow.
     */
    ProductDetails skuDetail;
    /**
     * Product id used to match owned purchases, to query details and to pick the matching details
     * result.
     */
    String skuID="quitdrinking_adsfree";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit_drinking_inapp_purchase);
        context = this;
        setViews();
        setOnClicks();
    }

    protected void setViews() {
        mactivity = this;
        toolbar = findViewById(R.id.toolbar);
        textDesc = findViewById(R.id.textDesc);
        textBenefit = findViewById(R.id.textbenefit);
        textPrice = findViewById(R.id.textPrice);
        cardPrice = findViewById(R.id.cardPrice);
        cardBuyPlan = findViewById(R.id.cardBuyPlan);
        try {
            if (mactivity != null) {
                // The listener set here receives every purchase result through onPurchasesUpdated,
                // and Play Billing requires pending purchases to be enabled before build. An
                // exception while building or connecting is only printed.
                mBillingClient = BillingClient.newBuilder(mactivity).setListener(this).enablePendingPurchases().build();
                setUpBilling();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setOnClicks() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        cardBuyPlan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cardBuyPlan) {
            buyPlan();
        }
    }

    /**
     * Switches the layout to its purchased state by hiding the price and buy cards and showing the
     * after-purchase text. It posts to the UI thread so billing callbacks can call it whatever
     * thread they run on.
     */
    public void changeAlreadyOwnItem() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    textDesc.setText("The Pro version is purchased.");
                    textBenefit.setText(context.getString(R.string.pro_ver_benefit_after_purchase));
                    cardPrice.setVisibility(View.GONE);
                    cardBuyPlan.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks Play for the user's owned one-time purchases and reports through listener whether any
     * purchased one contains skuID. Only an OK response can report true; any other response code
     * reports false.
     */
    private void restorePurchase(final restoreListener listener) {
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        int responseCode = billingResult.getResponseCode();
                        boolean isPurchased = false;

                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            for (Purchase purchase : list) {
                                List<String> skuList = purchase.getProducts();
                                if (skuList.contains(skuID) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    // Play Billing requires purchases to be acknowledged, so an
                                    // owned but unacknowledged purchase is acknowledged here. The
                                    // acknowledgement result is not checked, so ownership is
                                    // reported true either way.
                                    if (!purchase.isAcknowledged()) {
                                        // Acknowledge purchase if necessary
                                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                AcknowledgePurchaseParams.newBuilder()
                                                        .setPurchaseToken(purchase.getPurchaseToken())
                                                        .build();
                                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                            }
                                        });
                                    }
                                    // The purchase contains the desired product, so remove the ads
                                    isPurchased = true;
                                }
                            }
                        }
                        // Called once per query response, including a failed one.
                        listener.onResult(isPurchased);
                    }
                });
    }

    /**
     * Callback that carries the asynchronous ownership answer back to setUpBilling.
     */
    interface restoreListener {
        void onResult(boolean isPurchased);
    }

    /**
     * Connects to Play and checks ownership only when setup returns OK. It runs at startup and
     * again from buyPlan whenever the connection or product details are missing; a setup with any
     * other code leaves isServiceConnected unchanged.
     */
    public void setUpBilling() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true;

                    Log.e("IN_APP", "isServiceConnected == " + isServiceConnected);
                    restorePurchase(new restoreListener() {
                        @Override
                        public void onResult(boolean isPurchased) {
                            if (isPurchased) {
                                // The stored flag separates the two owned cases: first detection
                                // stores true and asks for a restart, while an already stored flag
                                // only updates the layout.
                                if (!AppPref.getIsAdfree(QuitDrinkingInappPurchase.this)) {
                                    AppPref.setIsAdfree(true);
                                    Log.e("INAPP", "Purchased Ok");
                                    changeAlreadyOwnItem();
                                    restartapp("The Pro version is already purchased.");
                                } else {
                                    changeAlreadyOwnItem();
                                }
                            } else {
                                // Not owned, or the query failed: the stored flag is cleared and
                                // the price is loaded so the user can buy.
                                AppPref.setIsAdfree(false);
                                Log.e("IN_APP", "isServiceConnected == " + isServiceConnected);
                                OkBillingProcess();
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Logs the value before it is cleared.
                Log.e("IN_APP", "isServiceConnected == " + isServiceConnected);
                isServiceConnected = false;
            }
        });
    }

    /**
     * Queries details for skuID alone as a one-time product. On a non-OK response it returns
     * silently and leaves skuDetail as it was; on success it caches the matching details and shows
     * the formatted one-time price on the UI thread.
     */
    public void OkBillingProcess() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(skuID)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            return;
                        }
                        if (productDetailsList != null) {
                            for (ProductDetails productDetails : productDetailsList) {
                                String sku_id = productDetails.getProductId();
                                ProductDetails.OneTimePurchaseOfferDetails price = productDetails.getOneTimePurchaseOfferDetails();

                                // Only the entry whose id equals skuID is used, and skuDetail is
                                // cached only when textPrice was found, since both steps sit
                                // inside that check.
                                if (skuID.equals(sku_id)) {
                                    if (textPrice != null) {
                                        try {
                                            skuDetail = productDetails;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    textPrice.setText(price.getFormattedPrice());
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Three cases: when connected with details it launches the Play purchase sheet; when connected
     * without details, or not connected, it starts setUpBilling again and asks the user to retry.
     * The purchase outcome does not return here but arrives in onPurchasesUpdated.
     */
    private void buyPlan() {
        if (isServiceConnected) {
            try {
                if (skuDetail != null) {

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                    ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(skuDetail)
                                                    .build()))
                            .build();
                    // The returned result only says whether the flow launched; it is logged and
                    // not acted on.
                    BillingResult responseCode = mBillingClient.launchBillingFlow(mactivity, billingFlowParams);
                    Log.e("responseCode", responseCode.getResponseCode() + "==========>");
                } else {
                    setUpBilling();
                    Toast.makeText(mactivity, "Server Error try once again..", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setUpBilling();
            Toast.makeText(mactivity, "Server Error try once again..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen.
        finish();
    }

    /**
     * Receives results of the flow launched in buyPlan. OK with a non-null list hands each
     * purchase to handlePurchase, and ITEM_ALREADY_OWNED marks the user ad-free and prompts a
     * restart directly. A user cancel is only logged, and any other code does nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("INAPP", "Purchased Canceled");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            mIsPremium = true;
            AppPref.setIsAdfree(true);
            changeAlreadyOwnItem();
            Log.e("INAPP", "Purchased already item");
            restartapp("The Pro Version is already purchased.");

        }

    }

    /**
     * Handles only PURCHASED purchases that are not yet acknowledged; pending and already
     * acknowledged ones pass through with no change. The ad-free flag and restart prompt wait for
     * an OK acknowledgement, and a failed acknowledgement stores false.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.d(TAG, "acknowledgePurchase: " + responseCode + " " + debugMessage);
                            mIsPremium = true;
                            AppPref.setIsAdfree(mIsPremium);
                            Log.e("INAPP", "Purchased Ok");
                            changeAlreadyOwnItem();
                            restartapp("Pro version purchased successfully.");
                        } else {
                            AppPref.setIsAdfree(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows a non-cancellable dialog whose only button relaunches the app. Posting to the UI
     * thread lets acknowledgement and query callbacks call it.
     */
    public void restartapp(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(QuitDrinkingInappPurchase.this);
                    builder.setMessage(msg + "\n" + "\nRestart Application for Pro Version!").setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The package's launch intent with NEW_TASK, CLEAR_TOP and
                                    // CLEAR_TASK starts the app's entry activity in a fresh task
                                    // that replaces the current back stack.
                                    Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                    finish();
                                    // Ending the process after starting the new task makes the app
                                    // come back up in a new process.
                                    System.exit(0);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
