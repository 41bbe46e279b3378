/*
 * Lists app names and opens the store page for the tapped one. Names and ids come from two
 * parallel string arrays, matched by position.
 */
package com.taltefen.india.gaane.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltefen.india.gaane.R;
import com.taltefen.india.gaane.base.BaseFragment;
import com.taltefen.india.gaane.util.JUtil;

public class SeriseAppsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static SeriseAppsFragment getNewInstance() {
        return new SeriseAppsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // A plain ListView with the platform's one-line item layout, so no ButterKnife binding is
        // needed.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.serise_app_names)));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes serise_app_ids directly, so that array needs an id at every index
        // of serise_app_names; row 0 opens the id at index 0.
        JUtil.runPlayStore(getContext(), getResources().getStringArray(R.array.serise_app_ids)[position]);
    }
}
