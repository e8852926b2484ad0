/*
 * Lists goods submitted for AI recognition training, one row per AiRecognitionGoodsModle, showing
 * the name, the total photo count, a status label and a matching action button. Each holder's
 * three buttons get their click listeners once, at creation. Binding then tags every button with
 * the row's goods object, so a click reads the goods from the tag and routes it to the matching
 * OnAiRecognitionListener method. The status shown depends first on whether a background image
 * upload for the goods is in progress, and otherwise on the goods' showStatus.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

public class AiRecognitionAdapter extends RecyclerView.Adapter<AiRecognitionAdapter.AiRecognitionItemHolder> {
	public static int                      minPhoneCount=20;
    /**
     * The click handlers call this without a null check, so it must be non-null when a button is
     * tapped.
     */
    OnAiRecognitionListener                listener;
    List<AiRecognitionGoodsModle>          datas;

    public AiRecognitionAdapter(List<AiRecognitionGoodsModle> datas, OnAiRecognitionListener listener) {
        this.listener = listener;
        this.datas = datas;
    }

    @Override
    public AiRecognitionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_recognition, parent, false);
        AiRecognitionItemHolder holder = new AiRecognitionItemHolder(view);

        holder.btnTableDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the goods last bound to this row, so the handler acts on the
                // current row even after the holder is recycled.
                AiRecognitionGoodsModle clickGoods = (AiRecognitionGoodsModle) v.getTag();
                listener.onViewDetail(clickGoods);
            }
        });

        holder.btnPhotoTrainin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AiRecognitionGoodsModle clickGoods = (AiRecognitionGoodsModle) v.getTag();
                listener.onSelectPhotos(clickGoods);
            }
        });

        holder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AiRecognitionGoodsModle clickGoods = (AiRecognitionGoodsModle) v.getTag();
                // This button pays when payStatus is 0 and otherwise starts a photo update, while
                // its label and enabled state come from showStatus in onBindViewHolder.
                if (clickGoods.payStatus == 0) {
                    listener.onPayClick(clickGoods);
                } else {
                    listener.onUpdatePhotos(clickGoods);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(AiRecognitionItemHolder holder, int position) {
        // Alternating backgrounds: even positions use one colour and odd positions the other.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, R.color.color_f0ece1));
        }
        AiRecognitionGoodsModle goods = datas.get(position);
        // All three buttons carry the same goods object so the listeners set in onCreateViewHolder
        // can recover it.
        holder.btnPhotoTrainin.setTag(goods);
        holder.btnPay.setTag(goods);
        holder.btnTableDelete.setTag(goods);

        holder.goodName.setText(goods.goodsName);
        // Adds the locally stored photos to the counted uploaded photos, so 3 local and 17
        // uploaded shows 20. Joining with an empty string sends the sum to setText as text rather
        // than as a resource id.
        holder.pictureNumber.setText("" + (goods.localImageCount + goods.imageCount));

        // A goods with mixed data whose orderNum has an entry in the app-wide background upload
        // map shows the uploading state with the button disabled, whatever its showStatus is.
        if (goods.mixedData && BaseApp.getInstance().backProseUploadImageGoodMap.get(goods.orderNum) != null) {
            holder.status.setText(com.ixdenex.base.R.string.string_picture_uploading);
            holder.status.setTextColor(holder.itemView.getContext().getResources().getColor(com.ixdenex.base.R.color.color_f48512));
            holder.btnPay.setEnabled(false);
            holder.btnPay.setText(com.ixdenex.base.R.string.string_upload_image);
        } else {
            // Each case sets the label, its colour, the button's enabled state and the button text
            // together. A showStatus with no case changes none of these, so the holder keeps what
            // its previous binding set.
            switch (goods.showStatus) {
                case string_picture_change:
                    holder.status.setText(com.ixdenex.base.R.string.string_picture_change);
                    holder.status.setTextColor(holder.itemView.getContext().getResources().getColor(com.ixdenex.base.R.color.color_f48512));
                    holder.btnPay.setEnabled(true);
                    holder.btnPay.setText(com.ixdenex.base.R.string.string_upload_image);

                    break;
                case string_pending_review:
                    holder.status.setText(com.ixdenex.base.R.string.string_pending_review);
                    holder.status.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_332410));
                    // Pending review enables uploading only when local photos exist:
                    // localImageCount 0 disables the button and 2 enables it.
                    holder.btnPay.setEnabled(goods.localImageCount > 0);
                    holder.btnPay.setText(com.ixdenex.base.R.string.string_upload_image);

                    break;
                case string_audit_success:
                    holder.status.setText(com.ixdenex.base.R.string.string_audit_success);
                    holder.status.setTextColor(holder.itemView.getContext().getResources().getColor(com.ixdenex.base.R.color.color_6cb71e));
                    holder.btnPay.setEnabled(false);
                    holder.btnPay.setText(com.ixdenex.base.R.string.string_upload_image);

                    break;
                case string_audit_failure:
                    holder.status.setText(com.ixdenex.base.R.string.string_audit_failure);
                    holder.status.setTextColor(holder.itemView.getContext().getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
                    // Audit failure uses the same rule as pending review: the button is enabled
                    // only when localImageCount is above zero.
                    holder.btnPay.setEnabled(goods.localImageCount > 0);
                    holder.btnPay.setText(com.ixdenex.base.R.string.string_upload_image);

                    break;
                case string_pending_payment:
                    holder.status.setText(com.ixdenex.base.R.string.string_pending_payment);
                    holder.status.setTextColor(holder.itemView.getContext().getResources().getColor(com.ixdenex.base.R.color.color_fa6c25));
                    // The label switches to pay here, but the click handler still chooses pay or
                    // update from payStatus, not from this label.
                    holder.btnPay.setEnabled(true);
                    holder.btnPay.setText(com.ixdenex.base.R.string.pay);

                    break;
                case string_lack_of_picture:
                    holder.status.setText(com.ixdenex.base.R.string.string_lack_of_picture);
                    holder.status.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_332410));
                    // Lack of pictures shows the pay label but keeps the button disabled.
                    holder.btnPay.setEnabled(false);
                    holder.btnPay.setText(com.ixdenex.base.R.string.pay);

                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Each button callback receives the goods of the row whose button was tapped.
     */
    public interface OnAiRecognitionListener {
        void onSelectPhotos(AiRecognitionGoodsModle goodsModle);

        void onUpdatePhotos(AiRecognitionGoodsModle goodsModle);

        void onPayClick(AiRecognitionGoodsModle goodsModle);

        void onViewDetail(AiRecognitionGoodsModle goodsModle);

        void onRefreshCurrentAssortmentData();
    }

    public static class AiRecognitionItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.picture_number)
        TextView pictureNumber;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.btn_table_delete)
        Button   btnTableDelete;
        @BindView(R.id.btn_pay)
        Button   btnPay;
        @BindView(R.id.btn_photo_trainin)
        Button   btnPhotoTrainin;

        public AiRecognitionItemHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the generated binding class,
            // which assigns them directly, so they must not be private.
            ButterKnife.bind(this, view);
        }
    }
}
