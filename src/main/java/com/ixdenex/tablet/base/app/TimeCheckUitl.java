/*
 * Lazily created singleton that supplies the ITimeCheckUitl time source by delegating getNowTime
 * to the current BaseApp instance.
 */
package com.ixdenex.tablet.base.app;

import com.ixdenex.base.service.ITimeCheckUitl;
import com.ixdenex.tablet.BaseApp;

public class TimeCheckUitl implements ITimeCheckUitl {
    private static TimeCheckUitl checkUitl;

    public static TimeCheckUitl getInstanse() {
        // Checked again inside the class lock, so two threads racing through the first check still
        // create only one instance.
        if (checkUitl == null) {
            synchronized (TimeCheckUitl.class) {
                if (checkUitl == null) {
                    checkUitl = new TimeCheckUitl();
                }
            }
        }
        return checkUitl;
    }

    @Override
    public long getNowTime() {
        return BaseApp.getInstance().getNowTime();
    }
}
