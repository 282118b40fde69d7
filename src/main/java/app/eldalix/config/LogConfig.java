/*
 * Settings that init reads and setupLogger completes; maxLogFileSize defaults to 50 MiB.
 */
package app.eldalix.config;

public class LogConfig {
    public String tag;
    public String logDir;
    public String recorderDir;
    public String namePrefix;
    public int level;
    public boolean consoleLogOpen;

    public boolean includeCallerInfo = false;

    public long maxLogFileSize = 50 * 1024 * 1024;

    public String pubKey = "";
}
