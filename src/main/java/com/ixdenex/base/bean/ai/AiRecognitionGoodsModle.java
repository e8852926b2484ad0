/*
 * Goods entry for recognition that carries image counts plus order and payment details, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor work
 * as a pair: the constructor reads back exactly the sequence of values that was written. The two
 * must therefore list the same fields, in the same order, with the same types.
 */
package com.ixdenex.base.bean.ai;

import android.os.Parcel;
import android.os.Parcelable;

public class AiRecognitionGoodsModle implements Parcelable {


    public boolean mixedData;   //是否为混合数据
    public int localImageCount;
    public long goodsId;
    public String goodsName;
    public String inCode;
    public int imageCount;
    public int failImageCount;
    public int waitImageCount;
    public String orderNum;
    public int payStatus;
    public String payUrl;
    public double originalPrice;
    public String categoryId;
    public String barCode;
    public String jane_search;

    //本地用到得
    public LocalShowStatus showStatus;

    /**
     * Android finds this public static field by its name and uses it to rebuild instances from a
     * Parcel.
     */
    public static final Creator<AiRecognitionGoodsModle> CREATOR = new Creator<AiRecognitionGoodsModle>() {
        @Override
        public AiRecognitionGoodsModle createFromParcel(Parcel in) {
            return new AiRecognitionGoodsModle(in);
        }

        @Override
        public AiRecognitionGoodsModle[] newArray(int size) {
            return new AiRecognitionGoodsModle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as one byte, 1 or 0. A field added here needs a matching read at the
     * same position in the constructor, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mixedData ? (byte) 1 : (byte) 0);
        dest.writeInt(this.localImageCount);
        dest.writeLong(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.failImageCount);
        dest.writeInt(this.waitImageCount);
        dest.writeString(this.orderNum);
        dest.writeInt(this.payStatus);
        dest.writeString(this.payUrl);
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.categoryId);
    }

    public AiRecognitionGoodsModle() {
    }

    protected AiRecognitionGoodsModle(Parcel in) {
        // Any nonzero byte reads as true, so a written 1 restores true.
        this.mixedData = in.readByte() != 0;
        this.localImageCount = in.readInt();
        this.goodsId = in.readLong();
        this.goodsName = in.readString();
        this.imageCount = in.readInt();
        this.failImageCount = in.readInt();
        this.waitImageCount = in.readInt();
        this.orderNum = in.readString();
        this.payStatus = in.readInt();
        this.payUrl = in.readString();
        this.originalPrice = in.readDouble();
        this.categoryId = in.readString();
    }

    public enum LocalShowStatus {
        string_audit_failure,
        string_pending_review,
        string_picture_change,
        string_audit_success,
        string_pending_payment,
        string_lack_of_picture      //缺少图片
    }


}
