/*
 * Top-level helpers in one JVM class: string builders that join their arguments in parameter
 * order, a protobuf descriptor factory, a random UUID source, writers that copy one map entry to
 * an ObjectWriter, and token-id lookups.
 */
@file:JvmName("d_2")

package io.sentry

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Intrinsics

// Token ids match the names returned by q: 1..3 are false, 4 and 5 are true.
fun a(tokenType: Int): Boolean = when (tokenType) {
    // Ids outside 1..5 throw NullPointerException, including 6..10, which q does name.
    1 -> false
    2 -> false
    3 -> false
    4 -> true
    5 -> true
    else -> throw NullPointerException()
}

/**
 * Tag 3 yields a descriptor whose AtProtobuf property carries tag 3.
 */
fun b(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
    builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

/**
 * Offset counts from the end: 1 returns the last element; 0 or an offset above the size throws
 * IndexOutOfBoundsException.
 */
fun c(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

fun d(first: Int, second: Int, prefix: String, separator: String): String {
    return prefix + first + separator + second
}

fun e(value: Int, prefix: String): String {
    return prefix + value
}

fun f(value: Int, prefix: String, suffix: String): String {
    return prefix + value + suffix
}

fun g(expressionName: String): String {
    val uuid = UUID.randomUUID().toString()
    // expressionName serves only as the label of the null check; every call returns a fresh random
    // UUID.
    Intrinsics.checkNotNullExpressionValue(uuid, expressionName)
    return uuid
}

fun h(
    prefix: String,
    first: Int,
    second: Int,
    middle: String,
    suffix: String
): String {
    return prefix + first + middle + second + suffix
}

fun i(left: String, middle: String, right: String): String {
    return left + middle + right
}

fun j(first: String, second: String, third: String, fourth: String): String {
    return first + second + third + fourth
}

/**
 * The caller's builder keeps its earlier text: "ok=" with true and ";" gives "ok=true;".
 */
fun k(suffix: String, builder: StringBuilder, value: Boolean): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun StringBuilder.l(value: Int, suffix: String): String {
    append(value)
    append(suffix)
    return toString()
}

fun StringBuilder.m(text: String, suffix: Char): String {
    append(text)
    append(suffix)
    return toString()
}

fun StringBuilder.n(list: List<*>, suffix: Char): String {
    append(list)
    append(suffix)
    return toString()
}

@Throws(IOException::class)
fun o(
    map: HashMap<String, Any?>,
    key: String,
    writer: ObjectWriter,
    fieldName: String,
    adapter: S_2
) {
    // A missing key yields null, which is still handed to the adapter after the name is written.
    val value = map[key]
    writer.name(fieldName)
    writer.value(adapter, value)
}

@Throws(IOException::class)
fun p(
    map: ConcurrentHashMap<String, Any>,
    key: String,
    writer: ObjectWriter,
    fieldName: String,
    adapter: S_2
) {
    val value = map.get(key)
    writer.name(fieldName)
    writer.value(adapter, value)
}

/**
 * Unknown ids give the four-letter string "null", not a null reference.
 */
fun q(tokenType: Int): String = when (tokenType) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}
