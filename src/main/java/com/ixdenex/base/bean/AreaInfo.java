/*
 * Models a list of dining areas, each holding its child tables, plus a success flag. Both nested
 * levels implement Serializable and Android Parcelable, so an area and its tables can travel in a
 * Bundle or Intent. DataBean writes its children first with writeTypedList and reads them back
 * through ChildrenBean.CREATOR, so the two classes' parcel layouts must stay in step. The outer
 * AreaInfo is only Serializable.
 */
package com.ixdenex.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class AreaInfo implements Serializable {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Parcel data is read by position, so the order of writes in writeToParcel must match the
     * order of reads in the Parcel constructor exactly.
     */
    public static class DataBean implements Serializable, Parcelable {
        private List<AreaInfo.DataBean.ChildrenBean> children;
        private int id;
        private String name;
        private int shopId;
        private String uid;

        public List<AreaInfo.DataBean.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<AreaInfo.DataBean.ChildrenBean> children) {
            this.children = children;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public DataBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: children, id, name, shopId, uid. A new
         * field must go at the same position in both methods, otherwise every later value is read
         * from the wrong offset.
         */
        protected DataBean(Parcel in) {
            // createTypedArrayList returns null when a null list was written, so children comes
            // back as null rather than as an empty list.
            children = in.createTypedArrayList(ChildrenBean.CREATOR);
            id = in.readInt();
            name = in.readString();
            shopId = in.readInt();
            uid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the count and then each ChildrenBean through its own
            // writeToParcel; a null list is written as a marker that reads back as null.
            dest.writeTypedList(children);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(shopId);
            dest.writeString(uid);
        }

        @Override
        public int describeContents() {
            // 0 means no special contents such as file descriptors are in the parcel.
            return 0;
        }

        /**
         * Parcelable requires this static CREATOR field; the framework looks it up by name to
         * rebuild DataBean instances and arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One table inside an area; personNum is a primitive int, so it reads 0 when never set.
         */
        public static class ChildrenBean implements Serializable, Parcelable {
            private int id;
            private String name;
            private int personNum;
            private String uid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPersonNum() {
                return personNum;
            }

            public void setPersonNum(int personNum) {
                this.personNum = personNum;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public ChildrenBean() {
            }

            /**
             * Reads id, name, personNum and uid, the same order writeToParcel below uses.
             */
            protected ChildrenBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                personNum = in.readInt();
                uid = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeInt(personNum);
                dest.writeString(uid);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Also used by DataBean's Parcel constructor to unpack the children list, so a change
             * to ChildrenBean's layout affects area parcels as well.
             */
            public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
                @Override
                public ChildrenBean createFromParcel(Parcel in) {
                    return new ChildrenBean(in);
                }

                @Override
                public ChildrenBean[] newArray(int size) {
                    return new ChildrenBean[size];
                }
            };
        }
    }
}
