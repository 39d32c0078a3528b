/*
 * Fetches a JSON document over HTTP using the credentials of an AuthConfiguration and turns the
 * array of objects inside it into a list of Category or Attribut with the injected Gson. Both
 * public methods run the same steps. Each builds a fresh client, executes a GET and reads the
 * whole body as text. It then returns an empty list when the "value" member is an empty array, and
 * otherwise cuts the text from the first "[{" to the last "}]" and deserializes that slice.
 * Nothing is shared between calls except the Gson instance.
 */
package com.service.ApplicationService.component;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.Attribut;
import com.service.ApplicationService.model.Category;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Component;

@Component
public class CategoryComponent {

    /**
     * Supplied by Spring through the constructor and used by both methods for the final list
     * conversion.
     */
    private final Gson gson;

    public CategoryComponent(final Gson gson) {
        this.gson = gson;

    }

    /**
     * Returns an empty list when the payload's "value" array is empty; any I/O failure is rethrown
     * unchecked.
     */
    public List<Category> getCategories(String url, final AuthConfiguration authConfiguration) {

        // A new client is built on every call with the default credentials provider from
        // authConfiguration.authProvider(), and try-with-resources closes it on every exit,
        // including the early empty-list return.
        try (CloseableHttpClient httpClient = HttpClients.custom()
                .setDefaultCredentialsProvider(authConfiguration.authProvider())
                .build()) {
            // Créer une requête GET

            HttpGet httpGet = new HttpGet(url);


            HttpResponse response = httpClient.execute(httpGet);

            // Reads the entire entity into one string, which is then used twice: once as parsed
            // JSON for the empty check and once as raw text for slicing.
            String responseBody = EntityUtils.toString(response.getEntity());
            // The body must be a JSON object. Invalid JSON or a top-level array makes Gson throw
            // an unchecked exception, which is not an IOException and so passes the catch below
            // unchanged.
            JsonObject jsonObject = JsonParser.parseString(responseBody).getAsJsonObject();
            // The checks short-circuit so getAsJsonArray runs only when "value" exists and is an
            // array. {"value":[]} returns an empty list, while a missing or null "value" falls
            // through to the text slicing.
            if (jsonObject.has("value") && jsonObject.get("value").isJsonArray() && jsonObject.getAsJsonArray("value").isEmpty()) {
                return Collections.emptyList();
            } else {
                // Extraire le tableau JSON contenu dans la réponse
                Optional<String> filteredResponse = Optional.of(responseBody)
                        .filter(body -> body.contains("[{"))
                        .map(body -> body.substring(body.indexOf("[{")))
                        .map(body -> body.substring(0, body.lastIndexOf("}]") + 2));

                // Example: for {"ctx":"x","value":[{"Code":"A"}]} the slice starts at "[{" and
                // ends two characters past the last "}]", giving [{"Code":"A"}]. A body without
                // the exact two-character sequence "[{", for instance with a space between the
                // bracket and brace, yields an empty Optional and this RuntimeException.
                String filteredJson = filteredResponse
                        .orElseThrow(() -> new RuntimeException("Invalid response format"));
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds Category objects and not maps.
                Type listType = new TypeToken<List<Category>>() {
                }.getType();
                return gson.fromJson(filteredJson, listType);
            }
        } catch (IOException e) {
            // Wraps IOException from execute, reading the entity or closing the client, so callers
            // see only unchecked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same flow as getCategories, mapped to Attribut; an empty "value" array also yields an empty
     * list.
     */
    public List<Attribut> getAttributes(String url, final AuthConfiguration authConfiguration) {

        // Repeats getCategories step for step, so any change to the request or parsing has to be
        // made in both methods.
        try (CloseableHttpClient httpClient = HttpClients.custom()
                .setDefaultCredentialsProvider(authConfiguration.authProvider())
                .build()) {
            // Créer une requête GET

            HttpGet httpGet = new HttpGet(url);


            HttpResponse response = httpClient.execute(httpGet);

            String responseBody = EntityUtils.toString(response.getEntity());
            JsonObject jsonObject = JsonParser.parseString(responseBody).getAsJsonObject();
            if (jsonObject.has("value") && jsonObject.get("value").isJsonArray() && jsonObject.getAsJsonArray("value").isEmpty()) {
                return Collections.emptyList();
            } else {
                // Extraire le tableau JSON contenu dans la réponse
                Optional<String> filteredResponse = Optional.of(responseBody)
                        .filter(body -> body.contains("[{"))
                        .map(body -> body.substring(body.indexOf("[{")))
                        .map(body -> body.substring(0, body.lastIndexOf("}]") + 2));

                String filteredJson = filteredResponse
                        .orElseThrow(() -> new RuntimeException("Invalid response format"));
                // Attribut carries the same serialized keys as Category, so the same kind of
                // payload slice deserializes into either type.
                Type listType = new TypeToken<List<Attribut>>() {
                }.getType();
                return gson.fromJson(filteredJson, listType);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
