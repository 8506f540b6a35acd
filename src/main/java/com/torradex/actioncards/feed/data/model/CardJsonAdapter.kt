/*
 * Converts a Card to and from a JSON object whose six properties each use their own adapter, taken
 * from the Moshi instance at construction; the instance property goes through CardIdentifier's
 * adapter. fromJson reads the object in one pass. It keeps each known property and clears its mask
 * bit, skips unknown keys and fails on any explicit null. When all six properties are present, the
 * primary constructor builds the Card. Otherwise a default-argument constructor that also takes a
 * CardState is found by reflection, cached in constructorRef and given the mask. toJson writes all
 * six properties in a fixed order.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Card>() {
    /**
     * Positions 0 to 5 here are both the branch indexes in fromJson and the mask bits 1, 2, 4, 8,
     * 16 and 32, so reordering one means changing the others too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "defaultView",
            "subviews",
            "instance",
            "metadata",
            "actions",
            "runtimeVariables",
        )

    private val cardViewAdapter: JsonAdapter<CardView> =
        moshi.adapter(CardView::class.java, emptySet(), "defaultView")

    /**
     * Built from a parameterized Map<String, CardSubview> type so that map values are decoded as
     * CardSubview rather than as untyped JSON values.
     */
    private val mapOfStringCardSubviewAdapter: JsonAdapter<Map<String, CardSubview>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                CardSubview::class.java,
            ),
            emptySet(),
            "subviews",
        )

    private val cardIdentifierAdapter: JsonAdapter<CardIdentifier> =
        moshi.adapter(CardIdentifier::class.java, emptySet(), "instance")

    private val cardMetadataAdapter: JsonAdapter<CardMetadata> =
        moshi.adapter(CardMetadata::class.java, emptySet(), "metadata")

    private val cardActionsAdapter: JsonAdapter<CardActions> =
        moshi.adapter(CardActions::class.java, emptySet(), "actions")

    private val listOfRuntimeVariableAdapter: JsonAdapter<List<RuntimeVariable>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RuntimeVariable::class.java),
            emptySet(),
            "runtimeVariables",
        )

    /**
     * Cached after the first reflective lookup; concurrent first calls may each perform the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun fromJson(reader: JsonReader): Card {
        var defaultView: CardView? = null
        var subviews: Map<String, CardSubview>? = null
        var instance: CardIdentifier? = null
        var metadata: CardMetadata? = null
        var actions: CardActions? = null
        var runtimeVariables: List<RuntimeVariable>? = null
        // Bits 0 to 5 track the six JSON properties; bit 6, for the CardState parameter that is
        // never read from JSON, is never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    defaultView = cardViewAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultView", "defaultView", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    subviews = mapOfStringCardSubviewAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subviews", "subviews", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    instance = cardIdentifierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instance", "instance", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    metadata = cardMetadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    actions = cardActionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actions", "actions", reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    runtimeVariables = listOfRuntimeVariableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("runtimeVariables", "runtimeVariables", reader)
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, so every property was read; no state is passed
        // on this path.
        if (mask == -64) {
            return Card(
                defaultView = defaultView!!,
                subviews = subviews!!,
                instance = instance!!,
                metadata = metadata!!,
                actions = actions!!,
                runtimeVariables = runtimeVariables!!,
            )
        } else {
            // Example: a payload missing runtimeVariables leaves the mask at -1 & ~31 = -32, so
            // bits 5 and 6 ask the constructor to default runtimeVariables and the CardState,
            // ignoring the nulls given for them.
            val constructor =
                constructorRef
                    ?: Card::class.java
                        .getDeclaredConstructor(
                            CardView::class.java,
                            Map::class.java,
                            CardIdentifier::class.java,
                            CardMetadata::class.java,
                            CardActions::class.java,
                            List::class.java,
                            com.torradex.actioncards.feed.data.model.CardState::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // Arguments must follow the parameter types above: the six properties, null for the
            // CardState, the mask, then null for the marker parameter.
            return constructor.newInstance(
                defaultView,
                subviews,
                instance,
                metadata,
                actions,
                runtimeVariables,
                null,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Card?,
    ) {
        // A null Card is refused here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultView")
        cardViewAdapter.toJson(writer, value.defaultView)
        writer.name("subviews")
        mapOfStringCardSubviewAdapter.toJson(writer, value.subviews)
        writer.name("instance")
        cardIdentifierAdapter.toJson(writer, value.instance)
        writer.name("metadata")
        cardMetadataAdapter.toJson(writer, value.metadata)
        writer.name("actions")
        cardActionsAdapter.toJson(writer, value.actions)
        writer.name("runtimeVariables")
        listOfRuntimeVariableAdapter.toJson(writer, value.runtimeVariables)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Card)"
}
