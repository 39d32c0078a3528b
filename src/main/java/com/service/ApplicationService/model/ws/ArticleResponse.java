package com.service.ApplicationService.model.ws;

import com.service.ApplicationService.model.EcomItem;

import java.util.List;

import org.springframework.http.HttpStatus;

/**
 * Response body for one page of articles; next links the following page, or is null after a short
 * page.
 */
public class ArticleResponse {
    private HttpStatus status;
    private int total;
    /**
     * next is null after a short page. The tests' doesNotExist check accepts either a null value
     * or an absent key.
     */
    private String next;
    private List<EcomItem> articles;

    public HttpStatus getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getNext() {
        return next;
    }

    public List<EcomItem> getArticles() {
        return articles;
    }

    /**
     * The fields are set only here, and the getters are what the JSON serializer reads.
     */
    public ArticleResponse(HttpStatus status, int total, String next, List<EcomItem> articles) {
        this.status = status;
        this.total = total;
        this.next = next;
        this.articles = articles;
    }
}
