package com.service.ApplicationService.utils;

import jakarta.servlet.http.HttpServletRequest;

public class HttpRequest {

    /**
     * Returns null unless total equals size; e.g. offset 20, size 10, total 10 links to
     * offset=30&size=10.
     */
    public static String getNextLink(HttpServletRequest request, int offset, int size, int total) {
        String serverName = request.getServerName();
        int port = request.getServerPort();

        // A full page suggests more results may follow
        if (total == size) {
            return String.format("http://%s:%d/articles?offset=%d&size=%d", serverName, port, offset + size, size);
        }
        return null;
    }

    // Escapes slashes so the value can be used inside a URL filter
    public static String encodeUrl(String paramUrl) {
        // A null argument throws NullPointerException; only "/" is escaped, every other character
        // is left as is.
        return paramUrl.replaceAll("/", "%2F");
    }
}
