// Stand-in for Minecraft's TranslatableTextContent (class_2588), so the mod runs without the game.
package net.minecraft;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_2588 implements class_7417 {
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
	private final String key;
	private final String fallback;
	private final Object[] args;

	public class_2588(String key, String fallback, Object[] args) {
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}

	public String method_11022() {
		return key;
	}

	public Object[] method_11023() {
		return args;
	}

	@Override
	public String asString() {
		String format = fallback == null ? class_2477.method_10517().method_48307(key) : class_2477.method_10517().method_4679(key, fallback);
		Matcher matcher = ARG.matcher(format);
		StringBuilder out = new StringBuilder();
		int next = 0;
		while (matcher.find()) {
			String replacement;
			if (matcher.group(2).equals("%")) {
				replacement = "%";
			} else {
				int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
				// An index past the end becomes an empty string here, while Minecraft fails the
				// formatting and shows the translated string unformatted.
				Object arg = index < args.length ? args[index] : "";
				replacement = arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
			}
			matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
		}
		matcher.appendTail(out);
		return out.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2588 t && t.key.equals(key) && Arrays.equals(t.args, args);
	}

	@Override
	public int hashCode() {
		return key.hashCode() * 31 + Arrays.hashCode(args);
	}
}
