/*
 * Drives InterstitialHelper on a Robolectric Activity and checks which AdMob callbacks its
 * listener logged under the UNITYADS tag. An ad request here delivers onAdLoaded through a task
 * posted to the main looper, so each test idles that looper before counting loads. Showing a
 * loaded ad calls onAdOpened and then onAdClosed at once. Together the tests expect a load at
 * construction, a new load after each close, and no second show within 30 seconds.
 */
package com.ads.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** How often the helper's listener has logged this AdMob callback. */
    private static int times(String callback) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UNITYADS")) {
            if (item.msg.equals("Admob ---> " + callback)) {
                count++;
            }
        }
        return count;
    }

    private static void adsArrive() {
        // Runs every task queued on the paused main looper, which is where pending onAdLoaded
        // callbacks wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void constructorLoadsTheFirstAd() {
        new InterstitialHelper(activity, true);
        adsArrive();
        assertEquals(1, times("onAdLoaded"));
    }

    @Test
    public void showInterstitialShowsTheLoadedAdAndLoadsTheNextOnClose() {
        InterstitialHelper helper = new InterstitialHelper(activity, true);
        adsArrive();

        helper.ShowInterstitial();
        assertEquals(1, times("onAdOpened"));
        assertEquals(1, times("onAdClosed"));
        // The request made after the close only reports its load once the looper runs, so the load
        // count is checked after idling.
        adsArrive();
        assertEquals(2, times("onAdLoaded"));
    }

    @Test
    public void showInterstitialWithin30SecondsShowsNothing() {
        InterstitialHelper helper = new InterstitialHelper(activity, true);
        adsArrive();
        helper.ShowInterstitial();
        // Lets the next ad arrive, so that only the 30-second gap can keep the second call from
        // opening it.
        adsArrive();

        helper.ShowInterstitial();
        assertEquals(1, times("onAdOpened"));
    }

    @Test
    public void showInterstitialWithNoAdReadyOnlyRequestsOne() {
        InterstitialHelper helper = new InterstitialHelper(activity, true);

        helper.ShowInterstitial();
        assertEquals(0, times("onAdOpened"));
        adsArrive();
        assertEquals(2, times("onAdLoaded"));

        // 30 seconds later the ad that arrived is shown
        helper.time -= 31 * 1000;
        helper.ShowInterstitial();
        assertEquals(1, times("onAdOpened"));
    }
}
