/*
 * Runs the main screen: a tabbed ViewPager filled by ListPagerAdapter, a banner ad container and a
 * settings button. onInitVariable must run before onInitViews, because onInitViews hands mAdapter
 * to the pager and the page listener and result forwarding read fragments back from it.
 * MusicController's service state drives two choices: whether the banner is shown on resume, and
 * whether back press leaves at once or asks for confirmation in an ad dialog. Activity results are
 * passed on to the fragment on the visible page.
 */
package com.taltefen.india.gaane.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.adapter.ListPagerAdapter;
import com.taltefen.india.gaane.base.BaseActivity;
import com.taltefen.india.gaane.base.BaseFragment;
import com.taltefen.india.gaane.controller.MusicController;
import com.taltefen.india.gaane.util.ActivityUtil;
import com.taltefen.india.gaane.util.AdUtil;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.lyAdContainer)
    public ConstraintLayout lyAdContainer;
    /**
     * Supplies the pager's pages and maps a page index back to its fragment, which may be null.
     */
    private ListPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitVariable() {
        AdUtil.initAds(this);
        mAdapter = new ListPagerAdapter(getSupportFragmentManager(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is hidden while the music service runs and shown again once it stops, checked
        // each time the activity comes to the front.
        boolean isServiceRunning = MusicController.getInstance().isServiceRunning();
        if (isServiceRunning) {
            lyAdContainer.setVisibility(View.GONE);
        } else {
            lyAdContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitViews() {
        AdUtil.loadBannerAd(lyAdContainer);

        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        tabs.setupWithViewPager(viewPager);

        // A launch intent carrying GOTO_NEXT=true opens the player straight away; without the
        // extra the main list stays in front.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("GOTO_NEXT", false)) {
                ActivityUtil.startPlayerActivity(this);
            }
        }

        AdUtil.showStartFrontAd();
    }

    @Override
    public void onBackPressed() {
        MusicController musicController = MusicController.getInstance();
        // A service that is playing or loading is left alone and back acts normally; an idle
        // service is stopped before the exit dialog appears.
        if (musicController.isServiceRunning()) {
            if (musicController.isPlaying() || musicController.isLoading()) {
                super.onBackPressed();
                return;
            } else if (!musicController.isPlaying() && !musicController.isLoading()) {
                musicController.stopService();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_ad, null);
        ConstraintLayout lyAd = view.findViewById(R.id.lyAdContainer);
        AdUtil.loadDialogAd(lyAd);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false).setPositiveButton("Finish", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Calls the superclass handler directly, so the back press completes without
                // re-entering this override and showing the dialog again.
                MainActivity.super.onBackPressed();
            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the visible page gets the result; if the adapter has no fragment
        // for that index, the result is dropped.
        BaseFragment fragment = mAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only the first page (index 0) is told it gained focus; selecting any other page does
            // nothing.
            BaseFragment frag = mAdapter.getFragment(viewPager.getCurrentItem());
            if (viewPager.getCurrentItem() == 0) {
                if (frag != null) {
                    frag.focused();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick(R.id.ivSetting)
    public void onSettingClick() {
        ActivityUtil.startSettingActivity(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }
}
