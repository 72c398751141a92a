package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * 修改邮费的应答：code 为 200 时修改成功。
 */
public class ChangePostBean {
    /**
     * code is the only field and reads 0 until set.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
