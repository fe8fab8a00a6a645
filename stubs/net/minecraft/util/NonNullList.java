// Stand-in for Minecraft 1.12.2's NonNullList: a fixed-size list whose empty slots hold a default.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E fill;

	private NonNullList(int size, E fill) {
		this.list = new ArrayList<>(Collections.nCopies(size, fill));
		this.fill = fill;
	}

	public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(size, fill); }

	@Override
	public E get(int index) { return list.get(index); }

	/**
	 * A null becomes the fill value here; Minecraft's NonNullList throws a NullPointerException
	 * instead.
	 */
	@Override
	public E set(int index, E element) { return list.set(index, element == null ? fill : element); }

	@Override
	public int size() { return list.size(); }

	@Override
	public void clear() { Collections.fill(list, fill); }
}
