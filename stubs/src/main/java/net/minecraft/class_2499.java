// Stand-in for Minecraft's NbtList (class_2499), so the mod runs without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> value = new ArrayList<>();

	public byte method_10601() {
		return value.isEmpty() ? 0 : value.getFirst().method_10711();
	}

	@Override
	public class_2520 get(int index) {
		return value.get(index);
	}

	/**
	 * Unlike Minecraft's list, which rejects an element of another tag type here as add does, this
	 * stub replaces it without a type check.
	 */
	@Override
	public class_2520 set(int index, class_2520 element) {
		return value.set(index, element);
	}

	@Override
	public void add(int index, class_2520 element) {
		if (!value.isEmpty() && element.method_10711() != method_10601()) {
			throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + method_10601());
		}
		value.add(index, element);
	}

	@Override
	public class_2520 remove(int index) {
		return value.remove(index);
	}

	@Override
	public int size() {
		return value.size();
	}

	/**
	 * An index out of range throws here, unlike Minecraft, which gives an empty compound.
	 */
	public class_2487 method_10602(int index) {
		return get(index) instanceof class_2487 compound ? compound : new class_2487();
	}

	@Override
	public byte method_10711() {
		return 9;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException {
		output.writeByte(method_10601());
		output.writeInt(value.size());
		for (class_2520 element : value) {
			element.method_10713(output);
		}
	}

	@Override
	public String method_10714() {
		return value.stream().map(class_2520::method_10714).collect(Collectors.joining(",", "[", "]"));
	}
}
