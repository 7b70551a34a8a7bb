/*
 * Reads and writes the JSON5 config file in the Fabric config directory. load drops every line
 * containing "//", parses the rest as JSON and decodes it with Config.CODEC, falling back to
 * Config.defaultConfig on a missing file, a failed decode or any exception. save encodes the
 * config, pretty-prints it with Gson, then walks the CommentHolder tree depth-first and inserts
 * each comment as "//" lines above the first line holding its quoted key. load itself never writes
 * the file.
 */
package com.ralvinix.arkias_sandwiches.config;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigLoader {

    public static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve(
            "arkias-sandwiches.json5"
    );

    public static final Path OLD_CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve(
            "arkias-sandwiches.json"
    );

    public static Config load() {
        try {

            // A missing file returns defaults without creating one; writing is left to save.
            if (!Files.exists(CONFIG_FILE))
                return Config.defaultConfig();

            String text = Files.readString(CONFIG_FILE, StandardCharsets.UTF_8);

            // Generated comments always sit on their own lines, so whole lines containing "//" are dropped
            // before parsing.
            String weeded = removeComments(text);

            JsonElement json = JsonParser.parseString(weeded);
            DataResult<Pair<Config, JsonElement>> decode = Config.CODEC.decode(JsonOps.INSTANCE, json);

            // A decode error is only logged here; the return below then picks the defaults.
            if (decode.isError()) {
                ArkiasSandwiches.LOGGER.error(decode.error().get().message());
            }

            // Checked only once the new file has been read and parsed; the old file is never read
            // or removed.
            if (Files.exists(OLD_CONFIG_FILE)) {
                ArkiasSandwiches.LOGGER.error("{} has switched over to a new config file format *.json5", "arkias-sandwiches");
                ArkiasSandwiches.LOGGER.error("Please transfer any of your config changes over to this new file, and delete the old one!");
            }

            return decode.isSuccess() ? decode.getOrThrow().getFirst() : Config.defaultConfig();
        } catch (Exception e) {
            ArkiasSandwiches.LOGGER.error("Unable to use current malformed config, regenerating config...", e);
            return Config.defaultConfig();
        }
    }

    private static String removeComments(String text) {
        String[] base = text.split("\n");
        return String.join("\n", Arrays.stream(base)
                .filter(s -> !s.contains("//"))
                .toList());
    }

    public static void save(Config config) throws Exception {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // getOrThrow throws if encoding fails, so save propagates that before anything is written.
        JsonElement json = Config.CODEC.encodeStart(JsonOps.INSTANCE, config).getOrThrow();
        String baseFileText = gson.toJson(json);

        String commentedFileText = commentFile(config, baseFileText);

        Files.writeString(CONFIG_FILE, commentedFileText, StandardCharsets.UTF_8,
                StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.CREATE);
    }

    private static String commentFile(Config config, String base) {
        List<String> lines = Lists.newArrayList(base.split("\n"));
        List<CommentHolder> commentHolders = collectAllCommentHolder(config);

        commentHolders.forEach(holder -> applyComments(holder, lines));

        return String.join("\n", lines);
    }

    private static void applyComments(CommentHolder holder, List<String> lines) {
        holder.getComments().forEach(c -> applyComment(c, lines));
    }

    private static void applyComment(CommentHolder.Comment comment, List<String> lines) {
        // The closing quote and ": " keep the target for "as.effects" from matching a line holding
        // "as.effects.excluded", since a '.' follows there instead of '"'.
        String target = "\"" + comment.findBeforeFirst() + "\": ";
        List<String> comments = comment.commentLines();

        // Only the first matching line gets the comment.
        int lineIndex = -1;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);

            if (line.contains(target)) {
                lineIndex = i;
                break;
            }
        }

        if (lineIndex == -1) {
            ArkiasSandwiches.LOGGER.warn("Unable to add config comments for target {}!", comment.findBeforeFirst());
            return;
        }

        String indentation = getIndentation(lines.get(lineIndex));
        comments = comments.stream()
                .map(s -> indentation + "// " + s)
                .toList();

        // Inserting in reverse at one index keeps the given order: for ["a", "b"] at index 3, "b"
        // lands at 3, then "a" pushes it to 4.
        for (String string : comments.reversed()) {
            lines.add(lineIndex, string);
        }

        // Going in last at the same index, the indentation-only line ends up above the comments as
        // a spacer: with a 4-space indent the result is "    ", "    // a", "    // b", then the
        // key line.
        lines.add(lineIndex, indentation);
    }

    /**
     * Counts only leading spaces; a tab or any other character ends the run.
     */
    private static String getIndentation(String s) {
        String indentation = "";

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            if (c != ' ')
                break;
            indentation += " ";
        }

        return indentation;
    }

    /**
     * Pre-order depth-first, so a holder comes before its children; a holder that contained itself
     * would make the recursion never end.
     */
    private static List<CommentHolder> collectAllCommentHolder(CommentHolder holder) {
        List<CommentHolder> holders = Lists.newArrayList();
        holders.add(holder);

        holders.addAll(holder.getContainedCommentHolders().stream()
                .flatMap(h -> collectAllCommentHolder(h).stream())
                .toList());

        return holders;
    }

}
