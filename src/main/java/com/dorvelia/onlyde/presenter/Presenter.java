package com.dorvelia.onlyde.presenter;

/**
 * The base of the helpers that run a screen's requests.
 */
public abstract class Presenter {
    public abstract void onDestroy();
}
