/*
 * Calls OkGoExceptionCheck.checkExceptionShowToast with one exception of each kind, and with null,
 * and reads back the latest toast Robolectric recorded. Each assertion pins the message picked for
 * that case.
 */
package sizu.mingteng.com.yimeixuan.tools;

import static org.junit.Assert.assertEquals;

import com.lzy.okgo.exception.OkGoException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** A failed request tells the user what went wrong: server error, timeout, no network, or other. */
@RunWith(RobolectricTestRunner.class)
public class OkGoExceptionCheckTest {

    /**
     * This returns the latest recorded toast, so a call that showed no toast would return the
     * previous case's text.
     */
    private String toastFor(Exception e) {
        OkGoExceptionCheck.checkExceptionShowToast(RuntimeEnvironment.getApplication(), e);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void messageFollowsTheKindOfFailure() {
        // The exception's message ends in an ASCII "!" but the expected toast ends in a full-width
        // "！", so the toast is a fixed text and does not echo the message.
        assertEquals("服务器数据异常！", toastFor(new OkGoException("服务器数据异常!")));
        assertEquals("网络连接超时，请稍后再试", toastFor(new SocketTimeoutException()));
        assertEquals("网络连接失败，请检查网络", toastFor(new UnknownHostException("www.shop.example")));
        assertEquals("网络连接失败，请检查网络", toastFor(new ConnectException()));
        assertEquals("网络异常", toastFor(new IOException("closed")));
        // Null gets the same generic message as an IOException of no more specific kind.
        assertEquals("网络异常", toastFor(null));
    }
}
