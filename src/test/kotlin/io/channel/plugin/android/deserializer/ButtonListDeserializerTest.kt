/*
 * Checks ButtonListDeserializer registered with Gson for List<Button>. Each action's type name
 * picks its Action subtype and attribute class, and anything other than a JSON array is refused.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ButtonListDeserializerTest {
    /**
     * A TypeToken keeps the generic List<Button> type, so Gson uses the registered deserializer
     * only for that exact type.
     */
    private val listType = object : TypeToken<List<Button>>() {}.type
    private val gson = GsonBuilder().registerTypeAdapter(listType, ButtonListDeserializer()).create()

    @Test
    fun buttonsAreReadWithTheActionKindTheirTypeNames() {
        val json = """[
            {"title": "Open", "colorVariant": "green", "action": {"type": "web", "attributes": {"url": "https://shop.test/help"}}},
            {"title": "Track", "action": {"type": "command", "attributes": {"appId": "a1", "name": "track"}}}
        ]"""
        // The type name "web" yields Action.Web with web attributes, and "command" yields
        // Action.Command with app attributes.
        val buttons: List<Button> = gson.fromJson(json, listType)

        assertEquals(Button("Open", "green", Action.Web(Action.WebAttributes("https://shop.test/help"))), buttons[0])
        // The second button has no colorVariant, so only its action is compared here.
        assertEquals(Action.Command(Action.AppAttributes("a1", "track")), buttons[1].action)
    }

    @Test
    fun anythingButAnArrayIsRefused() {
        // A JSON object where an array is expected fails; Gson wraps the deserializer's
        // IllegalStateException as the cause of a JsonParseException.
        val error = assertThrows(JsonParseException::class.java) { gson.fromJson<List<Button>>("""{"title": "Open"}""", listType) }
        assertEquals(IllegalStateException::class.java, error.cause?.javaClass)
    }
}
