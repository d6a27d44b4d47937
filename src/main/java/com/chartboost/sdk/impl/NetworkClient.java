/*
 * Performs one blocking HTTP POST per call: builds the URL from a system property and the
 * request's endpoint, writes the client's JSON body, and parses a 200 answer as a JSON object.
 * Every failure reaches the caller as IOException or JSONException, which RequestDispatcher turns
 * into a failure callback, and the connection is disconnected on every path.
 */
package com.chartboost.sdk.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a request's body as JSON to its endpoint under the server named by the system property
 * BASE_URL_PROPERTY, and reads the JSON answer, each within the current config's timeoutMs.
 */
public class NetworkClient {
    public static final String BASE_URL_PROPERTY = "ads.sdk.server";

    JSONObject execute(ApiRequest request) throws IOException, JSONException {
        String base = System.getProperty(BASE_URL_PROPERTY);
        // Read on each call, so the property can be set or changed at runtime; without it no
        // connection is attempted.
        if (base == null) {
            throw new IOException("No ad server set in " + BASE_URL_PROPERTY);
        }
        // The trailing slash makes the endpoint resolve under the base path: base ".../v1" with
        // endpoint "get" becomes ".../v1/get", whereas without the slash URL resolution would
        // replace "v1" with "get".
        URL url = new URL(new URL(base.endsWith("/") ? base : base + "/"), request.endpoint);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // The config's timeoutMs is narrowed to int and used for both connect and read;
            // HttpURLConnection treats 0 as no timeout.
            int timeout = (int) request.apiClient.configHolder.get().timeoutMs;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.apiClient.requestBody().toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any other status, including other 2xx codes, is a failure, and the error body is not
            // read.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Ad server answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads 4 KB chunks until end of stream, so the whole answer sits in memory before
                // parsing.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // An empty body or a JSON array throws JSONException here, which the caller sees
                // as a failed request.
                return new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            connection.disconnect();
        }
    }
}
