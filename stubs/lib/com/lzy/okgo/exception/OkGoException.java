// OkGo 2 (com.lzy.okgo): a working replacement, written from its callers. The error handed to onError
// when the server answers with a status other than 2xx (callers compare its toString()).
package com.lzy.okgo.exception;

public class OkGoException extends Exception {
    public OkGoException(String message) {
        super(message);
    }
}
