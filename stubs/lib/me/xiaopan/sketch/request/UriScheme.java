package me.xiaopan.sketch.request;

/** Working replacement of Sketch's UriScheme, written from its callers: where an image URI points. */
public enum UriScheme {
    NET, FILE, CONTENT
}
