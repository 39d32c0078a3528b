/*
 * Tests the article, category and attribut endpoints end to end through MockMvc against a local
 * JDK HttpServer that stands in for the ERP. The server starts while properties are resolved, and
 * the base URLs and credentials are pointed at it before the context is built. Each test registers
 * response bodies keyed by exact request target, and the map is cleared before each test so no
 * body carries over.
 */
package com.service.ApplicationService;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the endpoints through the real beans against an ERP answered here: it challenges for Basic
 * credentials and serves the body put under the exact request target, else an empty "value".
 */
@SpringBootTest
@AutoConfigureMockMvc
class ApplicationServiceApplicationTests {

    /**
     * Keys are the raw path and query exactly as received, percent-encoding included. The map is
     * concurrent because the server thread reads it while the test thread writes.
     */
    private static final Map<String, String> bodies = new ConcurrentHashMap<>();

    private static HttpServer erp;

    @Autowired
    private MockMvc mockMvc;

    @DynamicPropertySource
    static void erpSettings(final DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the OS pick a free port, read back below; a backlog of 0 leaves the queue
        // length to the system default.
        erp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        erp.createContext("/", exchange -> {
            // Any target without a registered body gets {"value":[]}, which ArticleComponent turns
            // into null, so tests only register what they need.
            final byte[] body = bodies.getOrDefault(exchange.getRequestURI().toString(), value(""))
                    .getBytes(StandardCharsets.UTF_8);
            // The length is fixed up front from the byte count, so the body must be written in
            // full before close.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }).setAuthenticator(new BasicAuthenticator("erp") {
            @Override
            public boolean checkCredentials(final String username, final String password) {
                // Must match the username and password registered below, or every ERP call would
                // be refused.
                return "user".equals(username) && "secret".equals(password);
            }
        });
        erp.start();
        // The trailing slash lets the "odata/" and "api/" prefixes be appended directly; those
        // prefixes begin every key used in the tests.
        final String erpUrl = "http://127.0.0.1:" + erp.getAddress().getPort() + "/";
        registry.add("api.base_url", () -> erpUrl + "odata/");
        registry.add("api.picture_url", () -> erpUrl + "api/");
        registry.add("api.username", () -> "user");
        registry.add("api.password", () -> "secret");
    }

    /**
     * Wraps comma-separated JSON rows in the OData envelope that fetchList unwraps; value("")
     * gives the empty-result body.
     */
    private static String value(final String rows) {
        return "{\"value\":[" + rows + "]}";
    }

    @BeforeEach
    void clearErp() {
        bodies.clear();
    }

    @Test
    void categoryListsTheCategoryRows() throws Exception {
        // Spaces in the filter arrive encoded as %20, so the key must be written the same way to
        // match. The second row lacks Description_EN.
        bodies.put("/odata/EcomCategories?$filter=Type%20eq%20'Category'",
                value("{\"Code\":\"WINE\",\"Description_EN\":\"Wines\"},{\"Code\":\"BEER\"}"));
        mockMvc.perform(get("/category")).andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.categories[0].code").value("WINE"))
                .andExpect(jsonPath("$.categories[0].description_en").value("Wines"));
    }

