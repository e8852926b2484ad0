/*
 * Stand-in for the Posin device SDK (com.posin.device), a vendor SDK for Posin POS hardware that
 * Maven Central does not serve. There is no Posin hardware here: init reports that by throwing.
 */
package com.posin.device;

import android.content.Context;

public class SDK {

    public static void init(Context context) throws Exception {
        throw new Exception("No Posin device: the Posin device SDK is not available");
    }
}
