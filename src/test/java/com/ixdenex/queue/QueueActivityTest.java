/*
 * Drives the queue screen against the backend that TestShop starts, then checks both the screen
 * and the lineups the backend ends up holding. setUp gives the store two table types, so a party
 * of 4 falls under the big type (3 to 8) and a party of 2 under the small one (1 to 2). Each step
 * taps a view and then polls with TestShop.waitFor until the screen reflects it, because results
 * arrive asynchronously. tearDown stops the backend.
 */
package com.ixdenex.queue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** Queue: take a number for a party, then call it, seat it, and skip another. */
@RunWith(RobolectricTestRunner.class)
public class QueueActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestShop.open();
        TestShop.give(backend, "lineupTableTypes",
                "{id:11,tableTypeName:'small',minNum:1,maxNum:2}", "{id:12,tableTypeName:'big',minNum:3,maxNum:8}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void takeCallSeatAndSkip() throws Exception {
        Activity queue = Screens.open(new Intent(RuntimeEnvironment.getApplication(), QueueActivity.class));
        // the expert view takes the numbers: one party of 4, one of 2
        queue.findViewById(R.id.tv_check_version).performClick();
        // Each take waits until the list and the total count both reach the running count, here 1
        // and then 2.
        take(queue, "4", 1);
        Thread.sleep(1000); // the take button refuses a second tap within a second
        take(queue, "2", 2);
        // the simple view shows each table type's first waiting number
        queue.findViewById(R.id.tv_check_version).performClick();
        TestShop.waitFor(() -> queue.findViewById(R.id.rv_queue_simple_list) != null);
        RecyclerView rows = queue.findViewById(R.id.rv_queue_simple_list);
        // Row 0 is the small type and row 1 the big one: the party of 2 got A001 and the party of
        // 4 got B001.
        TestShop.waitFor(() -> rows.getChildCount() == 2 && "B001".equals(text(rows, 1, R.id.tv_ready_num)));
        assertEquals("A001", text(rows, 0, R.id.tv_ready_num));

        rows.getChildAt(1).findViewById(R.id.fl_operate_call).performClick();
        // Calling a number raises the call count shown on its row from 0 to 1.
        TestShop.waitFor(() -> "1".equals(text(rows, 1, R.id.tv_operate_call_num)));
        rows.getChildAt(1).findViewById(R.id.iv_operate_seat).performClick();
        // After seating, the big type has no waiting number left, which the row shows as --.
        TestShop.waitFor(() -> "--".equals(text(rows, 1, R.id.tv_ready_num)));
        // Skipping A001 empties the small row the same way, although that number was never called.
        rows.getChildAt(0).findViewById(R.id.iv_operate_pass).performClick();
        TestShop.waitFor(() -> "--".equals(text(rows, 0, R.id.tv_ready_num)));

        // Each held line reads number, party size, status and call count. The seated B001 ends
        // with status 2 after one call, and the skipped A001 ends with status 3 and no call.
        JSONArray held = TestShop.held(backend, "lineups");
        assertEquals("B001 4 2 1", line(held.getJSONObject(0)));
        assertEquals("A001 2 3 0", line(held.getJSONObject(1)));
    }

    @Test
    public void partySizeMustFitOneToTwentyAndATableType() throws Exception {
        Activity queue = Screens.open(new Intent(RuntimeEnvironment.getApplication(), QueueActivity.class));
        queue.findViewById(R.id.tv_check_version).performClick();
        TestShop.waitFor(() -> queue.findViewById(R.id.et_expert_num) != null);
        // Each case raises one toast, and none may reach the held lineups, as the last assert
        // checks. The sizes tried are below 1, above 20, and above the big type's maximum of 8.
        assertEquals("string_queue_input_num", refusal(queue, ""));
        assertEquals("string_queue_input_correct_num", refusal(queue, "21"));
        assertEquals("no table type for 9", refusal(queue, "9")); // the cloud finds no table for 9
        assertEquals(0, TestShop.held(backend, "lineups").size());
    }

    private static String refusal(Activity queue, String people) throws Exception {
        Thread.sleep(1000); // the take button refuses a second tap within a second
        // Clearing toasts first means the wait below sees only the toast from this tap.
        ShadowToast.reset();
        ((EditText) queue.findViewById(R.id.et_expert_num)).setText(people);
        queue.findViewById(R.id.btn_operate_take).performClick();
        TestShop.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void take(Activity queue, String people, int count) throws Exception {
        TestShop.waitFor(() -> queue.findViewById(R.id.et_expert_num) != null);
        ((EditText) queue.findViewById(R.id.et_expert_num)).setText(people);
        queue.findViewById(R.id.btn_operate_take).performClick();
        RecyclerView list = queue.findViewById(R.id.rv_expert_list);
        TextView all = queue.findViewById(R.id.tv_all_count);
        // The adapter count and the total label are both checked, so the wait covers both the list
        // and its header updating.
        TestShop.waitFor(() -> list.getAdapter().getItemCount() == count && all.getText().toString().equals("" + count));
    }

    private static String text(RecyclerView rows, int row, int id) {
        // Returns null while the row is not yet laid out, so waitFor conditions stay false instead
        // of throwing.
        return rows.getChildCount() <= row ? null : ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String line(JSONObject entry) {
        return entry.getString("lineNo") + " " + entry.getIntValue("peopleNumber") + " " + entry.getIntValue("status") + " " + entry.getIntValue("callCount");
    }
}
