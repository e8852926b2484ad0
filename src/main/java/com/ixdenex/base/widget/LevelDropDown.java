/*
 * Shows a list of card levels in a popup below an anchor view and reports the tapped row's
 * position to a callback. The constructor inflates the layout, attaches a RecyclerView with an
 * empty adapter and wraps it in a focusable popup. showBelow and notifyDataChanged hand the
 * adapter a list. Every row's click goes to this class's onClick, which forwards the row position
 * and dismisses the popup. On first display a layout listener caps the list height once it has
 * been measured, and destroy drops the popup, context and callback so later clicks do nothing.
 */
package com.ixdenex.base.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.interfaces.NotifyT;

import calsavel.bean.PhysicalCardLevel;

import java.util.List;

public class LevelDropDown implements View.OnClickListener{
    private Context mContext;
    private PopupWindow window;
    private NotifyT<Integer> listener;
    private RecyclerView view;
    private final FrameLayout inflate;
    /**
     * Cleared only inside the layout listener once a positive height is seen, so until then each
     * showBelow call adds a listener.
     */
    private boolean firstShow = true;

    public LevelDropDown(Context context, NotifyT<Integer> listener){
        this.mContext=context;
        this.listener = listener;
        inflate = (FrameLayout) View.inflate(context, R.layout.common_drop_down_dialog, null);
        view = inflate.findViewById(R.id.recycle_view);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data, so getItemCount reports 0 until a list is supplied.
        view.setAdapter(new DropDownAdapter(null));
        window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
    }

    /**
     * Returns the window so the caller can attach its own listeners; the popup is sized to the
     * anchor's width, which is 0 if the anchor has not been laid out yet.
     */
    public PopupWindow showBelow(View v, List<PhysicalCardLevel> levels) {
        ((DropDownAdapter)view.getAdapter()).changeData(levels);
        window.setWidth(v.getWidth());
        if(firstShow){
            // 首次显示时按内容高度限制列表最大高度
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Passes that report zero height, before the rows are laid out, are ignored
                    // and the listener stays registered.
                    int height =bottom-top;
                    if(height>0){
                        firstShow=false;
                        // If this dimension resolves to 500 px and the list lays out at 800 px,
                        // the height becomes 500 and the list scrolls; at 300 px it stays 300.
                        int max= (int) mContext.getResources().getDimension(R.dimen.x548);
                        ViewGroup.LayoutParams layoutParams = LevelDropDown.this.view.getLayoutParams();
                        if(max<height){
                            layoutParams.height=max;
                        }else {
                            layoutParams.height=height;
                        }
                        // The height is pinned from now on, so later data with more or fewer rows
                        // keeps this height instead of wrapping its content.
                        LevelDropDown.this.view.setLayoutParams(layoutParams);
                        // The listener removes itself so the cap is computed once.
                        LevelDropDown.this.view.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
        window.showAsDropDown(v);
        return window;
    }


    /**
     * changeData compares references, so mutating the same list in place and passing it again does
     * not refresh the rows.
     */
    public void notifyDataChanged(List<PhysicalCardLevel> newData){
        RecyclerView.Adapter adapter = view.getAdapter();
        if(adapter != null ){
            ((DropDownAdapter)adapter).changeData(newData);
        }
    }

    /**
     * After this, onClick skips both the callback and the dismiss, because listener and window are
     * null.
     */
    public void destroy(){
        if(window != null){
            window.dismiss();
            window.setOnDismissListener(null);
            window = null;
        }
        mContext  = null;
        listener = null;
    }


    @Override
    public void onClick(View v) {
        // Every row is the TextView built in onCreateViewHolder, and its tag is the Integer
        // position set in onBindViewHolder, which is unboxed here.
        TextView click = (TextView) v;
        int level = (int)click.getTag();
        // The popup is dismissed only when a callback is present.
        if(listener != null){
            listener.notify(level);
            if(window != null){
                window.dismiss();
            }
        }
    }

    public static class DropDownItemHolder extends RecyclerView.ViewHolder{
        public DropDownItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class because it reads mContext and registers the outer instance as the row click
     * handler. Its resource fields are resolved when the adapter is built in the outer
     * constructor, while mContext is set.
     */
    public class DropDownAdapter extends RecyclerView.Adapter<DropDownItemHolder>{
        List<PhysicalCardLevel> data;
        final int textColor = mContext.getResources().getColor(R.color.color_332410);
        /**
         * setTextSize(float) takes sp, so the pixel dimension is divided by scaledDensity: 39 px
         * at 1.5 gives 26 sp.
         */
        final float textSize = mContext.getResources().getDimension(R.dimen.y26) / mContext.getResources().getDisplayMetrics().scaledDensity;
        final int paddingLeft = (int) mContext.getResources().getDimension(R.dimen.x20);
        final int itemHeight = (int) mContext.getResources().getDimension(R.dimen.x88);

        public DropDownAdapter(List<PhysicalCardLevel> data) {
            this.data = data;
        }

        @Override
        public DropDownItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(textColor);
            textView.setTextSize(textSize);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(paddingLeft,0,0,0);
            textView.setBackgroundResource(R.drawable.bg_drop_down_selected);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setOnClickListener(LevelDropDown.this);
            return new DropDownItemHolder(textView);
        }

        public void changeData(List<PhysicalCardLevel> newData){
            if(newData == data){
                return;
            }
            data=newData;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(DropDownItemHolder holder, int position) {
            String level = data.get(position).getCard_level_name();
            ((TextView) holder.itemView).setText(level);
            // The tag is the row index in the current list, not a level id, so the callback
            // receives an index into the last list passed in.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return data==null ? 0 : data.size();
        }
    }
}
