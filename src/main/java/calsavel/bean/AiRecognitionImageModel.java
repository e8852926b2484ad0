/*
 * Holds one image record linked to a goods item, a category and an order, and moves it between
 * Android components as a Parcel or through Java serialization. writeToParcel and the Parcel
 * constructor write and read the same nine fields in the same fixed order, so the two must always
 * be edited together. CREATOR is what Android calls to rebuild instances and arrays from a Parcel.
 * The five-argument constructor fills only the identifying fields and leaves the numeric flags at
 * zero.
 */
package calsavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AiRecognitionImageModel implements Parcelable, Serializable  {
    /*---------------------基本字段-----------------------|*/
    private static final long serialVersionUID = 1848293186227530930L;
    /**
     * 主键
     */
    private java.lang.Long id;
    /**
     * 商品编号
     */
    public long goodsId;
    /**
     * 菜品id
     */
    public String categoryId;
    /**
     *图片地址
     */
    public String imageUrl;
    /**
     *订单编号
     */
    public String orderNum;
    /**
     *是否删除 0:否 1:是
     */
    public int isDelete;
    /**
     *打印记录Id
     */
    public long logId;
    /**
     *图片Id
     */
    public long aICookbookImageId;
    /**
     *状态
     */
    public int status;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a boxed Long written with writeValue, not writeLong, so a null id survives the
        // round trip and readValue restores it as null.
        dest.writeValue(id);
        dest.writeLong(goodsId);
        dest.writeString(categoryId);
        dest.writeString(imageUrl);
        dest.writeString(orderNum);
        dest.writeInt(isDelete);
        dest.writeLong(logId);
        dest.writeLong(aICookbookImageId);
        dest.writeInt(status);
    }






    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AiRecognitionImageModel> CREATOR = new Parcelable.Creator<AiRecognitionImageModel>() {
        @Override
        public AiRecognitionImageModel createFromParcel(Parcel source) {
            return new AiRecognitionImageModel(source);
        }

        @Override
        public AiRecognitionImageModel[] newArray(int size) {
            return new AiRecognitionImageModel[size];
        }
    };

    public AiRecognitionImageModel() {
    }

    protected AiRecognitionImageModel(Parcel in) {
        // Each read must match the write order in writeToParcel; one read out of place shifts
        // every later field onto the wrong type or value.
        this.id = (java.lang.Long) in.readValue(Long.class.getClassLoader());
        this.goodsId = in.readLong();
        this.categoryId = in.readString();
        this.imageUrl = in.readString();
        this.orderNum = in.readString();
        this.isDelete = in.readInt();
        this.logId = in.readLong();
        this.aICookbookImageId = in.readLong();
        this.status = in.readInt();
    }

    /**
     * isDelete, logId, aICookbookImageId and status are not set here, so they stay at 0.
     */
    public AiRecognitionImageModel(Long id, long goodsId, String categoryId, String imageUrl, String orderNum) {
        this.id = id;
        this.goodsId = goodsId;
        this.categoryId = categoryId;
        this.imageUrl = imageUrl;
        this.orderNum = orderNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
