/*
 * Runs the UI as a child JVM, feeds it a fixed script of commands on standard input, then compares
 * everything it printed after the loading banner with the expected reply to each command. The
 * replies in the expected string follow the same order as the typed commands, one per "> " prompt.
 */
package bratevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Starts BratevelUI in its own JVM from the repository root, types commands at its prompt and
 * reads what it prints. No chart command is typed: the tests run without a display.
 */
public class BratevelUITest {

    @Test
    public void answersTypedCommandsAndQuits() throws Exception {
        // Uses the java executable of the running JVM, so the child runs on the same runtime as
        // the test.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator
                + "java";
        // The child gets this JVM's class path so it can load bratevel and its libraries; its
        // error stream goes straight to the test's console instead of an unread pipe.
        Process ui = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "bratevel.BratevelUI").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing the stream ends the child's input after "quit"; the trailing empty string makes
        // join end with a newline, so "quit" is a complete line.
        try (OutputStream typed = ui.getOutputStream()) {
            typed.write(String.join("\n", "help", "count dog 1900", "count dog 1700",
                    "count dog 19x0", "hyponyms dog", "hyponyms bat", "hyponyms unicorn",
                    "range 1900", "range 1950 1900", "plot", "quit", "").getBytes());
        }
        // readAllBytes blocks until the child closes its output, so the waitFor below only
        // confirms that it exited within the limit.
        String printed = new String(ui.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String help = Files.readString(Paths.get("bratevel/help.txt"));

        assertTrue(ui.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, ui.exitValue());
        assertTrue(printed.startsWith("\n***NGordNet***\n"));
        // Cutting at "Loading Completed." skips whatever is printed while the data loads; the last
        // "> " is the prompt on which "quit" was typed, which prints nothing.
        assertEquals("Loading Completed.\nType 'help' for information.\n\n"
                + "> " + help + "\n"
                + "> 40\n"
                + "> 0\n"
                + "> Invalid input type!\n"
                + "> [dog, domestic_dog, puppy]\n"
                + "> [bat, club]\n"
                + "> No record found!\n"
                + "> Error! range takes two inputs!\n"
                + "> Error! Wrong order of inputs.\n"
                + "> Invalid command! Type 'help' for more information.\n"
                + "> ", printed.substring(printed.indexOf("Loading Completed.")));
    }
}
