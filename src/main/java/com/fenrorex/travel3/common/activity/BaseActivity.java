/*
 * Base class for presenter-backed screens. onCreate colours the status bar, sets the layout from
 * initContextView and wires the shared header (back view, title and a right-side ViewStub). It
 * then calls initPresenter, initData and the presenter's initData with the launching intent, in
 * that order, and reads hardware key codes from Device. Lifecycle callbacks are forwarded to the
 * presenter. showLoading and hideLoading share one lazily built dialog. dispatchKeyEvent turns
 * long presses on the configured keys into confirmation dialogs that open activities in another
 * package.
 */
package com.fenrorex.travel3.common.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ComponentName;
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

/**
 * Activity的基类
 */
public abstract class BaseActivity<P extends IPresenter> extends BaseFragmentActivity implements IActivity<P>, IView {


    /**
     * Holds the runtime subclass's fully qualified name, not BaseActivity's.
     */
    protected final String TAG = this.getClass().getName();

    /**
     * The activity itself, assigned at construction; dialogs and explicit intents are built from
     * it.
     */
    protected Context mContext = this;

    /**
     * Null until initPresenter runs in onCreate and reset to null in onDestroy; every forward
     * checks for null, so a subclass may return null from initPresenter.
     */
    protected P mPresenter;
    /**
     * Inflated at most once, guarded by mIsInflated; a second inflate would fail because the stub
     * has already replaced itself with its layout.
     */
    private ViewStub mViewStub;
    private View mBackView;
    //通用弹出框
    private Dialog progressDialog;
    /**
     * True between onStart and onStop; showMessage only shows a toast while it is set.
     */
    private boolean isVisible = false;

    /**
     * Shared by all four right-side header methods, so whichever runs first inflates the stub for
     * the others.
     */
    private boolean mIsInflated;
    private TextView mRightText;
    private RelativeLayout mTopContains;
    private boolean isCancelConvDialog = false; //是否取消翻译快捷键   默认情况是不取消的
    /**
     * These stay 0 until the end of onCreate, when they are read from Device; dispatchKeyEvent
     * compares incoming key codes against them.
     */
    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_HOT_WPS;

    /**
     * 作为界面初始化的入口
     *
     * @param savedInstanceState
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour and icon tint are set on the window before super.onCreate and
        // before any content is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //>5.0才生效
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_module_statubar_color));
            StatusBarCompatUtil.setStatusBarFontIconDark(this, true);
        }
        super.onCreate(savedInstanceState);
        // Only the layout step is guarded. On an exception the trace is printed and onCreate
        // continues, so the header lookups below find nothing and the header methods return early.
        try {
            int layoutResID = initContextView(savedInstanceState);
            // A return of 0 skips setContentView, leaving the subclass to attach its own content.
            if (layoutResID != 0) {
                setContentView(layoutResID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //返回事件响应
        mBackView = findViewById(R.id.common_module_back);
        // The back view also marks whether the common header is present; the header methods below
        // all return immediately when it was not found.
        if (mBackView != null) {
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        //头部与右边布局
        mTopContains = findViewById(R.id.common_module_header_contains);
        mViewStub = findViewById(R.id.common_module_right_contains);
        //标题设置 子类关键的实现方法之一
        initHeader(initTitle());

        //mvp的初始化
        mPresenter = initPresenter();
        //数据的初始化
        initData(savedInstanceState);

        // Runs after the subclass's initData, so the presenter sees the activity's data already
        // prepared.
        if (mPresenter != null) {
            mPresenter.initData(getIntent());
        }

        //获取快捷键
        Device device = Device.build();
        KEY_A_CODE = device.getKEY_A_CODE();
        KEY_B_CODE = device.getKEY_B_CODE();
        KEY_INTERCOM = device.getKEY_INTERCOM();
        KEY_HOT_WPS = device.getKEY_HOT_WPS();
    }

    protected abstract String initTitle();

    /**
     * 初始化头部
     *
     * @param title 这里是String ，不能用resId. 使用的地方需要转换
     */
    protected void initHeader(String title) {
        // Assumes the title view exists whenever the back view does.
        if (mBackView == null) {
            return;
        }
        TextView titleView = findViewById(R.id.common_module_title);
        titleView.setText(title);


    }

