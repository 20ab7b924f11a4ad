package com.melrotro.viper.utils

import com.melrotro.viper.api.json.response.ColtStatus
import com.melrotro.viper.api.json.response.DcsResponse
import com.melrotro.viper.api.json.response.DcsStatus
import com.melrotro.viper.api.json.response.dccs.ErrorsModel

import java.io.IOException

import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Converter

import timber.log.Timber

fun Response.isBadRequest() = code() == 400
fun Response.isUnauthorized() = code() == 401
fun Response.isForbidden() = code() == 403

/**
 * The session is expired on an HTTP 400 response whose first error has a SESSION_TIMEOUT or SESSION_EXPIRED code,
 * or on an HTTP 401 response.
 */
fun Response.isColtSessionExpired(converter: Converter<ResponseBody, ErrorsModel>?): Boolean {
	return when {
		// peekBody copies up to the whole body without consuming it, so later readers still get
		// it. A null converter makes the result false.
		isBadRequest() -> peekBody(Long.MAX_VALUE)?.let { body ->
			try {
				val errorBody = converter?.convert(body)
				// Only the first error is checked.
				val errorsModel = errorBody?.errors?.firstOrNull()
				errorsModel?.code == ColtStatus.SESSION_TIMEOUT.id ||
					errorsModel?.code == ColtStatus.SESSION_EXPIRED.id
			} catch (e: IOException) {
				Timber.e(e, "Issue parsing DCCS error response on interceptor")
				false
			}
		} ?: isUnauthorized()
		else -> isUnauthorized()
	}
}

/**
 * The session is expired on an HTTP 403 response with a "SESSION_TIMEOUT" status, or on an HTTP 400 or 401 response.
 */
fun Response.isDcsSessionExpired(converter: Converter<ResponseBody, DcsResponse>?): Boolean {
	return when {
		// A 403 counts only with a SESSION_TIMEOUT status. A parse failure or a missing converter
		// gives false.
		isForbidden() -> peekBody(Long.MAX_VALUE)?.let { dcsResponseBody ->
			try {
				val dcsErrorBody = converter?.convert(dcsResponseBody)
				dcsErrorBody?.status?.code == DcsStatus.SESSION_TIMEOUT.id
			} catch (e: IOException) {
				Timber.e(e, "Issue parsing DCS error response on interceptor")
				false
			}
		} ?: false
		// Any 400 or 401 counts as expired without reading the body.
		isBadRequest() || isUnauthorized() -> true
		else -> false
	}
}
