/*
 * Lets the user choose which backend environment the tablet uses before launch, and offers buttons
 * that apply, remove and activate Tinker hot-fix patches. Each environment button only updates the
 * label and the pending choice held in mName. Nothing is applied until the confirm button maps
 * that choice onto UrlEnum.environment, starts StartActivity and finishes this screen.
 * ButterKnife.bind must run before initView, because initView dereferences the bound buttons.
 */
package com.ixdenex.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.tablet.ui.launch.start.StartActivity;

public class SetBaseActivity extends AppCompatActivity {
    @BindView(R.id.btn_13)
    Button btn_13;
    @BindView(R.id.btn_test)
    Button mTest;
    @BindView(R.id.btn_pre)
    Button mPre;
    @BindView(R.id.btn_cloud)
    Button mCloud;
    @BindView(R.id.btn_sure)
    Button mSure;
    @BindView(R.id.tv_environment)
    TextView mEnvironment;
    /**
     * Pending environment choice. It defaults to "test", so confirming without tapping any
     * environment button selects environment 1.
     */
    private String mName = "test";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_base);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btn_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnvironment.setText("13环境");
                mName = "13";
            }
        });
        mTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnvironment.setText("Test环境");
                mName = "test";
            }
        });
        mPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnvironment.setText("Pre环境");
                mName = "pretest";
            }
        });
        mCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnvironment.setText("云端环境");
                mName = "cloud";
            }
        });
        //add patch at runtime
        findViewById(R.id.btn_add_patch).setOnClickListener(new View.OnClickListener() {
            // The patch is read from a fixed file name at the root of external storage, so the
            // file must already be there when this button is tapped.
            @Override
            public void onClick(View v) {
                //get the patch path which you want to load
                String patchFileString = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/" + "patch_signed_7zip.apk";

                //hand the patch file to tinker
                TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), patchFileString);
            }
        });

        //remove all patch at runtime
        findViewById(R.id.btn_delete_patch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes installed patches through the Tinker instance obtained from the
                // application context.
                Tinker.with(getApplicationContext()).cleanPatch();
            }
        });

        //kill all other processes, then this one
        findViewById(R.id.btn_kill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other processes are killed first because killing this process ends the handler,
                // so nothing after killProcess would run.
                ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each string matches one set by the buttons above: "13" maps to 0, "test" to 1,
                // "pretest" to 2 and "cloud" to 3. An unmatched value would leave
                // UrlEnum.environment as it was.
                if ("13".equals(mName)){
                    UrlEnum.environment=0;
                }else
                if ("test".equals(mName)){
                    UrlEnum.environment=1;
                } else if ("pretest".equals(mName)){
                    UrlEnum.environment=2;
                } else if ("cloud".equals(mName)){
                    UrlEnum.environment=3;
                }
                // The environment is written to a static field before StartActivity starts, so
                // code reached from there sees the new value. finish removes this screen from the
                // back stack.
                Intent intent = new Intent(SetBaseActivity.this,StartActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on creation, so the toast and
        // PatchListener.checkUpgrade repeat each time the activity resumes.
        ToastUtil.show(this, "I am Tinker");
        PatchListener.checkUpgrade(this);
    }
}
