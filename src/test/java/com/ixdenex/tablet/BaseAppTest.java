/*
 * Checks that the Robolectric run builds the application as the app's own BaseApp singleton, and
 * that once start-up finishes, the service registry answers for both a storage service and the
 * print service.
 */
package com.ixdenex.tablet;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.print.PrintService;
import com.ixdenex.base.storage.bizdao.OrderBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The Application that the manifest names starts and loads its components. */
@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @Test
    public void componentsRegisterTheirServices() {
        // The runner creates the application before the test body runs, so getInstance must
        // already return that same object; a second instance would mean start-up ran on something
        // other than the running application.
        assertSame(BaseApp.getInstance(), RuntimeEnvironment.getApplication());
        // MainAppLike brings the storage services, PrintAppLike the print service
        assertNotNull(IManager.ManagerFactory.getService(OrderBiz.class));
        assertNotNull(IManager.ManagerFactory.getService(PrintService.class));
    }
}
