// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.model.ImmutableList:
// an unmodifiable List, made with from(...).
package com.google.firebase.crashlytics.internal.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> elements;

    private ImmutableList(List<E> elements) {
        this.elements = new ArrayList<>(elements);
    }

    @SafeVarargs
    public static <E> ImmutableList<E> from(E... elements) {
        return new ImmutableList<>(Arrays.asList(elements));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
