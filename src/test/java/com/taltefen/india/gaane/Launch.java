/*
 * Robolectric test of the app's launch path: it fakes a connected network, starts the splash from
 * a launcher intent, and runs its queued work. It then builds the main activity from the intent
 * the splash started, and prints the tab titles and the song titles in the first page's list.
 */
package com.taltefen.india.gaane;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.taltefen.india.gaane.activities.*;
import com.taltefen.india.gaane.adapter.ListPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The start: on Wi-Fi, the launcher starts the splash; prints the main screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Sets the shadow ConnectivityManager's active network to a connected one of the given type.
     */
    static void network(int type) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void start() {
        network(ConnectivityManager.TYPE_WIFI);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs main-looper tasks due within five seconds, so that delayed work the splash posts
        // can start the next activity before it is read.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < main.tabs.getTabCount(); i++) {
            System.out.println("tab: " + main.tabs.getTabAt(i).getText());
        }
        // getChildCount counts only the rows the RecyclerView has laid out, not every item in its
        // adapter.
        RecyclerView songs = ((ListPagerAdapter) main.viewPager.getAdapter()).getFragment(0).getView().findViewById(R.id.rv_list);
        for (int i = 0; i < songs.getChildCount(); i++) {
            System.out.println("song: " + ((TextView) songs.getChildAt(i).findViewById(R.id.tv_music_title)).getText());
        }
    }
}
