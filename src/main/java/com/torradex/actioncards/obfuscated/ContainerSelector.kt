/*
 * Picks stream containers by one rule: any container, one instance id, or one container id.
 * matches compares the chosen field exactly, and doesNotMatch is its negation.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.AACStreamContainer

sealed class ContainerSelector {
    object AnyContainer : ContainerSelector();

    class InstanceIdSelector(val instanceId: String) : ContainerSelector();

    class ContainerIdSelector(val containerId: String) : ContainerSelector();
    fun matches(container: AACStreamContainer): Boolean = when (this) {
        is InstanceIdSelector -> instanceId == container.instanceId
        is ContainerIdSelector -> containerId == container.containerId
        AnyContainer -> true
    }

    fun doesNotMatch(container: AACStreamContainer): Boolean = !matches(container)
}