    /**
     * Replaces the default listener set in onCreate, which only calls finish.
     */
    protected void initBackListeners(View.OnClickListener onClickListener) {
        if (mBackView != null) {
            mBackView.setOnClickListener(onClickListener);
        }
    }

    public void initHeaderLayoutColor(int color) {
        if (mTopContains != null) {
            mTopContains.setBackgroundColor(color);
        }
    }

    public void initHeaderLayoutResouce(int resId) {
        if (mTopContains != null) {
            mTopContains.setBackgroundResource(resId);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initRrightTextColor(int colorId) {
        if (mBackView == null) {
            return;
        }

        if (!mIsInflated) {
            mIsInflated = true;
            // Must run before the lookup below, because the right-text view only exists once the
            // stub is inflated.
            mViewStub.inflate();
        }

        if (mRightText == null) {
            mRightText = findViewById(R.id.common_module_header_layout_right_text);
        }
        mRightText.setVisibility(View.VISIBLE);
        // colorId is a color resource id, not a color value.
        mRightText.setTextColor(getResources().getColor(colorId));
    }

    public void initRightImage(int image, View.OnClickListener onClickListener) {
        if (mBackView == null) {
            return;
        }

        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        // Looked up on every call rather than cached, unlike mRightText.
        ImageView rightImage = findViewById(R.id.common_module_header_layout_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(image);
        if (onClickListener != null) {
            rightImage.setOnClickListener(onClickListener);
        }
    }

    /**
     * Same as initRightImage but for a second image slot; both slots come from the same single
     * stub inflation.
     */
    public void initRightImageTwo(int image, View.OnClickListener onClickListener) {
        if (mBackView == null) {
            return;
        }

        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        ImageView rightImage = findViewById(R.id.common_module_header_layout_right_image_two);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(image);
        if (onClickListener != null) {
            rightImage.setOnClickListener(onClickListener);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initRightText(String text, View.OnClickListener onClickListener) {
        if (mBackView == null) {
            return;
        }
        //第一次调用这里 时，用上viewStub
        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }

        if (mRightText == null) {
            mRightText = findViewById(R.id.common_module_header_layout_right_text);
        }
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(text);
        // Resets the colour to the default each time, so call initRrightTextColor after
        // initRightText to keep a custom colour.
        mRightText.setTextColor(getResources().getColor(R.color.common_module_title_right_text));
        // A null listener leaves any previously set listener in place.
        if (onClickListener != null){
            mRightText.setOnClickListener(onClickListener);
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
        // The presenter is torn down after the framework's onDestroy, then dropped so that later
        // calls skip it.
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
        // Dismissed here so the loading dialog does not outlive its window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void showMessage(final String message) {
        // Posted to the UI thread so presenters can call it from background threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVisible) {
                    Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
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

        // Touches the dialog directly, so it must be called on the UI thread, unlike hideLoading.
        if (isFinishing() || isDestroyed()){
            return;
        }

        // Three cases: if the dialog is already showing, do nothing; if it was built but hidden,
        // show it again; otherwise build it once below.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
            return;
        }

        if (progressDialog == null) {
            progressDialog = new Dialog(mContext, R.style.common_module_progress_dialog);
        }
        // Content, cancel behaviour and message are set only on first creation; later calls reuse
        // them.
        progressDialog.setContentView(R.layout.common_module_dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(getString(R.string.common_module_loading_data));

        progressDialog.show();

    }

    @Override
    public void hideLoading() {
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
     * Each map entry becomes a String extra under its key; params must not be null.
     */
    public void launchActivityWithParams(Class activity, Map<String, String> params) {
        Intent intent = new Intent(mContext, activity);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    public void launchActivity(Class activity) {
        Intent intent = new Intent(mContext, activity);
        startActivity(intent);
    }


    /**
     * Once a long press fires, this stays true until ACTION_UP of any of the five watched keys, so
     * the remaining repeats are swallowed.
     */
    private boolean isLongPressHandled = false;

    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Example: holding the A key until the repeat count reaches Device.KEY_COUNT shows the
        // dialog and sets the flag. Later repeats fail the flag test and are consumed by the final
        // check. On release, ACTION_UP clears the flag and is passed to super.
        int keyCode = event.getKeyCode();
        // A 切换
        if (keyCode == KEY_A_CODE && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= Device.KEY_COUNT && !isLongPressHandled) {
            // When conversion shortcuts are cancelled, the event is still consumed but the flag is
            // not set, so every later qualifying repeat is also consumed.
            if (!isCancelConvDialog) {
                showConvDialog();
                isLongPressHandled = true;
            }
            return true;
        }

        if (keyCode == KEY_B_CODE && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= Device.KEY_COUNT && !isLongPressHandled) {
            if (!isCancelConvDialog) {
                showConvDialog();
                isLongPressHandled = true;
            }
            return true;
        }

        //AI
        if (keyCode == 287 && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= Device.KEY_COUNT && !isLongPressHandled) {
            showAIDialog();
            isLongPressHandled = true;
            return true;
        }

        //对讲
        if (keyCode == KEY_INTERCOM && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= Device.KEY_COUNT && !isLongPressHandled) {
            isLongPressHandled = true;
            return true;
        }
        // 热点
        if (keyCode == KEY_HOT_WPS && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() >= Device.KEY_COUNT && !isLongPressHandled) {
            isLongPressHandled = true;
        } else if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KEY_HOT_WPS || keyCode == KEY_A_CODE || keyCode == KEY_B_CODE || keyCode == KEY_INTERCOM || keyCode == 287)) {
            isLongPressHandled = false;
            return super.dispatchKeyEvent(event);
        }
        // While the flag is set, every key event is consumed, including those of unrelated keys.
        if (isLongPressHandled) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * @param isCancelConvDialog 是否取消翻译的快捷键
     */
    protected void setIsCancelConvDialog(boolean isCancelConvDialog) {
        this.isCancelConvDialog = isCancelConvDialog;
    }

    /**
     * 对讲翻译快捷键
     */
    private void showConvDialog() {
        // Only a click on the tv_delete_ok button proceeds. Other clicks leave this dialog open,
        // whereas the AI dialog dismisses on any click.
        DialogHelper helper = new DialogHelper(this);
        helper.createCommonHitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                Logger.i("=======按下对讲翻译快捷键");
                if (view.getId() == R.id.tv_delete_ok) {
                    dialog.dismiss();
                    // Stop broadcasts are sent before the explicit ComponentName intent opens the
                    // activity in the other package.
                    BroadcastsUtil.sendStopTourPlayBroadcast(mContext);
                    BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                    ComponentName componentName = new ComponentName("com.fenrorex.travel5", "com.fenrorex.t3.chat.T3ChatMainActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    startActivity(intent);
                }

            }
        }, SkinManagerUtil.INSTANCE.getString(R.string.common_module_router_to_conv), "", "").show();
    }


    /**
     * Shown on a long press of key code 287 and follows the same confirm-then-launch flow as
     * showConvDialog.
     */
    private void showAIDialog() {
        DialogHelper helper = new DialogHelper(this);
        helper.createCommonHitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                Logger.i("=======按下AI快捷键");
                dialog.dismiss();
                if (view.getId() == R.id.tv_delete_ok) {
                    BroadcastsUtil.sendStopTourPlayBroadcast(mContext);
                    BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                    ComponentName componentName = new ComponentName("com.fenrorex.travel5", "com.fenrorex.module.ai_recognition.AIRecognitionActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    startActivity(intent);
                }
            }
        }, getResources().getString(R.string.common_module_go_ai), "", "").show();
    }


}
