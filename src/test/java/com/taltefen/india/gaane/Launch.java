package com.taltefen.india.gaane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.taltefen.india.gaane.activities.MainActivity;
import com.taltefen.india.gaane.adapter.ListPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

/**
 * The start: on a Wi-Fi network, the app as the launcher starts it; prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** The device's part: a connected network of the given type. */
    public static void network(int type) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void start() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < main.tabs.getTabCount(); i++) {
            System.out.println("tab: " + main.tabs.getTabAt(i).getText());
        }
        RecyclerView songs = ((ListPagerAdapter) main.viewPager.getAdapter()).getFragment(0).getView().findViewById(R.id.rv_list);
        for (int i = 0; i < songs.getChildCount(); i++) {
            System.out.println("song: " + ((TextView) songs.getChildAt(i).findViewById(R.id.tv_music_title)).getText());
        }
    }
}
