/*
 * Feeds the license dropdown in JihuoDialog, drawing one item_popu_xuliehao row per ShopLicense
 * with its license number.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.ShopLicense;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class SelectXlhAdapter extends BaseHolderAdapter<ShopLicense> {
    public SelectXlhAdapter(Context context , List<ShopLicense> mList) {
        super(context,mList);
    }

    /**
     * Replaces the backing list reference; the caller must notify the adapter for the rows to
     * redraw.
     */
    public void setList(List<ShopLicense> data){
        this.dataList = data;
    }

    /**
     * 获取选中的item
     * @return 对应位置的序列号，列表为空时返回 null
     */
    public ShopLicense getSelectedPosition(int mSelectedPosition){
        return !DataUtil.isEmpty(dataList) ? (ShopLicense) dataList.get(mSelectedPosition) : null;
    }

    @Override
    public void onInitView(View v, int position) {
        // Each row shows only the license number; the remaining count is shown by the dialog after
        // selection.
        ShopLicense item = getItem(position);
        TextView tvType = (TextView) get(v,R.id.tv_proptype);
        tvType.setText(item.getLicenseNum());
    }

    @Override
    public int getContentView(int i) {
        // Every row uses the same layout, whatever its position.
        return R.layout.item_popu_xuliehao;
    }

}
