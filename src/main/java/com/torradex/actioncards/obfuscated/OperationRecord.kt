/*
 * Bundles an API result with its Gate and a target selector; defaultInstance gives an unknown
 * failure aimed at any container.
 */
package com.torradex.actioncards.obfuscated

class OperationRecord(
    val result: ApiResult<*>,
    val operation: Gate,
    val destination: ContainerSelector
) {
    companion object {
        fun defaultInstance(): OperationRecord {
            return OperationRecord(
                result = ApiResult.UnknownFailure,
                operation = Gate.Default,
                destination = ContainerSelector.AnyContainer
            )
        }
    }
}
