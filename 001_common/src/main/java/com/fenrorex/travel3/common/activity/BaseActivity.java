/*
 * Provides a base screen for MVP views that sets up the status bar, a shared header, a presenter,
 * a loading dialog and long-press hotkeys. onCreate runs in a fixed order: status bar, layout from
 * initContextView, header lookups, initTitle into initHeader, initPresenter, initData,
 * presenter.initData with the launch intent, then the hotkey codes from Device. Later lifecycle
 * callbacks are forwarded to the presenter while it is non-null. The header's right-side icons and
 * text live in a ViewStub that is inflated once, on first use. isVisible, set in onStart and
 * cleared in onStop, decides whether showMessage shows its toast.
 */
package com.fenrorex.travel3.common.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrorex.logger.Logger;
import com.fenrorex.skin.base.BaseFragmentActivity;
import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.helper.CenterDialog;
import com.fenrorex.travel3.common.helper.DialogHelper;
import com.fenrorex.travel3.common.mvp.IPresenter;
import com.fenrorex.travel3.common.mvp.IView;
import com.fenrorex.travel3.common.utils.BroadcastsUtil;
import com.fenrorex.travel3.common.utils.Device;
import com.fenrorex.travel3.common.utils.SkinManagerUtil;
import com.fenrorex.travel3.common.utils.StatusBarCompatUtil;
import com.fenrorex.travel3.common.utils.UIUtils;

import java.util.Map;

public abstract class BaseActivity<P extends IPresenter> extends BaseFragmentActivity implements IActivity<P>, IView {

    /**
     * Uses the runtime class name, so each subclass tags logs under its own name.
     */
    protected final String TAG = getClass().getName();

    protected Context mContext = this;

    /**
     * Set by initPresenter in onCreate and cleared in onDestroy, so every forwarding call checks
     * it for null.
     */
    protected P mPresenter;
    //ActionBar
    private View mBackView;
    /**
     * Cached after the first lookup and shared by initRightText and initRrightTextColor.
     */
    private TextView mRightText;

    /**
     * A ViewStub can be inflated only once, so every inflate call is guarded by mIsInflated.
     */
    private ViewStub mViewStub;
    /**
     * Created lazily by showLoading and reused on later calls.
     */
    private Dialog progressDialog;

    private boolean mIsInflated;
    private RelativeLayout mTopContains;

    /**
     * True only between onStart and onStop; showMessage skips its toast outside that window.
     */
    private boolean isVisible = false;

