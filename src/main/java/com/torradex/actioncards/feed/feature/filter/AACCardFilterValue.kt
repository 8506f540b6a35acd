/*
 * Pairs a filter attribute key with its value; the private constructor means keys come only from
 * these factories and follow fixed formats. Metadata keys join "metadata." with a field name
 * ending in a double underscore, and AACCardListFilter then appends an operator. For example,
 * byPriority(3) gives attribute "metadata.priority__", which equalTo turns into filter
 * "metadata.priority__eq".
 */
package com.torradex.actioncards.feed.feature.filter

import java.util.Date

class AACCardFilterValue private constructor(val attribute: String, val value: Any) {

    companion object {
        private const val META_PREFIX = "metadata."
        private const val FILTER_CARD_CREATED = "created__"
        private const val FILTER_CARD_TEMPLATE_ID = "cardTemplateId__"
        private const val FILTER_CARD_TEMPLATE_NAME = "cardTemplateName__"
        private const val FILTER_PRIORITY = "priority__"

        fun byCardCreated(cardCreated: Date): AACCardFilterValue {
            return AACCardFilterValue("$META_PREFIX$FILTER_CARD_CREATED", cardCreated)
        }

        fun byCardTemplateId(cardTemplateId: String): AACCardFilterValue {
            return AACCardFilterValue("$META_PREFIX$FILTER_CARD_TEMPLATE_ID", cardTemplateId)
        }

        fun byCardTemplateName(cardTemplateName: String): AACCardFilterValue {
            return AACCardFilterValue("$META_PREFIX$FILTER_CARD_TEMPLATE_NAME", cardTemplateName)
        }

        fun byPriority(priorityVal: Int): AACCardFilterValue {
            return AACCardFilterValue("$META_PREFIX$FILTER_PRIORITY", priorityVal)
        }

        /**
         * The variable name is inserted as given, and the value takes Any; its type is checked
         * only when AACCardListFilter builds a filter.
         */
        fun byVariableName(variableName: String, variableValue: Any): AACCardFilterValue {
            return AACCardFilterValue("variables.${variableName}__", variableValue)
        }
    }
}
