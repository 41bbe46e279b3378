/*
 * Robolectric tests that drive the app across its screens. They cover splash timing and the
 * offline exit, the main pager's song, favourite and app-list pages, and the overlay-permission
 * gate before playback. They also cover back-button behaviour with and without an active song, the
 * wifi-only refusal, MusicService's page load and notification, and the settings rows. Helpers
 * build MainActivity after loading the song list, find pager pages and their RecyclerViews, and
 * name started or stopped components. Shadows of the application, window manager, settings,
 * dialogs and looper record what the app asked the platform to do.
 */
package com.taltefen.india.gaane;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.taltefen.india.gaane.activities.*;
import com.taltefen.india.gaane.adapter.ListPagerAdapter;
import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.model.Music;
import com.taltefen.india.gaane.service.MusicService;
import com.taltefen.india.gaane.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/**
 * Uses a 900dp tall screen, because RecyclerView creates children only for rows laid out on screen
 * and the tests index rows up to getChildAt(6).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class AppTest {
    /**
     * The application shadow records started and stopped services for getNextStartedService and
     * getNextStoppedService.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private final MusicController controller = MusicController.getInstance();
    private static final String SERVICE = MusicService.class.getName();

    /**
     * Returns the class name of the component an intent targets, for comparison with expected
     * screens and the service.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String next(Activity activity) {
        return name(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Loads the songs first so the list pages have rows. It then idles the main looper so work
     * posted during setup runs before any assertion.
     */
    private MainActivity main(Intent intent) {
        controller.loadYoutubeDatas(RuntimeEnvironment.getApplication(), () -> { });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Gets a pager page's root view through ListPagerAdapter.getFragment.
     */
    private static View page(MainActivity main, int page) {
        return ((ListPagerAdapter) main.viewPager.getAdapter()).getFragment(page).getView();
    }

    private static RecyclerView list(MainActivity main, int page) {
        return page(main, page).findViewById(R.id.rv_list);
    }

    /** ButterKnife takes no other click until the looper idles. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void splashLoadsSongsThenOpensMainScreenFiveSecondsLater() {
        // This splash is destroyed right after setup; the last assertion checks that it never
        // starts MainActivity when its delay ends.
        SplashActivity closed = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Songs come from the bundled asset; the fourth entry's title is checked.
        assertEquals("Sample song 4", controller.getMusicList().get(3).getTitle());
        // Idling 4900 ms and then 100 more shows the hand-off happens at 5000 ms and not earlier.
        ShadowLooper.idleMainLooper(4900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    @Test
    public void splashWithoutNetworkOkEndsTheApp() {
        // With no active network, the splash shows a dialog and loads no songs.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(controller.getMusicList().isEmpty());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button finishes the splash and kills the process.
        assertTrue(splash.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void mainScreenPagesFavouritesAndSeries() {
        MainActivity main = main(null);
        assertEquals("favourite list", main.tabs.getTabAt(1).getText());
        // With no service running, the ad container is visible.
        assertEquals(View.VISIBLE, main.lyAdContainer.getVisibility());
        // Four songs load, and the favourites page starts empty because no id is stored yet.
        assertEquals(4, list(main, 0).getAdapter().getItemCount());
        assertEquals(0, list(main, 1).getAdapter().getItemCount());
        // Ticking the third row's box stores its id. Moving to page 1 refreshes the filtered list
        // down to that one song.
        click(list(main, 0).getChildAt(2).findViewById(R.id.cb_favorite));
        main.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(main, 1).getAdapter().getItemCount());
        ((ListView) page(main, 2)).performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.taltefen.india.gaana.sample", shadowOf(main).getNextStartedActivity().getDataString());
        click(main.findViewById(R.id.ivSetting));
        assertEquals(SettingActivity.class.getName(), next(main));
    }

    @Test
    public void songPlaysOnlyOnceOverlayIsAllowed() {
        Launch.network(TYPE_WIFI);
        MainActivity main = main(null);
        // Tapping a row asks for overlay permission through startActivityForResult instead of
        // starting the service.
        click(list(main, 0).getChildAt(0));
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled result while overlay is still denied starts nothing.
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNull(app.getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        // The same cancelled result after overlay is allowed plays the song, because
        // PermissionUtil re-reads the setting.
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(SERVICE, name(app.getNextStartedService()));
    }

    @Test
    public void backStopsAnIdleServiceAndAsksElseLeavesItPlaying() {
        // Service running with neither loading nor playing: the ad container is hidden, and back
        // stops the service and shows a dialog while the screen stays open.
        controller.setServiceRunning(true);
        MainActivity main = main(null);
        assertEquals(View.GONE, main.lyAdContainer.getVisibility());
        main.onBackPressed();
        assertEquals(SERVICE, name(app.getNextStoppedService()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && !main.isFinishing());
        // With a song loading, back closes the screen and leaves the service running.
        controller.setPlayState(true, false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(app.getNextStoppedService());
    }

    @Test
    public void songIsRefusedOnMobileDataWhileWifiOnly() {
        // Wifi-only starts on, as settingsRows also asserts, so mobile data blocks play before any
        // service starts.
        Launch.network(TYPE_MOBILE);
        controller.play(new Music("id", "Song"));
        assertNull(app.getNextStartedService());
    }

    @Test
    public void serviceLoadsTheEmbedPageAndItsNotificationOpensThePlayer() {
        Launch.network(TYPE_WIFI);
        ShadowSettings.setCanDrawOverlays(true);
        controller.play(new Music("abc", "Song A"));
        // create runs onCreate; with overlay allowed, the WebView is added to the window manager
        // and is found there. startCommand loads the song's page.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create().startCommand(0, 1);
        WebView web = (WebView) ((ShadowWindowManagerImpl) Shadow.extract(service.get().getSystemService(WindowManager.class))).getViews().get(0);
        assertEquals("https://www.youtube.com/embed/abc?autoplay=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(controller.isServiceRunning() && controller.isLoading());
        // The page-finished callback moves the state from loading to playing.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertTrue(controller.isPlaying() && !controller.isLoading());
        // The notification's saved intent carries GOTO_NEXT, so the MainActivity it starts opens
        // PlayerActivity.
        MainActivity main = main(shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent());
        assertEquals(PlayerActivity.class.getName(), next(main));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        assertEquals("Song A", ((TextView) player.findViewById(R.id.tv_title)).getText());
        // The stop button only records a stop request in the shadow. The test drives destroy
        // itself, and that clears the running flag.
        click(player.findViewById(R.id.btn_stop));
        assertEquals(SERVICE, name(app.getNextStoppedService()));
        service.destroy();
        assertFalse(controller.isServiceRunning());
    }

    @Test
    public void settingsRows() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = settings.findViewById(R.id.rv_setting);
        // Row 6 shows the app version. Rebinding its holder with position 0's data clears the
        // text, which shows that rows reset reused views.
        TextView version = rows.getChildAt(6).findViewById(R.id.tv_version);
        assertEquals("1.0.4", version.getText());
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(rows.getChildAt(6)), 0);
        assertEquals(0, version.length());
        // Wifi-only starts on, and tapping the switch stores false.
        Checkable wifi = rows.getChildAt(0).findViewById(R.id.sw_setting);
        assertTrue(wifi.isChecked());
        click((View) wifi);
        assertFalse(ConfigUtil.getInstance().getWifiOnly());
        // Row 1 asks for overlay permission; a cancelled result while overlay is denied stops the
        // service.
        click(rows.getChildAt(1));
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(SERVICE, name(app.getNextStoppedService()));
        // Rows 2 to 5 open the privacy policy, the terms page, a chooser (the null entry, checked
        // by its action) and this app's store page.
        String[] uris = {BuildConfig.privacyPolicy, "https://www.youtube.com/t/terms", null, "market://details?id=" + BuildConfig.APPLICATION_ID};
        for (int i = 0; i < uris.length; i++) {
            click(rows.getChildAt(i + 2));
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(uris[i] == null ? Intent.ACTION_CHOOSER : uris[i], uris[i] == null ? intent.getAction() : intent.getDataString());
        }
    }
}
