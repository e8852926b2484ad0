/*
 * Puts a release entry into the backend's state and runs the automatic update check against a
 * blank activity. The test then waits for the dialog the check shows and verifies that the dialog
 * carries the release's description and version name.
 */
package com.ixdenex.tablet.modules.update;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.queue.TestShop;
import com.ixdenex.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The update check: the cloud names a newer release; its description file is read and offered in the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateViewTest {

    @Test
    public void aNewerReleaseIsOffered() throws Exception {
        Backend backend = TestShop.open();
        try {
            // The release's version 999999 only has to exceed the installed app's version code for
            // the check to count it as newer; the dialog then shows the description and
            // versionName 9.9.
            backend.state().update(root -> root.put("releases", JSONObject.parseObject("{norlarix_pos_dinner:{version:'999999',"
                    + "versionName:'9.9',description:'faster tables',url:'http://sync.backend.example/ApiService/pos.apk'}}")));
            // A bare Activity gives the dialog a window to show in without starting any of the
            // app's screens.
            Activity screen = Robolectric.setupActivity(Activity.class);
            new UpdateView().checkUpdate(screen, UpdateView.TYPE_AUTO); // the automatic check
            // The dialog appears only after the check's requests complete, so the test polls for
            // it instead of asserting at once.
            TestShop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("faster tables", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
            assertEquals(screen.getString(R.string.updata_version, "9.9"), ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        } finally {
            backend.stop();
        }
    }
}
