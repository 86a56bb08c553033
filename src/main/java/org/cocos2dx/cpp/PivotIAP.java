/*
 * Connects the game's native side to the billing library for in-app purchases. Init_Iap fills a
 * fixed catalog of game names, store IDs and types, then builds the billing client with a purchase
 * listener and starts setup. When setup reports code 0, bIsIapLoadOK is set, each catalog product
 * is queried, and the returned entries are cached in ProductItemList and reported through
 * sendIapInfo; owned purchases are also queried and reported through sendIapInfoRestore. The
 * native side enters through the static BuyItem and getRestoreList, which need Init_Iap to have
 * run first. BuyItem_Inapp records pCurrentProduct, whose name, currency and price the purchase
 * listener reports once a purchase succeeds.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.d.b.b.r;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;

import java.util.ArrayList;
import java.util.List;

public class PivotIAP {

    /**
     * Static so that the static entry points can reach the instance through
     * MainActivity.InGameIap. It stays null until Init_Iap runs, so calling BuyItem or
     * getRestoreList before then throws a NullPointerException.
     */
    private static AppActivity MainActivity;
    /**
     * Holds the product entries that come back from queries, added one per successful callback in
     * Load_ProductInfo. BuyItem_Inapp can only start a purchase for a product whose entry has
     * already arrived here.
     */
    List<k> ProductItemList;
    /**
     * The catalog built by init_ItemList. Lookups go by strProductName for native requests and by
     * strProductID for store results, and they scan the whole list.
     */
    List<PivotProductInfo> PivotProductInfoList;
    private c_2 billingClient = null;

    private o purchasesUpdatedListener;

    /**
     * Set only when onBillingSetupFinished sees code 0. Start_Iap_Info_Load keeps rescheduling
     * itself until this flag is true.
     */
    boolean bIsIapLoadOK = false;

    /**
     * The product picked by the latest BuyItem_Inapp call. The purchase listener reports this same
     * entry for every purchase in an update, and nothing clears it afterward.
     */
    private PivotProductInfo pCurrentProduct = null;

    public final class PivotProductInfo{

        String strProductName;
        String strProductID;
        /**
         * Type 1 products are consumed in handlePurchase. Types 1 and 2 are queried as "inapp",
         * and any other value is queried as "subs".
         */
        int nProductType = 0;
        /**
         * dwPrice and strCurrency are filled only by BuyItem_Inapp. Until then they hold 0 and
         * null.
         */
        double dwPrice;
        String strCurrency;

        PivotProductInfo(int num, String productName, String ProductID){
            this.nProductType = num;
            this.strProductName = productName;
            this.strProductID = ProductID;
            this.dwPrice = 0;
            this.strCurrency = null;
        }

    }

    /**
     * Takes the game-side name (strProductName), not the store ID, and passes it to the instance
     * that Init_Iap configured.
     */
    public static void BuyItem(String itemId){
        Log.d("IAP_LOG"," IAP _ BuyItem = In ");
        MainActivity.InGameIap.BuyItem_Inapp(itemId);
    }

    /**
     * These are declared native, so their bodies live on the native side. sendIapInfo receives the
     * store ID, the catalog name (or null if no ID matched) and c().a() of the product entry.
     */
    static public native void sendIapInfo(String isId, String ItemIndex, String Currency);
    static public native void sendBuyItemInfo(String ItemIndex);
    static public native void sendIapInfoRestore(String ItemIndex);
    static public native void IapClose();

    /**
     * Passes the call on to getRestoreList_Recive, which runs a fresh owned-purchase query each
     * time.
     */
    public static void getRestoreList(){
        Log.d("IAP_LOG"," IAP _ BuyItem = In ");
        MainActivity.InGameIap.getRestoreList_Recive();
    }

    /**
     * Maps the name to a store ID, then finds the cached entry with that ID. The first loop has no
     * break, so the last matching name wins. An unknown name leaves productId null and
     * pCurrentProduct unchanged, so nothing is launched.
     */
    public void BuyItem_Inapp(String itemId){
        Log.d("IAP_LOG"," IAP _ BuyItem = In  1");

        String productId = null;
        for(PivotProductInfo pProductInfo : this.PivotProductInfoList) {
            if (pProductInfo.strProductName.compareTo(itemId) == 0) {
                productId = pProductInfo.strProductID;
                pCurrentProduct = pProductInfo;
            }
        }
        Log.d("IAP_LOG"," IAP _ BuyItem = In  2 = " + itemId);
        Log.d("IAP_LOG"," IAP _ BuyItem = In  2 = " + productId);

        // Only the first cached entry whose d() equals productId is used, because of the return.
        // Reaching the final log means no purchase was started.
        for(k getInfo: this.ProductItemList) {
            if (productId != null && getInfo.d().compareTo(productId) == 0) {

                Log.d("IAP_LOG"," IAP _ BuyItem = In  3 = " + getInfo.f());
                Log.d("IAP_LOG"," IAP _ BuyItem = In  3 = " + getInfo.toString());

                // Currency and price are captured here because the purchase listener reads them
                // later from pCurrentProduct. For example, a b() of 1990000 gives a dwPrice of
                // 1.99.
                pCurrentProduct.strCurrency = getInfo.c().c();
                // price is reported in micro-units
                pCurrentProduct.dwPrice = getInfo.c().b() / 1000000.0;

                // The purchase parameters wrap only this one cached entry.
                f_2.a mpramsBuilder = f_2.a();
                f_2.b_2.a productParamsBuilder = f_2.b_2.a();
                productParamsBuilder.b(getInfo);
                mpramsBuilder.d(r.w(productParamsBuilder.a()));
                f_2 mprams = mpramsBuilder.a();

                // Nothing here waits for the outcome. Results are handled by
                // purchasesUpdatedListener, the listener given to the client builder in
                // init_billing.
                billingClient.d(MainActivity, mprams);

                Log.d("IAP_LOG"," IAP _ BuyItem = In 4");


                return;
            }
        }
        Log.d("IAP_LOG"," IAP _ BuyItem = In  5");
    }


    /**
     * Queries purchases of type "inapp". This runs after setup succeeds and whenever the native
     * side calls getRestoreList. A null or empty result sends nothing.
     */
    public void getRestoreList_Recive(){

            q.a prames = q.a();
            prames.b("inapp");

            n l = new n() {

                @Override
                public void a(g billingResult, List<Purchase> list) {

                    Log.d("IAP_LOG"," IAP _ handlePurchase = In" + billingResult);
                    Log.d("IAP_LOG"," IAP _ handlePurchase = In" + list);

                    if (list != null) {
                        for (Purchase object : list) {

                            for(PivotProductInfo pProductInfo : PivotProductInfoList) {
                                // Only the first element of each purchase's c() list is compared.
                                // Every catalog entry with that ID triggers one sendIapInfoRestore
                                // call using the entry's game name.
                                if (pProductInfo.strProductID.compareTo(object.c().get(0).toString()) == 0) {
                                      sendIapInfoRestore(pProductInfo.strProductName);
                                }
                            }

                            Log.d("IAP_LOG"," IAP _ handlePurchase = In Object = " + object.toString());
                            Log.d("IAP_LOG"," IAP _ handlePurchase = In Object = " + object.c().get(0).toString());

                        }
                    }
                }
            };

            billingClient.h(prames.a(), l);
    }

    void onPurchasesUpdated(g billingResult, List<Purchase> purchases) {
        if (billingResult.b() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            int responseCode = billingResult.b();
        }
    }



    /**
     * Finds the catalog entry whose ID matches the first element of purchase.c() and stops at the
     * first match. Type 2 entries and unknown IDs are left unconsumed.
     */
    void handlePurchase(Purchase purchase) {

        for(PivotProductInfo pProductInfo : this.PivotProductInfoList) {
            if (pProductInfo.strProductID.compareTo(purchase.c().get(0)) == 0) {

                int nProductType = pProductInfo.nProductType;
                // consumable products are consumed so they can be bought again
                if (nProductType == 1) {

                    h.a consumeParamsBuilder = h.b();
                    // The consume request is keyed by purchase.f() taken from this purchase.
                    consumeParamsBuilder.b(purchase.f());
                    h consumeParams = consumeParamsBuilder.a();

                    i listener = new i() {
                        @Override
                        public void onConsumeResponse(g billingResult, String purchaseToken) {
                            Log.d("IAP_LOG"," IAP _ handlePurchase = In");
                            int responseCode = billingResult.b();
                        }
                    };
                    billingClient.b(consumeParams, listener);
                }
                break;
            }
        }
    }

    /**
     * Issues one product query for one store ID. The "inapp" callback uses only the first returned
     * entry: it caches that entry, looks up its catalog name (last match wins) and reports it to
     * native code. An empty result caches nothing, so later buys of that product cannot launch.
     * The "subs" branch only logs.
     */
    private void Load_ProductInfo(int type , String itemId){

        if( type == 1 || type == 2) //inapp
        {
            p.a mSkuDetailsParamsBuilder = p.a();
            p.b_2.a productBuilder = p.b_2.a();
            productBuilder.b(itemId);
            productBuilder.c("inapp");
            mSkuDetailsParamsBuilder.b(r.w(productBuilder.a()));
            p mSkuDetailsParams = mSkuDetailsParamsBuilder.a();

            billingClient.f(mSkuDetailsParams, new l() {
                @Override
                public void a(g billingResult, List<k> list) {
                    // The query names a single product, so only index 0 is used.
                    if( list.size() > 0 ){
                        ProductItemList.add(list.get(0));


                        String productName = null;
                        for(PivotProductInfo pProductInfo : PivotProductInfoList) {
                            if( pProductInfo.strProductID.compareTo(list.get(0).d()) == 0 ){
                                productName = pProductInfo.strProductName;
                            }

                        }

                        // productName stays null when no catalog ID equals d().
                        sendIapInfo(list.get(0).d(),productName,list.get(0).c().a());
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_0 = " + list );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_0 = " + list.size() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_1 = " + list.get(0).d() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_2 = " + list.get(0).b() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_3 = " + list.get(0).e() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_4 = " + list.get(0).a() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_5 = " + list.get(0).c() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_6 = " + list.get(0).c().c() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_7 = " + list.get(0).c().a() );
                        Log.d("IAP_LOG"," IAP _ ITEM LIST_8 = " + list.get(0).c().b() );

                    }
                }
            });
        }
        else//sub
        {
            p.a mSkuDetailsParamsBuilder = p.a();
            p.b_2.a productBuilder = p.b_2.a();
            productBuilder.b(itemId);
            productBuilder.c("subs");
            mSkuDetailsParamsBuilder.b(r.w(productBuilder.a()));
            p mSkuDetailsParams = mSkuDetailsParamsBuilder.a();

            billingClient.f(mSkuDetailsParams, new l() {
                @Override
                public void a(g billingResult, List<k> list) {
                    for (k item : list) Log.d("IAP_LOG"," IAP _ ITEM LIST = " + item.toString() );
                }
            });
        }

    }

    /**
     * Builds 21 entries. Seventeen have type 1 and are consumed after purchase. Four have type 2
     * (BeginnerPack, StarterPack, noads and Reservation Reward) and are queried as "inapp" but
     * never consumed. The names must match the strings the native side passes to BuyItem.
     */
    private void init_ItemList(){

        PivotProductInfo BeginnerPack = new PivotProductInfo(2,"BeginnerPack","com.pivotgames.witchcatmatch3puzzle.gp.beginnerpack");
        PivotProductInfo SamplePackItem = new PivotProductInfo(1,"SamplePack","com.pivotgames.witchcatmatch3puzzle.gp.samplepack");
        PivotProductInfo SmallPackItem = new PivotProductInfo(1,"SmallPack","com.pivotgames.witchcatmatch3puzzle.gp.smallpack");
        PivotProductInfo PopularPackItem = new PivotProductInfo(1,"PopularPack","com.pivotgames.witchcatmatch3puzzle.gp.popularpack");
        PivotProductInfo SuperPackItem = new PivotProductInfo(1,"SuperPack","com.pivotgames.witchcatmatch3puzzle.gp.superpack");
        PivotProductInfo HyperPackItem = new PivotProductInfo(1,"HyperPack","com.pivotgames.witchcatmatch3puzzle.gp.hyperpack");
        PivotProductInfo MegaPackItem = new PivotProductInfo(1,"MegaPack","com.pivotgames.witchcatmatch3puzzle.gp.megapack");

        PivotProductInfo SkuDetails0 = new PivotProductInfo(1,"1000coins","com.pivotgames.witchcatmatch3puzzle.gp.1000coins");
        PivotProductInfo SkuDetails1 = new PivotProductInfo(1,"5500coins","com.pivotgames.witchcatmatch3puzzle.gp.5500coins");
        PivotProductInfo SkuDetails2 = new PivotProductInfo(1,"12000coins","com.pivotgames.witchcatmatch3puzzle.gp.12000coins");
        PivotProductInfo SkuDetails3 = new PivotProductInfo(1,"25000coins","com.pivotgames.witchcatmatch3puzzle.gp.25000coins");
        PivotProductInfo SkuDetails4 = new PivotProductInfo(1,"60000coins","com.pivotgames.witchcatmatch3puzzle.gp.60000coins");
        PivotProductInfo SkuDetails5 = new PivotProductInfo(1,"150000coins","com.pivotgames.witchcatmatch3puzzle.gp.150000coins");

        PivotProductInfo SkuDetailsStarterPack = new PivotProductInfo(2,"StarterPack","com.pivotgames.witchcatmatch3puzzle.gp.starterpack");
        PivotProductInfo SkuDetailsStarterPackPre = new PivotProductInfo(1,"StarterPackPre","com.pivotgames.witchcatmatch3puzzle.gp.starter_pack_pre");

        PivotProductInfo SkuDetailsnoads = new PivotProductInfo(2,"noads","com.pivotgames.witchcatmatch3puzzle.gp.noads");

        PivotProductInfo SkuDetailsMagicPassGoldTicket = new PivotProductInfo(1,"MagicPassGoldTicket","com.pivotgames.witchcatmatch3puzzle.golden_ticket");

        PivotProductInfo SkuDetailsPiggyBank = new PivotProductInfo(1,"PiggyBank","com.pivotgames.witchcatmatch3puzzle.gp.piggy_bank");
        PivotProductInfo SkuDetailsEmergencyPack = new PivotProductInfo(1,"EmergencyPack","com.pivotgames.witchcatmatch3puzzle.gp.emergency_pack");
        PivotProductInfo ItemPack = new PivotProductInfo(1,"ItemPack","com.pivotgames.witchcatmatch3puzzle.gp.item_pack");

        PivotProductInfo ReservationReward = new PivotProductInfo(2,"Reservation Reward","advance_reservation_reward");
        Log.d("IAP_LOG"," IAP _ Init  = 2 - 1 ");

        this.PivotProductInfoList.add(BeginnerPack);
        this.PivotProductInfoList.add(SamplePackItem);
        this.PivotProductInfoList.add(SmallPackItem);
        this.PivotProductInfoList.add(PopularPackItem);
        this.PivotProductInfoList.add(SuperPackItem);
        this.PivotProductInfoList.add(HyperPackItem);
        this.PivotProductInfoList.add(MegaPackItem);
        this.PivotProductInfoList.add(SkuDetails0);
        this.PivotProductInfoList.add(SkuDetails1);
        this.PivotProductInfoList.add(SkuDetails2);
        this.PivotProductInfoList.add(SkuDetails3);
        this.PivotProductInfoList.add(SkuDetails4);
        this.PivotProductInfoList.add(SkuDetails5);
        this.PivotProductInfoList.add(SkuDetailsStarterPack);
        this.PivotProductInfoList.add(SkuDetailsStarterPackPre);
        this.PivotProductInfoList.add(SkuDetailsnoads);
        this.PivotProductInfoList.add(SkuDetailsMagicPassGoldTicket);
        this.PivotProductInfoList.add(SkuDetailsPiggyBank);
        this.PivotProductInfoList.add(SkuDetailsEmergencyPack);
        this.PivotProductInfoList.add(ItemPack);
        this.PivotProductInfoList.add(ReservationReward);

        Log.d("IAP_LOG"," IAP _ Init  = 2 - 2 ");
    }

    private void init_billing()
    {
        purchasesUpdatedListener = new o() {
            @Override
            public void onPurchasesUpdated(g billingResult, List<Purchase> purchases) {
                Log.d("IAP_LOG"," IAP _ onPurchasesUpdated_1 = " + billingResult.toString());
                Log.d("IAP_LOG"," IAP _ onPurchasesUpdated_2 = " + purchases);

                // On code 0 with a non-null list, each purchase is first passed to handlePurchase,
                // then reported to native code and to MainActivity.SendSingular. The report uses
                // the name, currency and price stored in pCurrentProduct.
                if (billingResult.b() == 0
                        && purchases != null) {
                    Log.d("IAP_LOG"," IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.OK");
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);

                        // pCurrentProduct is null only when no BuyItem_Inapp call has matched a
                        // name since Init_Iap. In that case nothing is reported, but IapClose
                        // still runs.
                        if(pCurrentProduct != null) {
                            sendBuyItemInfo(pCurrentProduct.strProductName);

                            MainActivity.SendSingular(pCurrentProduct.strCurrency, pCurrentProduct.dwPrice, purchase);
                        }
                    }
                    IapClose();

                } else if (billingResult.b() == 1) {
                    Log.d("IAP_LOG"," IAP _ onPurchasesUpdated = BillingClient.BillingResponseCode.USER_CANCELED");
                    // Handle an error caused by a user cancelling the purchase flow.
                    IapClose();
                } else {
                    Log.d("IAP_LOG"," IAP _ onPurchasesUpdated = " + billingResult.toString());
                    IapClose();
                    // Handle any other error codes.
                }
            }
        };

        c_2.a billingClientBuilder = c_2.e(MainActivity.getApplicationContext());
        billingClientBuilder.c(purchasesUpdatedListener);
        billingClientBuilder.b();
        this.billingClient = billingClientBuilder.a();

        // The only place where bIsIapLoadOK becomes true, at code 0. Product details are then
        // loaded, and restored purchases are reported.
        this.billingClient.j(new e_2() {
            @Override
            public void onBillingSetupFinished(g billingResult) {
                int responseCode = billingResult.b();
                if (responseCode == 0) {
                    bIsIapLoadOK = true;
                    Start_Iap_Info_Load();
                    getRestoreList_Recive();
                    // The BillingClient is ready. You can query purchases here.
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Must run before any other call. It stores the activity statically and creates both lists.
     * The catalog is filled before billing starts so that later callbacks can map IDs to names. A
     * second call replaces both lists and builds another client.
     */
    public void Init_Iap(final AppActivity activiy){
        MainActivity  = activiy;

        ProductItemList = new ArrayList<k>();
        PivotProductInfoList = new ArrayList<PivotProductInfo>();

        Log.d("IAP_LOG"," IAP _ Init  = 1 ");
        init_ItemList();
        Log.d("IAP_LOG"," IAP _ Init  = 2 ");
        init_billing();
        Log.d("IAP_LOG"," IAP _ Init  = 3 ");
    }

    /**
     * Once the flag is true, this issues one query per catalog entry in catalog order. Each
     * callback adds to ProductItemList, so calling this again adds more entries.
     */
    public void Start_Iap_Info_Load(){

        Log.d("IAP_LOG"," IAP _ Start_Iap_Info_Load = " + bIsIapLoadOK );

        if(bIsIapLoadOK)
        {
            for(PivotProductInfo pProductInfo : this.PivotProductInfoList) {
                Load_ProductInfo(pProductInfo.nProductType,pProductInfo.strProductID);
            }
        }
        else
        {
            // retry until the billing connection is ready
            final Handler handler = new Handler(Looper.getMainLooper());
            // Runs the retry on the main looper after 300 ms, whatever thread the call came from.
            // It keeps repeating with no limit until setup succeeds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Start_Iap_Info_Load();
                }
            }, 300);
        }
    }

}
