package util.random;

import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.IntIterator;

import indexing.Index;
import indexing.IndexFactory;

import progression.ProgressionIterator;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ranges.CharRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class RandomStringGenerator {
    @NotNull
    public static final ArrayList ALLOWED_CHARS = CollectionUtils.plus(new CharRange('a', 'z'), CollectionUtils.listOf(new CharRange('0', '9'), new CharRange('A', 'Z')));

    // builds 8 characters, each picked with a generator seeded from the current nano time
    @NotNull
    public static String generate() {
        IntProgression range = new IntRange(1, 8, 1);
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        // Runs exactly eight times; the loop value is read but unused, so only the count matters.
        while (((ProgressionIterator) iterator).hasNext) {
            ((IntIterator) iterator).nextInt();
            Index index = IndexFactory.of(System.nanoTime());
            Character elementAt = (Character) CollectionUtils.elementAt(ALLOWED_CHARS, index);
            arrayList.add(elementAt);
        }
        // Characters are joined with no separator, giving exactly eight characters.
        return CollectionUtils.joinToString(arrayList, "", null, null, null, 62);
    }
}