    @TargetApi(23)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Colours the status bar and darkens its icons before the content is created, on Lollipop
        // and later only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //>5.0才生效
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_module_statubar_color));
            StatusBarCompatUtil.setStatusBarFontIconDark(this, true);
        }
        super.onCreate(savedInstanceState);
        // A layout id of 0 means the subclass sets no layout here; exceptions are printed and
        // onCreate carries on, so the view lookups below may return null.
        try {
            int layoutResId = initContextView(savedInstanceState);
            if (layoutResId != 0) {
                setContentView(layoutResId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the layout has no back view, the header helpers below all return early.
        mBackView = findViewById(R.id.common_module_back);
        if (null != mBackView) {
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        mTopContains = findViewById(R.id.common_module_header_contains);
        mViewStub = findViewById(R.id.common_module_right_contains);
        // Runs before initPresenter, so initTitle cannot use the presenter.
        initHeader(initTitle());

        mPresenter = initPresenter();

        // Subclass data setup runs before the presenter reads the launch intent.
        initData(savedInstanceState);

        if (mPresenter != null) {
            mPresenter.initData(getIntent());
        }

        // Hotkey codes are read last; until this point all four fields hold 0.
        Device device = Device.build();
        KEY_A_CODE = device.getKEY_A_CODE();
        KEY_B_CODE = device.getKEY_B_CODE();
        KEY_INTERCOM = device.getKEY_INTERCOM();
        KEY_HOT_WPS = device.getKEY_HOT_WPS();
    }

    protected abstract String initTitle();

    protected void initHeader(String title) {
        // Assumes the title view exists whenever the back view does.
        if (null == mBackView) return;
        TextView mTitle = findViewById(R.id.common_module_title);
        mTitle.setText(title);
    }

    /**
     * Replaces the default listener, which calls finish.
     */
    protected void initBackListeners(View.OnClickListener onClickListener) {
        if (null != mBackView) {
            mBackView.setOnClickListener(onClickListener);
        }
    }

    /**
     * 改变顶部布局背景色
     *
     * @param resouceId
     */
    public void initHeaderLayoutColor(int resouceId) {
        if (null != mTopContains) {
            // setBackgroundColor takes the argument as a colour value, not as a resource id.
            mTopContains.setBackgroundColor(resouceId);
        }
    }

    /**
     * 顶部布局背景图
     *
     * @param resouce
     */
    public void initHeaderLayoutResouce(int resouce) {
        if (null != mTopContains) {
            mTopContains.setBackgroundResource(resouce);
        }
    }

    /**
     * 初始化ActionBar右部小图标
     *
     * @param resouce
     */
    public void initRightImage(int resouce, View.OnClickListener listener) {
        // All right-side helpers share mIsInflated, so the stub is inflated by whichever helper is
        // called first.
        if (null == mBackView) return;

        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        ImageView mRightImage = ((ImageView) findViewById(R.id.common_module_header_layout_right_image));
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setImageResource(resouce);

        if (null != listener) {
            mRightImage.setOnClickListener(listener);
        }
    }

    /**
     * 初始化ActionBar第二个右部小图标
     *
     * @param resouce
     */
    public void initRightImageTwo(int resouce, View.OnClickListener listener) {
        if (null == mBackView) return;

        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        ImageView mRightImage_Two = ((ImageView) findViewById(R.id.common_module_header_layout_right_image_two));

        mRightImage_Two.setVisibility(View.VISIBLE);
        mRightImage_Two.setImageResource(resouce);

        if (null != listener) {
            mRightImage_Two.setOnClickListener(listener);
        }
    }

    /**
     * ActionBar右部文本颜色
     *
     * @param resouce
     */
    @TargetApi(23)
    public void initRrightTextColor(int resouce) {
        if (null == mBackView) return;
        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        if (null == mRightText) {
            mRightText = findViewById(R.id.common_module_header_layout_right_text);
        }
        mRightText.setVisibility(View.VISIBLE);
        // The argument is resolved as a colour resource through getResources().getColor.
        mRightText.setTextColor(getResources().getColor(resouce));
    }

    /**
     * ActionBar 右部文本
     *
     * @param text
     * @param listener
     */
    @TargetApi(23)
    public void initRightText(String text, View.OnClickListener listener) {
        if (null == mBackView) return;

        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        if (null == mRightText) {
            mRightText = ((TextView) findViewById(R.id.common_module_header_layout_right_text));
        }
        mRightText.setVisibility(View.VISIBLE);

        mRightText.setText(text);
        // Each call resets the colour to the default header colour, so initRrightTextColor must
        // run after initRightText for a custom colour to stick.
        mRightText.setTextColor(getResources().getColor(R.color.common_module_title_right_text));

        if (null != listener) {
            mRightText.setOnClickListener(listener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Clearing the presenter makes later lifecycle forwarding a no-op, and dismissing the
        // dialog keeps it from outliving the window.
        mPresenter = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(final String message) {
        // Posts to the UI thread so background callers can use it; visibility is checked when the
        // runnable runs, not when it is posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isVisible){
                    Toast.makeText(BaseActivity.this,message,Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        // Has three outcomes: a dialog already showing is left alone, an existing hidden dialog is
        // shown again, and otherwise a new dialog is built.
        if(isFinishing() || isDestroyed()){
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if(progressDialog != null && !progressDialog.isShowing()){
            progressDialog.show();
            return;
        }
        if(progressDialog == null){
            progressDialog = new Dialog(mContext, R.style.common_module_progress_dialog);
        }
        progressDialog.setContentView(R.layout.common_module_dialog_loading);

        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(getString(R.string.common_module_loading_data));
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Posted to the UI thread so presenters can hide the dialog from any thread.
        runOnUiThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 启动一个Activity
     *
     * @param clazz
     */
    public void launchActivity(Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    /**
     * 带参数 启动一个Activity
     *
     * @param clazz
     * @param params
     */
    public void launchActivityWithParams(Class clazz, Map<String, String> params) {
        Intent intent = new Intent(mContext, clazz);
        // Each entry becomes a String extra; a null map throws when it is iterated.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    //**********************快捷键事件
    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_HOT_WPS;

    /**
     * Makes a held key fire only once; it is cleared by ACTION_UP of any of the four hotkeys.
     */
    private boolean isLongPressHandled = false;

    @Override
    @SuppressLint("RestrictedApi")
    @TargetApi(21)
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // A repeat count of 20 or more means the key has been held. For example, repeat 19 still
        // goes to super, repeat 20 opens the dialog and sets the latch, and repeat 21 and later
        // are consumed by the latch.
        if (keyCode == KEY_A_CODE
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() >= 20
                && !isLongPressHandled) {
            showConvDialog();
            isLongPressHandled = true;
            return true;
        } else if (keyCode == KEY_B_CODE
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() >= 20
                && !isLongPressHandled) {
            showConvDialog();
            isLongPressHandled = true;
            return true;
        } else if (keyCode == KEY_INTERCOM
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() >= 20
                && !isLongPressHandled) {
            // A long press of the intercom key is consumed without opening a dialog.
            isLongPressHandled = true;
            return true;
        } else if (keyCode == KEY_HOT_WPS
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() >= 20
                && !isLongPressHandled) {
            // Unlike the branches above, this one does not return. The final return still consumes
            // the event because isLongPressHandled is now true.
            isLongPressHandled = true;
        } else if ((event.getAction() == KeyEvent.ACTION_UP)
                && (keyCode == KEY_HOT_WPS || keyCode == KEY_A_CODE || keyCode == KEY_B_CODE || keyCode == KEY_INTERCOM)) {
            // The up event that clears the latch falls through to super, because the latch is
            // false again.
            isLongPressHandled = false;
        }

        // While the latch is set, every key event is consumed, including keys other than the
        // hotkeys.
        return isLongPressHandled || super.dispatchKeyEvent(event);
    }

    /**
     * 弹窗提示跳转到对讲翻译页
     */
    private void showConvDialog() {
        // The confirm action broadcasts stops for tour playback and talkback, then opens the chat
        // screen by its action string and closes the dialog.
        new DialogHelper(this)
                .createCommonHitDialog(
                        new CenterDialog.onCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(CenterDialog centerDialog, View view) {
                                Logger.i("=======按下对讲翻译快捷键");
                                BroadcastsUtil.sendStopTourPlayBroadcast(mContext);
                                BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                                Intent intent = new Intent("com.dosmomo.t3.chat.MainActivity");
                                startActivity(intent);
                                centerDialog.dismiss();
                            }
                        }, SkinManagerUtil.INSTANCE.getString(R.string.common_module_router_to_conv), "", "")
                .show();
    }
}
