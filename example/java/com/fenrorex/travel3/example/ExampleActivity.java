package com.fenrorex.travel3.example;

import android.content.Intent;
import android.os.Bundle;

import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.activity.BaseActivity;
import com.fenrorex.travel3.common.language.LanguageSelectActivity;
import com.fenrorex.travel3.common.mvp.IPresenter;

/**
 * A host screen on the library's common header: title, back, one right image and one right text
 * that opens the language picker.
 */
public class ExampleActivity extends BaseActivity<IPresenter> {

    @Override
    protected String initTitle() {
        return "Example";
    }

    @Override
    public IPresenter initPresenter() {
        return null;
    }

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.common_module_header_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRightImage(R.drawable.common_module_ai, null);
        initRightText("Language", v -> launchActivityForResult(new Intent(this, LanguageSelectActivity.class)
                .putExtra(LanguageSelectActivity.Companion.getEXTRA_CHECK_LANG_ID(), 3), 1));
    }
}
