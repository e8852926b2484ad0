package com.ixdenex.koubeiapi;

import android.app.Activity;

/**
 * 口碑接口
 */

public interface IKoubeiService {

    /**
     * 获取下桌提醒
     */
    Class<? extends Activity>  getDownTableAlert();
}
