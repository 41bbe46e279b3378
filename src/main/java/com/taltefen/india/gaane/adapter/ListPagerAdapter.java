/*
 * Supplies the three pages of a view pager from a fixed table of page types. The first two entries
 * become music list fragments keyed by their name, the third becomes the series apps page, and
 * each title comes from the entry's string resource. Fragments the pager attaches are recorded by
 * position and dropped when destroyed, so getFragment reaches a live page.
 */
package com.taltefen.india.gaane.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.base.BaseFragment;
import com.taltefen.india.gaane.fragment.MainListFragment;
import com.taltefen.india.gaane.fragment.SeriseAppsFragment;

public class ListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Order matters: getItem maps indexes 0 and 1 to list pages and every higher index to the
     * series page, and the length sets getCount at 3.
     */
    private static final FragmentType[] FRAGMENTS = {new FragmentType("MAIN_MUSIC_LIST", R.string.main_list)
            , new FragmentType("FAVORITE_MUSIC_LIST", R.string.favorite_list),

            new FragmentType("SERISE_LIST", R.string.serise_list)


    };
    /**
     * Holds only fragments currently attached; a position never created or already destroyed reads
     * as null.
     */
    private SparseArray<BaseFragment> mRegisteredFragments = new SparseArray<>();


    private Context mContext;


    public ListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The first two pages are music lists; the last one shows the series apps
        if (position < 2)
            return MainListFragment.getNewInstance(FRAGMENTS[position].name);
        else
        return SeriseAppsFragment.getNewInstance();
    }

    @Override
    public int getCount() {
        return FRAGMENTS.length;

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return mContext.getString(FRAGMENTS[position].visibleName);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass hands back a fragment it already holds without calling getItem, so
        // recording here rather than in getItem keeps the map complete; the cast requires every
        // page to extend BaseFragment.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }



    /**
     * Returns null when the page at this position is not currently instantiated, so callers must
     * check.
     */
    public BaseFragment getFragment(int position) {
        return mRegisteredFragments.get(position);
    }


    public static class FragmentType {
        public String name;
        @StringRes
        public int visibleName;

        public FragmentType(String name, @StringRes int visibleName) {
            this.name = name;
            this.visibleName = visibleName;
        }
    }
}
