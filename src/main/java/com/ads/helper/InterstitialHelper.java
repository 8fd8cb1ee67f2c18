/*
 * Wraps one AdMob interstitial ad for an Android activity. The constructor initialises the Mobile
 * Ads SDK with the app ID from adIDs and starts the first load. ShowInterstitial shows the ad if
 * it is loaded, at most once per 30 seconds. The single InterstitialAd is created on the first
 * load and reused, and closing a shown ad starts the next load.
 */
package com.ads.helper;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialHelper {

    private Activity activityInstance = null;
    private boolean logEnabled = false;
    /**
     * Milliseconds of the last ShowInterstitial call that passed the 30-second check; starting at
     * 0 lets the first call through, because the current epoch time far exceeds 30000.
     */
    long time = 0;


    //GOOGLE Admob ads -->Vars

    private InterstitialAd mInterstitialAd;



    public InterstitialHelper(Activity activity, boolean logOn) {
        Log.i("UNITYADS", "InterstitialHelper ---> Konstruktor");
        activityInstance = activity;
        logEnabled = logOn;

        //Google AdMob Init
        MobileAds.initialize(activityInstance, adIDs.googleAdmobInterstitialAppID);

        LoadAdsOnStart();


    }


    public void ShowInterstitial() {
        // show at most once every 30 seconds
        if(System.currentTimeMillis() - time > 30*1000){
            // The timestamp is set even when no ad is loaded, so a call that only starts a load
            // also opens a new window: after a call at time t, a call at t+20000 ms logs instead
            // of showing.
            time = System.currentTimeMillis();
            if (mInterstitialAd.isLoaded())
            { mInterstitialAd.show(); }
            else { LoadGoogleAdmobInterstitial(); }
        }
        else
        {
            Log.i("UNITYADS", "InterstitialHelper ---> NE PRIKAZUJEM REKLAMU");
        }

    }



    private void LoadAdsOnStart() {
        Log.i("UNITYADS", "InterstitialHelper ---> LoadAdsOnStart");
        LoadGoogleAdmobInterstitial();
    }


    private void LoadGoogleAdmobInterstitial() {

        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(activityInstance);
            mInterstitialAd.setAdUnitId(adIDs.googleAdmobInterstitialUnitID); //GOOGLE ADMOB Interstitial Unit ID .

            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i("UNITYADS", "Admob ---> onAdLoaded");
                }

                public void onAdClosed() {
                    super.onAdClosed();
                    // load the next interstitial
                    LoadGoogleAdmobInterstitial();

                    Log.i("UNITYADS", "Admob ---> onAdClosed");
                }

                // Failure only logs and schedules no retry, so the next load comes from a later
                // ShowInterstitial call that finds no ad loaded.
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    Log.i("UNITYADS", "Admob ---> onAdFailedToLoad");

                }

                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                    Log.i("UNITYADS", "Admob ---> onAdLeftApplication");
                }

                public void onAdOpened() {
                    super.onAdOpened();

                    Log.i("UNITYADS", "Admob ---> onAdOpened");
                }
            });

        }

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }






}
