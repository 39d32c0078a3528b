/*
 * Bundles an HTTP status, a count and a list of Attribut values into one response object, set
 * through the constructor or the setters and read through the getters; nothing here checks that
 * total matches the list size.
 */
package com.service.ApplicationService.model.ws;

import com.service.ApplicationService.model.Attribut;

import java.util.List;

import org.springframework.http.HttpStatus;

public class AttributResponse {
    private HttpStatus status;
    private int total;
    private List<Attribut> attributes;

    public HttpStatus getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<Attribut> getAttributes() {
        return attributes;
    }

    public void setStatus(HttpStatus status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setAttributes(List<Attribut> attributes) {
        this.attributes = attributes;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getAttributes.
     */
    public AttributResponse(HttpStatus status, int total, List<Attribut> attributes) {
        this.status = status;
        this.total = total;
        this.attributes = attributes;
    }

}
