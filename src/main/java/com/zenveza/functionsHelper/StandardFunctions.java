/*
 * Android-side helpers for a Unity game, each working through the activity given to the
 * constructor: showing a toast, checking connectivity, reporting the device language to Unity as a
 * numeric index, and opening the Play Store listing, the developer page or a Facebook page.
 * RateUs, MoreGames and LikeGameOnFacebook first call isOnline and show a toast instead of opening
 * anything when it returns false. The constructor also opens a private SharedPreferences file
 * named after the app's package.
 */
package com.zenveza.functionsHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class StandardFunctions {



    //UNITY ACTIVITY REFERENCE
    private Activity activityInstance = null;
    boolean logEnabled = false;
    SharedPreferences sharedPreferences;



    //CONSTRUCTOR -->

    public StandardFunctions(Activity activity, boolean logOn) {
        activityInstance = activity;
        logEnabled = logOn;

        // The preferences file takes the app's package name, e.g. com.example.game, and
        // MODE_PRIVATE keeps it readable only by this app.
        sharedPreferences = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);

    }


    //Vijest , poruka za Toast
    public void ToastFromUnity(final String textZaToast) {

        // Toasts are shown from the UI thread, so the call is posted there and this method can be
        // called from any thread; textZaToast is final so the Runnable can capture it.
        activityInstance.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activityInstance, textZaToast, Toast.LENGTH_SHORT).show();
            }
        });

    }



    //Provjera interneta
    public boolean isOnline() {
        // Stays false unless a connected network is found; both branches return true directly on
        // the first match, so reaching the final return means none was connected.
        boolean connected = false;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) activityInstance.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Lollipop (API 21) and later enumerate Network objects; older versions take the same list
        // from getAllNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            for (Network mNetwork : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(mNetwork);
                // Only CONNECTED counts; a network that is still CONNECTING or SUSPENDED keeps the
                // loop going.
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    connected = true;
                    return true;
                }
            }

        } else {
            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            connected = true;
                            return true;
                        }
                    }
                }
            }
        }
        return connected;
    }



    /**
     * Tells Unity which UI language to use from the device locale, sending exactly one message per
     * call, chosen by the switch below.
     */
    public void PhoneLanguage()
    {


        // getLanguage gives only the lowercase language code, without region, so pt-BR and pt-PT
        // both give pt and map to index 4.
        String phoneLang = Locale.getDefault().getLanguage();
        Log.i("LANGUAGE" ,"PHONE LANGUAGE------------>" + phoneLang);


        // Each case sends the language's index as a string to the SetLanguageInUnity method of the
        // Unity GameObject named Canvas; indices run from 0 to 25, each used once.
        switch (phoneLang) {
            case "en":
                Log.i("LANGUAGE_TEST" ,"English Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","0"); //English
                break;

            case "fr":
                Log.i("LANGUAGE_TEST" ,"Frech Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","1"); //French
                break;

            case "es":
                Log.i("LANGUAGE_TEST" ,"Spanish Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","2"); //Spanish
                break;

            case "ru":
                Log.i("LANGUAGE_TEST" ,"Russian Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","3"); //Russian
                break;

            case "pt":
                Log.i("LANGUAGE_TEST" ,"Portuguese Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","4"); //Portuguese
                break;

            case "de":
                Log.i("LANGUAGE_TEST" ,"German Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","5"); //German
                break;

            case "ar":
                Log.i("LANGUAGE_TEST" ,"Arabic Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","6"); //Arabic
                break;

            case "nl":
                Log.i("LANGUAGE_TEST" ,"Dutch Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","7"); //Dutch
                break;

            case "tr":
                Log.i("LANGUAGE_TEST" ,"Turkish Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","8"); //Turkish
                break;

            case "da":
                Log.i("LANGUAGE_TEST" ,"Danish Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","9"); //Danish
                break;

            case "it":
                Log.i("LANGUAGE_TEST" ,"Italian Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","10"); //Italian
                break;

            case "vi":
                Log.i("LANGUAGE_TEST" ,"Vietnamese Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","11"); //Vietnamese
                break;

            case "ms":
                Log.i("LANGUAGE_TEST" ,"Malay Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","12"); //Malay
                break;

            case "id":
                Log.i("LANGUAGE_TEST" ,"Indonesian Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","13"); //Indonesian
                break;

            case "th":
                Log.i("LANGUAGE_TEST" ,"Thai Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","14"); //Thai
                break;

            case "pl":
                Log.i("LANGUAGE_TEST" ,"Polish Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","15"); //Polish
                break;

            case "sr":
                Log.i("LANGUAGE_TEST" ,"Serbian Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","16"); //Serbian
                break;
            case "hr":
                Log.i("LANGUAGE_TEST" ,"Croatian Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","17"); //Croatian
                break;

            case "zh":
                Log.i("LANGUAGE_TEST" ,"chinese Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","18"); //Chinese vj: 18
                break;

            case "nb":
                Log.i("LANGUAGE_TEST" ,"Norway Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","19"); //NORWAY VJ:19
                break;
            case "sv":
                Log.i("LANGUAGE_TEST" ,"Sweden Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","20"); //sweden vj:20
                break;
            case "ja":
                Log.i("LANGUAGE_TEST" ,"Japan Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","21"); //Japanese vj:21
                break;
            case "cs":
                Log.i("LANGUAGE_TEST" ,"Czech Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","22"); //Czech vj:22
                break;
            case "ko":
                Log.i("LANGUAGE_TEST" ,"Korean Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","23"); //KOREAN vj:23
                break;
            case "hu":
                Log.i("LANGUAGE_TEST" ,"Hungarian Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","24"); //Hungary vj:24
                break;
            case "ro":
                Log.i("LANGUAGE_TEST" ,"Romanian Locale");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","25"); //Romania vj:25
                break;







            // Any other code, e.g. fi, falls back to index 0, the same value sent for en, so Unity
            // cannot tell an unlisted language from English.
            default:
                Log.i("LANGUAGE_TEST" ,"PROSO ENGLESKI");
                UnityPlayer.UnitySendMessage("Canvas","SetLanguageInUnity","0");
                break;

        }





    }




    /**
     * Opens the URL in whichever app handles ACTION_VIEW for its scheme, e.g. a browser for https;
     * unlike MoreGames, it starts the activity on the calling thread.
     */
    public void OpenURLinNewIntent(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activityInstance.startActivity(i);
    }





    public void RateUs()
    {
        // When offline, the toast replaces any navigation, because both store links below need the
        // network.
        if (isOnline()) {


            //Rate US - Play Store app first, browser if it is missing
            String appPackageName = activityInstance.getPackageName();
            try {
                activityInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                activityInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }



        } else {
            ToastFromUnity("No internet connection");
        }
    }



    public void MoreGames() {
        if (isOnline()) {

            // The developer page is opened through runOnUiThread, so this method can be called
            // from a non-UI thread.
            activityInstance.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Uri uri = Uri
                            .parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activityInstance.startActivity(intent);

                }
            });


        } else {

            ToastFromUnity("No internet connection. Please connect to the internet.");
        }
    }


    //FAcebook like on Fan page


    public void LikeGameOnFacebook()
    {
        // Unlike MoreGames, this builds the intent and starts it directly on the calling thread.
        if(isOnline())
        {
            String facebookUrlName = "fb://page/000000000000000";
            String FACEBOOK_URL = "https://www.facebook.com/ExampleStudio/?fref=ts";

            String urlToUse;

            String facebookAppName = "com.facebook.katana";
            if (isPackageInstalled(facebookAppName, activityInstance.getApplicationContext()))
            {
                urlToUse = facebookUrlName;
            }
            else
            {
                urlToUse = FACEBOOK_URL;
            }

            //OPEN FACEBOOK PAGE
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urlToUse));

            activityInstance.startActivity(i);
        }
        else
        {
            Log.i("FACEBOOK-123" ,"ELSE");

            ToastFromUnity("NO INTERENT");
        }
    }




    //Check is the package installed
    private boolean isPackageInstalled(String packagename, Context context) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so the
        // catch gives the not-installed answer; GET_ACTIVITIES only requests extra detail that is
        // not read here.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            Log.i("FACEBOOK 123" ,"TRUE PACKAGE");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("FACEBOOK 123" ,"FALSE PACKAGE");
            return false;
        }
    }




}
