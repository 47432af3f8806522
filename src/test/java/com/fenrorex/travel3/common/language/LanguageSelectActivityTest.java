package com.fenrorex.travel3.common.language;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.initmanager.CommonInitManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {

    @Before
    public void setUp() {
        CommonInitManager.Companion.init(RuntimeEnvironment.getApplication());
    }

    private LanguageSelectActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), LanguageSelectActivity.class);
        ActivityController<LanguageSelectActivity> controller = Robolectric.buildActivity(LanguageSelectActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void listsTheGivenLanguages() {
        Intent intent = new Intent()
                .putIntegerArrayListExtra(LanguageSelectActivity.Companion.getEXTRA_ALL_LANG_ID(), new ArrayList<>(Arrays.asList(3, 108)))
                .putExtra(LanguageSelectActivity.Companion.getEXTRA_CHECK_LANG_ID(), 3);
        LanguageSelectActivity activity = start(intent);

        ListView list = activity.findViewById(R.id.lv_content);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(3, ((LanguageItem) list.getAdapter().getItem(0)).getId());
        assertEquals(108, ((LanguageItem) list.getAdapter().getItem(1)).getId());
    }
}
