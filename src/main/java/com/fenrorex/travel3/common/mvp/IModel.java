/*
 * Single-method contract that MVP model implementations use for cleanup.
 */
package com.fenrorex.travel3.common.mvp;

/**
 * MVP架构之Model的基类接口，页面销毁时在onDestroy中释放持有的强引用，防止泄漏。
 */
public interface IModel {

    void onDestroy();
}
