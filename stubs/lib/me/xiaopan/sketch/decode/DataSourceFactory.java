package me.xiaopan.sketch.decode;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.request.UriInfo;
import me.xiaopan.sketch.request.UriScheme;

/** Working replacement of Sketch's DataSourceFactory, written from its callers: where an image's bytes are. */
public class DataSourceFactory {
    /**
     * The bytes of the image at uriInfo: a local file, a content URI, or for a network URI the file
     * it was downloaded to (downloaded, or null to look in Sketch's disk cache). Null when a network
     * image is not downloaded yet.
     */
    public static DataSource makeDataSource(final Context context, final UriInfo uriInfo, File downloaded) throws DecodeException {
        if (uriInfo.getScheme() == UriScheme.CONTENT) {
            return new DataSource() {
                @Override
                public InputStream getInputStream() throws IOException {
                    InputStream in = context.getContentResolver().openInputStream(Uri.parse(uriInfo.getContent()));
                    if (in == null) {
                        throw new IOException("no stream for " + uriInfo.getContent());
                    }
                    return in;
                }
            };
        }
        final File file;
        if (uriInfo.getScheme() == UriScheme.FILE) {
            file = new File(uriInfo.getContent());
            if (!file.isFile()) {
                throw new DecodeException("no file " + file);
            }
        } else {
            file = downloaded != null ? downloaded : Sketch.with(context).getDiskCacheFile(uriInfo.getContent());
            if (!file.isFile()) {
                return null;
            }
        }
        return new DataSource() {
            @Override
            public InputStream getInputStream() throws IOException {
                return new FileInputStream(file);
            }
        };
    }
}
