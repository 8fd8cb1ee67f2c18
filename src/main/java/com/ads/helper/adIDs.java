package com.ads.helper;

/**
 * Static AdMob IDs that InterstitialHelper reads when it creates its ad.
 */
public class adIDs {

    /* ------------------------------- ADS !!! ------------------------------ */



    //INTERSTITIAL GOOGLE ADMOB APP ID
    public static String googleAdmobInterstitialAppID = "YOUR_ADMOB_APP_ID";
    //INTERSTITIAL GOOGLE ADMOB Unit
    public static String googleAdmobInterstitialUnitID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

}
