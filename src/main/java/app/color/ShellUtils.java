package app.color;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs shell commands, as root (through su) or not.
 */
public class ShellUtils {
    /**
     * True when su runs a command and exits with 0, which needs a rooted device that grants it.
     */
    public static boolean checkRootPermission() {
        return runCommand("echo root", true) == 0;
    }

    /**
     * Runs the command in su (asRoot) or sh and waits for it; the exit code, or -1 when the shell
     * cannot be started or is interrupted.
     */
    public static int runCommand(String command, boolean asRoot) {
        Process process = null;
        try {
            process = new ProcessBuilder(asRoot ? "su" : "sh").redirectErrorStream(true).start();
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                if (command != null) {
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                }
                os.writeBytes("exit\n");
                os.flush();
            }
            // the output is not used; reading it keeps a chatty command from blocking
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in.read(buffer) != -1) {
                    // discard
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
