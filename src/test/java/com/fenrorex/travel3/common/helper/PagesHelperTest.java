/*
 * Checks that PagesHelper, built from the application, reads the bundled pages.json into main-menu
 * pages of MainBean items. Each item gets icon and title resource ids and an Intent. The expected
 * counts depend on that file: two pages, four items on the first, and a folder of two items at the
 * start of the second.
 */
package com.fenrorex.travel3.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.fenrorex.travel3.common.R;
import com.fenrorex.travel3.common.constant.Constants;
import com.fenrorex.travel3.common.entity.pagerBean.BubbleMessage;
import com.fenrorex.travel3.common.entity.pagerBean.MainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesHelperTest {

    private static List<List<MainBean>> beans() {
        return PagesHelper.build(RuntimeEnvironment.getApplication()).getMainBeans();
    }

    @Test
    public void mainMenuComesFromPagesJson() {
        PagesHelper helper = PagesHelper.build(RuntimeEnvironment.getApplication());
        assertEquals(2, helper.getPages().getPages().size());
        List<List<MainBean>> pages = beans();
        // The list from a second build call is the very object this helper returns, so both builds
        // hand out one shared list.
        assertSame(pages, helper.getMainBeans());
        assertEquals(2, pages.size());
        assertEquals(4, pages.get(0).size());

        // The first item takes its intent action from the entry, gains the default category, and
        // has checkLogin and pausePlay set to 1; with no folder in the entry, its folder stays
        // null.
        MainBean dialogue = pages.get(0).get(0);
        assertEquals(R.drawable.common_module_dialog_translate, dialogue.getIconResid());
        assertEquals(R.string.common_module_dialog_translate_title, dialogue.getTitleResid());
        assertEquals(Constants.ACTION_DIALOGUE, dialogue.getIntent().getAction());
        assertTrue(dialogue.getIntent().hasCategory(Intent.CATEGORY_DEFAULT));
        assertEquals(1, dialogue.getCheckLogin());
        assertEquals(1, dialogue.getPausePlay());
        assertNull(dialogue.getFolder());

        MainBean intercom = pages.get(0).get(1);
        assertEquals(1, intercom.getHasMenu());
        assertEquals("1", intercom.getIntent().getStringExtra(Constants.EXTRA_INTERCOM_CHANNEL));
        // An entry without data leaves the intent's data null; the next item's data string becomes
        // its URI.
        assertNull(intercom.getIntent().getData());
        assertEquals("tour://explain", pages.get(0).get(2).getIntent().getDataString());
        // Position matches the item's index on its page: 3 for the fourth item, and 1 for the
        // second folder item below.
        assertEquals(3, pages.get(0).get(3).getPosition());
    }

    @Test
    public void folderEntriesAreConvertedLikePageEntries() {
        MainBean toolBox = beans().get(1).get(0);
        assertEquals(R.drawable.common_module_tool_box, toolBox.getIconResid());
        List<MainBean> folder = toolBox.getFolder();
        assertEquals(2, folder.size());
        assertEquals(1, folder.get(1).getPosition());
        assertEquals(R.string.common_module_measure_title, folder.get(1).getTitleResid());
        assertEquals(Constants.ACTION_HANDBOOK, folder.get(1).getIntent().getAction());
    }

    @Test
    public void mainBeanWithFolderAndBubbleSurvivesAParcel() {
        MainBean bean = beans().get(1).get(0);
        BubbleMessage message = new BubbleMessage();
        message.setContent("2 new");
        message.setShow(true);
        bean.setMessageModel(message);

        // The parcel has to be rewound to 0 before reading; otherwise createFromParcel would start
        // after the written data.
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MainBean copy = MainBean.CREATOR.createFromParcel(parcel);

        assertEquals(R.drawable.common_module_tool_box, copy.getIconResid());
        assertEquals(bean.getCheckLogin(), copy.getCheckLogin());
        // A null folder comes back empty.
        assertEquals(0, copy.getFolder().get(1).getFolder().size());
        assertEquals(Constants.ACTION_HANDBOOK, copy.getFolder().get(1).getIntent().getAction());
        assertEquals("2 new", copy.getMessageModel().getContent());
        // The model type was never set, so it comes back null.
        assertNull(copy.getMessageModel().getModelType());
        assertTrue(copy.getMessageModel().isShow());
    }
}
