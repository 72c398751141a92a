package me.xiaopan.sketch.decode;

/** Working replacement of Sketch's DecodeException, written from its callers: an image's data can't be read. */
public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
