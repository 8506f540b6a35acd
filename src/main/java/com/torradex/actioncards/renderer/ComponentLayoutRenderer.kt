package com.torradex.actioncards.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.CardView
import com.torradex.actioncards.feed.data.model.LayoutNode
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.obfuscated.EmbeddedFontRegistry
import com.torradex.actioncards.obfuscated.FeedApi
import com.torradex.actioncards.obfuscated.FontLoader
import com.torradex.actioncards.renderer.components.ButtonGroup
import com.torradex.actioncards.renderer.components.Component
import com.torradex.actioncards.renderer.components.ComponentFactory
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.events.EventBus
import com.torradex.actioncards.renderer.layout.LayoutManager
import com.torradex.actioncards.renderer.lib.icons.IconManager
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.theme.ThemeName
import com.torradex.actioncards.sdk.AACStreamContainer
import com.squareup.picasso.Picasso

/**
 * Builds card views from layout nodes. Every card it renders is kept, so a later font load or
 * reappear reaches all of them.
 */
internal class ComponentLayoutRenderer(
    private val context: Context,
    private val isWorkflow: Boolean,
    private var themeManager: ThemeManager,
    private var stateManager: FormStateManager = FormStateManager(),
    api: FeedApi,
    private val picasso: Picasso,
    embeddedFonts: EmbeddedFontRegistry,
    private var isMultiCardFeed: Boolean,
    private var streamContainer: AACStreamContainer
) {
    private val fontManager = FontLoader(context, api, embeddedFonts)
    private val renderedCardLayouts = ArrayList<RenderedCardLayout>()

    private val eventBus = EventBus()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Fixed at construction. The theme getter writes it back into the shared manager on every
     * read.
     */
    private val themeName = if (isWorkflow) {
        ThemeName.workflow
    } else {
        ThemeName.feed
    }

    init {
        IconManager.initialize(context)

        try {
            // Empty font results leave the theme as it is. Non-empty ones update it and re-theme
            // every card rendered so far. Errors thrown here are only logged, so construction
            // still succeeds.
            fontManager.loadFonts(theme.getFonts()) { fonts ->
                if (fonts.isNotEmpty()) {
                    theme.updateFonts(fonts)
                    reapplyTheme()
                }
            }

            Logger.debug("\uD83C\uDD75 AACSDK ComponentLayoutRenderer: loadFonts")
        } catch (ex: Exception) {
            Logger.error(ex)
        }
    }

    /**
     * The order matters. onCreate runs before render, and the theme is applied after render so
     * that the views already exist. componentDidRender is posted, so it runs only after the
     * current rendering pass has finished.
     */
    private fun applyComponentLifecycle(
        layoutManager: LayoutManager,
        component: Component
    ) {
        // Kick off the component lifecycle
        component.onCreate()

        // Render our component onto a view group
        val view = component.render()

        // Apply our theme
        component.applyTheme(theme)

        // The render function may return null
        // if there is no explicit view to
        // display. In which case, we don't
        // need to set ourselves as the content
        // view
        if (view != null) {
            layoutManager.row(view)

            // Kick off the rendered lifecycle
            layoutManager.container.post {
                component.componentDidRender(layoutManager.container)
            }
        }
    }

    /**
     * Sets the name on every access, so a manager shared with other renderers always carries this
     * renderer's theme name when used here.
     */
    val theme: ThemeManager
        get() {
            themeManager.setThemeName(themeName)
            return themeManager
        }

    private fun getComponentByType(
        node: LayoutNode,
        attributes: ComponentAttributes,
        index: Int,
    ): Component? {
        return ComponentFactory.createComponent(
            node = node,
            ctx = context,
            attributes = attributes,
            dispatch = { eventBus.dispatch(it) },
            stateManager = stateManager,
            isSubview = isWorkflow,
            layoutInflater = layoutInflater,
            picasso = picasso,
            isMultiCardFeed = isMultiCardFeed,
            streamContainer = streamContainer,
            index = index,
        )
    }

    private fun reapplyTheme() {
        renderedCardLayouts.forEach {
            it.reapplyTheme(theme)
            it.invalidate()
        }
        Logger.debug("\uD83C\uDD75 AACSDK ComponentLayoutRenderer.reapplyTheme")
    }

    private fun renderButtonGroupNode(
        layoutManager: LayoutManager,
        card: Card,
        nodes: List<LayoutNode>,
        componentHierarchy: ArrayList<Component>
    ) {
        // This node only supplies attributes for the group. It is not part of the card's layout.
        val nodeButtonGroup = LayoutNode("ButtonGroup")

        val buttonComponents: MutableList<Component> = mutableListOf()
        // Buttons get index -1. Types the factory cannot build are dropped without logging.
        nodes.forEach { node ->
            val attributes = ComponentAttributes(node, card.instance.id, card.runtimeVariables, isWorkflow = isWorkflow)
            val component =
                getComponentByType(
                    node = node,
                    attributes = attributes,
                    index = -1,
                )

            component?.let {
                buttonComponents.add(it)
            }
        }

        // The group is built even when no button survived, so it may be given an empty list.
        val buttonGroup = ButtonGroup(buttonComponents, ComponentAttributes(nodeButtonGroup, card.instance.id, card.runtimeVariables, isWorkflow = isWorkflow))
        buttonGroup.initialise(
            ctx = context,
            dispatch = { eventBus.dispatch(it) },
            stateManager = stateManager,
            layoutInflater = layoutInflater,
            picasso = picasso,
            isMultiCardFeed = isMultiCardFeed,
            streamContainer = streamContainer,
            index = -1,
        )
        applyComponentLifecycle(layoutManager, buttonGroup)

        componentHierarchy.add(buttonGroup)
    }

    private fun renderCardNode(
        layoutManager: LayoutManager,
        card: Card,
        node: LayoutNode,
        componentHierarchy: ArrayList<Component>,
        index: Int
    ) {
        // Unsupported node types are skipped without logging.
        if (!ComponentFactory.canRender(node)) {
            return
        }

        val attributes = ComponentAttributes(node, card.instance.id, card.runtimeVariables, isWorkflow = isWorkflow)
        // Get the component to be rendered
        // at the current node; the index is only passed on
        // when the card has overflow actions
        val overflowActions = if (card.actions.dismiss.overflow || card.actions.snooze.overflow || card.actions.voteUp.overflow || card.actions.voteDown.overflow) index else -1
        val component =
            getComponentByType(
                node = node,
                attributes = attributes,
                index = overflowActions,
            )

        // Kick off the layout rendering
        // using the internal component
        // renderer.
        // If the component is null, the renderer
        // is not instructed to render
        component?.let {
            // Use our component lifecycle function
            // to kick off the lifecycle
            applyComponentLifecycle(layoutManager, it)
            // Add the component to the rendered
            // hierarchy
            componentHierarchy.add(it)

            // Return from the function because
            // the rendered component should handle
            // rendering of all it's children
            return
        } ?: Logger.error(Exception("Could not instantiate component with type: ${node.type}"))
    }

    /**
     * Children are visited whether or not this node rendered. Only top-level nodes keep their
     * index; children get -1.
     */
    private fun renderNode(layoutManager: LayoutManager, node: LayoutNode, componentHierarchy: ArrayList<Component>, id: String, index: Int) {
        if (ComponentFactory.canRender(node)) {
            // No runtime variables, and never treated as workflow.
            val attributes = ComponentAttributes(node, id, ArrayList(), false)
            // Get the component to be rendered
            // at the current node
            val component =
                getComponentByType(
                    node = node,
                    attributes = attributes,
                    index = index,
                )

            // Kick off the layout rendering
            // using the internal component
            // renderer.
            // If the component is null, the renderer
            // is not instructed to render
            component?.let {
                // Use our component lifecycle function
                // to kick off the lifecycle
                applyComponentLifecycle(layoutManager, it)
                // Add the component to the rendered
                // hierarchy
                componentHierarchy.add(it)
            } ?: Logger.error(Exception("Could not instantiate component with type: ${node.type}"))
        }

        // Now render all of the component's child controls
        // These should be added to the component's root view
        node.children.forEach {
            renderNode(layoutManager, it, componentHierarchy, id, -1)
        }
    }

    fun getCardResponseById(id: String): CardResponse {
        return stateManager.getState(id)
    }

    fun onReappear() {
        renderedCardLayouts.forEach { card ->
            card.onReappear()
        }
    }

    /*

        * Event Handler function
        *
        * @param eventType The type of event to listen for
        * @param callback The callback to be called when the event is triggered

     */
    fun registerEventHandler(
        eventType: String,
        callback: (Event) -> Unit
    ) {
        eventBus.register(eventType, callback)
    }


    fun renderCard(rootView: ViewGroup, card: Card, layout: CardView): RenderedCardLayout {
        if (rootView.childCount > 0) {
            rootView.removeAllViews()
        }
        val layoutManager = LayoutManager(context).apply {
            container = rootView
        }
        val itemsToRender: ArrayList<Component> = ArrayList()

        // Matches on any attribute value, whatever its key.
        val isButton: (LayoutNode) -> Boolean = { node ->
            node.attributes.containsValue("primary") || node.attributes.containsValue("secondary")
        }

        // Flattens one level only. For example, [A(B, C), D] becomes [A, B, C, D], and B's own
        // children are not visited. The index counts positions after the buttons and checkboxItem
        // nodes are removed.
        layout.nodes
            .flatMap { if (it.children.isEmpty()) listOf(it) else listOf(it) + it.children }
            .filterNot(isButton)
            .filterNot { it.type == "checkboxItem" }
            .forEachIndexed { index, it ->
                renderCardNode(layoutManager, card, it, itemsToRender, index)
            }


        // The same flattening as above. Rendered last, so the button group follows every other
        // row.
        renderButtonGroupNode(layoutManager, card, layout.nodes.flatMap { if (it.children.isEmpty()) listOf(it) else listOf(it) + it.children }.filter(isButton), itemsToRender)

        rootView.addView(layoutManager.rootLayout)

        return RenderedCardLayout(
            cardId = card.instance.id,
            layoutManager = layoutManager,
            componentHierarchy = itemsToRender
        ).also {
            // Kept so that reapplyTheme and onReappear reach this card.
            renderedCardLayouts.add(it)
        }
    }

    /**
     * The result is not stored, so font reloads and onReappear never reach these components.
     */
    fun renderNodeList(rootView: ViewGroup, nodes: List<LayoutNode>, id: String) {
        if (rootView.childCount > 0) {
            rootView.removeAllViews()
        }
        val layoutManager = LayoutManager(context).apply {
            container = rootView
        }
        val itemsToRender: ArrayList<Component> = ArrayList()



        nodes.forEachIndexed { index, node ->
            renderNode(layoutManager, node, itemsToRender, id, index)
        }

        // Added on a later message, so rootView stays empty until this runs.
        rootView.post {
            rootView.addView(layoutManager.rootLayout)
        }
    }
}
