/*
 * Builds a Retrofit service for an interface, with Gson for bodies and RxJava 2 call adapters so
 * service methods can return Observables.
 */
package com.pelvaren.mayihuafenqijieqiannew.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * One OkHttpClient serves every service, so they all share its connection pool and threads
     * even though each call builds a new Retrofit.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Service against Constant.BASE_URL as it is at this call.
     */
    public static <T> T createApi(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
