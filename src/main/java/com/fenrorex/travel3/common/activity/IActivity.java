package com.fenrorex.travel3.common.activity;

import android.os.Bundle;

import com.fenrorex.travel3.common.mvp.IPresenter;

/**
 * BaseActivity.onCreate calls these in order: initContextView, then initPresenter, then initData.
 */
public interface IActivity<P extends IPresenter> {
    /**
     * 初始化presenter
     *
     * @return p
     */
    P initPresenter();

    /**
     * 绑定界面layout
     *
     * @param savedInstanceState bundle
     * @return layoutId
     */
    int initContextView(Bundle savedInstanceState);


    /**
     * 初始化界面
     *
     * @param savedInstanceState bundle
     */
    void initData(Bundle savedInstanceState);
}
