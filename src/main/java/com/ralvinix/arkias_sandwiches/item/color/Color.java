/*
 * Holds a colour as red, green, blue and alpha parts, packs it to and from a single int, and
 * derives HSB brightness and saturation through java.awt.Color. The codec reads and writes only
 * red, green and blue, so a decoded colour always has alpha 255.
 */
package com.ralvinix.arkias_sandwiches.item.color;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record Color(int red, int green, int blue, int alpha) {
    /**
     * Fallback tints that SandwichColorizer uses for tint slots 1, 2 and 3 when an ingredient has
     * no known colour.
     */
    public static Color default1 = new Color(0xff, 0xd8, 0x00);
    public static Color default2 = new Color(0x4c, 0xff, 0x00);
    public static Color default3 = new Color(0xff, 0x7f, 0x7f);
    public static final Codec<Color> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            Codec.INT.fieldOf("red").forGetter(Color::red),
                            Codec.INT.fieldOf("green").forGetter(Color::green),
                            Codec.INT.fieldOf("blue").forGetter(Color::blue))
                    .apply(instance, (red, green, blue) -> new Color(red, green, blue)));

    public Color(int rgb) {
        // Unpacks the low three bytes and ignores the top byte. For example, 0x4CFF00 gives red
        // 0x4c, green 0xff and blue 0x00, with alpha 255.
        this(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255);

    }
    public Color(int r, int g, int b) {
        this(r, g, b, 255);
    }

    public int rgb() {
        // The alpha byte is always 0xFF, whatever the alpha field holds. For example, (0xff, 0xd8,
        // 0x00) gives 0xFFFFD800. Parts are not masked, so each must stay within 0 to 255.
        return this.red << 16 | this.green << 8 | this.blue | 255 << 24;
    }

    public float brightness() {
        // RGBtoHSB returns hue, saturation and brightness in that order, each from 0 to 1.
        float[] floats = java.awt.Color.RGBtoHSB(red, green, blue, null);
        return floats[2];
    }
    public float saturation() {
        float[] floats = java.awt.Color.RGBtoHSB(red, green, blue, null);
        return floats[1];
    }
    public float brightnessSaturation() {
        // A 3:2 weighted mean of brightness and saturation, still in the range 0 to 1. For
        // example, brightness 1 and saturation 0.5 give (1.5 + 0.5) / 2.5 = 0.8.
        return ((brightness() * 1.5f) + saturation())/2.5f;
    }
}
