// Stand-in for Minecraft's DefaultedList (class_2371), so the mod runs without the game.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> field_11115;
	@Nullable
	private final E field_11116;

	protected class_2371(List<E> delegate, @Nullable E initialElement) {
		this.field_11115 = delegate;
		this.field_11116 = initialElement;
	}

	public static <E> class_2371<E> method_10211() {
		return new class_2371<>(new ArrayList<>(), null);
	}

	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E defaultValue) {
		Object[] elements = new Object[size];
		Arrays.fill(elements, Objects.requireNonNull(defaultValue));
		return new class_2371<>(Arrays.asList((E[]) elements), defaultValue);
	}

	@Override
	public E get(int index) {
		return field_11115.get(index);
	}

	@Override
	public E set(int index, E element) {
		return field_11115.set(index, Objects.requireNonNull(element));
	}

	@Override
	public void add(int index, E element) {
		field_11115.add(index, Objects.requireNonNull(element));
	}

	@Override
	public E remove(int index) {
		return field_11115.remove(index);
	}

	@Override
	public int size() {
		return field_11115.size();
	}

	@Override
	public void clear() {
		if (field_11116 == null) {
			super.clear();
		} else {
			for (int i = 0; i < size(); i++) {
				set(i, field_11116);
			}
		}
	}
}
