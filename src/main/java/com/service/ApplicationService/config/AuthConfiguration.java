/*
 * Builds an HttpClient credentials provider from the api.username and api.password properties, for
 * use on each ERP request.
 */
package com.service.ApplicationService.config;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Holds the ERP user name and password; HttpClient sends them as Basic credentials once the server
 * challenges.
 */
@Configuration
public class AuthConfiguration {

    @Value("${api.username}")
    private String username;

    @Value("${api.password}")
    private String password;

    /**
     * A new provider is made on every call, so each client built in ArticleComponent gets its own;
     * AuthScope.ANY offers the pair to whichever host, port or realm challenges.
     */
    public CredentialsProvider authProvider() {
        CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
        credentialsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(username, password));
        return credentialsProvider;
    }
}
