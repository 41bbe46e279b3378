package com.taltefen.india.gaane.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * Called when the page of this fragment is selected.
     */
    public void focused() {
    }
}
