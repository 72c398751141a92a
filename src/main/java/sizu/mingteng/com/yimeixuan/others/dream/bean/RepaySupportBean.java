/*
 * Holds a code and a list of DataBean tiers, each a repayId with money and content strings. Only
 * the inner DataBean is Parcelable, so a single tier, not the whole reply, can be written into a
 * Parcel.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 项目的回报档位：选中的一档随 Intent 交给支付界面，所以可以打包（Parcelable）
 */
public class RepaySupportBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private int repayId;
        private String money;
        private String content;

        public int getRepayId() {
            return repayId;
        }

        public String getMoney() {
            return money;
        }

        public String getContent() {
            return content;
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them: an int, then two strings.
         * Reordering either side without the other would mix up the values.
         */
        protected DataBean(Parcel in) {
            repayId = in.readInt();
            money = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(repayId);
            dest.writeString(money);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild a DataBean from a Parcel.
         * newArray only allocates an empty array of the given size.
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
    }
}
