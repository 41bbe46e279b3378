/*
 * Sets up the config, permission and music-controller singletons when the process starts, before
 * any activity or service calls their getInstance().
 */
package com.taltefen.india.gaane;

import android.app.Application;

import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.util.ConfigUtil;
import com.taltefen.india.gaane.util.PermissionUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigUtil.init(this);
        PermissionUtil.init(this);
        MusicController.init(this);
    }
}
