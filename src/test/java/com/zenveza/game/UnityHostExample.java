/*
 * Runs every StandardFunctions job and two interstitial shows in one sequence, printing toasts,
 * online state, started intents and all log output to standard output instead of asserting.
 */
package com.zenveza.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ads.helper.InterstitialHelper;
import com.zenveza.functionsHelper.StandardFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Plays Unity's part: creates both helpers with the game's Activity and calls each job once, as
 * the game's buttons would. Run it with
 * mvn -q test -Dtest=UnityHostExample -Dlanguage=fr -Dtext=Hello -Durl=https://example.com
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Sending ShadowLog to System.out prints the UnityPlayer and AdMob log lines as they
        // happen, which is how PhoneLanguage and the interstitial calls report here.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The language comes from the language system property, defaulting to en, and is set
        // before PhoneLanguage reads it.
        Locale.setDefault(new Locale(System.getProperty("language", "en")));

        StandardFunctions functions = new StandardFunctions(activity, true);
        InterstitialHelper interstitial = new InterstitialHelper(activity, true);

        functions.ToastFromUnity(System.getProperty("text", "Hello"));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("isOnline: " + functions.isOnline());
        functions.PhoneLanguage();
        functions.OpenURLinNewIntent(System.getProperty("url", "https://example.com"));
        // Each link call is followed by printing its intent, so queued intents are taken in call
        // order; a call that starts nothing, such as any call while offline, leaves a null intent
        // and this print throws.
        printStartedIntent(activity);
        functions.RateUs();
        printStartedIntent(activity);
        functions.MoreGames();
        printStartedIntent(activity);
        functions.LikeGameOnFacebook();
        printStartedIntent(activity);

        shadowOf(Looper.getMainLooper()).idle(); // the first ad arrives
        interstitial.ShowInterstitial();
        // Called right after the first show, so under the 30-second rule this one is expected to
        // log no onAdOpened.
        interstitial.ShowInterstitial();
    }

    private static void printStartedIntent(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("intent started: " + intent.getAction() + " " + intent.getDataString());
    }
}
