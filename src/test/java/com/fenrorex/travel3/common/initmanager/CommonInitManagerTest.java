/*
 * Robolectric tests of CommonInitManager's companion. After init it holds the application and a
 * handler on the main looper, and a SmartRefreshLayout built afterwards already contains a
 * MonoRefreshHeader and a MonoLoadMoreFooter in the common module's colours. A second test checks
 * the shared place: a Guangdong/Shenzhen default that is returned as the same object on each call
 * until setPlaceBean replaces it.
 */
package com.fenrorex.travel3.common.initmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.fenrorex.model.common.freshview.footer.MonoLoadMoreFooter;
import com.fenrorex.model.common.freshview.header.MonoRefreshHeader;
import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.entity.dataBean.PlaceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonInitManagerTest {

    @Test
    public void initStartsTheLibraryAndRefreshLayoutsTakeSkinColours() {
        Application app = RuntimeEnvironment.getApplication();
        CommonInitManager.Companion.init(app);

        assertSame(app, CommonInitManager.Companion.getApplication());
        assertSame(Looper.getMainLooper(), CommonInitManager.Companion.getMainHandler().getLooper());

        // The layout is built only after init. The checks below expect a header at child 0 and a
        // footer at child 1 even though the test adds neither itself.
        SmartRefreshLayout layout = new SmartRefreshLayout(app);
        assertTrue(layout.getChildAt(0) instanceof MonoRefreshHeader);
        assertTrue(layout.getChildAt(1) instanceof MonoLoadMoreFooter);
        for (int i = 0; i < 2; i++) {
            // The cast holds for both children because MonoLoadMoreFooter extends
            // MonoRefreshHeader, which is a TextView. setPrimaryColors puts colors[0] on the
            // background and colors[1] on the text, so white must be the background and the main
            // colour the text.
            TextView view = (TextView) layout.getChildAt(i);
            assertEquals(app.getColor(R.color.common_module_white_color), ((ColorDrawable) view.getBackground()).getColor());
            assertEquals(app.getColor(R.color.common_module_main_color), view.getCurrentTextColor());
        }
    }

    @Test
    public void placeIsTheDefaultUntilOneIsSet() {
        PlaceBean place = CommonInitManager.Companion.getPlaceBean();
        assertEquals("广东", place.getProvice());
        assertEquals("深圳", place.getCity());
        // The identity check shows that the default is kept and reused, not built again on each
        // get.
        assertSame(place, CommonInitManager.Companion.getPlaceBean());

        PlaceBean beijing = new PlaceBean(39.9, 116.4, "", "北京市", "", 0);
        CommonInitManager.Companion.setPlaceBean(beijing);
        // Whatever was set comes back as the very same object, not a copy.
        assertSame(beijing, CommonInitManager.Companion.getPlaceBean());
    }
}
