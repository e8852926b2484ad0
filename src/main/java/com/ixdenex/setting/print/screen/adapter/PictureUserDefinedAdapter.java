/*
 * Feeds an adapter view from a list of string entries, not from the bean list passed to the base
 * adapter: getCount and onInitView read only listDataSave. In mode 0 every entry is parsed to an
 * integer and loaded by Picasso as a resource image. In mode 1 the entries are file paths shown
 * with a delete button, except the last one, which is a resource entry whose button is hidden.
 * Tapping delete moves an entry into a pending-deletion list that callers fetch with
 * getDeleteFileLists, and setData replaces the entries and appends the fixed resource entry at the
 * end.
 */
package com.ixdenex.setting.print.screen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixdenex.base.bean.PictureUserDefined;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示本地图片或者默认2张图片的适配器.picResType=0展示默认,picResType = 1展示本地
 */

public class PictureUserDefinedAdapter extends BaseHolderAdapter<PictureUserDefined> implements View.OnClickListener {


    /**
     * The same list object the caller passed in is cleared, refilled and shrunk here, so the
     * caller sees each change.
     */
    private List<String> listDataSave;

    /**
     * Display mode: 0 loads every entry as a resource, and 1 loads files plus a trailing resource
     * entry. Any other value matches no case, so no image is loaded.
     */
    private int picResType = 0;
    /**
     * 需要删除的文件集合
     */
    private List<String> deleteFileLists = new ArrayList<>();

    public PictureUserDefinedAdapter(Context context, List<PictureUserDefined> data, List<String> listDataSave, int pictureResType) {
        super(context, data);
        this.listDataSave = listDataSave;
        this.picResType = pictureResType;
        deleteFileLists.clear();
    }

    @Override
    public int getCount() {
        // Counts listDataSave rather than the data handed to super, so a null list shows no rows.
        return listDataSave != null ? listDataSave.size() : 0;
    }

    @Override
    public void onInitView(View view, int position) {
        ImageView iv = get(view, R.id.iv_good);
        ImageView deleteImg = get(view, R.id.iv_delete);
        String url = listDataSave.get(position);
        switch (picResType) {
            case 0:
                //默认
                Picasso.with(context).load(NumberUtil.parseInt(url)).into(iv);
                break;
            case 1:
                //选择的图片
                deleteImg.setVisibility(View.VISIBLE);
                Picasso.with(context).load(new File(url)).into(iv);
                /**最后一项是资源图片，要隐藏删除功能*/
                if (position == listDataSave.size() - 1) {
                    // The last entry is the appended resource string. For example, with three
                    // entries, position 2 is reloaded by its parsed number and its delete button
                    // is hidden, so it cannot be removed.
                    Picasso.with(context).load(NumberUtil.parseInt(url)).into(iv);
                    deleteImg.setVisibility(View.INVISIBLE);
                }
                break;
        }

        // The tag carries the row position, which onClick reads back to pick the entry to remove.
        deleteImg.setTag(position);
        deleteImg.setOnClickListener(this);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_goods_picture;
    }

    public void setData(List<String> imgPathLists, int resId) {
        if (listDataSave != null) {
            listDataSave.clear();
            if (listDataSave.size() > 0){
                listDataSave.remove("2131558591");
            }
            listDataSave.addAll(imgPathLists);
            // The fixed entry goes last, and onInitView depends on that to hide that row's delete
            // button.
            listDataSave.add("2131558591");
            // resId is stored as the display mode, not as an image.
            this.picResType = resId;
            notifyDataSetChanged();
        }
    }

    public List<String> getData() {
        return listDataSave;
    }

    public int getPicResType() {
        return picResType;
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // remove(int) below drops the entry by this position, not by value.
        int index = (Integer) view.getTag();
        String imgPath = listDataSave.get(index);
        switch (vId) {
            case R.id.iv_delete:
                // The path is recorded before removal so the caller can delete the file later.
                deleteFileLists.add(imgPath);
                listDataSave.remove(index);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * 拿到需要删除的文件列表
     *
     * @return 需要删除的文件列表，没有时为null
     */
    public List getDeleteFileLists() {
        if (deleteFileLists != null && deleteFileLists.size() > 0) {
            return deleteFileLists;
        }
        return null;
    }


}
