/*
 * Implements IKoubeiService by returning DownTableAlertActivity's class, so callers holding only
 * the interface can launch that screen.
 */
package com.ixdenex.koubei.impl;

import android.app.Activity;

import com.ixdenex.koubei.ui.table.DownTableAlertActivity;
import com.ixdenex.koubeiapi.IKoubeiService;

public class KoubeiServiceImpl implements IKoubeiService {
    @Override
    public Class<? extends Activity> getDownTableAlert() {
        return DownTableAlertActivity.class;
    }
}
