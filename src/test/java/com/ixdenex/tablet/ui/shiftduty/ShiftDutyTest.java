/*
 * Robolectric tests that drive the shift handover dialogs against a backend started fresh for each
 * test and stopped after it. Each test opens a shift by typing an imprest of 100 into the dialog
 * created with true. It then opens the handover dialog, created with false, clicks its views and
 * polls with Shop.await until background work shows the results. The print test registers this
 * instance on the default EventBus so the receipt event lands in the printed field.
 */
package com.ixdenex.tablet.ui.shiftduty;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;
import com.ixdenex.base.storage.bizdao.NetworkRequestRecordingBiz;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.event.impl.ChangeShiftsPrintEvent;
import com.ixdenex.report.CloudReportsTest;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.ServerService;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.shiftduty.widget.ShiftingDutyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import backend.Backend;
import calsavel.bean.NetworkRequestRecording;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Shift handover: the shift opens with its imprest, the takings are counted, the shift is handed over and recorded. */
@RunWith(RobolectricTestRunner.class)
public class ShiftDutyTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // The backend must exist before Shop.loggedIn, which is handed it; stop tears down in the
        // reverse order.
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        Shop.localServer();
    }

    @After
    public void stop() {
        Shop.stopLocalServer();
        backend.stop();
    }

    @Test
    public void handOverWithTheTakings() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the first log-in opens the shift with its imprest
        openShiftWithImprest(host);
        // The boss's open handover record holds the 100 typed in openShiftWithImprest; the 0.001
        // delta allows for comparing doubles.
        assertEquals(100, IManager.ManagerFactory.getService(HandoverRecordBiz.class).findHandoverRecordByJobNum(Shop.BOSS).getImprest(), 0.001);

        // One paid order of 18, so the handover later shows takings starting with 18 and an order
        // count of 1.
        Shop.paidOrder("202612140000000000000000002", 18);
        Thread.sleep(1000); // the order is taken in a later second than the shift's start
        // the background loop sends the bill up; the handover counts the takings the backend computes from it (online, as it opens)
        ServiceController<ServerService> service = CloudReportsTest.uploaded(backend, 1);

        // False builds the handover view; openShiftWithImprest uses true to get the view holding
        // the imprest field.
        ShiftingDutyDialog handover = ShiftingDutyDialog.create(host, false);
        // Runs the main-thread tasks posted while the dialog is built, so its views can be found.
        ShadowLooper.idleMainLooper();
        View shift = handover.getView();
        TextView takings = shift.findViewById(R.id.sum_money);
        // startsWith accepts any decimal suffix on the amount, such as "18.0".
        Shop.await(() -> takings.getText().toString().startsWith("18"));
        assertEquals("1", ((TextView) shift.findViewById(R.id.count)).getText().toString());

        handOver(shift);
        // online the handover goes straight up, then the shift is closed
        Shop.await(() -> IManager.ManagerFactory.getService(HandoverRecordBiz.class).findHandoverRecordByJobNum(Shop.BOSS) == null);
        service.destroy();

        // the records page lists it from the backend, with the takings handed over
        shift.findViewById(R.id.tv_handover_records).performClick();
        Shop.await(() -> {
            // Looked up again on each poll, because the list is null or has no adapter until the
            // records page has loaded.
            ListView shown = handover.getView().findViewById(R.id.lv_handover_record);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() == 1;
        });
        ListView list = handover.getView().findViewById(R.id.lv_handover_record);
        // Builds the first row straight from the adapter, with no recycled view, so its text
        // fields can be read.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("18.0", ((TextView) row.findViewById(R.id.tv_turnove)).getText().toString());
        assertEquals("100.0", ((TextView) row.findViewById(R.id.tv_imprest)).getText().toString());
        assertEquals(Shop.BOSS, ((TextView) row.findViewById(R.id.tv_jobnum)).getText().toString());

        // a search of a day without handovers lists none of them
        ((TextView) handover.getView().findViewById(R.id.tv_starttime)).setText("2020-01-01 00:00:00");
        ((TextView) handover.getView().findViewById(R.id.tv_stoptime)).setText("2020-01-01 23:59:00");
        handover.getView().findViewById(R.id.btn_search).performClick();
        // The same list is expected to be refilled by the search, here down to zero rows for the
        // 2020 day.
        Shop.await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void handingOverCancelsTheExceptionOrdersAndKeepsTheOtherRecordings() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        openShiftWithImprest(host);
        NetworkRequestRecordingBiz recordings = IManager.ManagerFactory.getService(NetworkRequestRecordingBiz.class);
        recordings.saveOrUpdateNetworkRequestRecording(recording("E1", 1, "ajax/uploadOrderForBagItem.htm")); // an exception order
        recordings.saveOrUpdateNetworkRequestRecording(recording("H1", 2, "ajax/settleAccounts.htm")); // a pay result still to go up

        ShiftingDutyDialog handover = ShiftingDutyDialog.create(host, false);
        ShadowLooper.idleMainLooper();
        // Handing over removes the sourceType 1 recording E1 and keeps the sourceType 2 recording
        // H1.
        handOver(handover.getView());
        Shop.await(() -> recordings.findNetworkRequestRecordingByOrderNum("E1", "ajax/uploadOrderForBagItem.htm") == null);
        assertNotNull(recordings.findNetworkRequestRecordingByOrderNum("H1", "ajax/settleAccounts.htm"));
    }

    /**
     * Builds a recording that is not yet saved, with empty JSON params and both timestamps set to
     * now.
     */
    private static NetworkRequestRecording recording(String orderNum, int sourceType, String url) {
        NetworkRequestRecording recording = new NetworkRequestRecording();
        recording.setOrderNum(orderNum);
        recording.setSourceType(sourceType);
        recording.setUrl(url);
        recording.setParams("{}");
        recording.setCreateTime(new Date());
        recording.setUpdateTime(new Date());
        return recording;
    }

    private static void handOver(View shift) {
        shift.findViewById(R.id.tv_shifting_duty).performClick();
        ShadowLooper.idleMainLooper();
        // btn_admit appears only in a confirming dialog; when it is absent, clicking
        // tv_shifting_duty alone starts the handover.
        View admit = ShadowDialog.getLatestDialog().findViewById(R.id.btn_admit);
        if (admit != null) {
            admit.performClick(); // confirms when the week's orders are shown first
        }
    }

    private static void openShiftWithImprest(AppCompatActivity host) {
        ShiftingDutyDialog first = ShiftingDutyDialog.create(host, true);
        ShadowLooper.idleMainLooper();
        View opening = first.getView().findViewById(R.id.imprest);
        ((EditText) opening.findViewById(R.id.et_imprest)).setText("100");
        opening.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Set only while the print test has this instance registered on the EventBus; null before
     * that.
     */
    private ChangeShiftsPrintEvent printed;

    /**
     * Receives only ChangeShiftsPrintEvent posts carrying the tag print_new_client.
     */
    @Subscriber(tag = "print_new_client")
    private void print(ChangeShiftsPrintEvent event) {
        printed = event;
    }

    @Test
    public void theHandoverReceiptCountsTheNewMemberAsNoRecharge() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        openShiftWithImprest(host);
        // one member joins during the shift, and nobody recharges
        Shops.put(backend, Shop.STORE_ID, "members", "{id:501,uid:'BM501',mobile:'13800000001',nick:'Ann',registerTime:" + System.currentTimeMillis() + "}");
        Thread.sleep(1000); // the handover ends in a later second than the joining

        ShiftingDutyDialog handover = ShiftingDutyDialog.create(host, false);
        ShadowLooper.idleMainLooper();
        View shift = handover.getView();
        Shop.await(() -> "1".equals(((TextView) shift.findViewById(R.id.tv_create_vip)).getText().toString()));
        // Registered just before the print click and unregistered in finally, so no later event
        // reaches this instance.
        EventBus.getDefault().register(this);
        try {
            shift.findViewById(R.id.tv_print).performClick();
            Shop.await(() -> printed != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Nobody recharged, so the recharge count is 0, while the membership text matches the
        // string resource formatted with "1".
        assertEquals(0, printed.getData().getMemberRechargeNum(), 0.001);
        assertEquals(StringXmlUtil.getInstance().getString(R.string.main_total_person_num, "1"), printed.getData().getMembership());
    }
}
