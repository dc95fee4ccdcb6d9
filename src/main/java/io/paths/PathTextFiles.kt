/*
 * Kotlin extension functions on Path that read, overwrite or append a whole file of text. Each
 * goes through a java.nio.file.Files stream wrapped in a reader or writer with the chosen charset.
 * Each closes its stream with use, so the file handle is released even when an exception is
 * thrown.
 */
package io.paths

import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/**
 * Reads the entire file at this path as a text using the specified [charset].
 *
 * @param charset character set to use, UTF-8 by default.
 * @return the entire content of the file in a single string.
 */
public fun Path.readText(charset: Charset = Charsets.UTF_8): String =
    InputStreamReader(Files.newInputStream(this), charset).use { it.readText() }


/**
 * Writes the [text] string as the contents of the file specified by this path
 * encoded in a specified [charset].
 *
 * It throws [IOException] if any I/O error occurs while opening or writing to the file.
 *
 * @param charset character set to use, UTF-8 by default.
 * @param options Specifies how the file is opened.
 *   Default is [StandardOpenOption.WRITE], [StandardOpenOption.CREATE], and [StandardOpenOption.TRUNCATE_EXISTING].
 *   It can also contain [StandardOpenOption.APPEND] or [StandardOpenOption.DELETE_ON_CLOSE].
 */
public fun Path.writeText(
    text: CharSequence,
    charset: Charset = Charsets.UTF_8,
    vararg options: OpenOption
) {
    // An empty options array lets Files.newOutputStream apply its default of CREATE,
    // TRUNCATE_EXISTING and WRITE. Closing the writer flushes the encoded text.
    OutputStreamWriter(Files.newOutputStream(this, *options), charset).use { it.append(text) }
}


/**
 * Appends the [text] string to the content of the file specified by this path
 * using the specified [charset].
 *
 * It throws [IOException] if any I/O error occurs during this operation.
 *
 * @param charset character set to use, UTF-8 by default.
 */
public fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8) {
    // APPEND is passed without CREATE, so when the file is missing Files.newOutputStream throws
    // NoSuchFileException instead of creating it.
    OutputStreamWriter(Files.newOutputStream(this, StandardOpenOption.APPEND), charset).use { it.append(text) }
}
