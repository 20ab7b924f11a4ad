/*
 * Dagger builds the network graph in one fixed order. First comes a base OkHttp client.
 * Per-service clients are then derived from it with newBuilder, each adding its own pinner and
 * session interceptor. Each client is wrapped in a Retrofit, and all of them share one Moshi
 * converter factory and one RxJava call adapter factory. API interfaces and error converters come
 * from whichever Retrofit their parameter qualifier names, so an unqualified parameter gets the
 * general Retrofit on the base client. Because derived clients keep the base client's
 * interceptors, the host rewrite and logging run in all of them, ahead of anything they add.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.melrotro.viper.BuildConfig;
import com.melrotro.viper.R;
import com.melrotro.viper.api.DownloadApi;
import com.melrotro.viper.api.json.OptionalFactory;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.api.json.response.dccs.DateAdapter;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.json.response.dccs.LocalTimeAdapter;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.api.rest.GoogleMapsAutocompleteApi;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.api.rest.WeatherApi;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.SmartStartUrlProvider;
import com.melrotro.viper.utils.Tls12SocketFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.LocalTime;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the HTTP stack: one base OkHttp client, the Colt (DCCS) and DCS clients derived from it
 * with their session interceptors, and three Retrofits (Colt, DCS, and a general one for the
 * absolute-URL APIs).
 */
@Module
public class NetworkModule {

    /**
     * Base URL of a stand-in server on this machine (e.g. "http://127.0.0.1:8080/"). When set, every
     * request keeps its path and query but goes to that server; when unset, the real hosts are used.
     */
    public static final String CLOUD_URL_PROPERTY = "viper.cloud.url";

    /**
     * Sent as the x-dei-app-version header by the DCS client through provideAppVersion; it is a
     * fixed string and does not follow the build's version name.
     */
    private static final String APP_VERSION = "5.1.0";

    /**
     * Only the host part of the DCCS base URL is kept, so scheme, port and path are dropped;
     * HttpUrl.get throws IllegalArgumentException on a malformed URL, which fails the whole graph
     * at injection time.
     */
    @Provides @Singleton @Named("coltHost") String provideColtHost() {
        return HttpUrl.get(SmartStartUrlProvider.INSTANCE.getDCCS_API()).host();
    }

    @Provides @Singleton @Named("dcsHost") String provideDcsHost() {
        return HttpUrl.get(SmartStartUrlProvider.INSTANCE.getDCS_API()).host();
    }

    /**
     * An unqualified String binding, so every unnamed String parameter in the graph receives this
     * value, as version does in provideDcsOkHttpClient.
     */
    @Provides @Singleton String provideAppVersion() {
        return APP_VERSION;
    }

