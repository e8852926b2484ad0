/*
 * Stand-in for the ZBar scanner library's capture screen (com.zbar.lib), which Maven Central does
 * not serve. There is no scanner here: the screen closes at once without a result
 * (RESULT_CANCELED), so no code is read.
 */
package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
