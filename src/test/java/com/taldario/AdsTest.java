/*
 * Drives the launched MusicActivity through the ads_setting node of the in-memory database. It
 * checks what reaches the settings preferences, the banner area and the ad logs. Each test writes
 * a value, then runs the main looper before asserting, so work posted in reaction to the write has
 * run. A banner is read as the text of the first view in the banner area, since each placeholder
 * ad view names its network. Requests and interstitials are counted from log messages by tag and
 * prefix, and timed behaviour is stepped by whole countDown periods of the looper clock.
 */
package com.taldario;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The remote ad settings, banners and interstitials, through the database and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MusicActivity> controller;
    private MusicActivity activity;
    private DatabaseReference adsSetting;

    @Before
    public void launch() throws Exception {
        Host.prepare();
        controller = Host.launch();
        activity = controller.get();
        adsSetting = FirebaseDatabase.getInstance().getReference().child("ads_setting");
    }

    private void write(String key, Object value) {
        adsSetting.child(key).setValue(value);
        // Runs the main-looper tasks due now, so anything posted in reaction to the write has run
        // before the caller asserts.
        Host.idleFor(0);
    }

    private static String stored(String key) {
        return Host.settings().getString(key, null);
    }

    private String banner() {
        ViewGroup ads = activity.findViewById(R.id.ads_ban);
        // An empty area gives "", which tells an unfilled request apart from a filled one.
        return ads.getChildCount() == 0 ? "" : ((TextView) ads.getChildAt(0)).getText().toString();
    }

    private static long logged(String tag, String what) {
        // A message only has to start with what. So a plain "banner" prefix would also match
        // AdColony's "banner request ..." lines, which is why the AdColony check uses the longer
        // prefix.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(what)).count();
    }

    @Test
    public void remoteIdsAreStoredAdMobOnesOnlyAt38Characters() {
        // 38 characters: the 11-character ca-app-pub- prefix, 16 digits, the slash and 10 digits.
        String banId = "ca-app-pub-1111111111111111/1111111111";
        Map<String, Object> ids = new HashMap<>();
        ids.put("ban_id", banId);
        // Same form but only 31 characters, so it is refused and int_id keeps the resource
        // default.
        ids.put("int_id", "ca-app-pub-1111111111111111/111");
        ids.put("colony_ban", "zone-ban");
        // Ids go under the app-alias child of ads_setting; as the asserts show, keys left out here
        // keep their resource defaults.
        write(activity.getString(R.string.app_alias), ids);

        assertEquals(banId, stored("ban_id"));
        assertEquals(activity.getString(R.string.int_id), stored("int_id"));
        assertEquals(activity.getString(R.string.ads_id), stored("ads_id"));
        // The AdColony zone is stored exactly as given, with no length rule.
        assertEquals("zone-ban", stored("colony_ban"));
        assertEquals(activity.getString(R.string.colony_int), stored("colony_int"));
        assertEquals(activity.getString(R.string.startapp_id), stored("startapp_id"));
    }

    @Test
    public void activeAdsIsStoredAndPicksBannerNetwork() {
        write("@activeAds", "admob");
        assertEquals("admob", stored("activeAds"));
        assertEquals("AdMob", banner());
        // Mixed case still selects StartApp's banner.
        write("@activeAds", "StartApp");
        assertEquals("StartApp", banner());
        // A name matching none of the tested networks is still stored as given, and it shows the
        // AdColony banner.
        write("@activeAds", "unity");
        assertEquals("unity", stored("activeAds"));
        assertEquals("AdColony", banner());
    }

    @Test
    public void cancelledReadsStoreStartAppAndShowError() {
        // denyRead makes reads under ads_setting fail. The app then stores startapp as the network
        // and toasts the error's message.
        FirebaseDatabase.getInstance().denyRead("ads_setting");
        Host.idleFor(0);
        assertEquals("startapp", stored("activeAds"));
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerIsRequestedAgainEveryCountDownAndUnfilledOneRetried() {
        Map<String, Object> ids = new HashMap<>();
        // An empty zone id is never filled, so each AdColony request is logged but the banner area
        // stays empty.
        ids.put("colony_ban", "");
        write(activity.getString(R.string.app_alias), ids);
        write("@activeAds", "adcolony");
        Host.idleFor(3 * Host.COUNT_DOWN);
        // Four requests over three countDown periods: the one made when adcolony is chosen, then
        // one per period.
        assertEquals(4, logged("AdColony", "banner request"));
        assertEquals("", banner());

        write("@activeAds", "admob");
        Host.idleFor(3 * Host.COUNT_DOWN);
        // AdMob logs a banner line only when a request is filled, so four lines mean every request
        // over the same span was filled.
        assertEquals(4, logged("AdMob", "banner"));
    }

    @Test
    public void clicksShowInterstitialAtGlobalClickThenCountAgain() {
        // The click threshold, committed before any click so the app reads it.
        Host.settings().edit().putInt("globalClick", 3).commit();
        write("@activeAds", "admob");
        ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Host.idleFor(0);
        // The row tap does not reach the threshold, so no interstitial is shown yet.
        assertEquals(0, logged("AdMob", "interstitial"));
        activity.findViewById(R.id.bt_play).performClick();
        Host.idleFor(0);
        assertEquals(1, logged("AdMob", "interstitial"));
        // Showing resets clickCounter to 0, so the next tap only counts to 1 and shows nothing.
        assertEquals(0, Host.settings().getInt("clickCounter", -1));
        activity.findViewById(R.id.bt_play).performClick();
        Host.idleFor(0);
        assertEquals(1, logged("AdMob", "interstitial"));
        assertEquals(1, Host.settings().getInt("clickCounter", -1));
    }

    @Test
    public void periodicInterstitialRunsOnceEveryCountDown() {
        // A threshold of 100 keeps click-driven interstitials out, so only the timed ones are
        // logged.
        Host.settings().edit().putInt("globalClick", 100).commit();
        write("@activeAds", "startapp");
        Host.idleFor(3 * Host.COUNT_DOWN);
        // One StartApp interstitial per elapsed period: 3 periods, 3 logs.
        assertEquals(3, logged("StartApp", "interstitial"));
        // A rotation ends the old screen's loop; the new screen's runs alone.
        controller.recreate();
        // 4, not 5: only the new activity's timer adds one in this period.
        Host.idleFor(Host.COUNT_DOWN);
        assertEquals(4, logged("StartApp", "interstitial"));
    }
}
