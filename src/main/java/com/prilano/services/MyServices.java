/*
 * Declares the Retrofit endpoints of the e-book API and builds clients for them. Each call runs
 * asynchronously once enqueued, Gson maps JSON answers onto the Result-based model types, and
 * getFile returns the raw body. Every method takes @Url, so callers join BASE_URL, the file name
 * and the query themselves.
 */
package com.prilano.services;

import com.prilano.services.model.ArrayNews;
import com.prilano.services.model.Banners;
import com.prilano.services.model.Contents;
import com.prilano.services.model.Result;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The e-book API. Every method takes the whole endpoint URL, query included.
 */
public interface MyServices {

    String BASE_URL = "http://ebook.example/silovelibrarydotnet/";

    @GET
    Call<Banners> getBanners(@Url String url);

    @GET
    Call<ArrayNews> getArrayNews(@Url String url);

    @GET
    Call<Contents> getContents(@Url String url);

    @FormUrlEncoded
    @POST
    Call<Result<Map<String, String>>> login(@Url String url, @Field("username") String username, @Field("password") String password);

    @GET
    Call<ResponseBody> getFile(@Url String url);

    /**
     * A client built as HomeActivity builds its own.
     */
    static MyServices create() {
        // Builds a new Retrofit instance on each call; baseUrl requires the trailing slash that
        // BASE_URL has.
        return new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(MyServices.class);
    }
}
