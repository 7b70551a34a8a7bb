/*
 * Client-side reload listener that, on each resource reload, rebuilds two per-item tables from
 * item models: a color palette for valid sandwich ingredients and a reshaped image for valid
 * breads. The palette path gathers the RGB of non-transparent pixels from the model's sprite
 * images, drops duplicates, sorts by brightnessSaturation and inserts midpoints five times. The
 * bread path uses Unroller to peel both the bread's sprite image and the mask.png texture into
 * concentric outline layers. It coerces the bread's layers to the mask's count and lengths, then
 * paints them onto the mask's pixel positions. getColors and getImage expose the tables and return
 * null for items without an entry.
 */
package com.ralvinix.arkias_sandwiches.resource;

import com.google.common.collect.Lists;
import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.color.Color;
import com.ralvinix.arkias_sandwiches.mixin.client.SpriteContentsAccessor;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1011;
import net.minecraft.class_1087;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_5253;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_7923;
import net.minecraft.class_918;
import net.minecraft.class_9334;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ColorCollector implements SimpleSynchronousResourceReloadListener {

    /**
     * Per-item palette, emptied and refilled on each reload; items whose textures yielded no color
     * get no entry, so getColors returns null for them.
     */
    private final HashMap<class_1792, List<Color>> colorMap = new HashMap<>();
    /**
     * Per-bread generated images; entries are replaced rather than cleared on reload, and
     * createBreadModel closes each image it replaces so its native memory is released.
     */
    private final HashMap<class_1792, class_1011> breadImages = new HashMap<>();

    @Override
    public class_2960 getFabricId() {
        return class_2960.method_60655("arkias-sandwiches", "color");
    }

    @Override
    public void method_14491(class_3300 manager) {
        createColorMap(manager);
        createBreadModels(manager);
    }

    private void createBreadModels(class_3300 manager) {
        // Turns every registered item into a one-count stack, keeps those isValidBread accepts,
        // and excludes the Sandwich item itself before building an image for each.
        class_7923.field_41178.method_10220().map(class_1799::new)
                .filter(SandwichStationBlockEntity::isValidBread)
                .filter(stack -> !stack.method_7909().equals(ItemReg.Sandwich))
                .forEach(stack -> createBreadModel(stack, manager));
    }

    private void createBreadModel(class_1799 stack, class_3300 manager) {
        class_310 client = class_310.method_1551();
        class_918 itemRenderer = client.method_1480();
        // Fetched with the same arguments as in addItemMapping, so both passes read the same model
        // for a given stack.
        class_1087 itemModel = itemRenderer.method_4019(stack, client.field_1687, client.field_1724, 200);
        // Gives the particle sprite's image for builtin models, otherwise the first quad's sprite
        // image, or null when a standard model has no quads.
        class_1011 image = getImage(itemModel);

        // The mask is read again for every bread, and try-with-resources closes the stream even
        // when building the image fails.
        try (InputStream stream = manager.method_14486(class_2960.method_60655("arkias-sandwiches", "textures/item/mask.png")).get().method_14482()) {
            var maskImage = ImageIO.read(stream);
            class_1011 newImage = createImage(image, maskImage);
            // put returns the image previously stored for this item, which is closed here so
            // repeated reloads don't pile up native images.
            class_1011 oldImage = breadImages.put(stack.method_7909(), newImage);
            if (oldImage != null) {
                oldImage.close();
            }
        } catch (IOException | NullPointerException | AssertionError e ){
            ArkiasSandwiches.LOGGER.error("Failed to find mask texture for " + stack.method_7909().method_7848().getString(), e);
        }
    }

    private class_1011 createImage(class_1011 breadImage, BufferedImage maskImage) {

        // create a mask from the target texture
        // this mask is true where the original image will be copied into and false outside, and lets us define a flat
        // layer by layer representation of the mask image
        boolean[][] mask = createMask(maskImage);

        // unroll the mask into layers, starting from the outside, so you reach the center last
        List<List<int[]>> unrolledMask = unrollMask(mask);
        // Bread layers are built from fully opaque pixels only and ordered outermost first like
        // the mask's, so layer i of one lines up with layer i of the other.
        List<List<Color>> unrolledImage = unrollImage(breadImage);

        // we coerce the image into the same number of layers as the mask
        List<List<Color>> coercedImage = coerce(unrolledImage, unrolledMask);

        return constructNewImage(maskImage, unrolledMask, coercedImage);
    }

    @NotNull
    private static class_1011 constructNewImage(BufferedImage maskImage, List<List<int[]>> unrolledMask, List<List<Color>> coercedImage) {
        // The output takes the mask's size, not the bread's, and every pixel is first set to zero
        // so anything outside the mask stays fully transparent.
        final class_1011 newImage = new class_1011(class_1011.class_1012.field_4997, maskImage.getWidth(), maskImage.getHeight(), false);

        for (int i = 0; i < newImage.method_4307(); i++){
            for (int j = 0; j < newImage.method_4323(); j++){
                newImage.method_4305(i, j, class_5253.class_8045.method_48344(0, 0, 0, 0));
            }
        }

        // Entry j of coerced layer i lands on the mask pixel at the same position; coerce resized
        // each layer to its mask layer's length, so the lists match index for index, and a pixel
        // listed twice in a mask layer keeps the later color.
        for (int i = 0; i < unrolledMask.size(); i++){
            for (int j = 0; j < unrolledMask.get(i).size(); j++){
                int[] location = unrolledMask.get(i).get(j);
                Color color = coercedImage.get(i).get(j);
                // The packing helper takes its channels in the order alpha, blue, green, red,
                // matching the getters used in unrollImage.
                newImage.method_4305(location[0], location[1], class_5253.class_8045.method_48344(color.alpha(), color.blue(), color.green(), color.red()));
            }
        }

        // copy the lowest non-transparent pixel of each column 3 pixels further down
        for (int x = 0; x < newImage.method_4307(); x++){
            // scan the column from the bottom
            for (int y = newImage.method_4323() - 1; y >= 0; y--){
                int alpha = class_5253.class_8045.method_48342(newImage.method_4315(x, y));
                // transparent pixels are skipped
                if (alpha == 0) continue;
                // this is a non-empty pixel, copy it 3 down
                newImage.method_4305(x, y + 3, newImage.method_4315(x, y));
                break;
            }
        }

        return newImage;
    }

    private boolean[][] createMask(BufferedImage maskImage) {
        // Indexed [x][y], the order Unroller and constructNewImage use for locations; any nonzero
        // alpha byte counts as inside, so semi-transparent mask pixels are included.
        boolean[][] mask = new boolean[maskImage.getWidth()][maskImage.getHeight()];
        // We go through and record if a pixel is opaque or not
        for (int x = 0; x < maskImage.getWidth(); x++) {
            for (int y = 0; y < maskImage.getHeight(); y++) {
                mask[x][y] = ((maskImage.getRGB(x, y) >> 24) & 0xFF) != 0;
            }
        }
        return mask;
    }

    @Environment(EnvType.CLIENT)
    private record Unroller<T>(Function<T, Boolean> masker) {

        public List<List<UnrollData<T>>> unroll(T[][] data) {
            boolean[][] workingMask = createMask(data);

            return unrollWithMask(data, workingMask);
        }

        /**
         * Each call traces one outline from the topmost-then-leftmost remaining cell, clears it
         * from workingMask (which it mutates), then recurses on the rest; its own outline is
         * appended after the recursive result, so the outermost layer ends up last and callers
         * reverse the list.
         */
        public List<List<UnrollData<T>>> unrollWithMask(T[][] data, boolean[][] workingMask) {
            // find the top left corner of the image
            int[] starting = findEdge(workingMask);

            int[] current = new int[]{starting[0], starting[1]};
            // Facing RIGHT, the walker's left is up (y-1), so starting from a topmost cell the
            // outside lies on its left.
            Direction direction = Direction.RIGHT;

            List<UnrollData<T>> layer = Lists.newArrayList();

            do {
                // Stops a walk that never returns to its start once the layer holds 10,001
                // entries, keeping what was traced.
                if (layer.size() > 10_000) {
                    ArkiasSandwiches.LOGGER.warn("Unroller Layer detector killed runaway layer");
                    break;
                }
                // walk along the edge of the remaining mask:
                // turn, slide alongside wall, slide alongside wall again, try to slide away, or slip back down
                int[] check1 = direction.leftOf(current);
                if (check(check1, workingMask)) {
                    current = check1;
                    direction = direction.rotateLeft();
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                int[] check2 = direction.forward(direction.leftOf(current));
                if (check(check2, workingMask)) {
                    current = check2;
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                int[] check3 = direction.forward(current);
                if (check(check3, workingMask)) {
                    current = check3;
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                int[] check4 = direction.forward(direction.rightOf(current));
                if (check(check4, workingMask)) {
                    current = check4;
                    direction = direction.rotateRight();
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                int[] check5 = direction.rightOf(current);
                if (check(check5, workingMask)) {
                    current = check5;
                    direction = direction.rotateRight();
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                // Back-right diagonal; facing RIGHT this is (x-1, y+1).
                int[] check6 = direction.rotateRight().rightOf(direction.rightOf(current));
                if (check(check6, workingMask)) {
                    current = check6;
                    direction = direction.rotateRight();
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                int[] check7 = direction.rotateRight().rotateRight().forward(current);
                if (check(check7, workingMask)) {
                    current = check7;
                    direction = direction.rotateRight().rotateRight();
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                // Back-left diagonal; facing RIGHT this is (x-1, y-1).
                int[] check8 = direction.leftOf(direction.rotateRight().rotateRight().forward(current));
                if (check(check8, workingMask)) {
                    current = check8;
                    direction = direction.rotateRight().rotateRight();
                    layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                    continue;
                }
                // No accepted neighbor at all means an isolated cell, which becomes a one-entry
                // layer; otherwise the start cell enters the layer only as its last entry, when
                // the walk steps back onto it.
                layer.add(new UnrollData<>(data[current[0]][current[1]], current[0], current[1]));
                break;
            } while (current[0] != starting[0] || current[1] != starting[1]);

            updateMask(layer, workingMask);

            List<List<UnrollData<T>>> fullData = Lists.newArrayList();

            // Any cell still set means inner layers remain, so the recursion depth equals the
            // number of outlines peeled.
            if (Arrays.stream(workingMask)
                    .flatMap(b -> IntStream.range(0, b.length)
                            .mapToObj(i -> b[i]))
                    .anyMatch(b -> b))
                fullData = unrollWithMask(data, workingMask);

            fullData.add(layer);

            return fullData;
        }

        private void updateMask(List<UnrollData<T>> layer, boolean[][] workingMask) {
            // Clears exactly the traced cells; cells enclosed by the outline stay set and form the
            // next layer.
            layer.forEach(data -> workingMask[data.x][data.y] = false);
        }

        /**
         * Locations off the grid count as outside, so the grid edge acts like a transparent
         * border; the column count is taken from mask[0], so the grid must be rectangular.
         */
        public boolean check(int[] location, boolean[][] mask) {
            if (location[0] >= mask.length || location[0] < 0) return false;
            if (location[1] >= mask[0].length || location[1] < 0) return false;
            return mask[location[0]][location[1]];
        }

        @Environment(EnvType.CLIENT)
        public record UnrollData<T>(T data, int x, int y){}

        @Environment(EnvType.CLIENT)
        private enum Direction {
            UP,
            DOWN,
            LEFT,
            RIGHT;

            Direction rotateRight() {
                switch (this) {
                    case UP -> {
                        return RIGHT;
                    }
                    case DOWN -> {
                        return LEFT;
                    }
                    case LEFT -> {
                        return UP;
                    }
                    case RIGHT -> {
                        return DOWN;
                    }
                }
                throw new AssertionError();
            }

            Direction rotateLeft() {
                switch (this) {
                    case UP -> {
                        return LEFT;
                    }
                    case DOWN -> {
                        return RIGHT;
                    }
                    case LEFT -> {
                        return DOWN;
                    }
                    case RIGHT -> {
                        return UP;
                    }
                }
                throw new AssertionError();
            }

            int[] forward(int[] location) {
                int x = location[0];
                int y = location[1];
                return switch (this) {
                    // one pixel further in this direction
                    case UP -> new int[]{x, y - 1};
                    case DOWN -> new int[]{x, y + 1};
                    case LEFT -> new int[]{x - 1, y};
                    case RIGHT -> new int[]{x + 1, y};
                };
            }

            /**
             * The cell on the walker's left, found by rotating left and stepping once; facing
             * RIGHT that is one step up.
             */
            int[] leftOf(int[] location) {
                return rotateLeft().forward(location);
            }

            int[] rightOf(int[] location) {
                return rotateRight().forward(location);
            }
        }

        /**
         * Scans row by row from the top, left to right within a row, so the start is the topmost
         * cell and the leftmost one in that row; an empty mask throws AssertionError, which
         * createBreadModel catches.
         */
        private int[] findEdge(boolean[][] mask) {
            for (int y = 0; y < mask[0].length; y++)
                for (int x = 0; x < mask.length; x++) {
                    if (mask[x][y]) return new int[]{x, y};
                }
            throw new AssertionError();
        }

        /**
         * Applies the masker to each cell; the height comes from data[0], so data must be
         * non-empty and rectangular.
         */
        private boolean[][] createMask(T[][] data) {
            boolean[][] mask = new boolean[data.length][data[0].length];
            for (int x = 0; x < mask.length; x++)
                for (int y = 0; y < mask[x].length; y++)
                    mask[x][y] = masker.apply(data[x][y]);
            return mask;
        }


    }

    /**
     * Gives the image exactly as many layers as the mask, then resamples each layer to its mask
     * layer's pixel count; layer 0 is never merged or averaged into before resampling, so the
     * bread's outermost ring stays outermost.
     */
    private List<List<Color>> coerce(List<List<Color>> unrolledImage, List<List<int[]>> unrolledMask) {

        List<List<Color>> coerced = Lists.newArrayList();
        coerced.addAll(unrolledImage);

        // We want to create layers between the ones the image is already defined in
        // sublayers should be an average of their parents
        // So if we have
        // layer 0, layer 1, layer 2, layer 3
        // the new target should be
        // layer 0, (layer 0 + layer 1)/2, layer 1, (layer 1 + layer 2)/2, layer 2, (layer 2 + layer 3)/2, layer 3
        while (coerced.size() < unrolledMask.size()) {
            // A single layer is duplicated because there is nothing to average it with.
            if (coerced.size() == 1) {
                List<Color> newLayer = Lists.newArrayList();
                newLayer.addAll(coerced.getFirst());
                coerced.add(newLayer);
                continue;
            }
            if (coerced.size() == 2) {
                List<Color> newLayer = averageLayers(coerced.get(0), coerced.get(1));
                coerced.add(1, newLayer);
                continue;
            }
            if (coerced.size() <= 2) break;
            // Walking down from the end means inserting at i never shifts indexes still to be
            // visited; the loop stops above index 1, so nothing is inserted between layers 0 and 1
            // once there are three or more.
            for (int i = coerced.size() - 1; i > 1; i--) {
                List<Color> newLayer = averageLayers(coerced.get(i - 1), coerced.get(i));
                coerced.add(i, newLayer);
                if (coerced.size() == unrolledMask.size()) break;
            }
        }

        // Example with 6 layers and a mask of 4: i=5 merges layers 4 and 5, then i=3 merges 2 and
        // 3, giving [L0, L1, avg(L2,L3), avg(L4,L5)].
        while (coerced.size() > unrolledMask.size()) {
            // as long as there's more layers than we need, we merge pairs of neighbouring layers
            for (int i = coerced.size() - 1; i > 1; i-=2) {
                List<Color> newLayer = averageLayers(coerced.get(i - 1), coerced.get(i));
                coerced.remove(i);
                coerced.remove(i - 1);
                coerced.add(i - 1, newLayer);
                if (coerced.size() == unrolledMask.size()) break;
            }
        }

        // Each coerced layer is swapped in place for one resampled to its mask layer's length,
        // which constructNewImage needs to pair entries index for index.
        for (int i = 0; i < unrolledMask.size(); i++) {
            List<int[]> maskLayer = unrolledMask.get(i);
            List<Color> imageLayer = coerced.get(i);

            List<Color> matchedImageLayer = imageLayer;
            if (imageLayer.size() != maskLayer.size()) {
                matchedImageLayer = resizeImageLayer(imageLayer, maskLayer.size());
            }
            coerced.remove(i);
            coerced.add(i, matchedImageLayer);
        }
        return coerced;
    }

    /**
     * Each output entry i averages the source run from floor(n*i/size) to floor(n*(i+1)/size),
     * using at least one entry; for example 10 entries to 4 take runs 0-1, 2-4, 5-6 and 7-9, and 2
     * entries to 4 repeat as 0, 0, 1, 1.
     */
    private List<Color> resizeImageLayer(List<Color> imageLayer, int size) {
        List<Color> resized = Lists.newArrayList();

        for (int i = 0; i < size; i++) {
            // calculate the start and end of pixel range to read
            float percent = (float) i / size;
            float nextPercent = (float) (i + 1) / size;
            int startIndex = Math.min((int) (imageLayer.size() * percent), imageLayer.size() - 1);
            int endIndex = Math.min((int) (imageLayer.size() * nextPercent), imageLayer.size());
            int length = Math.max(1, endIndex - startIndex);

            Color[] colors = new Color[length];
            for (int j = 0; j < length; j++) {
                colors[j] = imageLayer.get(startIndex + j);
            }
            Color avg = averageColors(colors);
            resized.add(avg);
        }

        return resized;
    }

    private List<Color> averageLayers(List<Color> colors1, List<Color> colors2) {
        // Integer mean of the two lengths, e.g. 10 and 5 give 7; both layers are resampled to it
        // and then averaged entry by entry.
        int averageSize = (colors1.size() + colors2.size()) / 2;
        List<Color> resizedColors1 = resizeImageLayer(colors1, averageSize);
        List<Color> resizedColors2 = resizeImageLayer(colors2, averageSize);

        List<Color> average = Lists.newArrayList();
        for (int i = 0; i < averageSize; i++) {
            Color averageColor = averageColors(resizedColors1.get(i), resizedColors2.get(i));
            average.add(averageColor);
        }
        return average;
    }

    private Color averageColors(Color... colors) {
        int r = 0, g = 0, b = 0, a = 0;
        for (Color color : colors) {
            r += color.red();
            g += color.green();
            b += color.blue();
            a += color.alpha();
        }
        // Channel means truncate toward zero, e.g. reds 10 and 11 average to 10.
        return new Color(r / colors.length, g / colors.length, b / colors.length, a / colors.length);
    }

    private List<List<Color>> unrollImage(class_1011 image) {
        // unroll the fully opaque pixels of the image into layers

        Color[][] colors = new Color[image.method_4307()][image.method_4323()];

        for (int x = 0; x < colors.length; x++) {
            for (int y = 0; y < colors[x].length; y++) {
                int color = image.method_4315(x, y);
                int red = class_5253.class_8045.method_48345(color);
                int blue = class_5253.class_8045.method_48347(color);
                int green = class_5253.class_8045.method_48346(color);
                int alpha = class_5253.class_8045.method_48342(color);
                colors[x][y] = new Color(red, green, blue, alpha);
            }
        }

        // Only pixels with alpha 255 form layers; Unroller returns the innermost first, so the
        // list is reversed to put the outermost first, as unrollMask does.
        return new Unroller<Color>(c -> c.alpha() == 255).unroll(colors).stream()
                .map(layer -> layer.stream().map(data -> data.data).toList())
                .toList()
                .reversed();
    }

    private List<List<int[]>> unrollMask(boolean[][] mask) {
        // Boxing lets the boolean grid pass through the generic Unroller, whose masker here just
        // returns each cell.
        Boolean[][] boxed = Arrays.stream(mask)
                .map(b -> IntStream.range(0, b.length)
                        .mapToObj(i -> b[i])
                        .toList()
                        .toArray(Boolean[]::new))
                .toList()
                .toArray(Boolean[][]::new);

        return new Unroller<Boolean>(b -> b).unroll(boxed).stream()
                .map(layer -> layer.stream().map(data -> new int[]{data.x, data.y}).toList())
                .toList()
                .reversed();
    }

    private void createColorMap(class_3300 manager) {
        colorMap.clear();

        // Only items carrying the checked data component and accepted by isValidIngredient get a
        // palette; a throwaway stack is built for the check and a fresh one for the mapping.
        class_7923.field_41178.method_10220()
                .filter(item -> item.method_57347().method_57832(class_9334.field_50075))
                .filter(item -> SandwichStationBlockEntity.isValidIngredient(new class_1799(item)))
                .map(class_1799::new)
                .forEach(stack -> addItemMapping(stack, manager));

    }

    @Nullable
    public List<Color> getColors(class_1792 item) {
        return colorMap.get(item);
    }

    public class_1011 getImage(class_1792 item) {
        return breadImages.get(item);
    }

    private void addItemMapping(class_1799 stack, class_3300 manager) {
        class_310 client = class_310.method_1551();
        class_918 itemRenderer = client.method_1480();
        class_1087 itemModel = itemRenderer.method_4019(stack, client.field_1687, client.field_1724, 200);

        List<Integer> colors;
        // Builtin models are read through their particle sprite's image, standard ones through the
        // sprite images of all their quads.
        if (itemModel.method_4713()) {
            colors = getColorsFromBuiltin(itemModel);
        } else {
            colors = getColorsFromStandard(itemModel);
        }

        // Duplicates are dropped before sorting, and the order is descending by
        // brightnessSaturation, so the first color scores highest.
        List<Color> sortedColors = colors.stream()
                .distinct()
                .map(Color::new)
                .sorted(Comparator.<Color>comparingDouble(Color::brightnessSaturation).reversed())
                .toList();

        if (sortedColors.isEmpty()) {
            ArkiasSandwiches.LOGGER.warn("Unable to extract color for {}", stack.method_7909().method_7848().getString());
            return;
        }

        // Five rounds of midpoint insertion turn n colors into 32*(n-1)+1, e.g. 2 become 33, while
        // a single color stays alone.
        List<Color> interpolatedColors = interpolate(sortedColors, 5);

        colorMap.put(stack.method_7909(), interpolatedColors);
    }

    private List<Color> interpolate(List<Color> colors, int depth) {
        // Each round inserts the channel-wise integer midpoint between each adjacent pair, so n
        // entries become 2n-1; midpoints are built from red, green and blue only.
        List<Color> interpolated = new ArrayList<>((colors.size() * 2) - 1);

        for (int i = 0; i < colors.size() - 1; i++) {
            interpolated.add(colors.get(i));
            int red = (colors.get(i).red() + colors.get(i + 1).red()) / 2;
            int green = (colors.get(i).green() + colors.get(i + 1).green()) / 2;
            int blue = (colors.get(i).blue() + colors.get(i + 1).blue()) / 2;
            interpolated.add(new Color(red, green, blue));
        }

        interpolated.add(colors.getLast());

        if (depth > 1)
            return interpolate(interpolated, depth - 1);

        return interpolated;
    }

    private List<Integer> getColorsFromStandard(class_1087 itemModel) {
        List<class_777> quads = getQuadsFromStandard(itemModel);

        return getColors(quads);
    }

    @NotNull
    private static List<class_777> getQuadsFromStandard(class_1087 itemModel) {
        List<class_777> quads = Lists.newArrayList();
        // Reseeding before every getQuads call gives each face the same random sequence, so the
        // collected quads come out the same on every reload.
        class_5819 r = class_5819.method_43047();
        for (class_2350 direction : class_2350.values()) {
            r.method_43052(200L);
            // Quads are asked for with a null block state, one face at a time.
            quads.addAll(itemModel.method_4707(null, direction, r));
        }
        // there are also quads that aren't tied to any specific direction
        r.method_43052(200L);
        quads.addAll(itemModel.method_4707(null, null, r));
        return quads;
    }

    private static List<Integer> getColors(List<class_777> quads) {
        // Dropping zeros removes transparent pixels and also opaque pure black ones, since those
        // pack to 0 as well.
        return quads.stream()
                .map(ColorCollector::getImageFromQuad)
                .map(ColorCollector::getColorsFromImage)
                .flatMap(Collection::stream)
                .filter(i -> i != 0)
                .toList();
    }

    private static class_1011 getImageFromQuad(class_777 quad) {
        // Reads the sprite's pixel image through the SpriteContentsAccessor mixin; quads sharing a
        // sprite return the same image again, so its colors repeat until addItemMapping removes
        // duplicates.
        return ((SpriteContentsAccessor) quad.method_35788().method_45851()).getImage();
    }

    private static List<Integer> getColorsFromBuiltin(class_1087 itemModel) {
        class_1011 image = getImageFromBuiltin(itemModel);
        return getColorsFromImage(image);
    }

    /**
     * Used for breads: a builtin model gives its particle sprite's image, a standard one the first
     * quad's image in getQuadsFromStandard order, or null when there are no quads.
     */
    private static class_1011 getImage(class_1087 itemModel) {
        if (itemModel.method_4713()) {
            return getImageFromBuiltin(itemModel);
        }
        return getImageFromStandard(itemModel);
    }

    private static class_1011 getImageFromBuiltin(class_1087 itemModel) {
        return ((SpriteContentsAccessor) itemModel.method_4711().method_45851()).getImage();
    }

    private static class_1011 getImageFromStandard(class_1087 itemModel) {
        List<class_777> quads = getQuadsFromStandard(itemModel);
        return quads.stream()
                .map(ColorCollector::getImageFromQuad)
                .findFirst()
                .orElse(null);
    }

    @NotNull
    private static List<Integer> getColorsFromImage(class_1011 image) {
        int width = image.method_4307();
        int height = image.method_4323();
        // One slot per pixel in row-major order (x + y*width); slots for transparent pixels stay
        // 0.
        final int[] colorData = new int[width * height];

        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++) {
                int color = image.method_4315(x, y);
                // transparent pixels are left as 0
                int a = class_5253.class_8045.method_48342(color);
                if (a == 0) continue;

                int r = class_5253.class_8045.method_48345(color);
                int g = class_5253.class_8045.method_48346(color);
                int b = class_5253.class_8045.method_48347(color);
                // Packs to 24-bit RGB with no alpha, e.g. r=255, g=128, b=0 gives 0xFF8000.
                int rgb = (r << 16) | (g << 8) | b;
                colorData[x + (y * width)] = rgb;
            }

        return Arrays.stream(colorData).boxed().toList();
    }


}
