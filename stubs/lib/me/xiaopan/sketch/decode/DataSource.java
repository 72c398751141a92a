package me.xiaopan.sketch.decode;

import java.io.IOException;
import java.io.InputStream;

/** Working replacement of Sketch's DataSource, written from its callers: the bytes of an image. */
public interface DataSource {
    /** A new stream over the image's bytes; the caller closes it. */
    InputStream getInputStream() throws IOException;
}
