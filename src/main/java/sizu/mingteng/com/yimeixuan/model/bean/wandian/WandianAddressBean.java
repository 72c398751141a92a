package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class WandianAddressBean {

    private String message;
    private int code;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One address: address is the whole text, province, city and position (the district) its parts;
     * isDefault is 1 for the default address.
     */
    public static class DataBean implements Serializable {
        private int addressId;
        private String name;
        private String phone;
        private String address;
        private String province;
        private String city;
        private String position;
        private String detailedAddress;
        private int isDefault;

        public DataBean() {
        }

        /**
         * An address just added on the phone, handed to the pay screens before the list is read again.
         */
        public DataBean(String address, int addressId, String name, String phone) {
            this.address = address;
            this.addressId = addressId;
            this.name = name;
            this.phone = phone;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getPosition() {
            return position;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
