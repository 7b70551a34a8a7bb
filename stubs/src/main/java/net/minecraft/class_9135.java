// Stand-in for Minecraft's PacketCodecs (class_9135), so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class class_9135 {
	public static final class_9139<class_9129, Integer> field_49675 = of(class_9129::writeInt, class_9129::readInt);
	public static final class_9139<class_9129, Float> field_48552 = of(class_9129::writeFloat, class_9129::readFloat);

	private class_9135() {
	}

	private static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			public V decode(B buf) {
				return decoder.apply(buf);
			}

			public void encode(B buf, V value) {
				encoder.accept(buf, value);
			}
		};
	}

	public static <B extends class_9129, V> class_9139.class_9140<B, V, List<V>> method_56363() {
		return codec -> of((buf, list) -> {
			buf.method_10804(list.size());
			list.forEach(v -> codec.encode(buf, v));
		}, buf -> {
			int size = buf.method_10816();
			List<V> list = new ArrayList<>(size);
			for (int i = 0; i < size; i++) {
				list.add(codec.decode(buf));
			}
			return list;
		});
	}

	public static <B extends class_9129, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
		return of((buf, value) -> {
			buf.writeBoolean(value.isPresent());
			value.ifPresent(v -> codec.encode(buf, v));
		}, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
	}

	/**
	 * The value is wrapped in a compound under "v", written as a whole NBT file and prefixed with
	 * its VarInt length. The game's codec writes the bare NBT element with no length prefix.
	 */
	public static <T> class_9139<class_9129, T> method_56368(Codec<T> codec) {
		return of((buf, value) -> {
			class_2487 wrapper = new class_2487();
			wrapper.method_10566("v", codec.encodeStart(class_2509.field_11560, value).getOrThrow());
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (DataOutputStream out = new DataOutputStream(bytes)) {
				class_2507.method_10628(wrapper, out);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			buf.method_10804(bytes.size()).writeBytes(bytes.toByteArray());
		}, buf -> {
			byte[] bytes = buf.readBytes(buf.method_10816());
			try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
				return codec.parse(class_2509.field_11560, class_2507.method_10627(in).method_10580("v")).getOrThrow();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
}