    @Test
    void emptyCategoryListGivesTotalZero() throws Exception {
        // No body is registered, so the empty "value" must come back as total 0 and an empty
        // categories list rather than an error.
        mockMvc.perform(get("/category")).andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(0))
                .andExpect(jsonPath("$.categories").isEmpty());
    }

    @Test
    void attributListsTheAttributRows() throws Exception {
        bodies.put("/odata/EcomCategories?$filter=Type%20eq%20'Attribut'", value("{\"Code\":\"COLOR\"}"));
        mockMvc.perform(get("/attribut")).andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.attributes[0].code").value("COLOR"));
    }

    @Test
    void fullPageOfArticlesCarriesVariantsPicturesAndNextLink() throws Exception {
        // Only the first item has an Id, and only it has a picture and variant rows registered.
        // The second item falls back to the empty default for its variants.
        bodies.put("/odata/EcomItems?$top=2&$skip=0", value(
                "{\"itemNo\":\"1000\",\"Id\":\"id-1\"},"
                        + "{\"itemNo\":\"1001\",\"Ecom_unit_price_HT\":2.5,\"VAT_Rate\":20,\"Ecom_unit_price_TTC\":3}"));
        // The picture URL embeds the item Id in parentheses under the api/ prefix.
        bodies.put("/api/items(id-1)/picture", "{\"id\":\"id-1\",\"width\":800,\"contentType\":\"image/jpeg\"}");
        bodies.put("/odata/EcomItemVariants?$filter=Item_No%20eq%20'1000'",
                value("{\"Item_No\":\"1000\",\"Code\":\"BOX/6\"}"));
        // The variant code BOX/6 must reach the ERP with its slash encoded as %2F. The two Grape
        // rows are expected to be grouped, in order, under one key.
        bodies.put("/odata/EcomVariantAttributes?$filter=Item_No%20eq%20'1000'%20and%20Variant%20eq%20'BOX%2F6'",
                value("{\"Type\":\"Grape\",\"Description\":\"Merlot\"},{\"Type\":\"Color\",\"Description\":\"Red\"},"
                        + "{\"Type\":\"Grape\",\"Description\":\"Syrah\"}"));
        mockMvc.perform(get("/articles").param("offset", "0").param("size", "2")).andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.next").value("http://localhost:80/articles?offset=2&size=2"))
                .andExpect(jsonPath("$.articles[0].picture.width").value(800))
                .andExpect(jsonPath("$.articles[0].variants[0].code").value("BOX/6"))
                .andExpect(jsonPath("$.articles[0].variants[0].listItemAttributes.Grape[1]").value("Syrah"))
                .andExpect(jsonPath("$.articles[0].variants[0].listItemAttributes.Color[0]").value("Red"))
                .andExpect(jsonPath("$.articles[1].variants.length()").value(1))
                .andExpect(jsonPath("$.articles[1].variants[0].code").value("default"))
                .andExpect(jsonPath("$.articles[1].variants[0].item_No").value("1001"))
                .andExpect(jsonPath("$.articles[1].variants[0].ecomUnitPriceHT").value(2.5))
                .andExpect(jsonPath("$.articles[1].variants[0].ecomUnitPriceTTC").value(3.0));
    }

    @Test
    void shortPageOfArticlesHasNoNextLink() throws Exception {
        // One row for a size of 2 makes a short page, so no next link may appear.
        bodies.put("/odata/EcomItems?$top=2&$skip=2", value("{\"itemNo\":\"1002\"}"));
        mockMvc.perform(get("/articles").param("offset", "2").param("size", "2")).andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.next").doesNotExist());
    }

    @Test
    void articleByNumberDoublesAQuoteAndEncodesTheFilter() throws Exception {
        // The quote in O'1&2 is expected doubled and then encoded: '' becomes %27%27 and & becomes
        // %26.
        bodies.put("/odata/EcomItems?$filter=itemNo%20eq%20'O%27%271%262'", value("{\"itemNo\":\"O'1&2\",\"Id\":\"id-2\"}"));
        bodies.put("/api/items(id-2)/picture", "{\"id\":\"id-2\",\"contentType\":\"image/png\"}");
        bodies.put("/odata/EcomItemVariants?$filter=Item_No%20eq%20'O%27%271%262'",
                value("{\"Item_No\":\"O'1&2\",\"Code\":\"75CL\"}"));
        bodies.put("/odata/EcomVariantAttributes?$filter=Item_No%20eq%20'O%27%271%262'%20and%20Variant%20eq%20'75CL'",
                value("{\"Type\":\"Color\",\"Description\":\"Red\"}"));
        // The URI template encodes the path variable, so the controller receives the original
        // O'1&2.
        mockMvc.perform(get("/articles/{no}", "O'1&2")).andExpect(status().isOk())
                .andExpect(jsonPath("$.no").value("O'1&2"))
                .andExpect(jsonPath("$.picture.contentType").value("image/png"))
                .andExpect(jsonPath("$.variants[0].code").value("75CL"))
                .andExpect(jsonPath("$.variants[0].listItemAttributes.Color[0]").value("Red"));
    }
}
