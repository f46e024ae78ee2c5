/*
 * Wraps a private HashSet in a small functional API. Factories build sets. map, flatMap and filter
 * each return a new MySet and leave this one as it is. reduce, mapReduce, any and all fold or test
 * the elements. Only add, addAll and clear change a set in place. Duplicates merge under each
 * element's equals and hashCode, and iteration follows the hash set's order, so folds must not
 * depend on order.
 */
package ch.valrano.exos;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class MySet<T> {

    private final Set<T> elements;

    public MySet() {
        this.elements = new HashSet<>();
    }

    public MySet(Set<T> elements) {
        // Copies the given set, so later changes to the caller's set do not reach this one.
        this.elements = new HashSet<>(elements);
    }

    @SafeVarargs
    public static <T> MySet<T> of(T... elements) {
        // Duplicate arguments merge into one element, and a call with no arguments gives an empty
        // set.
        return new MySet<>(new HashSet<>(Arrays.asList(elements)));
    }

    public static MySet<Integer> range(int from, int to) {
        // from is included and to is excluded, so from >= to gives an empty set.
        return new MySet<>(IntStream.range(from, to).boxed().collect(Collectors.toSet()));
    }

    public Set<T> toSet() {
        return new HashSet<>(elements);
    }

    public void add(T element) {
        elements.add(element);
    }

    public void addAll(MySet<T> other) {
        elements.addAll(other.elements);
    }

    public void clear() {
        elements.clear();
    }

    public void forEach(Consumer<T> action) {
        elements.forEach(action);
    }

    public <R> MySet<R> map(Function<T, R> f) {
        // Results that are equal merge, so the new set can be smaller: mapping {-1, 1} with i -> i
        // * i gives {1}.
        return new MySet<>(elements.stream().map(f).collect(Collectors.toSet()));
    }

    public <R> MySet<R> flatMap(Function<T, MySet<R>> f) {
        return new MySet<>(elements.stream().flatMap(e -> f.apply(e).elements.stream()).collect(Collectors.toSet()));
    }

    public MySet<T> filter(Predicate<T> p) {
        return new MySet<>(elements.stream().filter(p).collect(Collectors.toSet()));
    }

    public T reduce(T identity, BinaryOperator<T> op) {
        // The order of steps is unspecified, so op should be associative with identity as its
        // neutral value, such as 0 for Integer::sum. An empty set returns identity.
        return elements.stream().reduce(identity, op);
    }

    public <U> U mapReduce(U identity, BiFunction<U, T, U> f) {
        // Unlike reduce, the running value may have a different type from the elements, so a plain
        // loop folds them. An empty set returns identity.
        U result = identity;

        for (T e : elements) {
            result = f.apply(result, e);
        }

        return result;
    }

    public boolean any(Predicate<T> p) {
        return elements.stream().anyMatch(p);
    }

    public boolean all(Predicate<T> p) {
        return elements.stream().allMatch(p);
    }

    public boolean contains(T element) {
        return elements.contains(element);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public boolean equals(Object o) {
        // Only the element sets are compared, so the other set's type argument does not matter.
        return o instanceof MySet && elements.equals(((MySet<?>) o).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.stream().map(String::valueOf).collect(Collectors.joining(", ", "{", "}"));
    }
}
