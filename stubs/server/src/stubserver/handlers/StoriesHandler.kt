/*
 * Stand-in for the stories SDK's back end (part stories, com/calbedex): widgets of an account with
 * their stories, the mobile base template and audience resolution. It answers from the widgets,
 * stories and audiences it keeps; tests and runs fill them through the functions below. Unknown
 * accounts, widgets or paths get 404, malformed paging 400.
 */
package stubserver.handlers

import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.util.concurrent.ConcurrentHashMap

object StoriesHandler : StubHandler {
    class Story(
        val id: Long,
        val name: String,
        val url: String,
        val tags: List<String> = emptyList(),
        val deeplink: String? = null,
        val live: Boolean = false,
        var published: Boolean = true,
        var updatedAt: Long = System.currentTimeMillis(),
        val poster: String? = null,
    )

    class Widget(
        val id: Long,
        val accountId: String,
        val title: String,
        val type: String = "carousel",
        var updatedAt: Long = System.currentTimeMillis(),
        val stories: MutableList<Story> = mutableListOf(),
    )

    private val widgets = ConcurrentHashMap<String, Widget>()
    private val baseTemplates = ConcurrentHashMap<String, String>()
    private val audiences = ConcurrentHashMap<String, List<String>>()

    private val widgetPath = Regex("^/widgets/([^/]+)/widget/custom/(\\d+)/mobile$")
    private val templatePath = Regex("^/stories/([^/]+)/base-template/mobile$")
    private val audiencePath = Regex("^/widgets/([^/]+)/audience/([^/]+)/resolve$")

    /** Registers the handler's path prefixes on the stub server. */
    fun register() {
        StubServer.register("/widgets/", this)
        StubServer.register("/stories/", this)
    }

    fun reset() {
        widgets.clear()
        baseTemplates.clear()
        audiences.clear()
    }

    fun addWidget(accountId: String, widgetId: Long, title: String, type: String = "carousel"): Widget =
        Widget(widgetId, accountId, title, type).also { widgets["$accountId/$widgetId"] = it }

    /** Adds a story to a widget; the widget counts as changed. */
    fun addStory(accountId: String, widgetId: Long, story: Story) {
        val widget = widgets["$accountId/$widgetId"] ?: error("no widget $widgetId for $accountId")
        synchronized(widget) {
            widget.stories += story
            widget.updatedAt = System.currentTimeMillis()
        }
    }

    fun setBaseTemplate(accountId: String, html: String) {
        baseTemplates[accountId] = html
    }

    fun setAudience(accountId: String, userId: String, tags: List<String>) {
        audiences["$accountId/$userId"] = tags
    }

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET") return null
        widgetPath.matchEntire(request.path)?.let { m ->
            return widget(m.groupValues[1], m.groupValues[2].toLong(), request.query)
        }
        templatePath.matchEntire(request.path)?.let { m ->
            val html = baseTemplates[m.groupValues[1]] ?: return StubResponse(404, """{"error":"no template"}""")
            return StubResponse(200, html, "text/html")
        }
        audiencePath.matchEntire(request.path)?.let { m ->
            val tags = audiences["${m.groupValues[1]}/${m.groupValues[2]}"] ?: emptyList()
            return StubResponse(200, JSONObject().put("tags", JSONArray(tags)).toString())
        }
        return null
    }

    private fun widget(accountId: String, widgetId: Long, query: Map<String, String>): StubResponse {
        val widget = widgets["$accountId/$widgetId"]
            ?: return StubResponse(404, """{"error":"widget not found"}""")
        val page = query["page"]?.toIntOrNull() ?: 1
        val size = query["size"]?.toIntOrNull() ?: 50
        if (page < 1 || size < 1) return StubResponse(400, """{"error":"bad paging"}""")
        val included = tagList(query["tags"])
        val excluded = tagList(query["exceptTags"])
        val all = synchronized(widget) { widget.stories.toList() }.filter { story ->
            story.published &&
                (included.isEmpty() || story.tags.any { it in included }) &&
                story.tags.none { it in excluded }
        }
        val from = (page - 1) * size
        val pageStories = all.drop(from).take(size)
        val body = JSONObject()
            .put("widget", widgetJson(widget))
            .put("stories", JSONArray(pageStories.map { storyJson(it) }))
            .put(
                "config",
                JSONObject()
                    .put("mode", "mobile")
                    .put("baseWidgetJsUrl", "")
                    .put("baseTemplateLastHash", baseTemplates[accountId]?.hashCode()?.toString() ?: "")
                    .put("hasNext", from + size < all.size),
            )
        return StubResponse(200, body.toString())
    }

    /** tags=["a","b"] as the SDK writes its segments. */
    private fun tagList(value: String?): Set<String> =
        value?.trim()?.removePrefix("[")?.removeSuffix("]")?.split(',')
            ?.map { it.trim().trim('"') }?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    private fun widgetJson(widget: Widget) = JSONObject()
        .put("id", widget.id)
        .put("name", widget.title)
        .put("account_id", widget.accountId)
        .put("published", true)
        .put("type", widget.type)
        .put("experience_type", "story")
        .put("widget_title", widget.title)
        .put("show_title", true)
        .put("updated_at", widget.updatedAt)
        .put("additional_props", JSONArray())
        .put(
            "configuration",
            JSONObject()
                .put("item_mark_as_seen", true)
                .put("item_title_show", true)
                .put("title_size", 18)
                .put("item_img_height", 80)
                .put("item_img_width", 80),
        )

    private fun storyJson(story: Story) = JSONObject()
        .put("id", story.id)
        .put("handle", "story-${story.id}")
        .put("name", story.name)
        .put("url", story.url)
        .put("tags", JSONArray(story.tags))
        .put("live", story.live)
        .put("published", story.published)
        .put("updated_at", story.updatedAt)
        .apply {
            story.deeplink?.let { put("deeplink", it) }
            story.poster?.let { put("original_poster", it) }
        }
}
