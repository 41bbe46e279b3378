/*
 * Shared activity start-up: sets the subclass's layout, binds its ButterKnife views, then runs the
 * two init hooks, onInitVariable before onInitViews.
 */
package com.taltefen.india.gaane.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        // The hooks run after binding, so subclasses can already use their bound views in them.
        onInitVariable();
        onInitViews();
    }

    protected void onInitVariable() {
    }

    protected void onInitViews() {
    }

    protected abstract int getLayoutRes();
}
