/*
 * Shows one picture full screen, chosen by the intent extras "url" and "type", and closes when the
 * root layout is tapped. Type 2 loads url as a network address. For other types, four fixed
 * strings each map to a bundled large image, and any other value is read as a local file path.
 */
package com.ixdenex.setting.print.screen.details;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

import java.io.File;

/**
 * 展示单张图片
 */

public class ShowDetailsPicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.show_pic_layout)
    RelativeLayout layout;

    @BindView(R.id.iv)
    ImageView iv;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_show_pic;
    }

    @Override
    protected void updateView() {
        // A tap anywhere on the root layout reaches onClick, which finishes the activity.
        layout.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            // A missing type defaults to 0 and so takes the local branch below.
            int type = intent.getIntExtra("type",0);
            /*网络图片*/
            if (type  == 2){
                // The early return keeps a web address away from the fixed-string and file checks.
                Picasso.with(this).load(url).into(iv);
                return;
            }
            /*本地图片*/
            if (url.equals("2131558441")){
                //默认
                Picasso.with(this).load(R.mipmap.default1_big).into(iv);
                return;
            }else if (url.equals("2131558443")){
                //默认
                Picasso.with(this).load(R.mipmap.default2_big).into(iv);
                return;
            }else if (url.equals("2131558445")){
                //默认
                Picasso.with(this).load(R.mipmap.default4_big).into(iv);
                return;
            }else if (url.equals("2131558447")){
                //默认
                Picasso.with(this).load(R.mipmap.default5_big).into(iv);
                // Each matched fixed string returns early, so only unmatched values fall through
                // to be treated as a file path.
                return;
            }else{
                //其他（自定义）
                Picasso.with(this).load(new File(url)).into(iv);
            }

        }


    }

    @Override
    public void onClick(View view) {
        if (R.id.show_pic_layout == view.getId()) {
            finish();
        }
    }
}
