/*
 * Exercises StandardFunctions against a Robolectric Activity and reads its effects from shadows:
 * toasts from ShadowToast, started intents from the Activity's shadow, and messages for Unity from
 * the UnityPlayer log tag. Before a call, tests change network state and installed apps through
 * the shadow ConnectivityManager and PackageManager. That choice selects the branch each link
 * method takes: store app or web page, Facebook app or web page, or a toast when offline.
 */
package com.zenveza.functionsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StandardFunctionsTest {

    private Activity activity;
    private StandardFunctions functions;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        functions = new StandardFunctions(activity, true);
    }

    /**
     * Pops the next intent the Activity started; if none was started, the intent is null and the
     * action check throws a NullPointerException instead of failing an assertion.
     */
    private String nextStartedUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Clearing the log first makes entry 0 the message from this PhoneLanguage call; the default
     * locale set here stays in place after the helper returns.
     */
    private String languageSentToUnity(Locale locale) {
        Locale.setDefault(locale);
        ShadowLog.clear();
        functions.PhoneLanguage();
        return ShadowLog.getLogsForTag("UnityPlayer").get(0).msg;
    }

    private void goOffline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no networks left the shadow reports no active network, which the offline tests
        // expect isOnline to treat as offline.
        shadowOf(connectivityManager).clearAllNetworks();
    }

    @Test
    public void toastShowsTheText() {
        functions.ToastFromUnity("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isOnlineFollowsTheConnectedNetworks() {
        // A freshly built Robolectric environment reports a connected network, so the first check
        // is true without setup.
        assertTrue(functions.isOnline());
        goOffline();
        assertFalse(functions.isOnline());
    }

    @Test
    public void phoneLanguageSendsTheListedIndex() {
        assertEquals("UnitySendMessage Canvas SetLanguageInUnity 1", languageSentToUnity(Locale.FRENCH));
    }

    @Test
    public void phoneLanguageSendsEnglishForAnUnlistedLanguage() {
        // Finnish is expected to be absent from the helper's language list, so it falls back to
        // index 0, as English does.
        assertEquals("UnitySendMessage Canvas SetLanguageInUnity 0", languageSentToUnity(new Locale("fi")));
    }

    @Test
    public void openUrlStartsAViewIntent() {
        functions.OpenURLinNewIntent("https://example.com/page");
        assertEquals("https://example.com/page", nextStartedUrl());
    }

    @Test
    public void rateUsOpensTheStoreApp() {
        functions.RateUs();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStartedUrl());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        String webPage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
        // that no activity resolves. Only the web URL is registered, so the market intent fails
        // and RateUs is expected to catch that and open the web page.
        shadowOf(activity.getApplication()).checkActivities(true);

        functions.RateUs();
        assertEquals(webPage, nextStartedUrl());
    }

    @Test
    public void moreGamesOpensTheDeveloperPage() {
        functions.MoreGames();
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", nextStartedUrl());
    }

    @Test
    public void likeGameOnFacebookOpensTheWebPageWithoutTheApp() {
        functions.LikeGameOnFacebook();
        assertEquals("https://www.facebook.com/ExampleStudio/?fref=ts", nextStartedUrl());
    }

    @Test
    public void likeGameOnFacebookOpensTheAppPageWhenInstalled() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);

        functions.LikeGameOnFacebook();
        assertEquals("fb://page/000000000000000", nextStartedUrl());
    }

    @Test
    public void offlineLinksOnlyToast() {
        goOffline();

        functions.RateUs();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        functions.MoreGames();
        assertEquals("No internet connection. Please connect to the internet.", ShadowToast.getTextOfLatestToast());
        functions.LikeGameOnFacebook();
        assertEquals("NO INTERENT", ShadowToast.getTextOfLatestToast());

        // Each offline call is expected to show its own message and start nothing, so no intent is
        // queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
