/*
 * Base fragment that builds its view in onCreateView and runs initView, then initData, on it. It
 * keeps the attached context for starting screens, including the login screen named in
 * BaseActivity.
 */
package com.dorvelia.fz_tools.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The base of the app's fragments: inflaterView, then initView, then initData. onChange runs when
 * the host shows a hidden fragment again.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context stays null until attach, so showActivity and showActivityLogin must not run
        // before it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These steps run each time the fragment's view is created again, not only once.
        View view = inflaterView(inflater, container, savedInstanceState);
        initView(view);
        initData();
        return view;
    }

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView(View view) {
    }

    protected void initData() {
    }

    public void onChange() {
    }

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showActivityLogin() {
        startActivity(new Intent().setClassName(mContext, BaseActivity.LOGIN_ACTIVITY));
    }
}
