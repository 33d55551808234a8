/*
 * Accumulates the fields of a DataMessage protobuf message and produces it. create() sets the
 * defaults. mergeFrom copies scalars marked present, merges submessages and appends lists, and
 * mergeFromInput parses a message from the input and merges it. buildPartial copies the state into
 * a new DataMessage without checks, and build adds the initialization check. Builder bits track
 * both set fields and owned list copies, and buildPartial remaps them to the message's
 * presentFields.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.crypto.tink.shaded.protobuf.j_2;

import errors.MapRemoteException;
import proto.BaseMessage;
import proto.BaseMessageBuilder;
import proto.ExtensionLookup;
import proto.ProtoMessage;
import proto.ProtoMessageBuilder;
import proto.ProtoParseException;

public final class DataMessageBuilder extends BaseMessageBuilder {
    /**
     * Builder bit layout: 1, 2, 4, 8, 16, 64, 128, 2048 and 8192 mark set fields (columns, rows,
     * spacing, style, mode, label, flags, shape, weight). 32, 256, 512, 1024, 4096 and 16384 mark
     * that items, tags, entries, extras, notes or details is a mutable copy owned by this builder.
     */
    public int bits;
    public int columns;
    public int rows;
    public int spacing;
    public TypeInfo style;
    public int mode;
    public List items;
    public TypeInfo label;
    public int flags;
    public List tags;
    public List entries;
    public List extras;
    public ShapeInfo shape;
    public List notes;
    public ExtraInfo weight;
    public List details;

    /**
     * Scalar defaults are set without presence bits, so a fresh builder builds a message with
     * columns and rows of 6 but presentFields 0. Every list starts as an immutable empty list.
     */
    public static DataMessageBuilder create() {
        DataMessageBuilder builder = new DataMessageBuilder();
        builder.columns = 6;
        builder.rows = 6;
        builder.style = TypeInfo.DEFAULT_INSTANCE;
        builder.items = Collections.emptyList();
        builder.label = TypeInfo.DEFAULT_INSTANCE;
        builder.tags = Collections.emptyList();
        builder.entries = Collections.emptyList();
        builder.extras = Collections.emptyList();
        builder.shape = ShapeInfo.DEFAULT_INSTANCE;
        builder.notes = Collections.emptyList();
        builder.weight = ExtraInfo.DEFAULT_INSTANCE;
        builder.details = Collections.emptyList();
        return builder;
    }

    @Override
    public final BaseMessage build() {
        // The check runs on the built message; an uninitialized one throws MapRemoteException.
        DataMessage message = buildPartial();
        if (!message.isInitialized()) {
            throw new MapRemoteException();
        }
        return message;
    }

    @Override
    public final ProtoMessageBuilder mergeFromInput(j_2 input, ExtensionLookup registry) throws ProtoParseException {
        DataMessage partial = null;
        DataMessage parsed;
        try {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                DataMessage.PARSER.getClass();
                parsed = new DataMessage(input, registry);
            } catch (ProtoParseException exception) {
                // The parser attaches what it read before failing, and merging that keeps the
                // parsed prefix in this builder before the exception is rethrown. Any other
                // throwable is rethrown with nothing merged.
                partial = (DataMessage) exception.unfinishedMessage;
                throw exception;
            }
        } catch (Throwable throwable) {
            if (partial != null) {
                mergeFrom(partial);
            }
            throw throwable;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final ProtoMessageBuilder mergeFromMessage(ProtoMessage message) {
        mergeFrom((DataMessage) message);
        return this;
    }

    @Override
    public final Object clone() {
        // buildPartial freezes this builder's lists and clears their mutable bits, so both
        // builders share them and the next add on either side copies first.
        DataMessageBuilder builder = create();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    /**
     * Maps builder bits to the message's presentFields, which pack presence bits without the list
     * bits. Example: bits 64|2048 (label and shape) give presentFields 32|128 = 160.
     */
    public final DataMessage buildPartial() {
        DataMessage message = new DataMessage(this);
        int fromBits = bits;
        // Starts at 1 and drops to 0 when columns is not set.
        int toBits = 1;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        message.columns = columns;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        message.rows = rows;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        message.spacing = spacing;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }
        message.style = style;
        if ((fromBits & 16) == 16) {
            toBits |= 16;
        }
        message.mode = mode;
        if ((fromBits & 32) == 32) {
            // The list is frozen and its mutable bit cleared, so the message and builder share it.
            // A later merge then copies before appending instead of altering the built message.
            items = Collections.unmodifiableList(items);
            bits &= ~32;
        }
        message.items = items;
        if ((fromBits & 64) == 64) {
            toBits |= 32;
        }
        message.label = label;
        if ((fromBits & 128) == 128) {
            toBits |= 64;
        }
        message.flags = flags;
        if ((bits & 256) == 256) {
            tags = Collections.unmodifiableList(tags);
            bits &= ~256;
        }
        message.tags = tags;
        if ((bits & 512) == 512) {
            entries = Collections.unmodifiableList(entries);
            bits &= ~512;
        }
        message.entries = entries;
        if ((bits & 1024) == 1024) {
            extras = Collections.unmodifiableList(extras);
            bits &= ~1024;
        }
        message.extras = extras;
        if ((fromBits & 2048) == 2048) {
            toBits |= 128;
        }
        message.shape = shape;
        if ((bits & 4096) == 4096) {
            notes = Collections.unmodifiableList(notes);
            bits &= ~4096;
        }
        message.notes = notes;
        if ((fromBits & 8192) == 8192) {
            toBits |= 256;
        }
        message.weight = weight;
        if ((bits & 16384) == 16384) {
            details = Collections.unmodifiableList(details);
            bits &= ~16384;
        }
        message.details = details;
        message.presentFields = toBits;
        return message;
    }

    public final void mergeFrom(DataMessage other) {
        // Merging the default instance does nothing, including its extensions and unknown fields.
        if (other == DataMessage.DEFAULT_INSTANCE) {
            return;
        }
        int presence = other.presentFields;
        if ((presence & 1) == 1) {
            int newColumns = other.columns;
            bits |= 1;
            columns = newColumns;
        }
        if ((presence & 2) == 2) {
            int newRows = other.rows;
            bits |= 2;
            rows = newRows;
        }
        if ((presence & 4) == 4) {
            int newSpacing = other.spacing;
            bits |= 4;
            spacing = newSpacing;
        }
        if ((presence & 8) == 8) {
            TypeInfo newStyle = other.style;
            // A submessage already set to a non-default value is merged field by field; otherwise
            // the incoming one replaces it. label, shape and weight follow the same rule.
            if ((bits & 8) == 8 && style != TypeInfo.DEFAULT_INSTANCE) {
                TypeInfoBuilder styleBuilder = TypeInfo.newBuilder(style);
                styleBuilder.mergeFrom(newStyle);
                style = styleBuilder.buildPartial();
            } else {
                style = newStyle;
            }
            bits |= 8;
        }
        if ((other.presentFields & 16) == 16) {
            int newMode = other.mode;
            bits |= 16;
            mode = newMode;
        }
        // An empty own list adopts the other's list as shared and not owned. A non-empty one is
        // copied once to an ArrayList, marked owned, then appended to. Example: shared items [a]
        // and other [b] give a copy [a], bit 32 set, then [a, b].
        if (!other.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other.items;
                bits &= ~32;
            } else {
                if ((bits & 32) != 32) {
                    items = new ArrayList(items);
                    bits |= 32;
                }
                items.addAll(other.items);
            }
        }
        if ((other.presentFields & 32) == 32) {
            TypeInfo newLabel = other.label;
            if ((bits & 64) == 64 && label != TypeInfo.DEFAULT_INSTANCE) {
                TypeInfoBuilder labelBuilder = TypeInfo.newBuilder(label);
                labelBuilder.mergeFrom(newLabel);
                label = labelBuilder.buildPartial();
            } else {
                label = newLabel;
            }
            bits |= 64;
        }
        if ((other.presentFields & 64) == 64) {
            int newFlags = other.flags;
            bits |= 128;
            flags = newFlags;
        }
        if (!other.tags.isEmpty()) {
            if (tags.isEmpty()) {
                tags = other.tags;
                bits &= ~256;
            } else {
                if ((bits & 256) != 256) {
                    tags = new ArrayList(tags);
                    bits |= 256;
                }
                tags.addAll(other.tags);
            }
        }
        if (!other.entries.isEmpty()) {
            if (entries.isEmpty()) {
                entries = other.entries;
                bits &= ~512;
            } else {
                if ((bits & 512) != 512) {
                    entries = new ArrayList(entries);
                    bits |= 512;
                }
                entries.addAll(other.entries);
            }
        }
        if (!other.extras.isEmpty()) {
            if (extras.isEmpty()) {
                extras = other.extras;
                bits &= ~1024;
            } else {
                if ((bits & 1024) != 1024) {
                    extras = new ArrayList(extras);
                    bits |= 1024;
                }
                extras.addAll(other.extras);
            }
        }
        if ((other.presentFields & 128) == 128) {
            ShapeInfo newShape = other.shape;
            if ((bits & 2048) == 2048 && shape != ShapeInfo.DEFAULT_INSTANCE) {
                ShapeInfoBuilder shapeBuilder = ShapeInfo.newBuilder(shape);
                shapeBuilder.mergeFrom(newShape);
                shape = shapeBuilder.buildPartial();
            } else {
                shape = newShape;
            }
            bits |= 2048;
        }
        if (!other.notes.isEmpty()) {
            if (notes.isEmpty()) {
                notes = other.notes;
                bits &= ~4096;
            } else {
                if ((bits & 4096) != 4096) {
                    notes = new ArrayList(notes);
                    bits |= 4096;
                }
                notes.addAll(other.notes);
            }
        }
        if ((other.presentFields & 256) == 256) {
            ExtraInfo newWeight = other.weight;
            if ((bits & 8192) == 8192 && weight != ExtraInfo.DEFAULT_INSTANCE) {
                // weight is rebuilt from an empty ExtraInfoBuilder merged first with the current
                // value, then with the new one.
                ExtraInfoBuilder weightBuilder = new ExtraInfoBuilder(0);
                weightBuilder.values = Collections.emptyList();
                weightBuilder.mergeFrom(weight);
                weightBuilder.mergeFrom(newWeight);
                weight = weightBuilder.buildPartial();
            } else {
                weight = newWeight;
            }
            bits |= 8192;
        }
        if (!other.details.isEmpty()) {
            if (details.isEmpty()) {
                details = other.details;
                bits &= ~16384;
            } else {
                if ((bits & 16384) != 16384) {
                    details = new ArrayList(details);
                    bits |= 16384;
                }
                details.addAll(other.details);
            }
        }
        // Extensions and unknown fields are combined last, with the other message's unknown fields
        // appended after this builder's.
        mergeExtensions(other);
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
