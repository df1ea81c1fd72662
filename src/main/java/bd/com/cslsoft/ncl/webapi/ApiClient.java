package bd.com.cslsoft.ncl.webapi;

import android.content.Context;

import bd.com.cslsoft.ncl.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the club web service interfaces on one shared Retrofit, whose base URL is the string
 * resource base_url.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized <T> T create(Context context, Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
