/*
 * Reads ERP resources over HTTP GET and turns their JSON into model objects. Every public method
 * goes through get, which opens a fresh client holding the given credentials. List fetches also go
 * through fetchList, which unwraps the OData "value" array before Gson maps it by the list type
 * its caller supplies.
 */
package com.service.ApplicationService.component;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.service.ApplicationService.config.AuthConfiguration;
import com.service.ApplicationService.model.EcomItem;
import com.service.ApplicationService.model.EcomItemInvariant;
import com.service.ApplicationService.model.ItemAttribut;
import com.service.ApplicationService.model.Picture;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Component;

/**
 * Fetches items, their variants, variant attributes and picture from the ERP with per-call
 * credentials and maps them through the injected Gson; a list fetch yields null when the payload's
 * "value" array is empty.
 */
@Component
public class ArticleComponent {

    /**
     * Injected rather than built here, so any adapters or naming policy registered on the
     * Spring-managed Gson bean apply to every mapping below.
     */
    private final Gson gson;

    public ArticleComponent(final Gson gson) {
        this.gson = gson;
    }

    public List<EcomItem> fetchItems(String url, final AuthConfiguration authConfiguration) {
        // The anonymous TypeToken subclass captures the generic element type, which Gson needs
        // because erasure leaves no List<EcomItem> class to pass.
        return fetchList(url, authConfiguration, new TypeToken<List<EcomItem>>() {
        }.getType());
    }

    /**
     * Gson builds an ArrayList, so the caller may clear and refill the result.
     */
    public List<EcomItemInvariant> fetchVariantItems(String url, final AuthConfiguration authConfiguration) {
        return fetchList(url, authConfiguration, new TypeToken<List<EcomItemInvariant>>() {
        }.getType());
    }

    public List<ItemAttribut> fetchVariantItemAttributes(String url, final AuthConfiguration authConfiguration) {
        return fetchList(url, authConfiguration, new TypeToken<List<ItemAttribut>>() {
        }.getType());
    }

    /**
     * Returns the item the URL's filter matches, or null when none does.
     */
    public EcomItem fetchItemByNum(String url, final AuthConfiguration authConfiguration) {
        // Only the first match is kept; if the filter matches several rows, the rest are dropped.
        final List<EcomItem> items = fetchItems(url, authConfiguration);
        return items == null ? null : items.get(0);
    }

    public Picture getPicture(String url, final AuthConfiguration authConfiguration) {
        // The picture body is mapped directly, with no "value" wrapper, so this endpoint must
        // answer with a single JSON object.
        return gson.fromJson(get(url, authConfiguration), Picture.class);
    }

    private <T> List<T> fetchList(final String url, final AuthConfiguration authConfiguration, final Type listType) {
        final JsonArray value = JsonParser.parseString(get(url, authConfiguration))
                .getAsJsonObject().getAsJsonArray("value");
        // An empty array yields null rather than an empty list, so callers must test for null:
        // {"value":[]} gives null, while {"value":[{...}]} gives a one-element list.
        return value.isEmpty() ? null : gson.fromJson(value, listType);
    }

    private String get(final String url, final AuthConfiguration authConfiguration) {
        // A new client per call means no connection or auth state is shared between fetches;
        // try-with-resources closes it once the body has been read.
        try (CloseableHttpClient httpClient = HttpClients.custom()
                .setDefaultCredentialsProvider(authConfiguration.authProvider())
                .build()) {
            // The whole entity is read into a string whatever the HTTP status, so an error body
            // would also reach the JSON parser.
            return EntityUtils.toString(httpClient.execute(new HttpGet(url)).getEntity());
        } catch (IOException e) {
            // The IOException becomes unchecked so the public fetch methods need no throws clause,
            // and the failure propagates up to the controller.
            throw new RuntimeException(e);
        }
    }
}
