/*
 * Produces short random alphanumeric strings by drawing each character independently from a fixed
 * 62-character list.
 */
package util.random;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.random.Random;
import kotlin.random.PlatformRandomKt;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class RandomStringGenerator {
    @NotNull
    public static final ArrayList ALLOWED_CHARS = (ArrayList) CollectionsKt.plus(CollectionsKt.plus(new CharRange('a', 'z'), new CharRange('0', '9')), new CharRange('A', 'Z'));

    // builds 8 characters, each picked with a securely seeded generator
    @NotNull
    public static String generate() {
        IntProgression range = new IntRange(1, 8);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            // A new SecureRandom is created for every character rather than shared across draws.
            Random index = PlatformRandomKt.asKotlinRandom(new SecureRandom());
            Character elementAt = (Character) CollectionsKt.random(ALLOWED_CHARS, index);
            arrayList.add(elementAt);
        }
        // An empty separator, prefix and postfix with limit -1 join the characters with no
        // truncation, for example "aZ3kQ09x".
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }
}
