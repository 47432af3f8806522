/*
 * Checks the SkinManagerUtil singleton against the application's Resources. Under the default
 * skin, each getter must return exactly what Resources returns for the same id. It also checks
 * that loading a skin from a path with no file reports start and then failure, and that restoring
 * afterwards still serves the default resources.
 */
package com.fenrorex.travel3.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.fenrorex.skin.listener.ILoaderListener;
import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.initmanager.CommonInitManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkinManagerUtilTest {

    private final SkinManagerUtil skin = SkinManagerUtil.INSTANCE;
    private Resources res;

    @Before
    public void setUp() {
        // The manager is started before each test so the skin getters have an application to
        // answer from.
        CommonInitManager.Companion.init(RuntimeEnvironment.getApplication());
        res = RuntimeEnvironment.getApplication().getResources();
    }

    @Test
    public void gettersAnswerFromTheAppResources() {
        assertEquals(res.getString(R.string.common_module_back), skin.getString(R.string.common_module_back));
        // Extra format arguments leave this string equal to the plain lookup.
        assertEquals(res.getString(R.string.common_module_back), skin.getString(R.string.common_module_back, "unused"));
        assertEquals(res.getColor(R.color.common_module_main_color, null), (int) skin.getColor(R.color.common_module_main_color));
        assertEquals(res.getColor(R.color.common_module_main_color, null), skin.getColorStateList(R.color.common_module_main_color).getDefaultColor());
        // A Drawable has no value equality, so the drawable is identified by the resource id
        // Robolectric records it was created from.
        assertEquals(R.drawable.common_module_ai, org.robolectric.Shadows.shadowOf(skin.getDrawable(R.drawable.common_module_ai)).getCreatedFromResId());
        assertEquals(res.getDimension(android.R.dimen.app_icon_size), skin.getDimension(android.R.dimen.app_icon_size), 0f);
        assertEquals(res.getInteger(android.R.integer.config_shortAnimTime), (int) skin.getInt(android.R.integer.config_shortAnimTime));
        assertArrayEquals(res.getStringArray(android.R.array.emailAddressTypes), skin.getStringArray(android.R.array.emailAddressTypes));
    }

    @Test
    public void skinChangeAndRestoreKeepTheDefaultSkin() {
        List<String> calls = new ArrayList<>();
        // The listener is called before skinChange returns, since the calls are checked at once:
        // start, then failed, and never success.
        skin.skinChange("/no/such/skin.apk", new ILoaderListener() {
            public void onStart() { calls.add("start"); }
            public void onSuccess() { calls.add("success"); }
            public void onFailed() { calls.add("failed"); }
        });
        assertEquals(List.of("start", "failed"), calls);
        skin.skinRestore();
        // After the failed load and the restore, strings still come from the application's own
        // resources.
        assertEquals(res.getString(R.string.common_module_back), skin.getString(R.string.common_module_back));
    }
}
