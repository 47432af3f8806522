/*
 * Tests LanguageAdapter inside a real ListView on a visible Robolectric activity. refresh replaces
 * the data and rows appear after a layout pass. refreshItem swaps one item and redraws its
 * on-screen row at once. The add, remove and load mutators keep positional order, and getView
 * reuses the CommonViewHolder stored in a recycled row's tag.
 */
package com.fenrorex.travel3.common.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.travel3.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDataAdapterTest {

    private ListView list;
    private LanguageAdapter adapter;

    /**
     * Builds an item whose name is "L" followed by its id, so item(3, false) shows "L3" and the
     * row text reveals which item is bound.
     */
    private static LanguageItem item(int id, boolean checked) {
        return new LanguageItem(id, "L" + id, null, checked);
    }

    /**
     * Reads ids through getItem, so it reflects the adapter's own backing list rather than the
     * views on screen.
     */
    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(adapter.getItem(i).getId());
        }
        return ids;
    }

    /**
     * Takes a visible child index. It matches the adapter position only while the list is scrolled
     * to the top, as it is in these tests.
     */
    private String rowText(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Before
    public void setUp() {
        // The activity is made visible and the list set as its content so the ListView can lay out
        // child rows. Without that, getChildAt would find nothing.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        list = new ListView(activity);
        adapter = new LanguageAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    private void layout() {
        // Running the main looper's pending work performs the layout pass that creates the rows
        // for the current data.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsRowsAndRebindsOneInPlace() {
        // The items are wrapped in an ArrayList so the adapter receives a mutable list rather than
        // an immutable List.of.
        adapter.refresh(new ArrayList<>(List.of(item(0, false), item(3, false), item(5, false))));
        layout();
        assertEquals(3, list.getChildCount());
        assertEquals("L3", rowText(1));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_select).getVisibility());

        // No layout pass follows this call, so the changed text and check mark prove that
        // refreshItem rebinds the visible row directly.
        adapter.refreshItem(list, 1, item(108, true));
        assertEquals("L108", rowText(1));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(List.of(0, 108, 5), ids());
    }

    @Test
    public void refreshItemKeepsTheItemOfAnOffscreenRow() {
        List<LanguageItem> items = new ArrayList<>();
        for (int id = 0; id < 40; id++) {
            items.add(item(id, false));
        }
        adapter.refresh(items);
        layout();
        assertTrue(list.getLastVisiblePosition() < 30);

        // Position 30 lies past the last visible row, so it has no child view. The item must still
        // be replaced in the data.
        adapter.refreshItem(list, 30, item(108, true));
        assertEquals(108, adapter.getItem(30).getId());
    }

    @Test
    public void mutatorsChangeTheListInOrder() {
        adapter.add(item(1, false));
        adapter.addAll(List.of(item(2, false), item(3, false)));
        adapter.addIndex(item(0, false), 0);
        // setData overwrites position 3, turning [0,1,2,3] into [0,1,2,9].
        adapter.setData(item(9, false), 3);
        assertEquals(List.of(0, 1, 2, 9), ids());
        adapter.remove(0);
        // A fresh item(9, false) is removed, so removal by object matches on LanguageItem
        // equality, not identity.
        adapter.remove(item(9, false));
        assertEquals(List.of(1, 2), ids());
        // loadMore appends, giving [1,2,4,1].
        adapter.loadMore(new ArrayList<>(List.of(item(4, false), item(1, false))));
        // Removing by index drops only those positions, not equal items elsewhere.
        adapter.removeIndexList(List.of(0, 1));
        // Dropping positions 0 and 1 from [1,2,4,1] leaves [4,1], and the later 1 survives.
        assertEquals(List.of(4, 1), ids());
        adapter.clear();
        assertEquals(0, adapter.getCount());
        // refresh(null) on the emptied adapter must still leave a list that loadMore can append
        // to, giving [7].
        adapter.refresh(null);
        adapter.loadMore(new ArrayList<>(List.of(item(7, false))));
        assertEquals(List.of(7), ids());
    }

    @Test
    public void getViewReusesTheHolderOfARecycledRow() {
        adapter.refresh(new ArrayList<>(List.of(item(0, false), item(3, false))));
        // With no view to recycle, getView creates the row and tags it with its holder.
        View row = adapter.getView(0, null, list);
        CommonViewHolder holder = (CommonViewHolder) row.getTag();
        // Passing that row back for position 1 must return it unchanged with the same holder, now
        // showing "L3".
        assertSame(row, adapter.getView(1, row, list));
        assertSame(holder, row.getTag());
        assertEquals("L3", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
