/*
 * A settings fragment with two entries for takeout platforms. A click on the first builds a
 * store-mapping URL from the current shop's id and name and opens MeiTuanSettingActivity with it
 * as the "url" extra. A click on the second opens EleSettingActivity with no extras. The
 * permission check runs as soon as the fragment attaches, before its views are created.
 */
package com.ixdenex.setting.takeout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.takeout.activity.EleSettingActivity;
import com.ixdenex.setting.takeout.activity.MeiTuanSettingActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class TakeOutSettingFragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_takeout_setting;
    }

    @Override
    protected void updateView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_meituan, R.id.ll_ele})
    public void onViewClicked(View view) {
        // Ids other than the two bound ones fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_meituan:
                gotoMeiTuanPage();
                break;
            case R.id.ll_ele:
                gotoElmPage();
                break;
        }
    }

    private void gotoMeiTuanPage() {
        // The shop id is joined into the query as is; the name is percent-encoded so characters
        // like & or spaces in it keep the query string intact.
        String url = "https://open-erp.meituan.com/storemap?developerId=YOUR_DEVELOPER_ID&businessId=2&ePoiId=" + BaseApp.getInstance().getShopperDetail().getShopper_id() + "&signKey=YOUR_SIGN_KEY" +
                "&eName=" + Uri.encode(BaseApp.getInstance().getShopperDetail().getShopperName()) + "&callbackUrl=http%3a%2f%2fwaimai.example%2fwmservice%2fmeituanWaimai%2fstoreCallBack.htm";
        // The callbackUrl value is already percent-encoded in the literal, so it is appended
        // without Uri.encode; the activity receives the finished string under the key "url".
        Intent intent = new Intent(getActivity(),MeiTuanSettingActivity.class);
        intent.putExtra("url",url);
        this.startActivity(intent);
    }

    private void gotoElmPage() {
        Intent intent = new Intent(getActivity(), EleSettingActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }
}
