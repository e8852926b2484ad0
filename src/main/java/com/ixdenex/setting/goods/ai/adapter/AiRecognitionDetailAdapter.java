/*
 * Shows recognition images in two sections, local and remote (URL starting with http), each headed
 * by a title row, and lets the user pick images to delete. Rows are told apart by the model's
 * status: 100 and 101 mark title rows, and any other value is a photo. Two selection modes share
 * the adapter. Multi mode keeps per-position flags in selectIndexs, while single mode tracks one
 * long-pressed index that reveals a delete button. Every change is pushed to the OnSelectListener
 * supplied by the owner, and click handlers find their model through the position stored in each
 * view's tag at bind time.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.ixdenex.tablet.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.AiRecognitionImageModel;

import java.io.File;
import java.util.ArrayList;

public class AiRecognitionDetailAdapter extends RecyclerView.Adapter<AiRecognitionDetailAdapter.AiRecognitionDetailItemHolder> {
    /**
     * Status value, and also view type, marking the local section's title row; photo rows report
     * view type 0.
     */
    public static int loclaTitleType = 100;
    /**
     * Status value and view type of the remote section's title row, which also shows the failure
     * count.
     */
    public static int remoteTitleType = 101;
    /**
     * True while multi-select mode is on. It changes only through setMulti, which also resets
     * every selection.
     */
    boolean isMulti = false;
    /**
     * Backing rows, stored by reference. Titles and photos are interleaved here, and adapter
     * positions index straight into it.
     */
    ArrayList<AiRecognitionImageModel> list;
    /**
     * Multi-select flags keyed by adapter position; a missing key and a key mapped to false both
     * count as unselected.
     */
    SparseBooleanArray selectIndexs;
    OnSelectListener onSelectListener;
    /**
     * Position of the long-pressed photo in single mode, or -1 when none is chosen.
     */
    int singleSelectIndex = -1;
    /**
     * Count shown in the remote title's tip; the tip is hidden when this is zero or less. It only
     * shows after that row is bound again.
     */
    int failCount;
    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }
    public AiRecognitionDetailAdapter(ArrayList<AiRecognitionImageModel> list, OnSelectListener onSelectListener){
        this.list = list;
        this.onSelectListener = onSelectListener;
        selectIndexs = new SparseBooleanArray();
    }

    public boolean isMulti() {
        return isMulti;
    }

    /**
     * Clears the single choice, and skips the full redraw when nothing was chosen.
     */
    public void clearSingleSelectIndex() {
        if (singleSelectIndex != -1){
            singleSelectIndex = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Switching mode in either direction drops all multi flags and the single choice, reports a
     * count of 0 and redraws every row.
     */
    public void setMulti(boolean multi) {
        isMulti = multi;
        selectIndexs.clear();
        onSelectListener.onSelectCount(0);
        singleSelectIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Counts entries set to true. Deselected positions stay in the array as false and are not
     * counted.
     */
    public int getMultiSelectCount(){
        int selectBefore = 0;
        int size = selectIndexs.size();
        for (int i = 0; i < size;i++) {
            if (selectIndexs.get(selectIndexs.keyAt(i))) {
                selectBefore++;
            }
        }
        return selectBefore;
    }

    /**
     * 多选的时候,获取选择了的按状态分租的list
     * @return
     * 本地, 未上传的 list[0]
     * 已上传的 list[1]
     */
    public ArrayList<ArrayList<AiRecognitionImageModel>> getMultiSelectModel(){
        // Both groups are always present, index 0 local and index 1 remote, even when empty.
        // Sparse array keys are visited in ascending order, so each group keeps list order. A URL
        // beginning with http counts as remote; any other value is treated as a local file path.
        ArrayList<ArrayList<AiRecognitionImageModel>> listAll = new ArrayList<>();
        ArrayList<AiRecognitionImageModel> listLoacl = new ArrayList<>();
        ArrayList<AiRecognitionImageModel> listRemote = new ArrayList<>();
        listAll.add(listLoacl);
        listAll.add(listRemote);
        int size = selectIndexs.size();
        for (int i = 0; i < size;i++) {
            int position = selectIndexs.keyAt(i);
            if (selectIndexs.get(position)) {
                AiRecognitionImageModel aiRecognitionImageModel = list.get(position);
                if (aiRecognitionImageModel.imageUrl.startsWith("http")){
                    listRemote.add(aiRecognitionImageModel);
                }else {
                    listLoacl.add(aiRecognitionImageModel);
                }
            }
        }
        return listAll;
    }

    /**
     * 全选或取消全选可删除的图片
     * @param isSelect
     */
    public void selectOrCancelAll(boolean isSelect){
        // Only deletable photos are touched; title rows and other statuses keep their flags.
        // Deselecting writes false rather than removing keys. The count reported on select is the
        // number of deletable photos: statuses 100, 0, 5, 101, 2, 0 give 3.
        int selectAllCount = 0;
        int size = list.size();
        for (int i = 0; i < size;i++){
            AiRecognitionImageModel aiRecognitionImageModel = list.get(i);
            if (canDelete(aiRecognitionImageModel)){
                selectIndexs.put(i,isSelect);
                selectAllCount++;
            }
        }
        if (isSelect){
            onSelectListener.onSelectCount(selectAllCount);
        }else {
            onSelectListener.onSelectCount(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public AiRecognitionDetailItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title rows get the title layout and no listeners, since they cannot be selected or
        // opened; their photo-row fields may be null.
        if (viewType ==  loclaTitleType || viewType ==  remoteTitleType) {
            View itemTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_title, parent, false);
            AiRecognitionDetailItemHolder holderp = new AiRecognitionDetailItemHolder(itemTitle);
            return holderp;
        }
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_photo, parent, false);
        AiRecognitionDetailItemHolder holder = new AiRecognitionDetailItemHolder(parentView);

        // A long press picks one photo for deletion, but only if canDelete allows it. Returning
        // true consumes the event, so the ordinary click listener does not also fire.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position comes from the tag written in onBindViewHolder, so it is only as
                // current as the last bind.
                int position = (int) v.getTag(R.id.position_tag);
                AiRecognitionImageModel aiRecognitionImageModel = list.get(position);
                if (!canDelete(aiRecognitionImageModel)) {
                    return true;
                }
                singleSelectIndex = position;
                notifyDataSetChanged();
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.position_tag);
                // Multi mode toggles the flag of a deletable photo, reports the new count, then
                // chooses between select-all and cancel-select.
                if (isMulti){
                    AiRecognitionImageModel aiRecognitionImageModel = list.get(position);
                    if (!canDelete(aiRecognitionImageModel)){
                        return;
                    }
                    boolean isSelected = !selectIndexs.get(position);
                    selectIndexs.put(position,isSelected);
                    onSelectListener.onSelectCount(getMultiSelectCount());
                    notifyDataSetChanged();
                    // After selecting, onSelectAll fires only if every deletable photo is now
                    // selected; the first unselected one ends the handler early. Any deselection
                    // fires onCancelSelect.
                    if (isSelected) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            AiRecognitionImageModel aiRecognitionImageModel2 = list.get(i);
                            if (!canDelete(aiRecognitionImageModel2)){
                                continue;
                            }
                            if (!selectIndexs.get(i)) {
                                return;
                            }
                        }
                        onSelectListener.onSelectAll();
                    }else {
                        onSelectListener.onCancelSelect();
                    }
                }else {
                    // In single mode a tap opens the large viewer when nothing is chosen, and
                    // otherwise only clears the current choice.
                    if (singleSelectIndex == -1) {
                        // When the list starts with the local title, both title rows are stripped
                        // and the tapped position is shifted to match. Example: rows [localTitle,
                        // L1, L2, remoteTitle, R1], tap R1 at 4. The first shift gives 3. At
                        // remoteTitle, listTemp holds 2 items and 3 > 1, so it becomes 2, which is
                        // R1's index in [L1, L2, R1]. Tapping L2 at 2 gives 1, 1 > 1 fails, and it
                        // stays 1.
                        if(list.get(0).status ==  loclaTitleType){
                            ArrayList<AiRecognitionImageModel> listTemp = new ArrayList<>();
                            position -= 1; //因为去掉了loclaTitle,大图显示时选中的位置需要校正
                            for (AiRecognitionImageModel aiRecognitionImageModel:list) {
                                if (aiRecognitionImageModel.status ==  loclaTitleType){
                                    continue;
                                }
                                if (aiRecognitionImageModel.status ==  remoteTitleType){
                                    if (position > listTemp.size() - 1){
                                        position -= 1; //同上,因为去掉了remoteTitle,大图显示时选中的位置需要校正
                                    }
                                    continue;
                                }
                                listTemp.add(aiRecognitionImageModel);
                            }
                            onSelectListener.bigPicture(listTemp,position);
                        }else {
                            // Without a leading local title, the full list, any title rows
                            // included, goes to the viewer with the unshifted position.
                            onSelectListener.bigPicture(list,position);
                        }

                    }else {
                        singleSelectIndex = -1;
                        notifyDataSetChanged();
                    }

                }
            }
        });

        // The delete button, shown only on the single-chosen photo, hands that row's model to the
        // listener; this adapter does not remove it from the list.
        holder.radioSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.position_tag);
                onSelectListener.onDelete(list.get(position));
            }
        });

        return holder;
    }

    /**
     * 只有状态为 5 或 0 的图片可以删除
     */
    private boolean canDelete(AiRecognitionImageModel aiRecognitionImageModel) {
        // Status 5 is also the value that shows the failed label in onBindViewHolder.
        return aiRecognitionImageModel.status ==  5 || aiRecognitionImageModel.status ==  0;
    }

    @Override
    public void onBindViewHolder(AiRecognitionDetailItemHolder holder, int position) {
        // Title rows only get text and tip visibility; every other row is a photo.
        if (getItemViewType(position) ==  loclaTitleType) {
            holder.aiTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.not_upload));
            holder.aiTitleTip.setVisibility(View.INVISIBLE);
            holder.aiTitleTipIcon.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) ==  remoteTitleType) {
            holder.aiTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.has_upload));
            // For example, a failCount of 2 fills the tip string's format argument with 2 and
            // shows both the icon and the tip.
            if (failCount > 0) {
                holder.aiTitleTipIcon.setVisibility(View.VISIBLE);
                holder.aiTitleTip.setVisibility(View.VISIBLE);
                holder.aiTitleTip.setText(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_title_tip), failCount));
            }else {
                holder.aiTitleTipIcon.setVisibility(View.INVISIBLE);
                holder.aiTitleTip.setVisibility(View.INVISIBLE);
            }
        } else {
            // The tags carry the position to the click, long-click and delete handlers. They must
            // be rewritten on every bind because holders are reused.
            holder.itemView.setTag(R.id.position_tag, position);
            holder.radioSelected.setTag(R.id.position_tag, position);
            // Multi mode hides the delete button and shows the check mark and highlight from
            // selectIndexs. Single mode hides the check mark and shows the delete button and
            // highlight only at singleSelectIndex.
            if (isMulti){
                holder.radioSelected.setVisibility(View.INVISIBLE);
                if(selectIndexs.get(position)){
                    holder.multiSelected.setVisibility(View.VISIBLE);
                    holder.selectedBg.setVisibility(View.VISIBLE);
                }else {
                    holder.multiSelected.setVisibility(View.INVISIBLE);
                    holder.selectedBg.setVisibility(View.INVISIBLE);
                }
            }else {
                holder.multiSelected.setVisibility(View.INVISIBLE);
                if(singleSelectIndex ==  position){
                    holder.radioSelected.setVisibility(View.VISIBLE);
                    holder.selectedBg.setVisibility(View.VISIBLE);
                }else {
                    holder.radioSelected.setVisibility(View.INVISIBLE);
                    holder.selectedBg.setVisibility(View.INVISIBLE);
                }

            }
            AiRecognitionImageModel aiRecognitionImageModel = list.get(position);
            if(aiRecognitionImageModel.status ==  5){
                holder.stateFailed.setVisibility(View.VISIBLE);
            }else {
                // GONE rather than INVISIBLE, so the label takes no space on rows that are not
                // failed.
                holder.stateFailed.setVisibility(View.GONE);
            }
            Context context = holder.itemView.getContext();

            // Remote URLs load over the network, and anything else loads as a file path. Both
            // requests crop to a square of the x330 dimension in RGB_565, two bytes per pixel, and
            // show the error placeholder on failure.
            if (aiRecognitionImageModel.imageUrl.startsWith("http")) {
                Picasso.with(context)
                        .load(aiRecognitionImageModel.imageUrl)
                        .error(R.mipmap.ic_error_place_holder)
                        .config(Bitmap.Config.RGB_565)
                        .centerCrop()
                        .resize(context.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x330), context.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x330))
                        .into(holder.photos);
            }else {
                Picasso.with(context)
                        .load(new File(aiRecognitionImageModel.imageUrl))
                        .error(R.mipmap.ic_error_place_holder)
                        .config(Bitmap.Config.RGB_565)
                        .centerCrop()
                        .resize(context.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x330), context.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x330))
                        .into(holder.photos);
            }


        }
    }

    /**
     * Scales a bitmap to the x330 width while keeping its aspect ratio: a 200x100 source with a
     * 330-pixel target becomes 330x165. A zero computed size returns the source untouched. When a
     * new bitmap is made, the source is recycled and must not be used afterwards.
     */
    Transformation transformation = new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {
            int targetWidth = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x330);

            //按照设置的宽度比例来缩放
            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            int targetHeight = (int) (targetWidth * aspectRatio);
            if (targetHeight != 0 && targetWidth != 0) {
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            } else {
                return source;
            }
        }

        @Override
        public String key() {
            // The key is the same fixed text for every input and target width.
            return "transformation " + "desiredWidth";
        }
    };

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the two title markers give their own type; every other status, including 0 and 5,
        // maps to photo type 0.
        AiRecognitionImageModel aiRecognitionImageModel = list.get(position);
        if (aiRecognitionImageModel.status == loclaTitleType){
            return loclaTitleType;
        }
        if (aiRecognitionImageModel.status == remoteTitleType){
            return remoteTitleType;
        }
        return 0;
    }

    /**
     * One holder type serves both layouts, so every binding is nullable: each layout has only some
     * of these views.
     */
    public static class AiRecognitionDetailItemHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.photos)
        ImageView photos;
        @Nullable
        @BindView(R.id.selected_bg)
        TextView selectedBg;
        @Nullable
        @BindView(R.id.multi_selected)
        TextView multiSelected;
        @Nullable
        @BindView(R.id.radio_selected)
        TextView radioSelected;
        @Nullable
        @BindView(R.id.ai_title)
        TextView aiTitle;
        @Nullable
        @BindView(R.id.state_failed)
        TextView stateFailed;
        @Nullable
        @BindView(R.id.ai_title_tip_icon)
        TextView aiTitleTipIcon;
        @Nullable
        @BindView(R.id.ai_title_tip)
        TextView aiTitleTip;

        public AiRecognitionDetailItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callbacks to the owner: the selection count after each change, select-all and cancel-select
     * transitions, opening the viewer at a position, and deleting one image.
     */
    public interface OnSelectListener{
        void onSelectCount(int count);
        void onSelectAll();
        void onCancelSelect();
        void bigPicture(ArrayList<AiRecognitionImageModel> list, int position);
        void onDelete(AiRecognitionImageModel aiRecognitionImageModel);
    }
}
