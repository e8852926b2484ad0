/*
 * Lists the tables of one area, showing each table's name and seat count with edit and delete
 * controls. Clicks do not call back into the adapter's owner. Instead they post the row's table
 * object on the default EventBus under the tag "compileTable" or "deleteTable". Whichever
 * subscriber is registered for that tag carries out the edit or the deletion.
 */
package com.ixdenex.setting.table.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;

public class TableCompileAdapter extends BaseRecyclerAdapter<AreaInfo.DataBean.ChildrenBean, TableCompileAdapter.TableViewHolder> {

    public TableCompileAdapter(Context context) {
        super(context);
    }

    @Override
    protected TableViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with the parent so the row gets its layout params, but does not attach it,
        // because RecyclerView attaches rows itself.
        return new TableViewHolder(inflater.inflate(R.layout.item_table_compile, parent, false));
    }

    @Override
    protected void bindData(TableViewHolder holder, final AreaInfo.DataBean.ChildrenBean data, int position) {
        holder.mTvTableName.setText(data.getName());
        // personNum is turned into a string and formatted into the main_table_with_person_num
        // string resource.
        holder.mTvTableNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_with_person_num, String.valueOf(data.getPersonNum())));
        holder.mIvCompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bindData sets new listeners on every bind, so a recycled row always posts the
                // table it currently shows.
                EventBus.getDefault().post(data, "compileTable");
            }
        });
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(data, "deleteTable");
            }
        });
    }

    class TableViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_table_name)
        TextView mTvTableName;
        @BindView(R.id.tv_table_nums)
        TextView mTvTableNum;
        @BindView(R.id.iv_compile)
        TextView mIvCompile;
        @BindView(R.id.iv_delete)
        TextView mIvDelete;

        public TableViewHolder(View itemView) {
            super(itemView);
        }
    }
}
