/*
 * Feeds hand-written server JSON through the Gson instance that ApiClient parses with, and checks
 * how its deserializers reshape the data. They keep the first element of arrays, join polls with
 * their results and name tables from translations. They also read countries from a top-level array
 * and unwrap a poll result from its envelope. Each test parses one literal, so input and expected
 * model sit side by side.
 */
package com.zoho.backstage.model.deserializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParseException;
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse;
import com.zoho.backstage.model.onAir.CountryMetaResponse;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;
import com.zoho.backstage.model.onAir.OnAirPollsResponse;
import com.zoho.backstage.model.onAir.OnAirRoomPollResults;

import org.junit.Test;

import unnamed.ApiClient;

/** Server JSON fed through the Gson that the REST client parses with. */
public class DeserializersTest {
    private static <T> T parse(String json, Class<T> type) {
        return ApiClient.gson().fromJson(json, type);
    }

    @Test
    public void siteDetailsKeepTheFirstOfEachArrayUnderItsSingularKey() {
        // Only the first element of each array is kept, so the event is e1 and not e2. An empty
        // webinars array gives a null webinar.
        EventDetailsResponse details = parse("{\"events\":[{\"id\":\"e1\"},{\"id\":\"e2\"}],\"portals\":[{\"id\":\"p1\"}],"
                + "\"eventMetas\":[{}],\"liveEvents\":[{}],\"eventSocialHandles\":[{\"x\":1}],\"webinars\":[]}", EventDetailsResponse.class);
        assertEquals("e1", details.event.id);
        assertEquals("p1", details.portal.id);
        assertEquals(1, details.eventSocialHandle.get("x").getAsInt());
        assertNull(details.webinar);
    }

    @Test(expected = NullPointerException.class)
    public void siteDetailsWithoutARequiredArrayFail() {
        // liveEvents, eventSocialHandles and webinars are absent, and parsing throws a
        // NullPointerException instead of leaving fields null.
        parse("{\"events\":[{}],\"portals\":[{}],\"eventMetas\":[{}]}", EventDetailsResponse.class);
    }

    @Test
    public void pollsAreMarkedAnsweredWithTheAnswerOfTheirResult() {
        // Poll 2 has a result, so it is marked answered and takes that result's formData. Poll 1
        // has none, so it stays unanswered with null formDatas.
        OnAirPollsResponse polls = parse("{\"onAirRoomPolls\":[{\"id\":\"1\"},{\"id\":\"2\"}],"
                + "\"onAirRoomPollResults\":[{\"onAirRoomPoll\":\"2\",\"formData\":{\"q\":\"a\"}}]}", OnAirPollsResponse.class);
        assertFalse(polls.onAirRoomPolls.get(0).isPollAnswered);
        assertNull(polls.onAirRoomPolls.get(0).formDatas);
        assertTrue(polls.onAirRoomPolls.get(1).isPollAnswered);
        assertEquals("a", polls.onAirRoomPolls.get(1).formDatas.get("q").getAsString());
    }

    @Test
    public void networkTablesTakeTheNameOfTheirTranslation() {
        // Translations are matched by networkTable id, so table 7 is named Lounge and the entry
        // for table 6 is not used.
        NetworkTablesResponse tables = parse("{\"networkTables\":[{\"id\":\"7\"}],\"networkTableTranslations\":"
                + "[{\"networkTable\":\"6\",\"name\":\"Other\"},{\"networkTable\":\"7\",\"name\":\"Lounge\"}]}", NetworkTablesResponse.class);
        assertEquals("7", tables.networkTables.get(0).id);
        assertEquals("Lounge", tables.networkTables.get(0).name);
    }

    @Test
    public void countriesComeFromATopLevelArray() {
        // The root must be an array and each element becomes one country, so two empty objects
        // give a size of 2.
        assertEquals(2, parse("[{},{}]", CountryMetaResponse.class).countries.size());
    }

    @Test(expected = JsonParseException.class)
    public void countriesInAnObjectAreRefused() {
        parse("{\"countries\":[]}", CountryMetaResponse.class);
    }

    @Test
    public void pollResultIsUnwrappedFromItsEnvelope() {
        // The object under onAirRoomPollResults is returned itself, not wrapped.
        OnAirRoomPollResults result = parse("{\"onAirRoomPollResults\":{\"onAirRoomPoll\":\"2\",\"formData\":{}}}", OnAirRoomPollResults.class);
        assertEquals("2", result.onAirRoomPoll);
    }
}
