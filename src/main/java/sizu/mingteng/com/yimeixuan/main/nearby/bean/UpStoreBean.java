/*
 * Holds the text fields of a store record. The nine-argument constructor sets them all at once,
 * and the getters and setters then read or replace them one at a time. Every field is a String
 * with no checks, so empty or null values pass straight through.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.bean;

public class UpStoreBean {
    private String detailedAddress;
    private String name;
    private String telephone;
    private String telephone2;

    /**
     * Stored as a single string rather than a list, so any splitting into several keys is left to
     * the code that reads it.
     */
    private String bannerKeys;
    private String shopIntroduce;
    private String commodityIntroduce;
    /**
     * Kept as text like the other fields; the class never parses minimum or compares it with
     * highest, so callers handle any numbers themselves.
     */
    private String minimum;
    private String highest;



    /**
     * The arguments are all String and matched by position, so swapping two of them, such as
     * telephone and telephone2, still compiles and stores each value in the wrong field.
     */
    public UpStoreBean(String detailedAddress,String name,String telephone,String telephone2,
                       String bannerKeys,String shopIntroduce,String commodityIntroduce,String minimum,
                       String highest){
        this.detailedAddress=detailedAddress;
        this.name=name;
        this.telephone=telephone;
        this.telephone2=telephone2;
        this.bannerKeys=bannerKeys;
        this.shopIntroduce=shopIntroduce;
        this.commodityIntroduce=commodityIntroduce;
        this.minimum=minimum;
        this.highest=highest;

    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public String getBannerKeys() {
        return bannerKeys;
    }

    public void setBannerKeys(String bannerKeys) {
        this.bannerKeys = bannerKeys;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getCommodityIntroduce() {
        return commodityIntroduce;
    }

    public void setCommodityIntroduce(String commodityIntroduce) {
        this.commodityIntroduce = commodityIntroduce;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getHighest() {
        return highest;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }
}
