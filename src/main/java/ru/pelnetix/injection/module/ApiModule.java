/*
 * Supplies the ApiInterface binding by letting the injected Retrofit instance create an
 * implementation.
 */
package ru.pelnetix.injection.module;

import retrofit2.Retrofit;

import ru.pelnetix.data.ApiInterface;

@dagger.Module
public class ApiModule {

    @dagger.Provides
    ApiInterface provideApiInterface(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

}
