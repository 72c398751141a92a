package me.xiaopan.sketch.request;

/** Working replacement of Sketch's UriInfo, written from its callers: an image URI split into its scheme and content. */
public class UriInfo {
    private final UriScheme scheme;
    private final String content;

    private UriInfo(UriScheme scheme, String content) {
        this.scheme = scheme;
        this.content = content;
    }

    /** Null for an empty URI or one of another scheme. */
    public static UriInfo make(String uri) {
        if (uri == null) {
            return null;
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return new UriInfo(UriScheme.NET, uri);
        }
        if (uri.startsWith("file://")) {
            return new UriInfo(UriScheme.FILE, uri.substring("file://".length()));
        }
        if (uri.startsWith("/")) {
            return new UriInfo(UriScheme.FILE, uri);
        }
        if (uri.startsWith("content://")) {
            return new UriInfo(UriScheme.CONTENT, uri);
        }
        return null;
    }

    public UriScheme getScheme() {
        return scheme;
    }

    /** The URL for a network URI, the path for a file, the whole URI for content. */
    public String getContent() {
        return content;
    }
}
