/*
 * Stores a logged-in user's values in a mutable object: every field has a setter. Unlike the
 * response beans in this package, the app itself builds and changes it. A setter call replaces the
 * value in place for every holder of the same instance.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

/**
 * CachePreferences 中缓存的登录用户
 */
public class UserInfo {

    /**
     * Text held as given; null until setToken is called.
     */
    private String token;
    private String img;
    private String name;
    private String code;
    /**
     * type and userid are primitives and read 0 until set, which can't be told apart from a set
     * value of 0.
     */
    private int type;
    private int userid;
    private String phone;
    private String accid;
    private String acctoken;
    /**
     * lat and lng are kept as text; a caller needing numbers must parse them, e.g. "30.5" to 30.5.
     */
    private String lat;
    private String lng;
    private String date;
    private String address;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAcctoken() {
        return acctoken;
    }

    public void setAcctoken(String acctoken) {
        this.acctoken = acctoken;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
