/*
 * Turns strings into short keys: the SHA-256 digest of a prefixed input maps its first 28 bytes,
 * one per character, onto a 62-character alphabet, and three builders drop the last character
 * before passing the result to KeyBuilder with a separator.
 */
package app.video

import util.KeyBuilder
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom

object CacheKeys {
    val ALPHABET = ('a'..'z') + ('0'..'9') + ('A'..'Z')

    fun buildKey(key: String): String =
        KeyBuilder.build(sha256Base62("0$key").dropLast(1), "$")
    fun hashKey(key: String): String = sha256Base62("0$key")
    fun buildIndexKey(index: Int, key: String): String =
        KeyBuilder.build(sha256Base62("$index$key").dropLast(1), "_")
    fun buildIdKey(id: String, key: String): String =
        sha256Base62("$id$key").let { hashed ->
            val lastChar = id.last()
            // All 28 hash characters are kept when the id ends in '~' or an alphabet character;
            // otherwise the last one is swapped for the id's last character.
            if (lastChar == '~' || lastChar in ALPHABET) hashed else hashed.dropLast(1) + lastChar
        }
    fun buildPagesKey(userId: String): String =
        KeyBuilder.build(sha256Base62("${userId}pages").dropLast(1), "$")

    fun sha256Base62(str: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(str.toByteArray())
        return (0..27).map { i ->
            val idx = (bytes[i].toInt() and 0xFF) % 62
            ALPHABET[idx]
        }.joinToString("")
    }
    fun randomString(length: Int): String =
        SecureRandom().asKotlinRandom().let { rng -> (1..length).map {ALPHABET.random(rng)}.joinToString("") }



}
