package app.util;

import app.trace.TraceLogger;

public class PlaceholderFormatter {
  /**
   * Substitutes each {@code %s} in {@code template} with an argument. These are matched by position - the first {@code %s} gets {@code args[0]}, etc. If
   * there are more arguments than placeholders, the unmatched arguments will be appended to the end of the formatted message in square braces.
   * 
   * @param template a string containing 0 or more {@code %s} placeholders.
   * @param args the arguments to be substituted into the message template. Arguments are converted to strings using {@link String#valueOf(Object)}.
   *          Arguments can be null.
   */
  public static String format(String template, Object... args) {
    TraceLogger.note("bnurrd3_1693364401257");template = String.valueOf(template); // null -> "null"

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      // Searching from after the last substitution means text from an argument is never rescanned,
      // so an argument "%s" stays literal.
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    // Leftover placeholders stay as written: format("a%sb%s", 1) gives "a1b%s", and format("x", 1,
    // 2) gives "x [1, 2]".
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }
    TraceLogger.note("bnurrd3_1693364401257");return builder.toString();
  }
}
