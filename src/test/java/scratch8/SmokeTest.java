package scratch8;

import android.app.Activity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    static StandIn s;
    @BeforeClass public static void a() throws Exception { s = StandIn.start(); }
    @AfterClass public static void b() throws Exception { s.close(); }
    @Test public void all() throws Exception {
        CachePreferences.setData("userToken", "tok");
        StringBuilder out = new StringBuilder();
        for (String n : System.getProperty("acts", "").split(",")) {
            if (n.isEmpty()) continue;
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("sizu.mingteng.com.yimeixuan.main.mine.activity." + n);
                Robolectric.buildActivity(c).setup();
                StandIn.idle();
                out.append("OK ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                out.append("FAIL ").append(n).append(": ").append(r).append(" @ ");
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("sizu")) { out.append(e); break; }
                out.append('\n');
            }
        }
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/p8/smoke.txt"), out.toString().getBytes());
    }
}
