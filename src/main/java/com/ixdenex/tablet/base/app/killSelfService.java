/*
 * Service that, when started with an intent, waits for a requested delay and then launches the
 * main activity of a named package. The delay comes from the long extra "Delayed" in milliseconds,
 * defaulting to 2000, and the target package from the "PackageName" extra. A start with a null
 * intent does nothing.
 */
package com.ixdenex.tablet.base.app;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

/**
 * Description:延时启动指定包名程序的service
 */
public class killSelfService extends Service {

    private Handler handler = new Handler();
    /**
     * Static, so each start command overwrites the delay for later starts.
     */
    private static long stopDelayed = 2000;
    private String PackageName;

    @Override
    public IBinder onBind(Intent i){
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        if(intent!=null){
            stopDelayed = intent.getLongExtra("Delayed", 2000);
            PackageName = intent.getStringExtra("PackageName");
            // Posted on the handler created with the service, so the launch runs on that handler's
            // thread after the delay. The service does not stop itself here.
            handler.postDelayed(new Runnable() {
                @Override
                public void run(){
                    PackageManager manager = getPackageManager();
                    Intent i=manager.getLaunchIntentForPackage(PackageName);
                    startActivity(i);
                }
            }, stopDelayed);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
