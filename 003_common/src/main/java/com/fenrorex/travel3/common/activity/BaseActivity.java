/*
 * Base screen that runs a fixed setup sequence in onCreate: status bar colour, the subclass
 * layout, the shared header (back button, title, optional right-side items), the presenter, data
 * loading, and the device key codes. Lifecycle callbacks are forwarded to the presenter, and a
 * visibility flag set in onStart and onStop decides whether toasts appear. One loading dialog is
 * kept and reused by showLoading and hideLoading, then dismissed in onDestroy. dispatchKeyEvent
 * watches long presses of four device keys and consumes key events while a long press is being
 * handled.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrorex.bridge.chatandintercom.DialogueArouterService;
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
import com.fenrorex.travel3.common.utils.UIUtils;

import java.util.Map;

public abstract class BaseActivity<P extends IPresenter> extends BaseFragmentActivity
        implements IActivity<P>, IView {

    /**
     * Holds the runtime subclass's full class name, so each screen gets its own tag.
     */
    protected final String TAG = getClass().getName();

    protected Context mContext = this;

    protected P mPresenter;

    /**
     * True only between onStart and onStop; showMessage drops toasts while it is false.
     */
    private boolean isVisible = false;

    /**
     * Null when the layout has no common_module_back view, and every header helper then returns
     * early, treating the screen as headerless.
     */
    private View mBackView;

    /**
     * The stub can be inflated only once; mIsInflated is shared by all three initRight methods, so
     * whichever runs first inflates it and the others reuse the inflated views.
     */
    private ViewStub mViewStub;
    private boolean mIsInflated;

    @TargetApi(23)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // putting the a status bar for lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs before super.onCreate so the colour is set before the skin base class does its
            // own setup.
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.common_module_statubar_color));
        }
        super.onCreate(savedInstanceState);

        /**
         * 根据子类返回的布局，设置初始化布局
         */
        try {
            // A layout id of 0 skips setContentView. Any exception is only printed, so later
            // findViewById calls may return null and the screen behaves as headerless.
            int viewId = initContextView(savedInstanceState);
            if (viewId != 0) setContentView(viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBackView = findViewById(R.id.common_module_back);
        if (null != mBackView) {
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Default back action; initBackListeners replaces this listener.
                    finish();
                }
            });
        }

        // 初始化右侧按钮
        mViewStub = findViewById(R.id.common_module_right_contains);
        // 为头部布局设置title
        initHeader(initTitle());

        // The presenter is created after the header is built so that initData below can already
        // use mPresenter.
        mPresenter = initPresenter();

        initData(savedInstanceState);

        // The presenter receives the launching intent after the activity's own initData has run.
        if (mPresenter != null)
            mPresenter.initData(getIntent());

        // These codes are read last in onCreate; dispatchKeyEvent compares against them, and
        // before this point all four are still 0.
        Device device = Device.build();
        KEY_A_CODE = device.getKEY_A_CODE();
        KEY_B_CODE = device.getKEY_B_CODE();
        KEY_INTERCOM = device.getKEY_INTERCOM();
        KEY_HOT_WPS = device.getKEY_HOT_WPS();
    }

    /*初始化标题*/
    protected void initHeader(String title) {
        // Precondition: a layout that has the back view must also have common_module_title,
        // because the title view is used without a null check.
        if (mBackView == null)
            return;

        TextView mTitle = findViewById(R.id.common_module_title);
        mTitle.setText(title);
    }

    protected void initBackListeners(View.OnClickListener listeners) {
        if (null != mBackView) {
            mBackView.setOnClickListener(listeners);
        }
    }

    public void initRightImage(int imgRes, View.OnClickListener onClickListener) {
        if (mBackView == null)
            return;
        // Inflating the stub a second time would fail because the stub has already left the view
        // tree, so the shared flag guards it.
        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }

        // This view lives in the stub's layout and can only be found after the inflate above.
        ImageView mRightImage = findViewById(R.id.common_module_header_layout_right_image);
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setImageResource(imgRes);
        // A null listener leaves any earlier listener on the view unchanged.
        if (onClickListener != null)
            mRightImage.setOnClickListener(onClickListener);
    }

    /**
     * Same flow as initRightImage, but fills the second image slot in the inflated stub.
     */
    public void initRightImageTwo(int imgRes, View.OnClickListener onClickListener) {
        if (mBackView == null)
            return;
        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        ImageView mRightImage = findViewById(R.id.common_module_header_layout_right_image_two);
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setImageResource(imgRes);
        if (onClickListener != null)
            mRightImage.setOnClickListener(onClickListener);
    }

    /**
     * Same flow as the image helpers, but shows and sets the text item in the inflated stub.
     */
    public void initRightText(String txt, View.OnClickListener onClickListener) {
        if (mBackView == null)
            return;
        if (!mIsInflated) {
            mIsInflated = true;
            mViewStub.inflate();
        }
        TextView mRightText = findViewById(R.id.common_module_header_layout_right_text);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(txt);
        if (onClickListener != null)
            mRightText.setOnClickListener(onClickListener);
    }

    protected abstract String initTitle();

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        // The presenter reference is cleared after its onDestroy, and the loading dialog is
        // dismissed so its window is not left attached to a destroyed activity.
        this.mPresenter = null;
        if (progressDialog != null) progressDialog.dismiss();
    }


    @Override
    public void showMessage(final String message) {
        // Posted to the UI thread so presenters can call it from any thread. isVisible is checked
        // when the runnable runs, not when showMessage is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVisible)
                    Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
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

    private Dialog progressDialog;

    @Override
    public void showLoading() {
        // No dialog is shown for an activity that is finishing or already destroyed.
        if (isFinishing() || isDestroyed()) return;
        if (null != progressDialog && progressDialog.isShowing()) return;
        // A dialog that was dismissed or cancelled is shown again as it is, without reconfiguring
        // its layout.
        if (null != progressDialog && !progressDialog.isShowing()) {
            progressDialog.show();
            return;
        }
        // Reached only on the first call, so the configuration below runs once per activity.
        if (null == progressDialog)
            progressDialog = new Dialog(mContext, R.style.common_module_progress_dialog);

        progressDialog.setContentView(R.layout.common_module_dialog_loading);
        // Back and outside touches cancel the dialog but keep the instance, so the next
        // showLoading reshows it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(getString(R.string.common_module_loading_data));
        progressDialog.show();
    }


    @Override
    public void hideLoading() {
        // Dismissal is posted to the UI thread so it can be called from background threads, like
        // showMessage.
        runOnUiThread(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 跳转页面
     */
    public void launchActivityWithParams(Class clazz, Map<String,String> maps) {
        // Each map entry becomes one string extra. The map must not be null, and an empty map
        // gives a plain launch.
        Intent intent = new Intent(mContext, clazz);
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    /**
     * 跳转页面
     */
    public void launchActivity(Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    private int KEY_A_CODE;
    private int KEY_B_CODE;
    private int KEY_INTERCOM;
    private int KEY_HOT_WPS;
    private boolean isLongPressHandled = false;

    @SuppressLint("RestrictedApi")
    @TargetApi(21)
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Example: holding the A key sends ACTION_DOWN repeats 0 to 19 to super. Repeat 20 shows
        // the dialog and sets the flag. Repeats 21 and later skip every branch and are consumed by
        // the final return. ACTION_UP clears the flag and is passed to super.
        int keycode = event.getKeyCode();
        // 长按A/B键弹出对讲翻译提示框，长按对讲键/WPS键只拦截事件，抬起时复位
        if (keycode == KEY_A_CODE &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() >= 20 && !isLongPressHandled) {
            showConvDialog();
            isLongPressHandled = true;
            return true;
        } else if (keycode == KEY_B_CODE &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() >= 20 && !isLongPressHandled) {
            showConvDialog();
            isLongPressHandled = true;
            return true;
        } else if (keycode == KEY_INTERCOM &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() >= 20 && !isLongPressHandled) {
            // A long press of the intercom key only sets the flag, so the held key is swallowed
            // without any other action.
            isLongPressHandled = true;
            return true;
        } else if (keycode == KEY_HOT_WPS &&
                event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getRepeatCount() >= 20 && !isLongPressHandled) {
            // No return here. The final return consumes the event because isLongPressHandled is now
            // true.
            isLongPressHandled = true;
        } else if (event.getAction() == KeyEvent.ACTION_UP &&
                (keycode == KEY_HOT_WPS || keycode == KEY_A_CODE ||
                        keycode == KEY_B_CODE || keycode == KEY_INTERCOM)) {
            // Any of the four keys being released ends the long-press state, even a different key
            // from the one that set it.
            isLongPressHandled = false;
        }

        // While isLongPressHandled is true, every key event is consumed, not only the pressed key. The
        // releasing ACTION_UP itself goes to super.
        return isLongPressHandled ? isLongPressHandled : super.dispatchKeyEvent(event);
    }

    /**
     * 弹出跳转对讲翻译的提示框
     */
    private void showConvDialog() {
        // Builds a confirm dialog. Its centre action stops tour playback and talkback through
        // broadcasts, opens the dialogue screen, and then dismisses the dialog.
        DialogHelper helper = new DialogHelper(BaseActivity.this);
        helper.createCommonHitDialog(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                Logger.i("=======按下对讲翻译快捷键", new Object[0]);
                BroadcastsUtil.sendStopTourPlayBroadcast(mContext);
                BroadcastsUtil.sendStopTalkbackBoastcasts(UIUtils.getContext());
                DialogueArouterService.jumpDialogue();
                dialog.dismiss();
            }
        }, SkinManagerUtil.INSTANCE.getString(R.string.common_module_router_to_conv), "", "").show();
    }

}
