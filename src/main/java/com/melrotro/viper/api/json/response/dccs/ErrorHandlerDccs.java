package com.melrotro.viper.api.json.response.dccs;

import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.result.ResultBase;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

import rx.functions.Func1;

import timber.log.Timber;

/**
 * Error Handler Dccs is used to check whether error occurred while doing operation to the API
 * request. This is specific to the DCCS API because of it's data structure.
 *
 */
public class ErrorHandlerDccs<T extends ResponseBase<K>, K extends ResultBase> implements
        Func1<Throwable, T> {

    private T object;
    private Converter<ResponseBody, ErrorsModel> converter;

    /**
     * Instantiates a new error handler dccs.
     *
     * @param object    an instance of the response base object to determine type.
     * @param converter Retrofit2 converter needed to parse failed request message.
     */
    public ErrorHandlerDccs(T object, Converter<ResponseBody, ErrorsModel> converter) {
        this.object = object;
        this.converter = converter;
    }

    /**
     * Turns any failure into a normal response, so the stream never re-emits the error. The same
     * instance is returned on every call, so each handled failure adds to the errors already on
     * it.
     */
    @Override
    public T call(Throwable throwable) {
        // For a non-HTTP throwable this is still the generic error, so every handled failure adds
        // one entry.
        ErrorModel errorModel = parseError(throwable);

        if (errorModel != null) {
            if (object.getErrors() == null) {
                object.setErrors(new ArrayList<>());
            }

            if (object.getErrors() != null) {
                object.getErrors().add(errorModel);
            }
        }

        return object;
    }

    /**
     * Priority: the first error in the body wins over the timeout code, which wins over the
     * generic default.
     */
    private ErrorModel parseError(Throwable throwable) {
        ErrorModel errorModel = new ErrorModel(ColtStatus.GENERIC_ERROR.getId(), "", null);

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            // A 408 becomes a network timeout unless the error body below supplies its own error.
            if (httpException.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                errorModel = new ErrorModel(ColtStatus.NETWORK_TIMEOUT.getId(), "", null);
            }

            Response response = httpException.response();

            if (response != null && response.errorBody() != null) {
                try {
                    ErrorsModel errorsWrapper = converter.convert(response.errorBody());
                    // An empty or missing error list in the body keeps the timeout or generic
                    // error chosen earlier.
                    if (errorsWrapper != null && errorsWrapper.getErrors() != null &&
                            !errorsWrapper.getErrors().isEmpty()) {
                        errorModel = errorsWrapper.getErrors().get(0);
                    }
                } catch (IOException ioException) {
                    Timber.e(ioException, "An error occurred while extracting api response from error body.");
                    // If the body can't be converted, the error gets code 999 and the exception's
                    // message.
                    errorModel = new ErrorModel(999, ioException.getMessage());
                }
            }
        }

        return errorModel;
    }
}
