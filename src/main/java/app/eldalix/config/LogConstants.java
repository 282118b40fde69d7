/*
 * Native libraries that setupLogger loads in order, and the pattern that strips anonymous-class
 * suffixes.
 */
package app.eldalix.config;

import java.util.regex.Pattern;

public class LogConstants {
    public final static String[] libraryNames = {"c++_shared", "marsxlog"};
    /**
     * 匹配类名末尾的匿名内部类后缀，如 $1$2
     */
    public final static Pattern suffixPattern = Pattern.compile("(\\$\\d+)+$");
}
