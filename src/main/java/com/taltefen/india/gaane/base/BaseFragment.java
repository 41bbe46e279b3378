/*
 * Fragment base with a no-op focused() hook that subclasses override to refresh their content.
 */
package com.taltefen.india.gaane.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public void focused() {
    }
}
