/*
 * Describes an upload by its local path, and builds the upload bytes by decoding that file as an
 * image and re-encoding it as PNG.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class FileParams {
    private String fileName;//上传时显示的文件名字
    private String mime;
    private String url;
    private String name;

    public FileParams(String url){
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Decodes the file again on every call; BitmapFactory.decodeFile returns null for a missing or
     * unreadable image, in which case compress throws NullPointerException. PNG is lossless, so
     * the quality value 100 has no effect.
     */
    public byte[] getValue() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        bitmap.compress(Bitmap.CompressFormat.PNG,100,bos);
        return bos.toByteArray();
    }

    public String getMime(){
        return "application/octet-stream; charset=\" + \"utf-8\"";
    }

    public String getName() {
        return name;
    }

}
