/*
 * View contract driven by a presenter: a loading indicator, short messages, starting activities
 * with or without a request code, and closing itself.
 */
package com.fenrorex.travel3.common.mvp;

import android.content.Intent;

/**
 * MVP架构之View的基类接口。
 */
public interface IView{

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void launchActivity(Intent intent);

    void launchActivityForResult(Intent intent, int requestCode);

    void killMyself();
}
