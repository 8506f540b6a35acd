/*
 * Converts CardActions to and from a JSON object whose four keys each hold a nested action object.
 * The nested objects are delegated to two child adapters obtained from moshi: one CardActionType
 * adapter shared by dismiss and snooze, and one CardVoteAction adapter shared by voteUp and
 * voteDown. fromJson clears one bit of mask0 for each key it reads. If all four keys are present,
 * it builds the object directly. Otherwise it calls the cached synthetic defaults constructor, so
 * that missing keys take their declared defaults.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardActions>() {
    /**
     * Option indices 0 to 3 line up with the when branches and with mask bits 0x1, 0x2, 0x4 and
     * 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dismiss", "snooze", "voteUp",
        "voteDown")

    private val cardActionTypeAdapter: JsonAdapter<CardActionType> =
        moshi.adapter<CardActionType>(CardActionType::class.java, emptySet(),
            "dismiss")

    private val cardVoteActionAdapter: JsonAdapter<CardVoteAction> =
        moshi.adapter<CardVoteAction>(CardVoteAction::class.java, emptySet(),
            "voteUp")

    /**
     * Volatile lets a constructor cached by one thread be seen by others, and a concurrent first
     * lookup only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardActions>? = null

    override fun fromJson(reader: JsonReader): CardActions {
        var dismiss: CardActionType? = null
        var snooze: CardActionType? = null
        var voteUp: CardVoteAction? = null
        var voteDown: CardVoteAction? = null
        // Starts with every bit set, meaning that no parameter has been supplied yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A nested object is parsed in full by the child adapter before its bit is
                    // cleared.
                    dismiss = cardActionTypeAdapter.fromJson(reader)
                    // A JSON null for any key throws instead of using the default.
                    if (dismiss == null) {
                        throw Util.unexpectedNull("dismiss", "dismiss", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    snooze = cardActionTypeAdapter.fromJson(reader)
                    if (snooze == null) {
                        throw Util.unexpectedNull("snooze", "snooze", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    voteUp = cardVoteActionAdapter.fromJson(reader)
                    if (voteUp == null) {
                        throw Util.unexpectedNull("voteUp", "voteUp", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    voteDown = cardVoteActionAdapter.fromJson(reader)
                    if (voteDown == null) {
                        throw Util.unexpectedNull("voteDown", "voteDown", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are clear. For example, input with only "dismiss" and
        // "voteUp" gives -1 & ~1 & ~4 = 0xfffffffa, which takes the reflective path, where snooze
        // and voteDown get default instances.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CardActions(
                dismiss = dismiss!!,
                snooze = snooze!!,
                voteUp = voteUp!!,
                voteDown = voteDown!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CardActions> = this.constructorRef ?:
                CardActions::class.java.getDeclaredConstructor(CardActionType::class.java,
                    CardActionType::class.java, CardVoteAction::class.java,
                    CardVoteAction::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Parameters whose bit is still set receive null here, and the defaults constructor
            // replaces them, while the final null fills the marker parameter.
            return localConstructor.newInstance(
                dismiss,
                snooze,
                voteUp,
                voteDown,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardActions?) {
        // Null values are only accepted when this adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, so a round trip outputs explicit defaults.
        writer.beginObject()
        writer.name("dismiss")
        cardActionTypeAdapter.toJson(writer, value_.dismiss)
        writer.name("snooze")
        cardActionTypeAdapter.toJson(writer, value_.snooze)
        writer.name("voteUp")
        cardVoteActionAdapter.toJson(writer, value_.voteUp)
        writer.name("voteDown")
        cardVoteActionAdapter.toJson(writer, value_.voteDown)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CardActions").append(')')
    }
}
