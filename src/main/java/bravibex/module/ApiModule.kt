/*
 * Hilt module providing the three API interfaces as singletons. Each provider calls createRetrofit
 * afresh, so every API gets its own Retrofit and OkHttp client, all pointed at the same base URL.
 */
package bravibex.module

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import bravibex.api.AppApi
import bravibex.api.MainApi
import bravibex.api.RubikaApi

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    @JvmStatic
    fun createRetrofit(): Retrofit {
        // Connects and writes time out after 20 seconds, reads after 30, and failed connections
        // are retried.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Lenient mode lets Gson accept malformed JSON, such as unquoted names, rather than throw.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // The RxJava2 adapter lets API methods return Rx types instead of Call.
        return Retrofit.Builder()
            .baseUrl("https://app-server.example")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Singleton
    @Provides
    fun provideAppApi(): AppApi = createRetrofit().create(AppApi::class.java)

    @Singleton
    @Provides
    fun provideMainApi(): MainApi = createRetrofit().create(MainApi::class.java)

    @Singleton
    @Provides
    fun provideRubika(): RubikaApi = createRetrofit().create(RubikaApi::class.java)
}