    @Provides @Singleton HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs headers and full bodies of each request and response in debug builds; NONE
        // makes the interceptor pass calls through untouched.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides @Singleton StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    @Provides @Singleton OkHttpClient provideOkHttp(HttpLoggingInterceptor httpLoggingInterceptor,
                                                   StethoInterceptor stethoInterceptor) {
        // enableTls12 returns the builder that the rest of this method keeps configuring.
        OkHttpClient.Builder builder = Tls12SocketFactory.enableTls12(new OkHttpClient.Builder());
        // The system property is read when this singleton is built, so setting it afterwards does
        // not change the client.
        HttpUrl cloud = cloudUrl();
        if (cloud != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(cloud.scheme()).host(cloud.host()).port(cloud.port()).build())
                    .build()));
        }
        // Stetho is a network interceptor, so it sees the request after every application
        // interceptor, including headers added by the derived clients, and only when a real
        // network call is made.
        return builder
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(stethoInterceptor)
                .build();
    }

    // No pins are known for these hosts, so both pinners accept what the platform trusts.
    @Provides @Singleton @Named("colt") CertificatePinner provideColtCertPinner(@Named("coltHost") String host) {
        return new CertificatePinner.Builder().build();
    }

    @Provides @Singleton @Named("dcs") CertificatePinner provideDcsCertPinner(@Named("dcsHost") String host) {
        return new CertificatePinner.Builder().build();
    }

    @Provides @Singleton @Named("colt") OkHttpClient provideColtOkHttpClient(OkHttpClient okHttpClient, @Named("colt") CertificatePinner pinner,
                                                             SessionManager sessionManager) {
        // newBuilder keeps the base client's interceptors, connection pool and dispatcher, so the
        // session interceptor is appended and runs after the rewrite and logging.
        return okHttpClient.newBuilder()
                .certificatePinner(pinner)
                .addInterceptor(sessionManager.getColtSessionInterceptor())
                .build();
    }

    @Provides @Singleton @Named("dcs") OkHttpClient provideDcsOkHttpClient(Context context, OkHttpClient okHttpClient,
                                                            @Named("dcs") CertificatePinner pinner, String version,
                                                            SessionManager sessionManager) {
        // The brand is read from resources once, when this client is built.
        String brand = context.getString(R.string.brand_name);
        // header() replaces any same-named header an API call already set. Because logging was
        // added earlier in the chain, logged requests show neither these headers nor anything the
        // session interceptor changes.
        return okHttpClient.newBuilder()
                .certificatePinner(pinner)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("x-dei-app-brand", brand)
                        .header("x-dei-app-version", version)
                        .header("x-dei-app-platform", "android")
                        .build()))
                .addInterceptor(sessionManager.getDcsSessionInterceptor())
                .build();
    }

    @Provides @Singleton Moshi provideMoshi() {
        // Moshi consults factories in the order added, so OptionalFactory and the two type
        // adapters take precedence over the reflective Kotlin factory, which handles every
        // remaining type. Date is wrapped in nullSafe, so a JSON null becomes a null Date without
        // reaching DateAdapter; LocalTimeAdapter is registered as is, so it receives nulls itself.
        return new Moshi.Builder()
                .add(new OptionalFactory())
                .add(LocalTime.class, new LocalTimeAdapter())
                .add(Date.class, new DateAdapter().nullSafe())
                .add(new KotlinJsonAdapterFactory())
                .build();
    }

    @Provides @Singleton MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
        return MoshiConverterFactory.create(moshi);
    }

    @Provides @Singleton RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory() {
        return RxJavaCallAdapterFactory.create();
    }

    @Provides @Singleton @Named("colt") Retrofit provideColtRetrofit(@Named("colt") OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory,
                                                     RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
        return retrofit(SmartStartUrlProvider.INSTANCE.getDCCS_API(), okHttpClient, moshiConverterFactory, rxJavaCallAdapterFactory);
    }

    @Provides @Singleton @Named("dcs") Retrofit provideDcsRetrofit(@Named("dcs") OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory,
                                                    RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
        return retrofit(SmartStartUrlProvider.INSTANCE.getDCS_API(), okHttpClient, moshiConverterFactory, rxJavaCallAdapterFactory);
    }

    // The general Retrofit serves absolute URLs only; its base URL is never used by a call.
    @Provides @Singleton Retrofit provideGeneralPurposeRetrofit(OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory,
                                                               RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
        // Built on the base client, so calls through it get the host rewrite and logging but no
        // pinner, session interceptor or DCS headers.
        return retrofit(SmartStartUrlProvider.INSTANCE.getDCCS_API(), okHttpClient, moshiConverterFactory, rxJavaCallAdapterFactory);
    }

    @Provides @Singleton ColtApi provideColtApi(@Named("colt") Retrofit retrofit) {
        return retrofit.create(ColtApi.class);
    }

    @Provides @Singleton DcsApi provideDcsApi(@Named("dcs") Retrofit retrofit) {
        return retrofit.create(DcsApi.class);
    }

    /**
     * The unqualified Retrofit parameter resolves to the general Retrofit, as it does for the next
     * three APIs.
     */
    @Provides @Singleton DownloadApi provideDownloadApi(Retrofit retrofit) {
        return retrofit.create(DownloadApi.class);
    }

    @Provides @Singleton GoogleMapsGeocodeApi getGoogleMapsGeocodeApi(Retrofit retrofit) {
        return retrofit.create(GoogleMapsGeocodeApi.class);
    }

    @Provides @Singleton GoogleMapsAutocompleteApi getGoogleMapsAutocompleteApi(Retrofit retrofit) {
        return retrofit.create(GoogleMapsAutocompleteApi.class);
    }

    @Provides @Singleton WeatherApi getWeatherApi(Retrofit retrofit) {
        return retrofit.create(WeatherApi.class);
    }

    @Provides @Singleton Converter<ResponseBody, ErrorsModel> provideColtErrorConverter(Retrofit retrofit) {
        // An empty annotation array asks for the plain converter with no qualifier. Decoding
        // depends only on the shared Moshi factory, so any of the three Retrofits returns the same
        // adapter.
        return retrofit.responseBodyConverter(ErrorsModel.class, new Annotation[0]);
    }

    @Provides @Singleton Converter<ResponseBody, DcsResponse> provideDcsErrorConverter(@Named("dcs") Retrofit retrofit) {
        return retrofit.responseBodyConverter(DcsResponse.class, new Annotation[0]);
    }

    private static Retrofit retrofit(String baseUrl, OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory,
                                     RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL's path ends in
        // "/", so every base URL passed here must end that way.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    private static HttpUrl cloudUrl() {
        // A missing or empty property yields null and the real hosts are used. A malformed value
        // makes HttpUrl.get throw, which fails creation of the base client.
        String url = System.getProperty(CLOUD_URL_PROPERTY);
        return url == null || url.isEmpty() ? null : HttpUrl.get(url);
    }
}
