// The start command's host (not a stand-in): starts the stand-in backend, runs the app's launcher activity
// in Robolectric (StartScreen, through JUnitCore) and prints what the screen shows, then stops the stand-in.
// Arguments: answers for the stand-in, each "//api/path=file.json" (the file's JSON answers that path).
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Start {
    public static void main(String[] args) throws Exception {
        Result result;
        try (StandIn standIn = StandIn.start()) {
            for (String arg : args) {
                int eq = arg.indexOf('=');
                standIn.answer(arg.substring(0, eq),
                        new String(Files.readAllBytes(Paths.get(arg.substring(eq + 1))), StandardCharsets.UTF_8));
            }
            result = new JUnitCore().run(StartScreen.class);
            System.out.println("-- requests to the stand-in:");
            for (StandIn.Seen seen : standIn.requests()) System.out.println(seen);
        }
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
