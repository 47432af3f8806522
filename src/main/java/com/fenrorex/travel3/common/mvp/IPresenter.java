/*
 * Presenter contract that mirrors Activity lifecycle callbacks, plus initData to receive the
 * launching Intent.
 */
package com.fenrorex.travel3.common.mvp;

import android.content.Intent;

/**
 * MVP架构之Presenter的基类接口。
 */
public interface IPresenter {

    void onCreate();

    void initData(Intent intent);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
