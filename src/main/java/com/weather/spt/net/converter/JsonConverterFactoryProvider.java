/*
 * Wraps Gson's Retrofit converter factory and intercepts a few types before Gson sees them.
 * Responses declared as JSONObject are parsed with org.json; request bodies declared as
 * JSONObject, String or any JsonElement class are written as their toString text. All other types
 * are handed to the wrapped Gson factory unchanged.
 */
package com.weather.spt.net.converter;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One converter for the JSON clients: JSONObject responses are built from the body text; JSONObject,
 * String and Gson JsonElement bodies are sent as JSON text; every other type goes through Gson.
 */
public class JsonConverterFactoryProvider {

    /**
     * The content type given to each request body built by the text converter below.
     */
    static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public static Converter.Factory create() {
        return new JsonConverterFactory(GsonConverterFactory.create());
    }

    static class JsonConverterFactory extends Converter.Factory {
        final GsonConverterFactory gson;

        JsonConverterFactory(GsonConverterFactory gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // An exact class match, so a subclass of JSONObject falls through to Gson.
            if (type == JSONObject.class) {
                return new Converter<ResponseBody, JSONObject>() {
                    @Override
                    public JSONObject convert(ResponseBody body) throws IOException {
                        try {
                            // Reads the whole body as a string and parses it. A parse error is
                            // rethrown as IOException, the only checked exception convert may
                            // throw.
                            return new JSONObject(body.string());
                        } catch (JSONException e) {
                            throw new IOException(e);
                        } finally {
                            // Closes the body whether the parse succeeds or fails.
                            body.close();
                        }
                    }
                };
            }
            // All other response types get Gson's converter.
            return gson.responseBodyConverter(type, annotations, retrofit);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // The instanceof check is needed because a declared type may be a ParameterizedType
            // rather than a Class. JsonElement subclasses such as JsonObject and JsonArray match
            // here.
            if (type == JSONObject.class || type == String.class
                    || (type instanceof Class && JsonElement.class.isAssignableFrom((Class<?>) type))) {
                return new Converter<Object, RequestBody>() {
                    @Override
                    public RequestBody convert(Object value) {
                        // For JSONObject and JsonElement, toString gives their JSON text; a String
                        // is sent as it is, so it must already hold the body text.
                        return RequestBody.create(JSON, value.toString());
                    }
                };
            }
            // All other request types get Gson's converter.
            return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
