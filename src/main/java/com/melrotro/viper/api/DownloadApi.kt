package com.melrotro.viper.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import rx.Single

interface DownloadApi {
    /**
     * Accepts file URL and returns single of response body.
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Single<Response<ResponseBody>>
}
