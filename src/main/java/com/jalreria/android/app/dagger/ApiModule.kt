/*
 * Dagger module that builds three Retrofit instances, each bound to its own qualifier, and turns
 * them into API interface proxies. Most interfaces use the JalreriaApi-qualified instance.
 * ProfileRedirectApi uses the ProfileApi instance and GetstreamApi uses the GetstreamApi instance.
 * Every client chains a session-validation interceptor before an authorization-header interceptor,
 * applies BuildConfig.TIME_OUT seconds to the connect, read and write timeouts, and decodes with a
 * lenient Gson. No provider here carries a scope annotation, so Dagger runs each provider again
 * for every injection, and each call builds a fresh OkHttpClient and Retrofit.
 */
package com.jalreria.android.app.dagger

import com.google.gson.GsonBuilder
import com.jalreria.android.app.BuildConfig
import com.jalreria.android.app.network.AuthorizationHeaderInterceptor
import com.jalreria.android.app.network.GetstreamAuthorizationHeaderInterceptor
import com.jalreria.android.app.network.SessionValidationInterceptor
import com.jalreria.android.app.network.SessionValidationInterceptorStream
import com.jalreria.android.app.network.api.AuthenticationApi
import com.jalreria.android.app.network.api.ConfigurationApi
import com.jalreria.android.app.network.api.DonationApi
import com.jalreria.android.app.network.api.EventApi
import com.jalreria.android.app.network.api.GetServiceTokenApi
import com.jalreria.android.app.network.api.GetstreamApi
import com.jalreria.android.app.network.api.LocalisationApi
import com.jalreria.android.app.network.api.MediaFileApi
import com.jalreria.android.app.network.api.MemberApi
import com.jalreria.android.app.network.api.MemberRequest
import com.jalreria.android.app.network.api.MobileAssetApi
import com.jalreria.android.app.network.api.NewsFeedApi
import com.jalreria.android.app.network.api.PasswordApi
import com.jalreria.android.app.network.api.ProfileRedirectApi
import com.jalreria.android.app.network.api.TeamApi
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
open class ApiModule {
    /**
     * Each of these providers asks the injected Retrofit for a proxy whose methods issue HTTP
     * calls against that instance's base URL and client.
     */
    @Provides
    fun provideAuthenticationApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): AuthenticationApi {
        return retrofitResponse.create(AuthenticationApi::class.java)
    }

    @Provides
    fun provideConfigurationApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): ConfigurationApi {
        return retrofitResponse.create(ConfigurationApi::class.java)
    }

    @Provides
    fun provideDonationApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): DonationApi {
        return retrofitResponse.create(DonationApi::class.java)
    }

    @Provides
    fun provideEventApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): EventApi {
        return retrofitResponse.create(EventApi::class.java)
    }

    @Provides
    fun provideGetServiceTokenApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): GetServiceTokenApi {
        return retrofitResponse.create(GetServiceTokenApi::class.java)
    }

    @Provides
    fun provideLocalisationApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): LocalisationApi {
        return retrofitResponse.create(LocalisationApi::class.java)
    }

    @Provides
    fun provideMediaFileApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): MediaFileApi {
        return retrofitResponse.create(MediaFileApi::class.java)
    }

    @Provides
    fun provideMemberApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): MemberApi {
        return retrofitResponse.create(MemberApi::class.java)
    }

    @Provides
    fun provideMobileAssetApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): MobileAssetApi {
        return retrofitResponse.create(MobileAssetApi::class.java)
    }

    @Provides
    fun provideNewsFeedApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): NewsFeedApi {
        return retrofitResponse.create(NewsFeedApi::class.java)
    }

    @Provides
    fun providePassword(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): PasswordApi {
        return retrofitResponse.create(PasswordApi::class.java)
    }

    /**
     * Uses the ProfileApi-qualified Retrofit, which has its own base URL and the same session and
     * authorization interceptors as the main client.
     */
    @Provides
    fun provideProfile(@NetworkQualifiers.ProfileApi retrofit: Retrofit): ProfileRedirectApi {
        return retrofit.create(ProfileRedirectApi::class.java)
    }

    /**
     * Uses the GetstreamApi-qualified Retrofit, which has separate interceptor classes and the
     * custom Actor decoding.
     */
    @Provides
    fun provideStream(@NetworkQualifiers.GetstreamApi retrofit: Retrofit): GetstreamApi {
        return retrofit.create(GetstreamApi::class.java)
    }

    @Provides
    fun provideTeamApi(@NetworkQualifiers.JalreriaApi retrofitResponse: Retrofit): TeamApi {
        return retrofitResponse.create(TeamApi::class.java)
    }

    /**
     * Main client, used by most API interfaces in this module.
     */
    @NetworkQualifiers.JalreriaApi
    @Provides
    fun provideRetrofit(
        sessionValidationInterceptor: SessionValidationInterceptor,
        authorizationHeaderInterceptor: AuthorizationHeaderInterceptor
    ): Retrofit {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            // OkHttp runs application interceptors in the order they are added, so session
            // validation sees each request first and each response last.
            addInterceptor(sessionValidationInterceptor)
            addInterceptor(authorizationHeaderInterceptor)
            // TIME_OUT is converted to Long because OkHttp's timeout setters take a long amount
            // plus a TimeUnit; for example, 30 gives a 30-second limit per phase.
            connectTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            readTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }
        val okHttpClient = okHttpClientBuilder.build()
        val gson = with(GsonBuilder()) {
            // Lenient parsing tolerates JSON that strict mode rejects, such as unquoted names or
            // single-quoted strings.
            setLenient()
            // Only request bodies of the Registration type go through this custom serializer;
            // every other type uses Gson reflection.
            registerTypeAdapter(
                MemberRequest.Registration::class.java,
                MemberRequest.Registration.Serializer()
            )
            create()
        }
        val retrofit = with(Retrofit.Builder()) {
            addConverterFactory(GsonConverterFactory.create(gson))
            // A system property can override the base URL. Because a non-null default is passed,
            // getProperty never returns null here, so the !! cannot throw. Retrofit requires the
            // base URL to end in a slash.
            baseUrl(System.getProperty("jalreria.api.url", "https://api.charity-app.example/v22/")!!)
            client(okHttpClient)
            build()
        }

        return retrofit
    }

    /**
     * Client for the stream API, used only by GetstreamApi.
     */
    @NetworkQualifiers.GetstreamApi
    @Provides
    fun streamRetrofit(
        sessionValidation: SessionValidationInterceptorStream,
        authorizationHeader: GetstreamAuthorizationHeaderInterceptor
    ): Retrofit {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            // These interceptors are distinct types from the main client's, so the stream API gets
            // its own session check and authorization header.
            addInterceptor(sessionValidation)
            addInterceptor(authorizationHeader)
            connectTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            readTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }
        val okHttpClient = okHttpClientBuilder.build()
        val gson = with(GsonBuilder()) {
            setLenient()
            // Actor decoding is customised only on this client. The Jalreria and profile Gson
            // instances use default reflection for it.
            registerTypeAdapter(Actor::class.java, ActorDeserializer())
            create()
        }
        val retrofit = with(Retrofit.Builder()) {
            addConverterFactory(GsonConverterFactory.create(gson))
            // Overridable through its own system property, with a non-null default, so the !!
            // cannot throw.
            baseUrl(System.getProperty("jalreria.stream.url", "https://api.stream-io-api.com/api/v1.0/")!!)
            client(okHttpClient)
            build()
        }

        return retrofit
    }

    /**
     * Client for the profile endpoint, used only by ProfileRedirectApi.
     */
    @Provides
    @NetworkQualifiers.ProfileApi
    fun profileRetrofit(
        sessionValidationInterceptor: SessionValidationInterceptor,
        authorizationHeaderInterceptor: AuthorizationHeaderInterceptor
        ) : Retrofit {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            addInterceptor(sessionValidationInterceptor)
            addInterceptor(authorizationHeaderInterceptor)
            // Redirects are followed explicitly, including between HTTP and HTTPS, so the response
            // Retrofit hands back is the one from the final location.
            followRedirects(true)
            followSslRedirects(true)
            retryOnConnectionFailure(true)
            connectTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            readTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(BuildConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }
        val okHttpClient = okHttpClientBuilder.build()
        // This Gson has no custom adapters, so Registration and Actor are handled by plain
        // reflection on this client.
        val gson = with(GsonBuilder()) {
            setLenient()
            create()
        }
        val retrofit = with(Retrofit.Builder()) {
            addConverterFactory(GsonConverterFactory.create(gson))
            // Overridable through its own system property, with a non-null default, so the !!
            // cannot throw.
            baseUrl(System.getProperty("jalreria.profile.url", "https://charity-app.example/")!!)
            client(okHttpClient)
            build()
        }

        return retrofit
    }
}
