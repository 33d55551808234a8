package app.ui5

import java.util.ArrayList
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import collection.HashMultiTable
import collection.ValueList
import coroutines.ResumableTask
import factories.OwnerFactory
import geometry.PackedSize
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.CancellationException
import multimap.GroupedValues
import paths.PathFactory
import producers.OwnerProducer
import runtime.CompositeKey
import runtime.FileProducer
import runtime.FrameRecomposer
import runtime.KeyRecord
import runtime.PendingGroup
import runtime.RecomposerState
import saveable.SaveableHolder
import sizing.SizedSource
import textinput.InputHost
import vfs.SourceBuffers
import vfs.VirtualPath
import vfs.ZipBackedFileSystem
import zipfs.ClasspathFileSystem
import zipfs.EntryFilter
import zipfs.ZipEntryInfo
import zipfs.ZipReader
import zipmeta.DirectoryEnd

// Library code that the minifier merged into LambdaDispatcher: the fragment view model owner lambdas
// (kinds 7, 19, 23, 26, 27), okio's classpath resource file system (8), the Compose runtime's key
// grouping (13) and frame clock awaiter (14), Compose's text input (20, 21) and size-keyed cache
// (24), DataStore's preferences file check (25) and the saveable saver (every other kind). They reach
// the libraries' non-public parts, so this file stays out of the build.
internal fun lambdaDispatcherLibraryKind(payload: Any?, kind: Int): Any? {
        when (kind) {
            // Kinds 7, 19 and 23 run the nested dispatcher and cast its result.
            7 -> { return (payload as LambdaDispatcher).invoke() as androidx.lifecycle.r0_2 }
            8 -> {
                val resourceFileSystem = payload as ClasspathFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                val directoryRoots = ArrayList<Pair<Any, VirtualPath>>()
                // Only "file" URLs become directory roots; other protocols are skipped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") null else Pair(systemFileSystem, PathFactory.fromFile(File(url.toURI())))
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<Any, VirtualPath>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val text = url.toString()
                    var root: Pair<Any, VirtualPath>? = null
                    // Manifest URLs that are not "jar:file:" or have no "!" add no root.
                    if (text.startsWith("jar:file:")) {
                        val suffixStart = text.indexOf("!")
                        if (suffixStart != -1) {
                            // Drops the leading "jar:" and everything from "!" on, so
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" opens "file:/a/b.jar".
                            val zipPath = PathFactory.fromFile(File(URI.create(text.substring(4, suffixStart))))
                            val predicate = EntryFilter
                            val handle = systemFileSystem.openReadOnly(zipPath)
                            val archive = try {
                                // The end of central directory record is at least 22 bytes, so a
                                // file of 1000 bytes is first probed at offset 978, and anything
                                // under 22 bytes is rejected.
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=${handle.size()}")
                                }
                                // The record may be followed by a comment of up to 65535 bytes, so
                                // the scan goes back at most 65536 bytes further. For a 1000-byte
                                // file it stops at 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var directoryEnd: DirectoryEnd? = null
                                var commentLength = 0
                                // Scan backwards for the end of central directory record.
                                while (directoryEnd == null) {
                                    val reader = SourceBuffers.buffer(handle.source(scanOffset))
                                    try {
                                        if (reader.readIntLe() == 101010256) {
                                            // Zip fields are unsigned little-endian; masking keeps
                                            // 16-bit values from turning negative.
                                            val diskNumber = reader.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDirectory = reader.readShortLe().toInt() and 0xffff
                                            val entryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
                                            // Archives split over several disks are rejected. The
                                            // entry count on this disk must equal the total count.
                                            if (entryCount != (reader.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the central directory size, which is not used.
                                            reader.skip(4L)
                                            val directoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                            commentLength = reader.readShortLe().toInt() and 0xffff
                                            directoryEnd = DirectoryEnd(commentLength, entryCount, directoryOffset)
                                            // Consumes the comment; only its length is kept.
                                            reader.readUtf8(commentLength)
                                        }
                                    } catch (e: Throwable) {
                                        reader.close()
                                        throw e
                                    }
                                    reader.close()
                                    if (directoryEnd == null) {
                                        // Steps back one byte at a time until the signature is
                                        // found or the 64 KiB window is used up.
                                        scanOffset -= 1L
                                        if (scanOffset < stopOffset) {
                                            throw IOException("not a zip: end of central directory signature not found")
                                        }
                                    }
                                }
                                var record: DirectoryEnd = directoryEnd
                                // A zip64 locator, when present, points at the real directory record.
                                val locatorOffset = scanOffset - 20
                                if (locatorOffset > 0L) {
                                    SourceBuffers.buffer(handle.source(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithZip64End = locator.readIntLe()
                                            val zip64EndOffset = locator.readLongLe()
                                            // Only a single-disk archive is accepted.
                                            if (locator.readIntLe() != 1 || diskWithZip64End != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SourceBuffers.buffer(handle.source(zip64EndOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException("bad zip: expected " + ZipReader.toHex(101075792) + " but was " + ZipReader.toHex(signature))
                                                }
                                                // Skips the record size and the two version fields.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDirectory = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size, as in the
                                                // classic record.
                                                zip64.skip(8L)
                                                val directoryOffset = zip64.readLongLe()
                                                // The comment length still comes from the classic
                                                // record; the counts and offset come from the zip64
                                                // one.
                                                record = DirectoryEnd(commentLength, entryCount, directoryOffset)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<ZipEntryInfo>()
                                SourceBuffers.buffer(handle.source(record.directoryOffset)).use { directory ->
                                    for (index in 0L until record.entryCount) {
                                        val entry = ZipReader.readEntry(directory)
                                        // Each entry's local header must lie before the central
                                        // directory; otherwise the whole archive is rejected.
                                        if (entry.offset >= record.directoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                // Only entries that pass EntryFilter are mapped into the archive
                                // file system.
                                ZipBackedFileSystem(zipPath, systemFileSystem, ZipReader.buildEntryMap(entries))
                            } catch (e: Throwable) {
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            root = Pair(archive, ClasspathFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come before jar roots in the result.
                return directoryRoots + jarRoots
            }
            13 -> {
                val pending = payload as PendingGroup
                val table = HashMultiTable(pending.keyInfos.size)
                val keyInfos = pending.keyInfos
                val count = keyInfos.size
                for (index in 0 until count) {
                    val keyInfo = keyInfos[index] as KeyRecord
                    var value: Any? = keyInfo
                    // When objectKey is set, it joins the key, so the same key with different
                    // objectKeys lands in separate groups.
                    val joinedKey: Any = if (keyInfo.objectKey != null) CompositeKey(keyInfo.key, keyInfo.objectKey) else keyInfo.key
                    val slot = table.findSlot(joinedKey)
                    // A negative slot means the key is absent; its bitwise inverse is the
                    // insertion position.
                    val isNew = slot < 0
                    val existing = if (isNew) null else table.values[slot]
                    // Keys seen more than once collect their values in a list.
                    if (existing != null) {
                        if (existing is ValueList) {
                            existing.add(value)
                            value = existing
                        } else {
                            val list = ValueList(2)
                            list.add(existing)
                            list.add(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        val insertAt = slot.inv()
                        table.keys[insertAt] = joinedKey
                        table.values[insertAt] = value
                    } else {
                        table.values[slot] = value
                    }
                }
                return GroupedValues(table)
            }
            14 -> {
                val recomposer = payload as FrameRecomposer
                // The awaiter is derived and the state checked under stateLock. The resume happens
                // after the lock is released, so resumed code does not run while holding it.
                val awaiter = synchronized(recomposer.stateLock) {
                    val derived = recomposer.deriveFrameAwaiter()
                    // At or below ShuttingDown no frame will come, so the waiter is cancelled with
                    // the close cause attached.
                    if ((recomposer.stateFlow.value as RecomposerState) <= RecomposerState.ShuttingDown) {
                        val cause = recomposer.closeCause
                        val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(cause)
                        throw error
                    }
                    derived
                }
                if (awaiter != null) {
                    (awaiter as ResumableTask).resumeWith(Unit)
                }
                return Unit
            }
            19 -> { return (payload as LambdaDispatcher).invoke() as androidx.lifecycle.r0_2 }
            // "input_method" is the input method service name in Android's Context.
            20 -> { return (((payload as TaggedTarget).target as View).context.getSystemService("input_method")) as InputMethodManager }
            // false makes this a non-full editor connection bound to the host's view.
            21 -> { return (payload as InputHost).view.let { BaseInputConnection(it, false) } }
            23 -> { return (payload as LambdaDispatcher).invoke() as androidx.lifecycle.r0_2 }
            24 -> {
                val source = payload as SizedSource
                var result: Any? = null
                // This packed value marks an unspecified size.
                if ((source.sizeState.value as PackedSize).packed != 9205357640488583168L) {
                    val sizeState = source.sizeState
                    // A factory result is produced only for a size that is specified and not
                    // empty; otherwise null is returned.
                    if (!PackedSize.isEmpty((sizeState.value as PackedSize).packed)) {
                        val packed = (sizeState.value as PackedSize).packed
                        result = source.factory.create(packed)
                    }
                }
                return result
            }
            25 -> {
                val file = (payload as FileProducer).invoke() as File
                // A file without the preferences_pb extension throws IllegalStateException.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                return file.absoluteFile
            }
            26 -> { return (payload as OwnerProducer).invoke() as androidx.lifecycle.r0_2 }
            27 -> { return (payload as OwnerFactory).invoke() as androidx.lifecycle.r0_2 }
            else -> {
                // Any kind not listed above, negative ones included, treats payload as a
                // SaveableHolder. A null value throws IllegalArgumentException.
                val holder = payload as SaveableHolder
                val saver = holder.saver
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(holder, value)
            }
        }
}
